package com.cmcm.xiaobao.phone.smarthome.model;

import androidx.annotation.Keep;

/**
 * A function an infrared button can be set to: its code, name, label text and icon.
 */
@Keep
public class BLFunctionType {
    private String function;
    private String name;
    private String text;
    private String img;

    public String getFunction() {
        return function;
    }

    public String getName() {
        return name;
    }

    public String getText() {
        return text;
    }

    public String getImg() {
        return img;
    }
}
