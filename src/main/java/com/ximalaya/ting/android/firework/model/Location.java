/*
 * Limits how often one popup location may show: a minimum gap after the last show and a daily cap.
 * Today's count is kept in dayCount as "dayStart:count", where dayStart is the static date shared
 * by all locations. initDayShowCount rebuilds showCount from cached entries, inLimit decides
 * whether a show is allowed and rolls the day over, and setShowCount keeps count and dayCount in
 * step.
 */
package com.ximalaya.ting.android.firework.model;

import android.text.TextUtils;

import com.ximalaya.ting.android.firework.FireworkManager;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 弹窗位信息
 *
 */
public class Location extends Model {
    private final static int LOCATION_TYPE_PAGE = 0;
    private final static int LOCATION_TYPE_CLICK = 1;
    private final static int LOCATION_TYPE_LOGIC = 2;
    public long intervalMilliSeconds;
    public List<Integer> planIds;
    private long lastShowTime;
    public String name;
    public int locationId;
    private int showCount;
    public int limitCount;
    public boolean ignoreGlobalFrequence;
    public String value;
    private int locationType;
    private String dayCount;

    /**
     * Static, so one flag and one day start serve every Location; date is read at class load and
     * later moved only by inLimit.
     */
    private static boolean changed;
    private static long date;//今天的开始时间

    static {
        AppMethodBeat.i(52484);
        changed = false;
        date = Model.getOneDayOriginTime();
        AppMethodBeat.o(52484);
    }

    public Location() {
        AppMethodBeat.i(52439);
        planIds = new ArrayList<>();
        AppMethodBeat.o(52439);
    }

    /**
     * 返回3到10分钟之间的随机毫秒数
     */
    private long getRandomTime() {
        AppMethodBeat.i(52482);
        Random random = new Random(System.currentTimeMillis());
        // nextInt gives 0 to 599999, the modulo folds it into 0 to 420000, and adding 180000
        // yields 3 to 10 minutes; for example 500000 % 420001 = 79999, giving 259999 ms.
        long ms = random.nextInt(10 * 60 * 1000) % (7 * 60 * 1000 + 1) + 3 * 60 * 1000;
        AppMethodBeat.o(52482);
        return ms;
    }

    /**
     * 根据缓存的showCount刷新位信息展示次数
     *
     * @param locations 缓存的showCount
     */
    public static synchronized void initDayShowCount(List<Location> locations) {
        AppMethodBeat.i(52469);
        if (locations != null && locations.size() > 0) {
            for (Location location : locations) {
                // Empty, malformed, unparsable or other-day entries fall back to 0; with date
                // 1000, "1000:3" restores 3 and "900:3" gives 0.
                if (TextUtils.isEmpty(location.dayCount)) {
                    location.showCount = 0;
                } else {
                    String split[] = location.dayCount.split(":");
                    if (split.length != 2) {
                        location.showCount = 0;
                    } else {
                        try {
                            long date = Long.valueOf(split[0]);
                            if (date != Location.date) {
                                location.showCount = 0;
                            } else {
                                location.showCount = Integer.valueOf(split[1]);
                            }
                        } catch (Exception e) {
                            location.showCount = 0;
                        }
                    }
                }
                // Rewrites dayCount with the current day start; these direct field writes do not
                // raise changed.
                location.dayCount = Location.date + ":" + location.showCount;

            }
        }
        AppMethodBeat.o(52469);
    }

    public static boolean isChanged() {
        return changed;
    }

    public static void setChanged(boolean changed) {
        Location.changed = changed;
    }

    public long getIntervalMilliSeconds() {
        return intervalMilliSeconds;
    }

    public long getLastShowTime() {
        return lastShowTime;
    }

    public int getLocationId() {
        return locationId;
    }

    public int getShowCount() {
        return showCount;
    }

    @Override
    public boolean inLimit(long now) {
        AppMethodBeat.i(52479);
        // Runs before the daily cap: last show 10000, interval 5000 and now 12000 give 15000 >
        // 12000, so it refuses. A last show time of 0 skips the check.
        if (getLastShowTime() > 0 && getLastShowTime() + this.intervalMilliSeconds > now) {
            FireworkManager.getInstance().traceFirework("f_location", null, null, null,
                    null, null, false, "14",
                    "page interval limit: curr: " + now + " last: " + getLastShowTime(), this);
            AppMethodBeat.o(52479);
            return false;
        }
        if (this.limitCount < 0) {
            AppMethodBeat.o(52479);
            return true;
        } else {
            // A fresh 3 to 10 minute delay is drawn on each call, so just after the day ends
            // neither this branch nor the next matches and the call falls to the time-error
            // branch: one minute past the day end it refuses, between 3 and 10 minutes it depends
            // on the draw.
            if (now > date + 86400000L + getRandomTime()) {
                date = Model.getOneDayOriginTime();
                // Must follow the date update so dayCount carries the new day start.
                setShowCount(0);
                AppMethodBeat.o(52479);
                return true;
            } else if (now >= date && now <= date + 86400000L) {
                // Another location may have moved the shared day start; a count from an earlier day is dropped.
                if (this.dayCount != null && !this.dayCount.startsWith(date + ":")) {
                    setShowCount(0);
                }
                if (this.showCount < this.limitCount) {
                    AppMethodBeat.o(52479);
                    return true;
                } else {
                    FireworkManager.getInstance().traceFirework("f_location", null, null, null,
                            null, null, false, "14",
                            "page count limit: show: " + showCount, this);
                    AppMethodBeat.o(52479);
                    return false;
                }
            } else {
                // Also reached when now is earlier than the stored day start.
                FireworkManager.getInstance().traceFirework("f_location", null, null, null,
                        null, null, false, "14",
                        "time error : curr: " + now + " this day: " + date, this);
                AppMethodBeat.o(52479);
                return false;
            }
        }
    }

    public boolean isClickEventLocation() {
        return locationType == LOCATION_TYPE_CLICK;
    }

    public boolean isIgnoreGlobalFrequence() {
        return ignoreGlobalFrequence;
    }

    public boolean isLogicEventLocation() {
        return locationType == LOCATION_TYPE_LOGIC;
    }

    public boolean isPageLocation() {
        return locationType == LOCATION_TYPE_PAGE;
    }

    public void setLastShowTime(long lastShowTime) {
        changed = true;
        this.lastShowTime = lastShowTime;
    }


    public void setShowCount(int showCount) {
        AppMethodBeat.i(52450);
        changed = true;
        this.showCount = showCount;
        this.dayCount = Location.date + ":" + showCount;
        AppMethodBeat.o(52450);
    }

    /**
     * Copies configuration only; lastShowTime, showCount, dayCount, locationType and value keep
     * their local values, so counting survives a refresh.
     */
    public void update(Location location) {
        AppMethodBeat.i(52460);
        if (location == null) {
            AppMethodBeat.o(52460);
            return;
        }
        this.intervalMilliSeconds = location.intervalMilliSeconds;
        this.name = location.name;
        this.limitCount = location.limitCount;
        this.planIds = location.planIds;
        if (this.planIds == null) {
            this.planIds = new ArrayList<>();
        }
        this.locationId = location.locationId;
        this.ignoreGlobalFrequence = location.ignoreGlobalFrequence;

        AppMethodBeat.o(52460);
    }

}
