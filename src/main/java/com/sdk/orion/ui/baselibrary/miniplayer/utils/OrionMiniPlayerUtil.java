/*
 * Holds process-wide mini player state in static fields: whether it has been created, whether
 * showing is enabled, and which speakers the user closed it for. The closed state is tracked per
 * speaker id from Constant.getSpeakerId, so closing the player for one speaker leaves the others
 * unaffected.
 */
package com.sdk.orion.ui.baselibrary.miniplayer.utils;

import com.sdk.orion.ui.baselibrary.config.OrionResConfig;
import com.sdk.orion.utils.Constant;

import java.util.ArrayList;

public class OrionMiniPlayerUtil {
    /**
     * 是否创建
     */
    private static boolean mCreated = false;

    /**
     * 是否要显示
     */
    private static boolean mShowEnabled = true;

    /**
     * Speaker ids for which the user closed the player, kept only in memory and free of duplicates
     * through setUserClosed.
     */
    private static ArrayList<String> closeList = new ArrayList<>();

    public static boolean hasCreated() {
        return mCreated;
    }

    public static boolean isShowEnabled() {
        return mShowEnabled;
    }

    /**
     * 仅支持小雅和小宝
     */
    public static boolean isSupportPlayer() {
        return OrionResConfig.isEvtaRia()
                || OrionResConfig.isXiaobao();
    }

    /**
     * 是否被用户关闭
     */
    public static boolean isUserClosed() {
        for (String speakerId : closeList) {
            if (Constant.getSpeakerId().equals(speakerId)) {
                return true;
            }
        }
        return false;
    }

    public static void setCreated(boolean created) {
        OrionMiniPlayerUtil.mCreated = created;
    }

    public static void setShowEnabled(boolean enable) {
        OrionMiniPlayerUtil.mShowEnabled = enable;
    }

    public static void setUserClosed(boolean close) {
        String currentSpeakerId = Constant.getSpeakerId();
        if (close) {
            // Checking contains first keeps each id at most once, so one remove call fully clears
            // it.
            if (!closeList.contains(currentSpeakerId)) {
                closeList.add(currentSpeakerId);
            }
        } else {
            if (closeList.contains(currentSpeakerId)) {
                closeList.remove(currentSpeakerId);
            }
        }
    }
}
