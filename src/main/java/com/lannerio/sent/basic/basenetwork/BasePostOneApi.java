/*
 * Form POST whose leading slash resolves the model segment against the host root, ignoring any
 * path in the base URL.
 */
package com.lannerio.sent.basic.basenetwork;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface BasePostOneApi {


    @FormUrlEncoded
    @POST("/{model}")
    Observable<String> postApi(@Path(value = "model", encoded = true) String model, @FieldMap Map<String, String> map);
}
