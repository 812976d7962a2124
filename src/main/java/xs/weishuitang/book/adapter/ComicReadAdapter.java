/*
 * Shows comic pages as rows of Fresco image views. When a row's URL is present and the list is not
 * scrolling, a controller is built that loads the URL. It reuses the view's old controller, and
 * when the final image is set it resizes the view to screen width with the image's aspect ratio.
 * Empty URLs, and any bind while scrolling, show a local placeholder resource instead. The caller
 * reports scrolling through setScrolling.
 */
package xs.weishuitang.book.adapter;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.common.util.UriUtil;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;

import xs.weishuitang.book.R;
import xs.weishuitang.book.base.BaseApplication;
import xs.weishuitang.book.base.BaseItemClickAdapter;
import xs.weishuitang.book.utils.fresco.ImageUtils;

public class ComicReadAdapter extends BaseItemClickAdapter<String> {
    /**
     * While true, every bind shows the placeholder and starts no load.
     */
    protected boolean isScrolling = false ;
    private ImageUtils imageUtils;

    public ComicReadAdapter(Context context) {
        super(context);
        imageUtils = new ImageUtils(context);
    }

    /**
     * Only stores the flag; rows bound while scrolling keep the placeholder until they are bound
     * again, so the caller must refresh after scrolling stops.
     */
    public void setScrolling(boolean scrolling) {
        isScrolling = scrolling;
    }

    @Override
    public BaseItemHolder getViewHolder(View view) {
        return new ComicReadHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ComicReadHolder readHolder = (ComicReadHolder)holder;
        // Empty URLs and binds during scrolling fall to the else branch, which sets a res: URI
        // pointing at the wait image.
        if (!TextUtils.isEmpty(dataList.get(position)) && !isScrolling)
        {
            //加载图片，并且动态的设置图片的宽高，避免图片的变形
            PipelineDraweeControllerBuilder pipelineDraweeControllerBuilder = Fresco.newDraweeControllerBuilder()
                    .setOldController(readHolder.simpleComicReadContent.getController());
            AbstractDraweeController draweeController = pipelineDraweeControllerBuilder
                    .setControllerListener(new ControllerListener<ImageInfo>() {

                        @Override
                        public void onSubmit(String id, Object callerContext) {

                        }

                        @Override
                        public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable anim) {
                            // The decoded image size arrives only here, so resizing waits until
                            // the final image is set.
                            int width = imageInfo.getWidth();
                            int height = imageInfo.getHeight();
                            adjustSdv(readHolder.simpleComicReadContent,width,height);
                        }

                        @Override
                        public void onIntermediateImageSet(String id, ImageInfo imageInfo) {
                        }

                        @Override
                        public void onIntermediateImageFailed(String id, Throwable throwable) {
                        }

                        @Override
                        public void onFailure(String id, Throwable throwable) {
                        }

                        @Override
                        public void onRelease(String id) {
                        }
                    })
                    .setUri(Uri.parse(dataList.get(position)))
                    .build();
            readHolder.simpleComicReadContent.setController(draweeController);
        }
        else
        {
            // 设置默认的占位图
            readHolder.simpleComicReadContent.setImageURI(
                    new Uri.Builder().scheme(UriUtil.LOCAL_RESOURCE_SCHEME)
                            .path(String.valueOf(R.mipmap.icon_rea_content_comic_wait)).build());
        }
    }

    /**
     * Its single view field is filled by ButterKnife.bind in the constructor.
     */
    class ComicReadHolder extends BaseItemHolder{

        @BindView(R.id.simple_comic_read_content)
        SimpleDraweeView simpleComicReadContent;

        ComicReadHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_read_comic_adapter;
    }

    /*
     * 调整Sdv显示方式
     * */
    private void adjustSdv(SimpleDraweeView sdvSingleImg, int actualImageWidth,
                           int actualImgHeight) {

        // The cast requires the image view's layout params to be LinearLayout params.
        LinearLayout.LayoutParams sdvLayoutParams = (LinearLayout.LayoutParams) sdvSingleImg
                .getLayoutParams();
        sdvLayoutParams.width = BaseApplication.getInstance().getScreenWidth();
        // The height keeps the image's aspect ratio at screen width: a 720x1280 image on a
        // 1080-pixel screen gives 1280 / 720 * 1080 = 1920.
        sdvLayoutParams.height = (int) (actualImgHeight / (float) actualImageWidth * BaseApplication.getInstance().getScreenWidth());

        sdvSingleImg.setLayoutParams(sdvLayoutParams);
    }
}
