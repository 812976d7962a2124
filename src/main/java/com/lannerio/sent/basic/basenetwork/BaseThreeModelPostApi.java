/*
 * Retrofit form POST to a three-segment path, model/clapro/method, each left unescaped, sending a
 * form-field map and emitting the body as a String.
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
 * 3个参数（三个地址标识符）
 */

public interface BaseThreeModelPostApi {


        @FormUrlEncoded
        @POST("{model}/{clapro}/{method}")
        Observable<String> postApi(@Path(value = "model", encoded = true) String model, @Path(value = "clapro", encoded = true) String clapro, @Path(value = "method", encoded = true) String method, @FieldMap Map<String, Object> map);



}
