/*
 * Adds app-level networking on top of RxRequestNet: a multipart image upload through Retrofit, two
 * OkHttp downloads that write a response body to a given path, and an observer that turns server
 * JSON into callback calls. The observer checks each reply's code field, caches successful replies
 * on disk under a key derived from the request URL, and falls back to that cached reply when a
 * request fails. Results reach callers through INetCallBack or its empty-default subclass
 * AbstractNetCallBack. The download dialog and the last request's URL, module and parameters are
 * instance state shared by every call on one manager.
 */
package xs.weishuitang.book.network;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.lannerio.sent.basic.CustomView.LoadingManager;
import com.lannerio.sent.basic.CustomView.WheelProgressDialog;
import com.lannerio.sent.basic.basenetwork.ObserverImpInterface;
import com.lannerio.sent.basic.basenetwork.PostFileNormalApi;
import com.lannerio.sent.basic.basenetwork.RxRequestNet;
import com.lannerio.sent.basic.utils.CacheFile;
import com.lannerio.sent.basic.utils.StringUtils;
import com.lannerio.sent.basic.utils.ToastUtils;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import xs.weishuitang.book.base.BaseApplication;
import xs.weishuitang.book.utils.DialogUtils;
import xs.weishuitang.book.utils.DireFileUtils;
import xs.weishuitang.book.utils.ExceptionUtil;

public abstract class BaserxManager extends RxRequestNet {



    /**
     * JSON text of the last request's parameters, set by onReciveUrlAndParams together with m_url
     * and m_models.
     */
    private String request_params;

    /**
     * 上传图片
     *
     * @param filePaths 图片的地址
     */

    public void postuploadImag(Context context, String method, String fileKey, List<String> filePaths, Map<String, String> params, final AbstractNetCallBack callback) {
        // Sends every form field and every image as one multipart POST to method under the base
        // URL, with the stored user token as the usertoken header. A new Retrofit instance is
        // built on each call from the client, converter and call-adapter settings that
        // RxRequestNet supplies. The callback gets the body text on success or onNetError on
        // failure, and onFinallyMethod runs after either.
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        // Null or empty params add no text fields; filePaths must not be null.
        if (params != null && params.size() >= 1) {
            for (String key : params.keySet()) {
                builder.addFormDataPart(key, params.get(key));
            }
        }
        for (int i = 0; i < filePaths.size(); i++) {
            File file = new File(filePaths.get(i));
            builder.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
        }
        MultipartBody requestBody = builder.build();
        Retrofit.Builder buder = new Retrofit.Builder();
        buder.client(getDefaultOkHttpClient());
        buder.baseUrl(getBaseUrl());
        buder.addConverterFactory(getCoverterFactory());
        if (useRxJavaCallAdapterFactory()) {
            buder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        }
        Retrofit retrofit = buder.build();
        PostFileNormalApi upload_api = retrofit.create(PostFileNormalApi.class);
        HashMap<String, String> headerMap = new HashMap<>();
        headerMap.put("usertoken", BaseApplication.getSharedHelper().getUsertoken());
        retrofit2.Call<ResponseBody> uploadCall = upload_api.postUploadFileApi(method, fileKey, headerMap, requestBody);
        // enqueue runs the call asynchronously, and Retrofit on Android delivers these callbacks
        // on the main thread by default.
        uploadCall.enqueue(new retrofit2.Callback<ResponseBody>() {

            @Override
            public void onResponse(retrofit2.Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {

                try {
                    // An HTTP error status has no body. That, or a body that cannot be read, is
                    // reported as a network error; onFinallyMethod still runs.
                    if (response.body() == null) {
                        throw new IOException("HTTP " + response.code());
                    }
                    // string() reads the whole body and closes it, so the body can be read only
                    // once.
                    String str = response.body().string();
                    callback.onSuccessResponse(str);
                } catch (IOException e) {
                    e.printStackTrace();
                    callback.onNetError();
                }
                if (callback != null) {
                    callback.onFinallyMethod();

                }
            }

            @Override
            public void onFailure(retrofit2.Call<ResponseBody> call, Throwable e) {
                callback.onNetError();
                callback.onFinallyMethod();
            }
        });
    }


    /**
     * 获取带参数的二维码图片
     */
    public void postGetQrcode(final Context context, String url, final String file_path, Map<String, String> params, final INetCallBack callBack) {
        // Posts form params to an absolute url through a new OkHttpClient, without the base URL or
        // the usertoken header, and saves the response bytes at file_path. On success the callback
        // gets file_path. Any failure calls OnFiled with a message. OkHttp runs these callbacks on
        // its own background thread, so UI work in them must be moved to the main thread by the
        // caller.
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody.Builder formBuilder = new FormBody.Builder();
        if (params != null && params.size() >= 1) {
            for (String key : params.keySet()) {
                formBuilder.add(key, params.get(key));
            }
        }
        FormBody body = formBuilder.build();
        final Request targetRequest = new Request.Builder().post(body).url(url).build();
        Call call = okHttpClient.newCall(targetRequest);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callBack.OnFiled("下载失败！");

            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                InputStream is = null;
                // The body is copied in 2048-byte chunks until read returns -1.
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                try {
                    // An HTTP error status fails before the file is touched.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    is = response.body().byteStream();
                    long total = response.body().contentLength();
                    File file = new File(file_path);
                    fos = new FileOutputStream(file);
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                    }
                    fos.flush();

                    callBack.onSuccessResponse(file_path);

                } catch (Exception e) {
                    callBack.OnFiled("下载失败,请重试");
                } finally {
                    // Both streams are closed in every case, and close errors are ignored because
                    // the result has already been reported.
                    try {
                        if (is != null)
                            is.close();
                    } catch (IOException e) {
                    }
                    try {
                        if (fos != null)
                            fos.close();
                    } catch (IOException e) {
                    }
                }
            }
        });
    }


    /**
     * Created on the first download with that caller's context, then reused by later downloads.
     * m_hander updates it, and both download callbacks dismiss it.
     */
    private WheelProgressDialog downdialog = null;

    /**
     * 文件下载到文件目录file，每次下载重新覆盖之前下载的内容
     */
    public void getDownFiles(Context context, String url, final String file_path, final INetCallBack callBack) {
        // Shows the progress dialog, then streams the GET response for url into file_path. Each
        // chunk sends a progress message to m_hander. The dialog is dismissed before the callback
        // hears of success or failure. As in postGetQrcode, the callbacks run on OkHttp's thread.
        if (downdialog == null)
            downdialog = new WheelProgressDialog(context);

        downdialog.show();
        String imgname_type = url.substring(url.lastIndexOf("/") + 1);

        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody.Builder formBuilder = new FormBody.Builder();
        FormBody body = formBuilder.build();
        // No method is set on the builder, so OkHttp sends a GET without a body.
        final Request targetRequest = new Request.Builder().url(url).build();
        Call call = okHttpClient.newCall(targetRequest);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (BaserxManager.this.downdialog != null)
                    BaserxManager.this.downdialog.dismiss();
                callBack.OnFiled("下载失败！");

            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                try {
                    // An HTTP error status fails before the file is touched.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    is = response.body().byteStream();
                    long total = response.body().contentLength();
                    File file = new File(file_path);
                    fos = new FileOutputStream(file);
                    long sum = 0;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        // Percent from 0 to 100, for example 512 KB of 2 MB gives 25. If
                        // contentLength is -1 (unknown), the progress stays 0.
                        int progress = total > 0 ? (int) (sum * 1.00f / total * 100) : 0;
                        // Bytes become megabytes by dividing by 1048576 (1024 × 1024), so
                        // 3,145,728 bytes shows as 3.00.
                        float size = sum / 1048576f;//MB
                        String sizeMB = String.format("%.2f", size);
                        Message hander_msg = Message.obtain();
                        hander_msg.what = 1;
                        hander_msg.arg1 = progress * 100;
                        hander_msg.obj = "已下载文件  " + sizeMB + "M";
                        // One message is queued per chunk, and the handler applies them in order
                        // on its looper.
                        m_hander.sendMessage(hander_msg);

                    }
                    fos.flush();
                    // The dialog is dismissed on success here, and on the failure paths below.
                    if (BaserxManager.this.downdialog != null)
                        BaserxManager.this.downdialog.dismiss();

                    callBack.onSuccessResponse(file_path);

                } catch (Exception e) {
                    if (BaserxManager.this.downdialog != null)
                        BaserxManager.this.downdialog.dismiss();
                    callBack.OnFiled("下载失败,请重试");
                } finally {
                    try {
                        if (is != null)
                            is.close();
                    } catch (IOException e) {
                    }
                    try {
                        if (fos != null)
                            fos.close();
                    } catch (IOException e) {
                    }
                }
            }
        });
    }

    /**
     * Bound to the looper of the thread that constructs this manager. A message with what 1 sets
     * the dialog's progress and text; other codes are ignored.
     */
    private Handler m_hander = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    int progress = msg.arg1;
                    String showmessage = (String) msg.obj;
                    // Updates are skipped while no dialog exists.
                    if (downdialog != null) {
                        downdialog.progress(progress).message(showmessage);
                    }
                    break;
            }

        }
    };


    /**
     * 网络请求返回的json串转换成Filter请求的数据
     */
    class FilterObserverImpInterfaceImp extends ObserverImpInterface<String, String> {
        /**
         * Observer for Rx requests that passes reply text to an INetCallBack. isParseJson decides
         * whether a reply goes through parseJson and the cache or straight to onSuccessResponse.
         * isGetChpUrl suppresses the failure toast. isloadingDismiss decides whether onNext closes
         * the shared loading dialog. Only the constructor that takes a name sets a cache key; the
         * others leave cache_name null, so their replies are never cached or read back.
         */
        private INetCallBack callBack;
        private String cache_name = null;
        private boolean isParseJson = true;
        private boolean isGetChpUrl = false;
        private boolean isloadingDismiss = true;

        public FilterObserverImpInterfaceImp(INetCallBack callBack){
            this.callBack = callBack;
        }

        public FilterObserverImpInterfaceImp(INetCallBack callBack,  boolean isParseJson) {
            this.callBack = callBack;
           this.isParseJson = isParseJson;

        }

        public FilterObserverImpInterfaceImp(INetCallBack callBack,  boolean isParseJson, boolean isGetChpUrl) {
            this.callBack = callBack;
            this.isParseJson = isParseJson;
            this.isGetChpUrl = isGetChpUrl;

        }

        public FilterObserverImpInterfaceImp(INetCallBack callBack, boolean isParseJson, boolean isGetChpUrl, boolean isloadingDismiss) {
            this.callBack = callBack;
            this.isParseJson = isParseJson;
            this.isGetChpUrl = isGetChpUrl;
            this.isloadingDismiss = isloadingDismiss;
        }


        public FilterObserverImpInterfaceImp(INetCallBack callBack, String name) {
            this.callBack = callBack;
            setCacheName(name);
        }


        /**
         * 根据url设置缓存名字。
         */
        public void setCacheName(String url) {
            if (TextUtils.isEmpty(url)) {
                this.cache_name = null;
            } else {
                // The cache key is StringUtils.md5Number(url, 6) for the given URL. An empty or
                // null URL disables caching.
                this.cache_name = StringUtils.md5Number(url, 6);
            }
        }

        /**
         * 写缓存文件
         */
        private void cacheRequestjson(String json) {
            // The cache file is overwritten with the newest successful response for the same key;
            // an error reply leaves the good copy in place.
            if (TextUtils.isEmpty(this.cache_name)) return;
            try {
                // A reply with no code field throws JSONException and is skipped as well.
                if (!new JSONObject(json).get("code").toString().equals("1")) return;
            } catch (JSONException e) {
                return;
            }
            // Each key has one file in the application's cachejson directory.
            String key_name_path = DireFileUtils.getApplicationDir("cachejson").getAbsolutePath() + File.separator + this.cache_name;
            Log.e("FilterObserverImpInterf", key_name_path);
            CacheFile.saveLocal(json, key_name_path);
        }

        @Override
        public void onSubscribe(Disposable d) {
            super.onSubscribe(d);
            // The Disposable is passed on so that the caller can cancel the request.
            callBack.onSubscribe(d);
        }

        /**
         * 读取缓存数据并回调，没有缓存时按网络错误处理
         */
        public FilterObserverImpInterfaceImp loadHistoryData() {
            // Returns this so it can be chained after construction. A cached reply is checked by
            // parseJson just like a live one, and onFinallyMethod runs whether or not a cache was
            // found.
            String jsonobj = loadJson();
            if (TextUtils.isEmpty(jsonobj)) {
                ToastUtils.getInstance().showToast("网络错误，请稍后重试！");
                callBack.onNetError();
            } else {
                parseJson(jsonobj);
            }
            callBack.onFinallyMethod();
            return this;
        }

        /**
         * 加载缓存资源文件
         */
        private String loadJson() {
            // Without a cache name there is nothing to read, and callers treat that as no cache.
            if (TextUtils.isEmpty(this.cache_name)) return null;
            String path = DireFileUtils.getApplicationDir("cachejson").getAbsolutePath() + File.separator + this.cache_name;
            return CacheFile.loadLocal(path);

        }


        @Override
        public void onNext(String result) {
            if (callBack != null) {
                if (isloadingDismiss) {
                    LoadingManager.getInstance().loadingDialogDismiss();
                }
                if (isParseJson) {
                    parseJson(result);
                    // A successful response is cached after parsing; responses that are not parsed
                    // are never cached.
                    cacheRequestjson(result);
                } else {
                    callBack.onSuccessResponse(result);
                }
            }

            callBack.onFinallyMethod();

        }

        /* 返回处理错误 */
        @Override
        public void onError(Throwable e) {
            // On failure, the cached reply for this key, if there is one, goes through parseJson
            // as if it had just arrived, so the caller may receive onSuccessResponse after an
            // error. Without a cache, onNetError is reported instead. The loading dialog is closed
            // here in every case, unlike onNext, which honours isloadingDismiss.
            Log.i("rx", "请求的数据为--错误：" + e.getMessage());
            LoadingManager.getInstance().loadingDialogDismiss();
            String jsonobj = loadJson();
            if (TextUtils.isEmpty(jsonobj)) {
                callBack.onNetError();
            } else {
                parseJson(jsonobj);
            }
            callBack.onFinallyMethod();
            ExceptionUtil.collectionExceptionInfo(e);
            if (!isGetChpUrl) {
                ToastUtils.getInstance().showToast("数据请求失败");
            }
        }


        @Override
        public void onReciveUrlAndParams(String url, String models, Map<String, Object> params) {
            // Stores the latest request's url, module and parameters on the outer manager,
            // replacing the previous request's values.
            BaserxManager.this.m_url = url;
            BaserxManager.this.m_models = models;
            BaserxManager.this.request_params = JSON.toJSONString(params);
        }

        /**
         * 解析json
         */
        private void parseJson(String json) {
            // Code 1 is success. Code 3 clears the saved user token and still passes the reply on.
            // Code 2 and every other code show the msg field as a toast and never call
            // onSuccessResponse. Because the code is compared through toString(), a numeric 1 and
            // a string "1" both match. Malformed JSON or a missing code ends in OnFiled.
            try {
                JSONObject object = new JSONObject(json);
                if (object.get("code").toString().equals("1")) {
                    callBack.onSuccessResponse(json);
                } else if (object.get("code").toString().equals("3")) {
                    BaseApplication.getSharedHelper().saveUsertoken("");
                    callBack.onSuccessResponse(json);
                } else if (object.get("code").toString().equals("2")) {
                    // A non-success reply without a msg field throws JSONException here and also
                    // ends in OnFiled.
                    DialogUtils.showToastShort(BaseApplication.getInstance(), object.get("msg").toString());

                } else {
                    DialogUtils.showToastShort(BaseApplication.getInstance(), object.get("msg").toString());

                }

            } catch (JSONException e) {
                e.printStackTrace();
                callBack.OnFiled("服务器忙，请稍后重试！");

            }

        }


    }

    @Override
    public String getBaseUrl() {
        // The base URL comes from the book.api.base system property, with a built-in default when
        // that property is unset.
        return System.getProperty("book.api.base", "https://bookapp.example/");
    }


    /**
     * Returns an empty string for a null or empty map, and otherwise the map as a JSON object; for
     * example {a=1} becomes {"a":"1"}.
     */
    public String mapToDataWhenNetRequest(Map<String, String> map) {

        if (map == null || map.size() <= 0) {
            return "";
        }
        return new Gson().toJson(map);
    }


    /**
     * Set by onReciveUrlAndParams, so they hold the most recent request across all observers
     * created on this manager.
     */
    private String m_url;
    private String m_models;

    /**
     * Callback contract for every request here. OnFiled carries a user-facing message for download
     * and parse failures, while onNetError covers transport failures.
     */
    public interface INetCallBack {


        void onSubscribe(Disposable disposable);

        void onSuccessResponse(String body);

        void onNetError();

        void onFinallyMethod();


        void onProgress(int progress, String net_success_show_msg);

        void OnFiled(String errormsg);


    }

    /**
     * Gives empty defaults for every method except onSuccessResponse, so callers implement only
     * that one. Because it is a non-static inner class, it must be created through a BaserxManager
     * instance.
     */
    public abstract class AbstractNetCallBack implements BaserxManager.INetCallBack {
        @Override
        public void onSubscribe(Disposable disposable) {


        }

        @Override
        public void onNetError() {
        }

        @Override
        public void onFinallyMethod() {
        }

        @Override
        public void onProgress(int progress, String net_success_show_msg) {

        }

        @Override
        public void OnFiled(String errormsg) {
        }


    }
}
