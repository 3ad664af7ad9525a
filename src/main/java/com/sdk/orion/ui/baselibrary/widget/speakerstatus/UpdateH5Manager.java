/*
 * Singleton that asks OrionClient for speaker update info and passes a successful result, which
 * may be null, to the caller's callback. Failures are ignored, so on error the callback is never
 * invoked.
 */
package com.sdk.orion.ui.baselibrary.widget.speakerstatus;

import com.sdk.orion.bean.SpeakerUpdateInfo;
import com.sdk.orion.callback.JsonXYCallback;
import com.sdk.orion.orion.OrionClient;

public class UpdateH5Manager {
    private UpdateH5Manager(){}

    public static UpdateH5Manager getInstance(){
        // The holder class is initialized on the first call, which creates the single instance
        // once.
        return ProviderHolder.M_INSTANCE;
    }

    /**
     * 获取是否需要版本更新提示
     */
    public void getUpdataH5(final UpdateH5Callback callback){
        OrionClient.getInstance().getUpdataH5(new JsonXYCallback<SpeakerUpdateInfo>() {
            @Override
            public void onSucceed(SpeakerUpdateInfo result) {
                // A null callback is allowed; the result is simply discarded.
                if(callback != null){
                    callback.onSucceed(result);
                }
            }

            @Override
            public void onFailed(int errorCode, String jsonError) {

            }
        });
    }

    public interface UpdateH5Callback{
        void onSucceed(SpeakerUpdateInfo speakerUpdateInfo);
    }

    private static class ProviderHolder{
        private final static UpdateH5Manager M_INSTANCE = new UpdateH5Manager();
    }
}
