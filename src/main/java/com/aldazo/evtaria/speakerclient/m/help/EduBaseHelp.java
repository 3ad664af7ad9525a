/*
 * Serializable JSON bean for one help entry: a type string, a title, an int source, a nested
 * content block with its own title and item array, and an array of tips.
 */
package com.aldazo.evtaria.speakerclient.m.help;

import com.aldazo.evtaria.speakerclient.m.data.net.bean.IJsonBean;

import java.io.Serializable;

public class EduBaseHelp implements Serializable, IJsonBean {
    public String type;
    /** 标题 */
    public String title;

    public int source;
    public EduContent data;
    /** 提示 */
    public String[] tips;

    public static class EduContent implements Serializable {
        public String title;
        public String[] items;
    }
}
