/*
 * Retrofit GET endpoints that emit the response body as a String.
 */
package com.lannerio.sent.basic.basenetwork;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * 基本的Get请求接口
 *
 */
public interface BaseGetApi {


        /**
         * encoded=true leaves the model value unescaped, so it may hold slashes.
         */
        @GET("{model}")
        Observable<String> getApi(@Path(value = "model", encoded = true) String model, @QueryMap Map<String, String> requestMap);


        @GET
        Observable<String> getApi(@Url String url);

}
