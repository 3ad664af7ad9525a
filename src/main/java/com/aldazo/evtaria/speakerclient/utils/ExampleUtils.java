/*
 * Builds sample OkGo requests: two GET calls to the invoke endpoint carrying intent parameters,
 * and a GET and a POST to the pay endpoint carrying account tokens. Responses go to inner
 * callbacks that show either the string body or the parsed bean's text as a toast. The pay
 * requests are tagged with this instance, so OkGo can cancel them as a group by that tag.
 */
package com.aldazo.evtaria.speakerclient.utils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.aldazo.evtaria.speakerclient.m.data.net.Slots;
import com.aldazo.evtaria.speakerclient.m.data.net.bean.IntentActions;
import com.aldazo.evtaria.speakerclient.ui.account.AccountManager;
import com.aldazo.evtaria.speakerclient.utils.bean.CreateOrderBean;
import com.aldazo.evtaria.speakerclient.utils.callback.AbstractJsonCallback;

import java.io.Serializable;

import okhttp3.Call;
import okhttp3.Response;

public class ExampleUtils {

    public void fixedGet() {
        ((GetRequest)OkGo.get(Urls.BASE_URL_INVOKE)
                .params("intent", ParamsUtils.getIntent(IntentActions.ACCOUNT_SPEAKER_LIST, new  Slots.SpeakerHi()), new boolean[0])
                .params("intent", ParamsUtils.getIntent(IntentActions.ACCOUNT_SPEAKER_LIST), new boolean[0]))
                .execute(new StringCallBack());

    }

    /**
     * Builds the intent from three explicit strings instead of an IntentActions constant, in the
     * reverse order of fixedGet.
     */
    public void fixedGet1() {
        ((GetRequest)OkGo.get(Urls.BASE_URL_INVOKE)
                .params("intent",ParamsUtils.getIntent("BizUser","BizUser","speakerList"),new boolean[0])
                .params("intent", ParamsUtils.getIntent("BizUser","BizUser","speakerList",new Slots.SpeakerHi()), new boolean[0]))
                .execute(new StringCallBack());
    }

    public void createGet() {
        // FIRST_CACHE_THEN_REQUEST delivers any response cached under "cacheKey" first and then
        // the network result, so the callback can fire twice.
        GetRequest request = (GetRequest)((GetRequest)((GetRequest)OkGo.get(Urls.BASE_PAY_URL)
        .tag(this))
        .cacheKey("cacheKey"))
        .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST);
                request.params("client_id", AccountManager.getClientPayId(),new boolean[0]);
                request.params("union_access_token",AccountManager.getAccessToken(),new boolean[0])
                .execute(new RequestResponse());
    }

    /**
     * NO_CACHE sends every call to the network. Unlike createGet it also sends the order's pay
     * access token, and a null data argument throws before the request is sent.
     */
    public void createPost( CreateOrderBean data) {
        ((PostRequest)((PostRequest)((PostRequest)(OkGo.post(Urls.BASE_PAY_URL)
        .tag(this))
        .cacheKey("cacheKey"))
        .cacheMode(CacheMode.NO_CACHE))
        .params("client_id", AccountManager.getClientPayId(), new boolean[0])
        .params("union_access_token",AccountManager.getAccessToken(),new boolean[0])
        .params("pay_access_token", data.getPayAccessToken(), new boolean[0]))
        .execute(new RequestResponse());
    }

    private class StringCallBack extends AbstractJsonCallback<String> {

        @Override
        public void onSuccess(String s, Call call, Response response) {
            ToastUtils.showToast(s);
        }
    }

    /**
     * The callback's type parameter is TestBean, and on success the bean's text is shown as a
     * toast.
     */
    private class RequestResponse extends AbstractJsonCallback<TestBean> {

        @Override
        public void onSuccess(TestBean s, Call call, Response response) {
            ToastUtils.showToast(s.getText());
        }
    }

    /**
     * Holds only the text shown by RequestResponse; as a non-static inner class, each instance
     * keeps a reference to its enclosing ExampleUtils.
     */
    private class TestBean implements Serializable {
        String text;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
