/*
 * Builds the two built-in command examples shown to users and holds the key, code and mode
 * constants used by the command screens. Parallel arrays map a domain index to its domain and
 * intent names, and a semantic index to a slot key; getExampleData combines them through
 * getCommandCreateBean and getCommandExample into CommandBean objects. The intent display-text map
 * is filled once, and getCommandType reads it to prefix command text. Whether an example is added
 * depends on a per-id flag in SpUtils, and the number added is saved back under COMMAND_NUM_KEY.
 */
package com.sdk.orion.lib.xb.utils;

import com.google.gson.Gson;
import com.sdk.orion.bean.CommandBean;
import com.sdk.orion.bean.CommandCUCBean;
import com.sdk.orion.bean.CommandDisplayInfo;
import com.sdk.orion.lib.xb.R;
import com.sdk.orion.ui.baselibrary.BaseApp;
import com.sdk.orion.ui.baselibrary.config.OrionResConfig;
import com.sdk.orion.ui.baselibrary.utils.SpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrionCommandParamsUtil {

    /***********************     指令样例     *****************************/
    private static List<CommandBean> mExampleList = new ArrayList<>();

    // Gson
    private static Gson gson = new Gson();

    /***********************     指令key类     *****************************/

    // 指令id
    public static String COMMAND_ID_KEY = "command_id";
    // 指令样例
    public static String COMMAND_EXAMPLE_KEY = "command_example";
    // 指令类型
    public static String COMMAND_TASK_KEY = "command_task_type";
    // 指令操作模式
    public static String COMMAND_OPERATION_MODE = "command_operation_mode";
    // 指令操作信息
    public static String COMMAND_INFO_KEY = "command_info";
    // 填充字符串
    public static String COMMAND_DISPLAY_STR_KEY = "command_dispaly_str";

    //指令字段key
    public static String COMMAND_WORD_KEY = "command_word";
    //指令样例个数
    public static String COMMAND_NUM_KEY = "command_num";

    /***********************     指令Code类     *****************************/

    // 指令市场Code
    public static final String COMMAND_MARKET_CODE = "command_market";
    // 指令列表Code
    public static final String COMMAND_LIST_CODE = "command_list";
    // 指令预览返回code
    public static final int COMMAND_PREVIEW_RESULT_CODE = 100;

    /***********************     指令操作类     *****************************/

    // 创建页面
    public static final int CREATE_MODE = 7;
    // 编辑页面
    public static final int EDIT_MODE = 5;
    // 预览页面
    public static final int PREVIEW_MODE = 6;


    // 音乐页面
    public static final int MUSIC_MODE = 1;
    // FM页面
    public static final int FM_MODE = 2;
    // 电台页面
    public static final int RADIO_MODE = 3;
    // 声音播放页面
    public static final int SOND_PLAYER_MODE = 0;

    /***********************     指令创建与更新任务     *****************************/
    // 创建任务
    public static final int CREATE_TASK = 100;
    // 更新任务
    public static final int UPDATE_TASK = 101;

    /***********************     其他类     *****************************/
    // 指令域 domain ：1.声音播放 2.音乐播放 3.电台播放 4.广播电台
    // 指令意图 intent ：1.播放声音 2.搜索播放音乐 3.播放电台 4.搜索直播电台
    public static String[] domainData   = {"sound_player",
            "music",
            "fm",
            "fm"};
    /**
     * Indexed in step with domainData: 0 is sound_player/play_sound, 1 music/search_music, 2
     * fm/play_fm and 3 fm/search_live_radio, so indexes 2 and 3 share a domain but differ in
     * intent.
     */
    public static String[] intentData   = {"play_sound",
            "search_music",
            "play_fm",
            "search_live_radio"};
    // 指定语义
    public static String[] musicData = {"artist",
            "album",
            "title",//节目
            "episode",//集
            "answer_text",
            "style",//类型
            "category",
            "live_radio_name",
            "live_radio_num_fm",
            "live_radio_num_am"};

    // 指令类型
    public static int[] commandISExample = {0, 1, 2};

    // 意图对应的显示文本
    private static Map<String, String> intentMap = new HashMap<String, String>();
    // 意图对应的类别
    private static Map<String, String> categoryMap = new HashMap<String, String>();
    /**
     * Index into commandISExample; commandISExample[2] is 2, the type value written into each
     * built-in example.
     */
    public static final int COMMAND_EXAMPLE_MUN = 2;
    /**
     * Id of the first built-in example; the second uses this value plus one, and each id also
     * forms the key of its SpUtils flag.
     */
    public static int COMMAND_EXAMPLE_ID = 10086;

    static {
        // Fills the intent maps when the class loads, so getCommandType works before
        // getExampleData has ever been called.
        initData();
    }

    /**
     * 实例化编辑页面bean
     */
    private static CommandCUCBean getCommandCreateBean(int index, String text, int commandType, String commandDispalyStr){
        // index picks both domain and intent from the parallel arrays, while commandType picks the
        // slot key in musicData; for example index 1 with commandType 5 gives music, search_music
        // and a map from style to the display string.
        CommandCUCBean bean = new CommandCUCBean(domainData[index],
                intentData[index],
                text,
                getCommandMap(musicData[commandType],commandDispalyStr));
        return bean;
    }

    /**
     * 获取指令样例
     * @param id 指令id
     * @param task_type 指令文本
     * @param slots 指令语义
     * @param domainType 指令类型 0：声音播放  1：音乐  2：FM
     * @param bean 指令编辑详情bean
     * @return 新增样例时为1，否则为0
     */
    private static int getCommandExample(int id, String task_type, String slots,
                                         int domainType, CommandCUCBean bean) {
        // When the flag stored under COMMAND_EXAMPLE_KEY plus the id is true the example is
        // skipped and 0 is returned; an absent flag defaults to false, so the example is added.
        if(!SpUtils.getBoolean(COMMAND_EXAMPLE_KEY+id,false)){
            CommandDisplayInfo.ResponseInfo rs = new CommandDisplayInfo.ResponseInfo(slots ,"","","","");
            // The display info carries the command text as its request and the slots string as the
            // first response field, the other response fields left empty.
            CommandDisplayInfo info = new CommandDisplayInfo(new CommandDisplayInfo.RequestInfo(task_type),rs);
            // The edit bean is serialized twice into the CommandBean and the display info once,
            // all with the shared Gson instance.
            mExampleList.add(new CommandBean(id,
                    task_type,
                    domainData[domainType],
                    intentData[domainType],
                    slots,
                    commandISExample[COMMAND_EXAMPLE_MUN],
                    gson.toJson(bean),
                    gson.toJson(bean),
                    gson.toJson(info),
                    0));
            return 1;
        }
        return 0;
    }

    /**
     * 实例化编辑页面所需Map
     */
    private static Map getCommandMap(String key, String value){
        Map map = new HashMap<String,String>();
        map.put(key,value);
        return map;
    }

    /**
     * 拼接意图描述与指令文本（文本超过99个字符时截断）
     */
    public static String getCommandType(String intent, String txt){
        // Text of 100 or more characters is cut to its first 99; a 150-character text keeps
        // characters 0 to 98. A null txt throws here.
        if(txt.length() >= 100 ){
            txt = txt.substring(0,99);
        }
        // The result is the intent's display text, a bar, then the text; an intent absent from
        // intentMap puts the literal null before the bar.
        String requestInfo = intentMap.get(intent)+"|"+txt;
        return requestInfo;
    }

    /**
     * 获取指令样例列表
     * @return 指令样例列表
     */
    public static List getExampleData(){
        // Clearing first means each call rebuilds the list, so it holds only the examples added on
        // this call.
        mExampleList.clear();
        initData();
        String commandWord = BaseApp.getAppContext().getString(R.string.orion_sdk_command_good_morning_text);
        // First example: id 10086, domain index 1 (music), with the light-music string as slots
        // and a style slot in the edit bean; second: id 10087, domain index 0 (sound_player), with
        // an answer_text slot.
        String commandType = BaseApp.getAppContext().getString(R.string.command_play_for_you_light_music);
        // 样例个数
        int exampleCount = 0;
        // 新增样例第一条
        exampleCount += getCommandExample(COMMAND_EXAMPLE_ID,
                commandWord,
                commandType,
                1,
                getCommandCreateBean(1,
                        BaseApp.getAppContext().getString(R.string.command_play_for_you_light_music),
                        5,
                        BaseApp.getAppContext().getString(R.string.command_light_music)));
        // 新增样例第二条
        exampleCount += getCommandExample(COMMAND_EXAMPLE_ID+1,
                BaseApp.getAppContext().getString(R.string.orion_sdk_command_call_me_father),
                BaseApp.getAppContext().getString(R.string.orion_sdk_command_father),
                0,
                getCommandCreateBean(0,
                        BaseApp.getAppContext().getString(R.string.command_play_for_you_news),
                        4,
                        BaseApp.getAppContext().getString(R.string.orion_sdk_command_father)));
        // Stores how many examples this call added, from 0 to 2, depending on the flags checked in
        // getCommandExample.
        SpUtils.saveInt(COMMAND_NUM_KEY,exampleCount);

        // The shared static list itself is returned, so the next call clears the list a caller is
        // holding.
        return mExampleList;
    }

    /**
     * 初始化DOMAIN_INTENT数据
     */
    private static void initData() {
        // 仅在未初始化时填充
        if(intentMap.size()<=0&&categoryMap.size()<=0) {
            // 意图显示文本
            intentMap.put(intentData[0], OrionResConfig.getInstance().getName()+"对我说");
            intentMap.put(intentData[1], "播放好听的音乐");
            intentMap.put(intentData[2], "播放喜欢的电台节目");
            intentMap.put(intentData[3], "广播电台");
            // 意图类别
            categoryMap.put(intentData[0], "1");
            categoryMap.put(intentData[1], "2");
            categoryMap.put(intentData[2], "3");
            categoryMap.put(intentData[3], "4");
        }
    }
}
