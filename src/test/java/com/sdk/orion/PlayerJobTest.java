/*
 * Checks the mini player end to end through OrionClient. PlayerIntents queues tracks on the
 * speaker. The client then reads the now-playing info or sends inverse-control commands, and the
 * test checks the speaker's state through PlayerIntents and FavouriteIntents. Each request gets a
 * fresh Call, which is awaited before its value, code or msg is read. The second test checks that
 * a refused command comes back with the expected code and message and leaves the speaker
 * unchanged.
 */
package com.sdk.orion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sdk.orion.bean.HammerMessageBean;
import com.sdk.orion.bean.HammerMusicBean;
import com.sdk.orion.bean.MediaPlayerInfoBean;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.utils.ParamsUtils.Slots;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.cloud.FavouriteIntents;
import standin.cloud.PlayerIntents;

/** The mini player shows what the speaker plays and controls it. */
@RunWith(RobolectricTestRunner.class)
public class PlayerJobTest extends CloudTestBase {

    /**
     * Sends one play_control inverse-control command with an empty fourth argument and returns the
     * awaited Call. Callers read value for a success, or code and msg for a refusal.
     */
    private Call<String> control(String cmd, Slots.InverseControl.ActionValue value) {
        // The empty braces make an anonymous subclass, so the String type argument stays readable
        // at run time through the class's generic superclass.
        Call<String> call = new Call<String>() {};
        OrionClient.getInstance().inverseControl("play_control", cmd, value, "", call);
        return await(call);
    }

    @Test
    public void showsTrackPausesSkipsAndCollects() {
        // Two tracks are queued so that next has a track to move to; the now-playing check below
        // shows t1 is the one playing first.
        PlayerIntents.play(speaker, new PlayerIntents.Track("t1", "小星星", "童声", "儿歌精选", "music"),
                new PlayerIntents.Track("t2", "两只老虎", "童声", "儿歌精选", "music"));
        Call<MediaPlayerInfoBean> info = new Call<MediaPlayerInfoBean>() {};
        OrionClient.getInstance().getMediaPlayerInfo(info);
        await(info);
        assertEquals("小星星", info.value.getInfo().getPlay_item().getTrack());
        // Nothing has been collected yet, so the play item reports false here; the collect step
        // later in the test targets t2.
        assertFalse(info.value.getInfo().getPlay_item().getIsCollected());

        control("0", new Slots.InverseControl.ActionValue(""));                       // pause
        assertFalse(PlayerIntents.isPlaying(speaker));
        // Next is sent while paused, and the assertions show it both moves to t2 and resumes
        // playback.
        control("4", new Slots.InverseControl.ActionValue(""));                       // next
        assertEquals("t2", PlayerIntents.current(speaker).track_id);
        assertTrue(PlayerIntents.isPlaying(speaker));

        // Only the track id is set on the bean, and the speaker-side check looks the favourite up
        // by that same id, "t2".
        HammerMusicBean song = new HammerMusicBean();
        song.setTrack_id("t2");
        Call<HammerMessageBean> collect = new Call<HammerMessageBean>() {};
        OrionClient.getInstance().addMusicCollection(song, collect);
        await(collect);
        assertTrue(FavouriteIntents.isCollected(speaker, FavouriteIntents.MUSIC, "t2"));
    }

    @Test
    public void nextAtTheEndAndBadVolumeReachOnFailed() {
        // With a single track queued, next has no following track, so it is refused with 410002
        // and the message checked below.
        PlayerIntents.play(speaker, new PlayerIntents.Track("t1", "小星星", "童声", "儿歌精选", "music"));
        Call<String> next = control("4", new Slots.InverseControl.ActionValue(""));
        assertEquals(Integer.valueOf(410002), next.code);
        assertEquals("已经是最后一首了", next.msg);
        // The command sent as "2" with the value "150" is refused with 400003, and the speaker's
        // volume stays at 50.
        Call<String> volume = control("2", new Slots.InverseControl.ActionValue("150"));
        assertEquals(Integer.valueOf(400003), volume.code);
        assertEquals(50, PlayerIntents.volume(speaker));
    }
}
