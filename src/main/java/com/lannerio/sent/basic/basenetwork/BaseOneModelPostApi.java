/*
 * Retrofit form POST to a single path segment; each map entry becomes a form field, and the body
 * arrives as a String Observable.
 */
package com.lannerio.sent.basic.basenetwork;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * 基本的接口
 * 1个参数（一个地址标识符）
 */

public interface BaseOneModelPostApi {



        @FormUrlEncoded
        @POST("{model}")
        Observable<String> postApi(@Path(value = "model", encoded = true) String model, @FieldMap Map<String, Object> map);



}
