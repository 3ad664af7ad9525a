/*
 * Sends update broadcasts by action string, some carrying a "time" extra in "hour:minute" form.
 * The time comes from static counters that move forward after each send, so successive calls share
 * state and each one gets the next slot. The check-time counter steps through hours 0 to 23 at one
 * random minute. The upgrade-time counter steps from 3:0 to 4:50 in 10-minute steps and then
 * wraps.
 */
package com.aldazo.evtaria.speakerclient.update.romupdate;

import android.content.Intent;

import com.aldazo.evtaria.speakerclient.SpeakerApp;

public class RomUpdateAction {

    public static final String ACTION_CAN_DOWNLOAD = "com.est.otaupdate.download";
    public static final String ACTION_ROM_CAN_UPDATE = "com.est.otaupdate.upgrade";
    public static final String ACTION_BOX_WORKING = "com.est.net.limite.action";
    public static final String ACTION_BOX_NO_WORKING = "com.est.net.limite.cancel.action";
    public static final String ACTION_SETROM_UPDATE_TIME = "com.est.otaupdate.setupgradetime.action";
    public static final String ACTION_SETROM_CHECKDOWNLOAD_TIME = "com.est.otaupdate.setdownloadtime.action";

    /**
     * Next hour for the check-time broadcast; it starts at 0 and wraps after 23.
     */
    private static int nCheckStartHourTime = 0;
    private static int nCheckStartMinTime = 0;

    private static final int CHECKUPDATE_STARTTIME = 0;
    private static final int CHECKUPDATE_ENDTIME = 24;
    private static final int CHECKUPDATE_MINRANDOM = 20;

    /**
     * Hour and minute of the next upgrade slot, despite the field names; together they begin at
     * 3:0.
     */
    private static int nUpgradeStartTime = 3;
    private static int nUpgradeEndTime = 0;
    private static final int UPGRADE_STARTTIME = 3;
    private static final int UPGRADE_ENDTIME = 5;
    private static final int UPGRADECHECK_INTERVALTIME = 10;

    /**
     * 发送无参数广播
     * @param strAction 广播描述
     */
    public static void sendRomUpdateBroadcast(String strAction) {
        Intent broadCastIntent = new Intent(strAction);
        // Lets receivers in applications that are in the stopped state receive the broadcast.
        broadCastIntent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        SpeakerApp.getAppContext().sendBroadcast(broadCastIntent);
    }

    /**
     * 发送时间广播 发送随机时间
     * @param strAction 广播描述
     */
    public static void sendRomUpdateTimeBroadcast(String strAction)
    {

        // The minute is drawn once, from 1 to 20 (Math.random() times 20, floored, plus 1).
        // Because it is never zero afterwards, every later call in the process reuses it.
        if(nCheckStartMinTime == 0)
            nCheckStartMinTime = (int)(Math.random() * (CHECKUPDATE_MINRANDOM)) + 1;//随机数

        //定时时间
        String strTime = String.format("%d:%d",nCheckStartHourTime,
                nCheckStartMinTime);

        //准备广播
        Intent broadCastIntent = new Intent(strAction);
        broadCastIntent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        broadCastIntent.putExtra("time",strTime);
        SpeakerApp.getAppContext().sendBroadcast(broadCastIntent);

        // Moves one hour per call, so the broadcasts carry 0:m, 1:m, up to 23:m, then 0:m again.
        // The format does not pad, so 0:7 is not sent as 00:07.
        nCheckStartHourTime ++;
        if(nCheckStartHourTime >= CHECKUPDATE_ENDTIME)
            nCheckStartHourTime = 0;
    }

    /**
     * 发送时间广播
     * @param strAction 广播描述
     */
    public static void  sendRomUpgradeBroadcast(String strAction)
    {
        String strTime = String.format("%d:%d",nUpgradeStartTime,
                nUpgradeEndTime);


        Intent broadCastIntent = new Intent(strAction);
        broadCastIntent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        broadCastIntent.putExtra("time",strTime);
        SpeakerApp.getAppContext().sendBroadcast(broadCastIntent);

        // Trace from 3:50: after the send the minute reaches 60, so it resets to 0 and the hour
        // becomes 4. After 4:50 the hour reaches 5 and returns to 3, giving 12 slots per cycle.
        nUpgradeEndTime +=UPGRADECHECK_INTERVALTIME;
        if(nUpgradeEndTime >= 60)
        {
            nUpgradeEndTime = 0;
            nUpgradeStartTime ++;
            if(nUpgradeStartTime >= UPGRADE_ENDTIME)
                nUpgradeStartTime = UPGRADE_STARTTIME;
        }
    }
}
