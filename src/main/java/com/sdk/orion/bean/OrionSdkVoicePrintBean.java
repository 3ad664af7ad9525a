package com.sdk.orion.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Answers of the voiceprint (free-pay) calls: result code and message, the registration step,
 * whether paying by voice is enabled, one voiceprint (info) or the list.
 */
public class OrionSdkVoicePrintBean {

    public int rst_code;
    public String user_msg;
    public String msg;
    /** Registration progress: 0 not started, 1 reading, 2 done. */
    public int step;
    public boolean enable;
    public int id;
    /** The voiceprint being registered. */
    public int voiceprint_id;
    /** Title and text of the current registration step. */
    public String msg1;
    public String msg2;
    /** The free-pay agreement (Base64 text), the WeChat contract page and the tutorial video. */
    public String user_agreement;
    public String contract_url;
    public String video_url;
    public OrionSdkVoicePrintListBean info;
    public ArrayList<OrionSdkVoicePrintListBean> voiceprint_list = new ArrayList<>();

    /** One registered voiceprint. */
    public static class OrionSdkVoicePrintListBean implements Serializable {
        public int id;
        public String nick_name;
        public String sex;
        public String age_bracket;
        /** Whether the user agreed to pay by voice with it. */
        public boolean withholding;
    }
}
