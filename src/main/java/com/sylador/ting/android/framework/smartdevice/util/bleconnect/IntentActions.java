/*
 * Holds a fixed catalog of Action constants, each pairing a backend domain such as BizApp,
 * Ucenter, BizUser, biz_scauth or BizSpeaker with an operation code and the same source number.
 * Callers pick a ready-made constant and read its domain, code and source instead of building
 * Actions themselves. The constants are built once during class initialization in declaration
 * order, so SOURCE must stay declared above them; a constant placed before it would capture the
 * default 0 instead.
 */
package com.sylador.ting.android.framework.smartdevice.util.bleconnect;

/**
 * <p>意图集合</p>
 */
public class IntentActions {
    /**
     * Private value, separate from Action.SOURCE; every constant below copies it into its final
     * source field during class initialization, so changing it afterwards leaves the already built
     * Actions unchanged.
     */
    private static int SOURCE = 2;


    //查看WIFI设备状态
    public static final Action WIFI_REQUEST_CONNECTEDSTATUS = new Action("BizApp", "speaker_connect_status", SOURCE);
    //新手引导开始接口
    public static final Action BEGINNER_INIT = new Action("BizApp", "beginner_init", SOURCE);
    //新手引导点击反馈
    public static final Action BEGINNER_CLICK_FEEDBACK = new Action("BizApp", "beginner_click_feedback", SOURCE);
    //新手体导信息列表
    public static final Action BEGINNER_INFO_LIST = new Action("BizApp", "beginner_info_list", SOURCE);
    //返回授权时所需要的参数
    public static final Action GET_CLENT_SECRET = new Action("Ucenter", "appClientSecret", SOURCE);
    //获取设备列表
    public static final Action ACCOUNT_SPEAKER_LIST = new Action("BizUser", "speakerList", SOURCE);
    //服务端授权信息上传
    public static final Action LOGIN_AUTHORIZATION = new Action("biz_scauth","set_bind_info",SOURCE);
    //获取扫码授权中间状态，设备通过此接口获取授权中间状态
    public static final Action GET_BIND_PROGRESS = new Action("biz_scauth","get_bind_progress",SOURCE);


    //获取tws key
    public static final Action GET_TWS_KEY = new Action("BizSpeaker", "getTwsKey", SOURCE);
    //判断设备是否已注册
    public static final Action GET_TWS_REGISTERED_STATE = new Action("BizSpeaker", "isTwsRegistered", SOURCE);
    //上传注册信息
    public static final Action REGISTER_TWS_HEADSET = new Action("BizSpeaker", "twsRegister", SOURCE);
    //获取tws详情
    public static final Action GET_TWS_DETAIL = new Action("BizSpeaker", "getTwsDetail",SOURCE);
    //删除tws
    public static final Action DELETE_TWS = new Action("BizSpeaker", "deleteTws", SOURCE);
    //批量修改电量信息
    public static final Action SET_TWS_BATTERY_BATCH = new Action("BizSpeaker", "setTwsBatteryBatch", SOURCE);
    //更新tws固件版本
    public static final Action SET_TWS_UPDATE = new Action("BizSpeaker", "twsUpdate", SOURCE);
    //设置监听方式
    public static final Action SET_TWS_LISTEN_MODE = new Action("BizSpeaker", "setTwsListenMode", SOURCE);
    //修改自定义场景开关
    public static final Action SET_TWS_SCENE_MODE = new Action("BizSpeaker","setTwsSceneMode",SOURCE);
    //获取场景列表
    public static final Action GET_TWS_SCENE_MODE = new Action("BizSpeaker","getScenePage",SOURCE);

    //获取宝宝列表
    public static final Action GET_XXM_BABY_LIST = new Action("Ucenter", "xxm_baby_list", SOURCE);
    /**
     * Pairs with GET_XXM_BABY_LIST above: both use the Ucenter domain, one for listing and this
     * one for creating.
     */
    public static final Action CREATE_XXM_BABY = new Action("Ucenter", "create_xxm_baby", SOURCE);



}
