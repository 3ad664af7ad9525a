/*
 * Answers, for a content type code string, which full-screen player features apply: favourites,
 * seeking forward and back, looping and playback speed. Each check compares the code with the
 * constants below using equals, so a null or unknown code gives false, except where the speed
 * check's external helper accepts it.
 */
package com.sdk.orion.ui.baselibrary.miniplayer.ui.fullscreen.support;

import com.sdk.orion.ui.baselibrary.utils.SepeakerSupportUtils;

/**
 * 内容类型及其支持的播放功能
 */

public class ContentTypeMgr {

    /**
     * Codes are matched by exact string equality, so a code with extra spaces matches none of
     * them.
     */
    public static final String TYPE_MUSIC = "101";
    public static final String TYPE_CHILDREN_SONG = "102";
    public static final String TYPE_VOICE_CONTENT = "103";
    public static final String TYPE_CHILDREN_STORY = "104";
    public static final String TYPE_NEWS = "105";
    public static final String TYPE_BROADCAST = "106";
    public static final String TYPE_EQ = "107";
    public static final String TYPE_NATURE = "108";
    public static final String XMLY_KIDS = "109";

    /**
     * 能添加收藏
     */
    public static boolean isSupportCollection(String contentType) {
        return TYPE_MUSIC.equals(contentType)
                || TYPE_CHILDREN_SONG.equals(contentType)
                || TYPE_CHILDREN_STORY.equals(contentType)
                || TYPE_VOICE_CONTENT.equals(contentType);
    }

    /**
     * 能前进后退
     */
    public static boolean isSupportForwardBack(String contentType) {
        return TYPE_VOICE_CONTENT.equals(contentType)
                || TYPE_CHILDREN_STORY.equals(contentType);
    }

    /**
     * 能循环
     */
    public static boolean isSupportLoop(String contentType) {
        return TYPE_MUSIC.equals(contentType)
                || TYPE_VOICE_CONTENT.equals(contentType)
                || TYPE_CHILDREN_SONG.equals(contentType)
                || TYPE_CHILDREN_STORY.equals(contentType);
    }

    public static boolean isSupportSpeed(String contentType) {
        // Voice content and children's story always allow speed; any other code still passes when
        // SepeakerSupportUtils.isNanoSupportXMSpeed accepts it.
        return TYPE_VOICE_CONTENT.equals(contentType) || TYPE_CHILDREN_STORY.equals(contentType) || SepeakerSupportUtils.isNanoSupportXMSpeed(contentType);
    }
}
