package com.lannerio.sent.basic.basenetwork;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * 基本的文件上传接口
 *
 */

public interface PostFileNormalApi {


        /**
         * 上传文件
         */
        @POST("{model}/{method}")
        Call<ResponseBody> postUploadFileApi(@Path(value = "model", encoded = true) String model, @Path(value = "method", encoded = true) String method, @HeaderMap Map<String, String> headers, @Body RequestBody file);







}
