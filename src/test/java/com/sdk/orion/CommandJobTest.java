/*
 * Tests custom commands through OrionClient. say builds a sound_player/play_sound action with the
 * given answer text. create adds a word with the answer "好梦" and waits, and check asks whether a
 * word is free. The first test checks that a created command makes the speaker answer with it and
 * shows it in the list. After deletion the speaker falls back to "好的". The second test checks that
 * a duplicate word fails with 409002 and a one-character word fails with 422001.
 */
package com.sdk.orion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sdk.orion.bean.CommandCUCBean;
import com.sdk.orion.bean.CommandCheckResponse;
import com.sdk.orion.bean.CommandCreateResponse;
import com.sdk.orion.bean.CommandDeleteResponse;
import com.sdk.orion.bean.CommandListBean;
import com.sdk.orion.orion.OrionClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/** Custom commands: the list, delete and create refusals (creating from the Skill tab is CommandFromSkillTabTest). */
@RunWith(RobolectricTestRunner.class)
public class CommandJobTest extends CloudTestBase {

    private static CommandCUCBean say(String text) {
        return new CommandCUCBean("sound_player", "play_sound", "对我说", Collections.singletonMap("answer_text", text));
    }

    private Call<CommandCreateResponse> create(String word) {
        Call<CommandCreateResponse> call = new Call<CommandCreateResponse>() {};
        // Every command created here answers "好梦", which is what the speaker is expected to say
        // back.
        OrionClient.getInstance().addCommand(word, 0, say("好梦"), call);
        return await(call);
    }

    private CommandCheckResponse check(String word) {
        Call<CommandCheckResponse> call = new Call<CommandCheckResponse>() {};
        OrionClient.getInstance().checkCommandWord(word, call);
        return await(call).value;
    }

    @Test
    public void createdCommandAnswersAndIsListed() {
        assertTrue(check("晚安").isStatus());
        Call<CommandCreateResponse> created = create("晚安");
        assertTrue(created.value.isCreate_res());
        // speaker.say returns the speaker's reply to the spoken text, so this proves the command
        // took effect.
        assertEquals("好梦", speaker.say("晚安"));

        Call<CommandListBean> list = new Call<CommandListBean>() {};
        OrionClient.getInstance().getCommandList(list);
        await(list);
        assertEquals("晚安", list.value.getData().get(0).getCommand_text());

        Call<CommandDeleteResponse> delete = new Call<CommandDeleteResponse>() {};
        OrionClient.getInstance().deleteCommandById(created.value.getCommand_id(), delete);
        await(delete);
        // After deletion the same word gets the speaker's ordinary reply instead of the command's
        // answer.
        assertEquals("好的", speaker.say("晚安"));
    }

    @Test
    public void duplicateAndTooShortWordsAreRefused() {
        create("晚安");
        // The first create above took the word, so the second one is refused.
        assertEquals(Integer.valueOf(409002), create("晚安").code);
        // A single-character word is refused as too short.
        assertEquals(Integer.valueOf(422001), create("晚").code);
    }
}
