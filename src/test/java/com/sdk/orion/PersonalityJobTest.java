/*
 * Tests voice roles (personalities) through OrionClient. set switches to a role with two fixed
 * arguments of 5, and status asks once for a switch request's state. pickARole lists the roles,
 * switches to role 2 and starts an OrionPersonalityStatusPoll whose listener is bridged into a
 * Call, then checks the current role is 2. Another test checks that role 3 is refused with 778 and
 * that a switch to an offline speaker reports offline and leaves role 1 current. The last test
 * points TTS at a local server and has a TTSPlayer speak a role's greeting in its voice, expecting
 * exactly start, begin, completed.
 */
package com.sdk.orion;

import static org.junit.Assert.assertEquals;

import com.cm.speech.tts.SpeakListener;
import com.cm.speech.tts.SpeechException;
import com.cm.speech.tts.TTSPlayer;
import com.sdk.orion.bean.PersonalityBean;
import com.sdk.orion.bean.PersonalityCurrentBean;
import com.sdk.orion.bean.PersonalityListBean;
import com.sdk.orion.bean.PersonalitySetRespBean;
import com.sdk.orion.bean.PersonalitySetStatusBean;
import com.sdk.orion.lib.personality.utils.OrionPersonalityStatusPoll;
import com.sdk.orion.orion.OrionClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import host.Screens;
import standin.cloud.PersonalityIntents;
import standin.tts.TtsServer;

/** Pick a voice role, hearing its greeting first. */
@RunWith(RobolectricTestRunner.class)
public class PersonalityJobTest extends CloudTestBase {

    /**
     * Only the role id varies; the response carries a result code and a request id for polling.
     */
    private PersonalitySetRespBean set(int id) {
        Call<PersonalitySetRespBean> call = new Call<PersonalitySetRespBean>() {};
        OrionClient.getInstance().setPersonality(id, 5, 5, call);
        return await(call).value;
    }

    private int status(long request) {
        Call<PersonalitySetStatusBean> call = new Call<PersonalitySetStatusBean>() {};
        OrionClient.getInstance().getPersonalitySetStatus(request, call);
        return await(call).value.getStatus();
    }

    @Test
    public void pickARole() {
        Call<PersonalityListBean> list = new Call<PersonalityListBean>() {};
        OrionClient.getInstance().getPersonalityList(list);
        await(list);
        // Index 1 is the role asserted by name, and the greeting test also uses it.
        assertEquals("小萌", list.value.getList().get(1).getName());
        PersonalitySetRespBean resp = set(2);
        assertEquals(0, resp.getRstCode());
        // the list screen's status poll reports the switch
        Call<String> polled = new Call<String>() {};
        OrionPersonalityStatusPoll poll = new OrionPersonalityStatusPoll(RuntimeEnvironment.getApplication());
        // onResponse is ignored; only onSuccess or onFailed complete the Call, so the wait ends on
        // the poll's final outcome.
        poll.setPersonalitySetStatusListener(new OrionPersonalityStatusPoll.PersonalitySetStatusListener() {
            @Override
            public void onResponse(int code, String msg) {
            }

            @Override
            public void onSuccess() {
                polled.onSucceed("ok");
            }

            @Override
            public void onFailed(int type) {
                // The failure type becomes the Call's code so a failed poll still ends the wait.
                polled.onFailed(type, "failed");
            }
        });
        poll.startPoll(resp.getRequestId());
        // await returns the same Call, so its value can be read inline.
        assertEquals("ok", await(polled).value);
        Call<PersonalityCurrentBean> current = new Call<PersonalityCurrentBean>() {};
        OrionClient.getInstance().getPersonalityCurrConf(current);
        await(current);
        assertEquals(2, current.value.getInfo().getId());
    }

    @Test
    public void roleNotOnlineAndSpeakerOffline() {
        // Role 3 is refused at once with 778, before any status is asked for.
        assertEquals(778, set(3).getRstCode());
        PersonalityIntents.setOnline(speaker, false);
        // While the speaker is offline, the switch still returns a request id, and its status
        // reports offline.
        assertEquals(PersonalityIntents.STATUS_OFFLINE, status(set(2).getRequestId()));
        // The failed switch leaves role 1 current.
        assertEquals(1, PersonalityIntents.current(speaker));
    }

    @Test
    public void theRolesGreetingIsSpokenToItsEnd() throws Exception {
        // Publishes the value returned by the local TTS server under TtsServer.PROPERTY; it is
        // cleared in the finally block so later tests do not inherit it.
        System.setProperty(TtsServer.PROPERTY, TtsServer.start());
        try {
            Call<PersonalityListBean> list = new Call<PersonalityListBean>() {};
            OrionClient.getInstance().getPersonalityList(list);
            PersonalityBean role = await(list).value.getList().get(1);
            // as the role list's preview does: the role's voice, its greeting
            TTSPlayer tts = new TTSPlayer.Builder(RuntimeEnvironment.getApplication()).setSpeechRole("20").build();
            // Speaks in the chosen role's own TTS voice, as the role list's preview does.
            tts.setSpeakerRole(role.getTtsPer());
            List<String> events = new CopyOnWriteArrayList<>();
            tts.startSpeaking2(role.getAppHiTxt(), new SpeakListener() {
                @Override public void onSpeakBegin() { events.add("begin"); }
                @Override public void onStart() { events.add("start"); }
                @Override public void onCancel() { events.add("cancel"); }
                @Override public void onStop() { events.add("stop"); }
                @Override public void onCompleted() { events.add("completed"); }
                @Override public void onError(SpeechException e) { events.add("error " + e.getErrorCode()); }
            });
            // Stops waiting on completion or on any error entry; checking the string catches
            // "error" with whatever code follows it.
            Screens.await(() -> events.contains("completed") || events.toString().contains("error"));
            // An exact list rules out cancel, stop or error events and fixes the order: start
            // before begin before completed.
            assertEquals("[start, begin, completed]", events.toString());
        } finally {
            System.clearProperty(TtsServer.PROPERTY);
        }
    }
}
