/*
 * Groups three frequency-control records: a global one, one per location and one per plan and
 * firework pair. Only GlobalControl has logic: beIntercepted decides from the popup interval and a
 * daily show cap whether a popup is blocked. Its setters for show time, count, day start and
 * resource interval raise a change flag that callers read with isChange and clear with
 * setChange(false). LocationControl and FireworkControl are plain holders with no checks and no
 * change tracking.
 */
package com.ximalaya.ting.android.firework.model;

public class FireworkFqControl {
    /**
     * Fixed tag that both GlobalControl constructors assign.
     */
    public static final String GLOBAL_TAG = "global_tag";

    /**
     * A default-constructed instance has limitCount 0, which beIntercepted treats as blocking.
     */
    public static class GlobalControl extends Model {
        String tag = GLOBAL_TAG;
        /**
         * Raised by setLastPopupTime, setResourceIntervals, setShowCount and setTodayInitTime, but
         * not by setIntervalMilliseconds, setLimitCount, setOther or initDayCount.
         */
        boolean change = false;
        long intervalMilliseconds;
        long lastPopupTime;
        int limitCount;
        int showCount;
        long todayInitTime;
        String other;
        long resourceIntervals;

        /**
         * Starts the day window at todayOriginTime. The no-argument constructor leaves
         * todayInitTime at 0, which beIntercepted treats as an expired day for any now later than
         * ONE_DAY.
         */
        public GlobalControl(long intervalMilliseconds, long lastPopupTime, int limitCount, long resourceIntervals, int showCount) {
            tag = GLOBAL_TAG;
            this.intervalMilliseconds = intervalMilliseconds;
            this.lastPopupTime = lastPopupTime;
            this.limitCount = limitCount;
            this.resourceIntervals = resourceIntervals;
            todayInitTime = todayOriginTime;
            this.showCount = showCount;
        }

        public GlobalControl() {
            tag = GLOBAL_TAG;
        }

        /**
         * Returns true when the popup must be blocked, the opposite sense of FireworkData.inLimit.
         * Checks run in order: interval, then cap, then day window. Unlike inLimit, a limitCount
         * of 0 or less blocks rather than lifting the cap.
         */
        public boolean beIntercepted(long now) {
            // Rewrites the field, so a stored 0 becomes one hour from here on.
            if (intervalMilliseconds <= 0) intervalMilliseconds = FireworkData.GLOBAL_INTERVAL;
            if (lastPopupTime + intervalMilliseconds > now) {
                return true;
            }
            if (limitCount <= 0) {
                return true;
            }
            // Day expired: move the start to getOneDayOriginTime(), zero the count (both raise
            // change) and allow.
            if (now > todayInitTime + FireworkData.ONE_DAY) {
                setTodayInitTime(getOneDayOriginTime());
                setShowCount(0);
                return false;
            } else if (now > todayInitTime && now <= todayInitTime + FireworkData.ONE_DAY) {
                if (showCount < limitCount) {
                    return false;
                }
            }
            return true;
        }

        public boolean isChange() {
            return change;
        }

        public long getIntervalMilliseconds() {
            return intervalMilliseconds;
        }

        public long getLastPopupTime() {
            return lastPopupTime;
        }

        public int getLimitCount() {
            return limitCount;
        }

        public String getOther() {
            return other;
        }

        public long getResourceIntervals() {
            return resourceIntervals;
        }

        public int getShowCount() {
            return showCount;
        }

        public String getTag() {
            return tag;
        }

        public long getTodayInitTime() {
            return todayInitTime;
        }


        /**
         * Aligns the stored day with todayOriginTime and zeroes showCount on a mismatch. It writes
         * the fields directly, so change is not raised.
         */
        public void initDayCount() {
            if (todayInitTime != todayOriginTime) {
                showCount = 0;
                todayInitTime = todayOriginTime;
            }
        }

        public void setChange(boolean change) {
            this.change = change;
        }

        public void setIntervalMilliseconds(long intervalMilliseconds) {
            this.intervalMilliseconds = intervalMilliseconds;
        }

        public void setLastPopupTime(long lastPopupTime) {
            change = true;
            this.lastPopupTime = lastPopupTime;
        }

        public void setLimitCount(int limitCount) {
            this.limitCount = limitCount;
        }

        public void setOther(String other) {
            this.other = other;
        }

        public void setResourceIntervals(long resourceIntervals) {
            change = true;
            this.resourceIntervals = resourceIntervals;
        }

        public void setShowCount(int showCount) {
            change = true;
            this.showCount = showCount;
        }

        public void setTodayInitTime(long todayInitTime) {
            change = true;
            this.todayInitTime = todayInitTime;
        }
    }

    /**
     * Per-location counterpart of GlobalControl's counters without tag, resource interval, change
     * flag or any check. Its todayInitTime is set only through setTodayInitTime.
     */
    public static class LocationControl {
        int locationId;
        long intervalMilliseconds;
        long lastPopupTime;
        int limitCount;
        int showCount;
        long todayInitTime;
        String other;

        public LocationControl(int locationId, long intervalMilliseconds, long lastPopupTime, int limitCount, int showCount) {
            this.locationId = locationId;
            this.intervalMilliseconds = intervalMilliseconds;
            this.lastPopupTime = lastPopupTime;
            this.limitCount = limitCount;
            this.showCount = showCount;
        }

        public LocationControl(int locationId) {
            this.locationId = locationId;
        }

        public long getIntervalMilliseconds() {
            return intervalMilliseconds;
        }

        public long getLastPopupTime() {
            return lastPopupTime;
        }

        public int getLimitCount() {
            return limitCount;
        }

        public int getLocationId() {
            return locationId;
        }

        public String getOther() {
            return other;
        }

        public int getShowCount() {
            return showCount;
        }

        public long getTodayInitTime() {
            return todayInitTime;
        }


        public void setIntervalMilliseconds(long intervalMilliseconds) {
            this.intervalMilliseconds = intervalMilliseconds;
        }

        public void setLastPopupTime(long lastPopupTime) {
            this.lastPopupTime = lastPopupTime;
        }

        public void setLimitCount(int limitCount) {
            this.limitCount = limitCount;
        }

        public void setLocationId(int locationId) {
            this.locationId = locationId;
        }

        public void setOther(String other) {
            this.other = other;
        }

        public void setShowCount(int showCount) {
            this.showCount = showCount;
        }

        public void setTodayInitTime(long todayInitTime) {
            this.todayInitTime = todayInitTime;
        }
    }


    /**
     * Record of one firework within one plan: whether and when it was shown, plus the landing URL
     * and resource MD5. The two-argument constructor leaves hasShow false, lastShowTime 0 and the
     * strings null.
     */
    public static class FireworkControl {
        int planId;
        int fireworkId;
        boolean hasShow;
        long lastShowTime;
        String destUrl;
        String resMd5;

        String other;

        public FireworkControl(int planId, int fireworkId, boolean hasShow, long lastShowTime, String destUrl, String resMd5) {
            this.planId = planId;
            this.fireworkId = fireworkId;
            this.hasShow = hasShow;
            this.lastShowTime = lastShowTime;
            this.destUrl = destUrl;
            this.resMd5 = resMd5;
        }

        public FireworkControl(int planId, int fireworkId) {
            this.planId = planId;
            this.fireworkId = fireworkId;
        }

        public String getDestUrl() {
            return destUrl;
        }

        public int getFireworkId() {
            return fireworkId;
        }

        public long getLastShowTime() {
            return lastShowTime;
        }


        public String getOther() {
            return other;
        }

        public int getPlanId() {
            return planId;
        }

        public String getResMd5() {
            return resMd5;
        }

        public boolean isHasShow() {
            return hasShow;
        }

        public void setDestUrl(String destUrl) {
            this.destUrl = destUrl;
        }

        public void setFireworkId(int fireworkId) {
            this.fireworkId = fireworkId;
        }

        public void setHasShow(boolean hasShow) {
            this.hasShow = hasShow;
        }

        public void setLastShowTime(long lastShowTime) {
            this.lastShowTime = lastShowTime;
        }

        public void setOther(String other) {
            this.other = other;
        }

        public void setPlanId(int planId) {
            this.planId = planId;
        }

        public void setResMd5(String resMd5) {
            this.resMd5 = resMd5;
        }
    }
}
