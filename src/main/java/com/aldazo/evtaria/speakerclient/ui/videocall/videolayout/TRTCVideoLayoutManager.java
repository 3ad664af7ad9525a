/*
 * Keeps one TRTCVideoLayout tile per user id as child views of this RelativeLayout.
 * allocateVideoLayout and recycleVideoLayout add or remove a tile, and setMySelfUserId changes
 * which tile is the own one; each reruns relayout, which sizes every tile again.
 * markVideoAvailable only flags a tile and does not relayout.
 */
package com.aldazo.evtaria.speakerclient.ui.videocall.videolayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Lays out the call's video tiles: the other side full screen, the user's own picture as a small
 * tile in the top-right corner once someone else is in the room (full screen while alone).
 */
public class TRTCVideoLayoutManager extends RelativeLayout {
    /**
     * LinkedHashMap keeps tiles in allocation order, which is the order relayout visits them.
     */
    private final Map<String, TRTCVideoLayout> layouts = new LinkedHashMap<>();
    private String mySelfUserId;

    public TRTCVideoLayoutManager(Context context) {
        super(context);
    }

    public TRTCVideoLayoutManager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMySelfUserId(String userId) {
        mySelfUserId = userId;
        relayout();
    }

    public TRTCVideoLayout findVideoLayout(String userId) {
        return userId == null ? null : layouts.get(userId);
    }

    /**
     * Returns the existing tile for a repeated id, so a second call never adds a second view.
     */
    public TRTCVideoLayout allocateVideoLayout(String userId) {
        TRTCVideoLayout layout = layouts.get(userId);
        if (layout == null) {
            layout = new TRTCVideoLayout(getContext());
            layout.userId = userId;
            layouts.put(userId, layout);
            addView(layout);
            relayout();
        }
        return layout;
    }

    public void recycleVideoLayout(String userId) {
        TRTCVideoLayout layout = layouts.remove(userId);
        if (layout != null) {
            removeView(layout);
            relayout();
        }
    }

    public void markVideoAvailable(String userId) {
        TRTCVideoLayout layout = layouts.get(userId);
        if (layout != null) {
            layout.videoAvailable = true;
        }
    }

    private void relayout() {
        // With zero or one tile every tile fills the screen, the own one included.
        boolean alone = layouts.size() <= 1;
        // The small tile is a third of the screen width and four thirds of that high: on a
        // 1080-pixel-wide screen, 360 by 480.
        int small = getResources().getDisplayMetrics().widthPixels / 3;
        for (TRTCVideoLayout layout : layouts.values()) {
            boolean mine = layout.userId != null && layout.userId.equals(mySelfUserId);
            LayoutParams lp;
            if (mine && !alone) {
                lp = new LayoutParams(small, small * 4 / 3);
                lp.addRule(ALIGN_PARENT_TOP);
                lp.addRule(ALIGN_PARENT_RIGHT);
            } else {
                lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            }
            layout.setLayoutParams(lp);
        }
        TRTCVideoLayout mine = findVideoLayout(mySelfUserId);
        if (mine != null && !alone) {
            // Moves the own tile last among the children so it is drawn above the other side's
            // full-screen tile.
            mine.bringToFront();
        }
    }
}
