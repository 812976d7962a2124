/*
 * Retrofit POST of a raw request body to a three-segment path; it returns a Call, so the caller
 * must execute or enqueue it.
 */
package com.lannerio.sent.basic.basenetwork;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 *文件上传
 * 3个参数（三个地址标识符）
 */

public interface BasePostFileApi {



    @POST("{model}/{clapro}/{method}")
    Call<ResponseBody> postUploadFileApi(@Path("model") String model, @Path("clapro") String clapro, @Path("method") String method, @Body RequestBody file);


}
