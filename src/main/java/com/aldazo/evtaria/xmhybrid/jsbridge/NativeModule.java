/*
 * Native-control module that reports to the page through the inherited doJsCallback, sending JSON
 * with ret and msg keys; its one shown action answers that a feature is not supported.
 */
package com.aldazo.evtaria.xmhybrid.jsbridge;

import android.content.Context;

import com.aldazo.evtaria.xmhybrid.HybridContracts.HybridHost;
import com.aldazo.evtaria.xmhybrid.nativeweb.NativeHybridFragment;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.json.JSONException;
import org.json.JSONObject;

public class NativeModule extends BaseModule {

    private NativeHybridFragment fragment;

    public NativeModule(Context context, HybridHost host) {
        super(context, host);
        AppMethodBeat.i(93630);
        // Requires a non-null host whose fragment is a NativeHybridFragment, otherwise the call or
        // the cast throws.
        fragment = (NativeHybridFragment) host.getFragment();
        AppMethodBeat.o(93630);
    }

    private void sendResult(int ret, String msg, String callback) {
        AppMethodBeat.i(93644);
        try {
            JSONObject json = new JSONObject();
            // e.g. ret -1 and msg NotSupport give {"ret":-1,"msg":"NotSupport"}.
            json.put("ret", ret);
            json.put("msg", msg);
            doJsCallback(json.toString(), callback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(93644);
    }

    public void reportNotSupported(String callback, String param) {
        AppMethodBeat.i(93642);
        sendResult(-1, "NotSupport", callback);
        AppMethodBeat.o(93642);
    }
}
