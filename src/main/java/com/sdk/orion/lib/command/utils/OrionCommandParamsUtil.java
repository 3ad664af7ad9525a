/*
 * Holds the keys, mode constants and task constants used to pass command data between screens, and
 * builds the built-in example commands. getExampleData rebuilds a static list of up to three
 * examples. It adds each one only if its SpUtils flag is still false, then saves how many were
 * added. Each example pairs a CommandCUCBean, built from parallel entries in domainData,
 * intentData and musicData, with a CommandDisplayInfo, and both are stored as Gson JSON inside a
 * CommandBean. getCommandType reads the intent-to-label map, which is filled once.
 */
package com.sdk.orion.lib.command.utils;

import com.google.gson.Gson;
import com.sdk.orion.bean.CommandBean;
import com.sdk.orion.bean.CommandCUCBean;
import com.sdk.orion.bean.CommandDisplayInfo;
import com.sdk.orion.ui.baselibrary.config.OrionResConfig;
import com.sdk.orion.ui.baselibrary.utils.SpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrionCommandParamsUtil {

    public static String COMMAND_ID_KEY = "command_id";
    public final static String COMMAND_CODE_KEY = "command_code_key";
    public static String COMMAND_EXAMPLE_KEY = "command_example";
    public static String COMMAND_TASK_KEY = "command_task_type";
    public final static String COMMAND_LIST_CODE = "command_list";
    public final static String COMMAND_MARKET_CODE = "command_market";
    public static String COMMAND_OPERATION_MODE = "command_operation_mode";
    public static String COMMAND_INFO_KEY = "command_info";
    public static String COMMAND_DISPLAY_STR_KEY = "command_dispaly_str";
    public static String COMMAND_WORD_KEY = "command_word";
    public static String COMMAND_NUM_KEY = "command_num";


    public final static int COMMAND_EXAMPLE_MUN = 3;
    public final static int CREATE_MODE = 7;
    public final static int PREVIEW_MODE = 6;
    public final static int EDIT_MODE = 5;
    public final static int SOND_PLAYER_MODE = 0;
    public final static int MUSIC_MODE = 1;
    public final static int FM_MODE = 2;
    public final static int RADIO_MODE = 3;
    public final static int CREATE_TASK = 100;
    public final static int UPDATE_TASK = 101;
    public final static int COMMAND_PREVIEW_RESULT_CODE = 100;


    /**
     * Static and reused: getExampleData clears it on each call and returns this same instance.
     */
    private static List<CommandBean> mExampleList = new ArrayList<CommandBean>();
    private static Gson gson = new Gson();
    public static int COMMAND_EXAMPLE_ID = 10086;

    /**
     * domainData and intentData are parallel arrays indexed together, so index 3 pairs "fm" with
     * "search_live_radio"; musicData supplies the single slot key, chosen by a separate index.
     */
    public static String[] domainData = {"sound_player", "music", "fm", "fm"};
    public static String[] intentData = {"play_sound", "search_music", "play_fm", "search_live_radio"};
    public static String[] musicData = {"artist", "album", "title", "episode",
            "answer_text", "style", "category", "live_radio_name",
            "live_radio_num_fm", "live_radio_num_am"};

    public static int[] commandISExample = {0, 1, 2};

    private static Map<String, String> intentMap = new HashMap<>();
    private static Map<String, String> categoryMap = new HashMap<>();


    static {
        initData();
    }


    /**
     * index selects the domain and intent, and i selects the slot key; for example index 3 with i
     * 7 gives domain "fm", intent "search_live_radio" and slot {"live_radio_name": value}.
     */
    private static CommandCUCBean getCommandCreateBean(int index, String name, int i, String value) {
        CommandCUCBean mCUCBean = new CommandCUCBean(domainData[index], intentData[index],
                name, getCommandMap(musicData[i], value));

        return mCUCBean;
    }

    private static Map getCommandMap(String key, String value) {
        Map map = new HashMap();
        map.put(key, value);
        return map;
    }

    public static List getExampleData() {
        mExampleList.clear();
        initData();

        // Running count of examples actually added; it is stored under COMMAND_NUM_KEY after all
        // three have been checked.
        int https = 0;

        String commandTxt = "为您播放《中国之声》";
        String commandWord = "播放播放《中国之声》";
        String digitalicCommand = "早安";
        String name = "中国之声";
        https = https + getCommandExample(COMMAND_EXAMPLE_ID, digitalicCommand, commandTxt, 3,
                getCommandCreateBean(3, commandWord, 7, name));

        String commandTxt01 = "爸爸 爸爸 爸爸";
        String commandWord01 = "播放播放《新闻早餐》";
        String digitalicCommand01 = "叫爸爸";
        String name01 = "爸爸 爸爸 爸爸";

        // Index 0 with slot 4 yields "sound_player", "play_sound" and the key "answer_text".
        https = https + getCommandExample(COMMAND_EXAMPLE_ID + 1, digitalicCommand01, commandTxt01, 0,
                getCommandCreateBean(0, commandWord01, 4, name01));


        String commandTxt02 = "为您播放《郭德纲相声十年经典》";
        String commandWord02 = "为您播放《郭德纲相声十年经典》";
        String digitalicCommand02 = "郭德纲";
        String name02 = "郭德纲相声十年经典";

        // Index 2 with slot 1 yields "fm", "play_fm" and the key "album".
        https = https + getCommandExample(COMMAND_EXAMPLE_ID + 2, digitalicCommand02, commandTxt02, 2,
                getCommandCreateBean(2, commandWord02, 1, name02));

        // If the second example's flag is already true, only the first and third are added and 2
        // is saved.
        SpUtils.saveInt(COMMAND_NUM_KEY, https);

        return mExampleList;
    }

    private static int getCommandExample(int exampleCommandId, String digitalicCommand, String commandTxt, int i, CommandCUCBean bean) {
        int exampleNum = 0;

        // The flag key is the example key plus the id, e.g. "command_example10087" for the second
        // example; a true flag skips the example and 0 is returned.
        if (!SpUtils.getBoolean(COMMAND_EXAMPLE_KEY + exampleCommandId, false)) {
            CommandDisplayInfo mDisplayInfo = new CommandDisplayInfo(new CommandDisplayInfo.RequestInfo(digitalicCommand), new CommandDisplayInfo
                    .ResponseInfo(commandTxt, "", "", "", ""));
            // The same create bean is serialized into both JSON fields, and the example marker
            // passed is commandISExample[2], which is 2.
            CommandBean mBean = new CommandBean(exampleCommandId, digitalicCommand, domainData[i], intentData[i],
                    commandTxt, commandISExample[2], gson.toJson(bean), gson.toJson(bean), gson.toJson(mDisplayInfo), 0);

            mExampleList.add(mBean);
            exampleNum = 1;
        }

        return exampleNum;
    }

    private static void initData() {
        // Returns early once either map has entries, so the static block fills them and later
        // calls from getExampleData change nothing; the first label uses the resource name read at
        // that first fill.
        if (intentMap.size() > 0 || categoryMap.size() > 0) {
            return;
        }
        intentMap.put(intentData[0], OrionResConfig.getInstance().getName() + "对我说");
        intentMap.put(intentData[1], "播放好听的音乐");
        intentMap.put(intentData[2], "播放喜欢的电台节目");
        intentMap.put(intentData[3], "广播电台");
        categoryMap.put(intentData[0], "1");
        categoryMap.put(intentData[1], "2");
        categoryMap.put(intentData[2], "3");
        categoryMap.put(intentData[3], "4");
    }

    public static String getCommandType(String intent, String response) {
        // Responses of 100 or more characters are cut to their first 99, so a 150-character
        // response keeps 99; the intent's label from intentMap is placed before the "|" separator.
        if (response.length() >= 100) {
            response = response.substring(0, 99);
        }
        return intentMap.get(intent) + "|" + response;
    }

}
