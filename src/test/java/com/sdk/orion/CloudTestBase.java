package com.sdk.orion;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.sdk.orion.bean.SpeakerInfo;
import com.sdk.orion.callback.JsonXYCallback;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.utils.Constant;

import org.junit.After;
import org.junit.Before;

import host.Screens;
import standin.cloud.CloudServer;
import standin.cloud.Speaker;

/**
 * Signs a user in with one speaker and points the SDK at the cloud stand-in.
 */
public abstract class CloudTestBase {

    protected static final String SN = "SN-TEST-0001";
    protected CloudServer cloud;
    protected Speaker speaker;

    /** Records what a call answered; subclass it anonymously with the concrete type. */
    public abstract static class Call<T> extends JsonXYCallback<T> {
        public T value;
        public Integer code;
        public String msg;
        public boolean done;

        @Override
        public void onSucceed(T t) {
            value = t;
            done = true;
        }

        @Override
        public void onFailed(int c, String m) {
            code = c;
            msg = m;
            done = true;
        }
    }

    @Before
    public void signIn() {
        cloud = CloudServer.start();
        cloud.reset();
        Context context = RuntimeEnvironment.getApplication();
        OrionClient.getInstance().init(context);
        Constant.saveAccessToken("token-1");
        SpeakerInfo info = new SpeakerInfo("os.client.1", "prod-1", 1, "1.0", "10", "speaker-1", "2.1.0", "2.1.0",
                "客厅", "aa:bb", SN, "home", 1, 0, 0);
        Constant.saveTempSpeakerInfo(info);
        Constant.saveSpeakerInfo();
        speaker = cloud.speaker(SN);
    }

    @After
    public void signOut() {
        Constant.saveAccessToken("");
    }

    /** Runs the main looper until the call has answered (at most 20 s). */
    protected static <C extends Call<?>> C await(C call) {
        Screens.await(() -> call.done, 0);
        return call;
    }
}
