/*
 * Handles two kinds of logging. reportPushAction builds an English sentence about a push notice
 * from the action code, message, current time, default-locale country and notification permission,
 * and sends it with the same facts as separate fields in event xy_m_push_log. The write methods
 * append text entries to a log file named by the day's date, inside the folder that
 * createSDCardDir returns.
 */
package com.aldazo.evtaria.speakerclient.infoc;

import android.os.Environment;

import com.aldazo.evtaria.speakerclient.SpeakerApp;
import com.aldazo.evtaria.speakerclient.push.utils.PushUtils;
import com.aldazo.evtaria.speakerclient.report.XySupportWrapper;
import com.aldazo.evtaria.speakerclient.utils.DateUtil;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class GrabLogReport {

    /**
     * Synchronized on the class, so concurrent calls build and send one report at a time. action
     * must be non-null, since switching on a null String throws.
     */
    public synchronized static void reportPushAction(String action, String push_id, String msg) {
        Map<String, String> map = new HashMap<>();
        //长度10
        map.put("create_time", String.valueOf(System.currentTimeMillis() / 1000));
        //push id
        map.put("push_id", push_id);
        String country = Locale.getDefault().getCountry();
        boolean isOpenNotification = PushUtils.areNotificationsEnabled2(SpeakerApp.getAppContext());

        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("The user ");
        // Maps the PushReporter action codes to a verb, and any other code reads as received. For
        // example, PUSH_IMAGE_CLICK with msg "Sale" in country "CN" gives "The user opened a
        // notice of “Sale” at <date time> in CN. The permission of “Notification” is Granted!"
        // when notifications are on.
        switch (action) {
            case PushReporter.PUSH_IAMGE_ARRIVE:
                stringBuilder.append("received ");
                break;
            case PushReporter.PUSH_IAMGE_SHOW:
                stringBuilder.append("was shown ");
                break;
            case PushReporter.PUSH_IMAGE_CLICK:
                stringBuilder.append("opened ");
                break;
            default:
                stringBuilder.append("received ");
                break;
        }
        stringBuilder.append("a notice of \u201C").append(msg).append("\u201D at ");
        stringBuilder.append(DateUtil.getDateTime());
        stringBuilder.append(" in ").append(country).append(". The permission of \u201CNotification\u201D is ");
        if (isOpenNotification) {
            stringBuilder.append("Granted!");
        } else {
            stringBuilder.append("Denied!");
        }

        map.put("msg", stringBuilder.toString());
        map.put("status", action);//用户状态
        map.put("country", country);// 国家
        // 1 means notifications are enabled and 2 means they are not, matching the Granted or
        // Denied wording in msg.
        map.put("permission", isOpenNotification ? "1" : "2");//通知权限
        map.put("ext1", "");
        map.put("ext2", "");

        XySupportWrapper.report("xy_m_push_log", map);
    }


    /**
     * 判断SD卡是否已挂载
     */
    public static boolean isSdCardExist() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * 写文件
     * @param tag
     * @param content
     */
    public static void write(String tag, String content) {
        // Skips writing when external storage is not mounted; the one-argument write has no such
        // check. Each entry is a tag line, a content line and a time line, then a blank line.
        if (isSdCardExist()) {
            write(
                    "tag："
                            + tag
                            + "\r\n"
                            + "content："
                            + content
                            + "\r\n记录时间："
                            + getCurrentTime()+ "\r\n  \r\n");
        }
    }

    /**
     * 写文件
     * @param data
     */
    public static void write(String data) {
        BufferedWriter bw = null;
        try {
            // Naming the file by getCurrentData means a change of date starts a new file. Any
            // failure from here on, including a missing folder, is printed and dropped.
            File file = new File(createSDCardDir(), getCurrentData() + ".log");
            // 追加到当天的日志文件
            bw = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file, true), "UTF-8"));
            bw.write(data + "\r\n");
            bw.flush();
            System.out.println("写入成功");
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing in finally releases the stream whether or not the write failed.
            if (bw != null) {
                try {
                    bw.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Builds a new SimpleDateFormat on each call, so no formatter instance is shared between
     * threads; the result fills the record-time line of each entry.
     */
    public static String getCurrentTime() {
        // 设置日期格式
        SimpleDateFormat df = new SimpleDateFormat("yyyy年MM月dd日  HH:mm:ss");
        Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
        String str_time = df.format(curDate);
        return str_time;
    }

    public static String getCurrentData() {
        // 设置日期格式
        SimpleDateFormat df = new SimpleDateFormat("yyyy年MM月dd日");
        Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
        String str_time = df.format(curDate);
        return str_time;
    }

    /**
     * Creates evtaria_grablog under the external storage root if it is absent. A failed mkdirs is
     * ignored, and the later file open then fails inside write's catch.
     */
    public static File createSDCardDir() {
        File sdDir = Environment.getExternalStorageDirectory();//获取跟目录
        String path = sdDir.getPath() + "/evtaria_grablog";
        File path1 = new File(path);
        if (!path1.exists()) {
            path1.mkdirs();
        }
        return path1;
    }
}
