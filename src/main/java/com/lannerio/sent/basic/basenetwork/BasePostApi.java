/*
 * Retrofit form POST to a two-segment path, model then method, sending String-valued form fields
 * and emitting the response body as a String.
 */
package com.lannerio.sent.basic.basenetwork;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * 基本的接口-PostApi
 * 2个参数（两个地址标识符）
 */

public interface BasePostApi {


        @FormUrlEncoded
        @POST("{model}/{method}")
        Observable<String> postApi(@Path(value = "model", encoded = true) String model
                , @Path(value = "method", encoded = true) String method
                , @FieldMap Map<String, String> map);



}
