/*
 * Shrinks a local image for storage and saves remote images to local files. bitmapToPath drives
 * the shrink: getimage decodes the file subsampled by width, and compressImage re-encodes it as
 * JPEG until it is about 100 KB or less. The result is then encoded at quality 40 and written
 * under a time-based name in an IMG folder on external storage. downLoadFromUrl runs on its own
 * thread, pairs each URL with a name by index and only writes files that stay inside a fixed
 * download folder.
 */
package com.lannerio.sent.basic.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

/**
 * 图片压缩
 */

public class ImagesCommpass {

    //质量压缩
    private static Bitmap compressImage(Bitmap image) {

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);// 质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
        int options = 100;
        // Size is counted in whole KB, so 102,400 to 103,423 bytes count as 100 and stop the loop.
        // The first pass re-encodes at 100 again, then quality falls 90, 80, down to 0, so there
        // are at most 11 re-encodes before options reaches -10.
        while (baos.toByteArray().length / 1024 > 100 && options >= 0) {    //循环判断如果压缩后图片是否大于100kb,大于继续压缩,质量最低到0
            baos.reset();//重置baos即清空baos
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);//这里压缩options%，把压缩后的数据存放到baos中
            options -= 10;//每次都减少10
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());//把压缩后的数据baos存放到ByteArrayInputStream中
        // Decoding the JPEG bytes gives a new Bitmap that carries the quality loss from the last
        // encode.
        return BitmapFactory.decodeStream(isBm, null, null);//把ByteArrayInputStream数据生成图片
    }

    private static Bitmap getimage(String srcPath) {
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        //开始读入图片，此时把options.inJustDecodeBounds 设回true，即只读边不读内容
        newOpts.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, the decode fills only outWidth and outHeight and returns no
        // pixels, so bitmap is null here.
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, newOpts);

        newOpts.inJustDecodeBounds = false;
        int w = newOpts.outWidth;
        int h = newOpts.outHeight;
        double ww = 961.0;//这里设置宽度为961
        //缩放比。由于是固定比例缩放，只用宽进行计算即可
        int be = 1;//be=1表示不缩放
        if (w > ww) {//如果宽度大的话根据宽度固定大小缩放
            double bb = w / ww;
            // Only the width is used. Example: width 3000 gives 3000 / 961 ≈ 3.12, which rounds to
            // 3. Width 1200 gives 1.25, which rounds to 1, so images narrower than 1442 px are not
            // subsampled.
            be = (int) Math.rint(bb);//四舍五入
            Log.e("ImagesCommpass", "w / ww:"+bb);
            Log.e("ImagesCommpass", "w:"+w);
            Log.e("ImagesCommpass", "be:"+be);
        }
        if (be <= 0) be = 1;
        // The decoder rounds inSampleSize down to a power of two, so a be of 3 decodes at half
        // width and height.
        newOpts.inSampleSize = be;//设置缩放比例
        //重新读入图片，注意此时已经把options.inJustDecodeBounds 设回false了
        bitmap = BitmapFactory.decodeFile(srcPath, newOpts);

        return compressImage(bitmap);//压缩好比例大小后再进行质量压缩
    }

    //将bitmap图像转换成jpg格式的文件，并存储起来
    public static String bitmapToPath(String filepath) throws IOException {
        // The second JPEG encode at quality 40 produces the bytes that are actually written.
        Bitmap bitmap = getimage(filepath);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        //读取图片到ByteArrayOutputStream
        bitmap.compress(Bitmap.CompressFormat.JPEG, 40, baos);//以40的质量保存
        // The name is the current time in milliseconds followed by the source file's extension.
        String filename = getNewFileName(filepath);//创建新名称
        String targetPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/IMG";
        File dir = new File(targetPath);
        if (!dir.exists()) {//不存在则创建文件夹
            // mkdir creates only the last folder level, so the external storage root must already
            // exist.
            dir.mkdir();
        }
        File file = new File(dir, filename);
        file.createNewFile();//创建文件
        //写入文件
        FileOutputStream fos = new FileOutputStream(file);
        byte[] bytes = baos.toByteArray();
        fos.write(bytes);
        fos.flush();
        fos.close();
        baos.close();

        // Returns the saved file's path, built from the same folder and name used to write it.
        return targetPath + "/" + filename;
    }

    //生成新文件名称(当前时间 + 原文件扩展名)
    private static String getNewFileName(String filename) {
        long currentTime = System.currentTimeMillis();
        return currentTime + getExtensionName(filename);
    }

    /**
     * 获取文件扩展名
     *
     * @param filename 文件名
     * @return 带点的扩展名，例如 .jpg；文件名（最后一个 / 之后）没有扩展名时返回空串
     */
    private static String getExtensionName(String filename) {
        if ((filename != null) && (filename.length() > 0)) {
            int dot = filename.lastIndexOf('.');
            // The dot must come after the last slash and must not be the last character:
            // "a.b/file" gives "", "photo." gives "", and "x/pic.png" gives ".png".
            if ((dot > filename.lastIndexOf('/')) && (dot < (filename.length() - 1))) {
                return filename.substring(dot, filename.length());
            }
        }
        return "";
    }
    public static void deleteImgTmp(List<String> fileList) {
        // fileList must not be null. Paths that do not exist are skipped, and a failed delete is
        // not reported.
        for (String filePath : fileList) {
            File tmpImgFile = new File(filePath);
            if (tmpImgFile.exists()) {
                tmpImgFile.delete();
            }
        }
    }

    /**
     * @category 从网上下载图片
     * @param url 图片的链接地址
     * @param imgName 图片保存的名称
     * */
    public static void downLoadFromUrl( final List<String> url, final List<String> imgName){

        // Returns at once. Downloads run on a new thread, one at a time in list order, and the
        // caller is not told when they finish or fail.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Each image is fetched on its own: one that fails is skipped and the rest still load.
                for (int i = 0; i < url.size(); i++) {
                    HttpURLConnection mUrlConn = null;
                    try {
                        String UrlString = url.get(i);
                        // imgName must hold at least url.size() entries, matched by index. A
                        // shorter list throws IndexOutOfBoundsException, which the IOException
                        // catch below does not handle, so the thread ends.
                        String name = imgName.get(i);

      String fileName = Environment.getExternalStorageDirectory().getAbsolutePath()+"/dangjian/下载图片列表";

                        Log.e("savePath",fileName );
                        URL mUrl = new URL(UrlString);

                        mUrlConn = (HttpURLConnection) mUrl.openConnection();
                        //设置连接超时
                        mUrlConn.setConnectTimeout(3000);
                        //设置User-Agent请求头
                        mUrlConn.setRequestProperty("User-Agent", "Mozilla/4.0 (compatible; MSIE 5.0; Windows NT; DigExt)");
                        InputStream is = mUrlConn.getInputStream();
                        // The whole response body is held in memory before the target file is
                        // opened.
                        byte[] byteFile = readInputStream(is);

                        File file = new File(fileName);
                        //文件夹不存在则创建
                        if (!file.exists()){
                            file.mkdirs();
                        }
                        file = new File(file + File.separator + name);
                        // The name is appended to the folder path, so a name such as "../x.jpg"
                        // resolves outside the folder and that image is skipped without being
                        // written.
                        if (!isInsideDir(new File(fileName), file)) {
                            if (is != null){
                                is.close();
                            }
                            continue;
                        }
                        // The stream opens with truncation, so an existing file of the same name
                        // is replaced.
                        try (FileOutputStream fos = new FileOutputStream(file)) {
                            fos.write(byteFile);
                        }

                        if (is != null){
                            is.close();
                        }

                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        // Closes the connection and its stream, also after a failed read or write.
                        if (mUrlConn != null) {
                            mUrlConn.disconnect();
                        }
                    }
                }

            }
        }).start();

    }

    private static boolean isInsideDir(File dir, File file) throws IOException {
        // The trailing separator stops a sibling such as /data/imgs2/a.jpg from passing for the
        // folder /data/imgs. Canonical paths resolve "..", "." and symbolic links before the
        // comparison.
        String dirPath = dir.getCanonicalPath() + File.separator;
        return file.getCanonicalPath().startsWith(dirPath);
    }

    /**  从输入流中获取字节数组   */
    public static byte[] readInputStream(InputStream inStream) throws IOException {
        // Reads 1024 bytes at a time until end of stream and does not close inStream, which the
        // caller must close. Closing a ByteArrayOutputStream has no effect, so toByteArray still
        // works afterwards.
        byte[] buffer = new byte[1024];
        int len = 0;
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        while ((len = inStream.read(buffer)) != -1) {
            bos.write(buffer, 0, len);
        }
        bos.close();
        return bos.toByteArray();
    }
}
