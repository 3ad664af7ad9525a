/*
 * Retrofit declaration of the intent endpoint in GET and form-POST forms, both carrying the same
 * four fields, plus a download of a URL given at call time.
 */
package com.aldazo.evtaria.speakerclient.subs.net.remote;

import com.aldazo.evtaria.speakerclient.m.data.net.bean.IntentProtocol;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ConnectService {
    /**
     * The fields go into the query string, so they are part of the URL that is used as the cache
     * key.
     */
    @GET("intent/invoke")
    Call<IntentProtocol> invoke(@Query("text") String text,
                                @Query("intent") String intent,
                                @Query("params") String params,
                                @Query("sign") String sign
    );

    /**
     * The fields travel in the form body, so the request URL carries none of them.
     */
    @FormUrlEncoded
    @POST("intent/invoke")
    Call<IntentProtocol> invokePost(@Field("text") String text,
                                    @Field("intent") String intent,
                                    @Field("params") String params,
                                    @Field("sign") String sign
    );

    @GET
    Call<ResponseBody> downloadFile(@Url String fileUrl);
}
