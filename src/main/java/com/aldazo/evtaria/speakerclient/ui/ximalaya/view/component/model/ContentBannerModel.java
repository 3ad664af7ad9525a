/*
 * Serializable data holder for a content banner, built on XimalayaResponse, with plain getters and
 * setters that store values unchecked. It repeats BannerModel's white default for evaluatorColor,
 * but it keeps id and status as int where BannerModel uses long and boolean.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.model;

import android.graphics.Color;

import com.ximalaya.ting.android.opensdk.datatrasfer.XimalayaResponse;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape. Changing the fields
 * or non-private methods changes that value, and older serialized instances then fail to
 * deserialize.
 */
public class ContentBannerModel extends XimalayaResponse implements Serializable {
    /**
     * Initialized in the static block as in BannerModel, before any instance field initializer
     * runs: "#ffffff" parses to 0xFFFFFFFF, which is -1 as an int.
     */
    public static final int DEFUALT_COLOR;

    static {
        AppMethodBeat.i(124578);
        DEFUALT_COLOR = Color.parseColor("#ffffff");
        AppMethodBeat.o(124578);
    }

    /**
     * As an instance field, the color is written out on serialization, while the static default is
     * not.
     */
    private int evaluatorColor = DEFUALT_COLOR;

    private int id;
    private String name;
    private String picture_url;
    private String h5_url;
    private int router_type;
    private int status;
    private int position;
    private String evoke_code;

    private boolean buttonShowed;

    public int getEvaluatorColor() {
        return evaluatorColor;
    }

    public void setEvaluatorColor(int evaluatorColor) {
        this.evaluatorColor = evaluatorColor;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPicture_url() {
        return picture_url;
    }

    public void setPicture_url(String picture_url) {
        this.picture_url = picture_url;
    }

    public String getH5_url() {
        return h5_url;
    }

    public void setH5_url(String h5_url) {
        this.h5_url = h5_url;
    }

    public int getRouter_type() {
        return router_type;
    }

    public void setRouter_type(int router_type) {
        this.router_type = router_type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getEvoke_code() {
        return evoke_code;
    }

    public void setEvoke_code(String evoke_code) {
        this.evoke_code = evoke_code;
    }
}
