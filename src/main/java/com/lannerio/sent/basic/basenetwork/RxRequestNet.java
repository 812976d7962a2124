package com.lannerio.sent.basic.basenetwork;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * 网络请求基类：Retrofit + RxJava，结果在主线程交给 ObserverImpInterface
 */
public abstract class RxRequestNet {
    protected static RxRequestNet m_requestnet;
    private static final int DEFAULT_TIME_OUT = 15;
    private Retrofit retrofit;

    public abstract String getBaseUrl();

    public OkHttpClient getDefaultOkHttpClient() {
        return getOkHttpClient(DEFAULT_TIME_OUT);
    }

    private OkHttpClient getOkHttpClient(int timeOut) {
        return new OkHttpClient.Builder()
                .connectTimeout(timeOut, TimeUnit.SECONDS)
                .readTimeout(timeOut, TimeUnit.SECONDS)
                .writeTimeout(timeOut, TimeUnit.SECONDS)
                .build();
    }

    public Converter.Factory getCoverterFactory() {
        return ScalarsConverterFactory.create();
    }

    public boolean useRxJavaCallAdapterFactory() {
        return true;
    }

    private Retrofit getRetrofit(OkHttpClient client) {
        if (client == null && retrofit != null && retrofit.baseUrl().toString().equals(getBaseUrl())) {
            return retrofit;
        }
        Retrofit.Builder builder = new Retrofit.Builder()
                .client(client == null ? getDefaultOkHttpClient() : client)
                .baseUrl(getBaseUrl())
                .addConverterFactory(getCoverterFactory());
        if (useRxJavaCallAdapterFactory()) {
            builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        }
        if (client != null) {
            return builder.build();
        }
        retrofit = builder.build();
        return retrofit;
    }

    /**
     * GET：业务参数与公共参数一起作为查询参数
     */
    public void getRequestWithFieldMap(Context context, String path, Map<String, String> params, Map<String, String> commonParams, ObserverImpInterface<String, String> observer) {
        Map<String, String> query = mergeParams(params, commonParams);
        observer.onReciveUrlAndParams(getBaseUrl() + path, "GET", new HashMap<String, Object>(query));
        BaseGetApi api = getRetrofit(null).create(BaseGetApi.class);
        subscribe(api.getApi(path, query), observer);
    }

    /**
     * GET：以 timeOut 秒为超时，请求 route 拼上 query 的完整地址
     */
    public void getRequestWithFieldMap(Context context, int timeOut, String route, String query, ObserverImpInterface<String, String> observer) {
        String url = route + (query == null ? "" : query);
        observer.onReciveUrlAndParams(url, "GET", new HashMap<String, Object>());
        BaseGetApi api = getRetrofit(getOkHttpClient(timeOut)).create(BaseGetApi.class);
        subscribe(api.getApi(url), observer);
    }

    /**
     * POST 表单：model/method，业务参数与公共参数一起作为表单字段
     */
    public void postRequestWithFailedMap(Context context, String model, String method, Map<String, String> params, Map<String, String> commonParams, ObserverImpInterface<String, String> observer) {
        Map<String, String> fields = mergeParams(params, commonParams);
        observer.onReciveUrlAndParams(getBaseUrl() + model + "/" + method, "POST", new HashMap<String, Object>(fields));
        BasePostApi api = getRetrofit(null).create(BasePostApi.class);
        subscribe(api.postApi(model, method, fields), observer);
    }

    /** Retrofit rejects null values, so absent ones (e.g. no token yet) are left out. */
    private static Map<String, String> mergeParams(Map<String, String> params, Map<String, String> commonParams) {
        Map<String, String> merged = new HashMap<>();
        for (Map<String, String> map : new Map[]{params, commonParams}) {
            if (map == null) continue;
            for (Map.Entry<String, String> e : map.entrySet()) {
                if (e.getKey() != null && e.getValue() != null) {
                    merged.put(e.getKey(), e.getValue());
                }
            }
        }
        return merged;
    }

    private void subscribe(Observable<String> observable, final ObserverImpInterface<String, String> observer) {
        observable.subscribeOn(Schedulers.io())
                .map(data -> observer.isDoOnThread() ? observer.applyOnThread(data) : data)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        observer.onSubscribe(d);
                    }

                    @Override
                    public void onNext(String data) {
                        observer.onNext(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        observer.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        observer.onComplete();
                    }
                });
    }
}
