/*
 * Starts an MQTT broker and publishes its address as a system property before the app starts, then
 * fixes the phone's Android id so the topic name is known in advance. Publishing waits until the
 * app has subscribed, because a message sent to a topic with no subscriber would not reach it. A
 * status for another speaker goes first, then one for the signed-in speaker; only the second may
 * reach the player listener.
 */
package com.aldazo.evtaria.speakerclient.push.mqtt;

import static host.Screens.await;
import static org.junit.Assert.assertFalse;

import android.provider.Settings;

import com.sdk.orion.bean.SpeakerStatus;
import com.sdk.orion.ui.baselibrary.miniplayer.api.OrionISpeakerStatusCallback;
import com.sdk.orion.ui.baselibrary.miniplayer.api.OrionSpeakerStatusManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.cloud.PushIntents;
import standin.mqtt.MqttBroker;
import host.SignedIn;

/** After a signed-in start the app listens on its MQTT topic; a status for its speaker updates the player. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SpeakerStatusChannelTest {

    @Test
    public void statusOfOurSpeakerUpdatesThePlayerAndAnotherSpeakersIsIgnored() throws Exception {
        System.setProperty(MqttBroker.PROPERTY, MqttBroker.start());
        MqttBroker broker = MqttBroker.get();
        // the phone's id names its MQTT device
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "phone-1");
        SignedIn.openHome();
        String topic = PushIntents.topic("phone-1");
        await(() -> !broker.subscribers(topic).isEmpty(), 0);

        // A copy-on-write list, because the test thread reads it while the callback may add from
        // another thread.
        List<String> tracks = new CopyOnWriteArrayList<>();
        OrionSpeakerStatusManager.getInstance().registerListener(new OrionISpeakerStatusCallback() {
            @Override
            public void onSucceed(SpeakerStatus status) {
                // Statuses without action_vod carry no track and are skipped.
                if (status.action_vod != null) tracks.add(status.action_vod.track);
            }

            @Override
            public void onFailed(int code, String msg) {
            }
        });
        broker.publish(topic, status("SN-SOMEONE-ELSE", "别人的歌"));
        broker.publish(topic, status(SignedIn.SN, "小星星"));
        await(() -> tracks.contains("小星星"), 0);
        assertFalse(tracks.contains("别人的歌"));
    }

    /**
     * Builds the payload by concatenation without escaping, so sn and track must not contain
     * quotes. For example, status(SN, "小星星") puts SN in deviceName and 小星星 in action_vod.track.
     */
    private static String status(String sn, String track) {
        return "{\"deviceName\":\"" + sn + "\",\"data\":{\"network_status\":\"1\",\"volume\":\"30\",\"action\":\"play\","
                + "\"action_vod\":{\"track\":\"" + track + "\",\"album_title\":\"儿歌\"}}}";
    }
}
