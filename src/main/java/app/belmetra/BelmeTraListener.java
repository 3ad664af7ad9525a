/*
 * Tracks whether connection registration succeeded by setting the shared client's mConnected flag:
 * onSuccess sets it to true and onFailure sets it to false and logs the error. Other code can then
 * read the flag instead of handling the callback itself.
 */
package app.belmetra;

import android.util.Log;

import com.aliyun.alink.linksdk.cmp.manager.connect.IRegisterConnectListener;
import com.aliyun.alink.linksdk.tools.AError;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class BelmeTraListener implements IRegisterConnectListener {
    final DMClient mClient;

    BelmeTraListener(DMClient client) {
        this.mClient = client;
    }

    @Override
    public void onSuccess() {
        AppMethodBeat.i(31307);
        this.mClient.mConnected = true;
        Log.d("DMApiClientImpl", "onSuccess() called");
        AppMethodBeat.o(31307);
    }

    @Override
    public void onFailure(AError aError) {
        AppMethodBeat.i(31308);
        this.mClient.mConnected = false;
        Log.d("DMApiClientImpl", "onFailure() called with: aError = [" + aError + "]");
        AppMethodBeat.o(31308);
    }
}
