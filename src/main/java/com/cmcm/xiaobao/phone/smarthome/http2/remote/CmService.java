/*
 * Retrofit description of the single remote entry point. The address comes from each call's @Url
 * argument, and the payload travels as data, params, appid and sign: as query parameters for GET,
 * or as form fields for POST. Retrofit URL-encodes each value.
 */
package com.cmcm.xiaobao.phone.smarthome.http2.remote;

import com.cmcm.xiaobao.phone.smarthome.http2.ResponseBean;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface CmService {

    /**
     * 统一入口
     */
    @GET
    Call<ResponseBean> invoke(@Url String inf_url, @Query("data") String data, @Query("params") String params, @Query("appid") String appid, @Query("sign") String sign);

    /**
     * 统一入口
     */
    @GET
    Call<ResponseBean> invoke(@Url String inf_url, @QueryMap Map<String, String> data, @Query("appid") String appid, @Query("sign") String sign);

    /**
     * 统一入口 post
     */
    @FormUrlEncoded
    @POST
    Call<ResponseBean> invokePost(@Url String inf_url, @Field("data") String data, @Field("params") String params, @Field("appid") String appid, @Field("sign") String sign);

}
