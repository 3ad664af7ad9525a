/*
 * Deserializes the raw response string of a post request into a PostResponse with Gson. success
 * delegates to success_2.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.manager;

import com.google.gson.Gson;
import com.ximalaya.ting.android.opensdk.datatrasfer.BaseRequest;
import com.ximalaya.ting.android.opensdk.model.PostResponse;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class PostResponseRequestCallback implements BaseRequest.IRequestCallBack<PostResponse> {
    PostResponseRequestCallback() {
    }

    @Override
    // com.ximalaya.ting.android.opensdk.datatrasfer.BaseRequest.IRequestCallBack
    public PostResponse success(String response) throws Exception {
        AppMethodBeat.i(120098);
        PostResponse success_2 = success_2(response);
        AppMethodBeat.o(120098);
        return success_2;
    }

    public PostResponse success_2(String response) throws Exception {
        AppMethodBeat.i(120097);
        // No emptiness check comes first: the string goes straight to Gson, and a parse failure
        // propagates as an exception through the declared throws Exception.
        PostResponse postResponse = (PostResponse) new Gson().fromJson(response, PostResponse.class);
        AppMethodBeat.o(120097);
        return postResponse;
    }
}
