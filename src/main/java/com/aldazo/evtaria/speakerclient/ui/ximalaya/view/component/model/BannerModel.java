/*
 * Mutable data holder for one banner entry, built on XimalayaResponse. Every getter returns its
 * field unchanged and every setter stores its argument with no checks, so unset strings read as
 * null, numbers as 0 and booleans as false. The one exception is evaluatorColor, which starts at
 * DEFUALT_COLOR. Many fields come in pairs, one plain and one with a more_ prefix (native_type_id,
 * native_params, h5_url, router_type, album_list_name), and each field of a pair is stored
 * independently.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.model;

import android.graphics.Color;

import com.ximalaya.ting.android.opensdk.datatrasfer.XimalayaResponse;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class BannerModel extends XimalayaResponse {
    /**
     * Set once when the class is initialized, before any instance exists, so the evaluatorColor
     * initializer below always sees the parsed value. Color.parseColor reads a six-digit hex
     * string with alpha fixed at ff, so "#ffffff" yields 0xFFFFFFFF, which is -1 as an int.
     */
    public static final int DEFUALT_COLOR;

    static {
        AppMethodBeat.i(124577);
        DEFUALT_COLOR = Color.parseColor("#ffffff");
        AppMethodBeat.o(124577);
    }

    private int imageId;
    /**
     * This is the only field with a non-default starting value. setEvaluatorColor accepts any int
     * in the packed form Color.parseColor returns, and 0 would be fully transparent black.
     */
    private int evaluatorColor = DEFUALT_COLOR;
    /**
     * id, general_id and channel_id are long and the other numeric fields are int, so values above
     * 2,147,483,647 fit only in those three.
     */
    private long id;
    private String name;
    private int native_type_id;
    private String native_params;
    private String h5_url;
    private long general_id;
    private long channel_id;
    private String picture_url;
    /**
     * position_number is an int with no range check, so negative values are stored as given.
     */
    private int position_number;
    /**
     * status is a boolean here, while ContentBannerModel keeps its status as an int.
     */
    private boolean status;
    private int banner_type;
    private String album_list_name;
    private String more_album_list_name;
    private int more_native_type_id;
    private String more_native_params;
    private String more_h5_url;
    private boolean is_more;

    public String getMore_h5_url() {
        return more_h5_url;
    }

    public void setMore_h5_url(String more_h5_url) {
        this.more_h5_url = more_h5_url;
    }

    public int getMore_router_type() {
        return more_router_type;
    }

    public void setMore_router_type(int more_router_type) {
        this.more_router_type = more_router_type;
    }

    /**
     * Fields declared between methods, such as this one, router_type and buttonShowed, still take
     * default values like the rest. Their position in the file changes nothing.
     */
    private int more_router_type;

    public String getMore_native_params() {
        return more_native_params;
    }

    public void setMore_native_params(String more_native_params) {
        this.more_native_params = more_native_params;
    }

    public int getMore_native_type_id() {
        return more_native_type_id;
    }

    public void setMore_native_type_id(int more_native_type_id) {
        this.more_native_type_id = more_native_type_id;
    }

    public String getMore_album_list_name() {
        return more_album_list_name;
    }

    public void setMore_album_list_name(String more_album_list_name) {
        this.more_album_list_name = more_album_list_name;
    }

    public boolean isIs_more() {
        return is_more;
    }

    public void setIs_more(boolean is_more) {
        this.is_more = is_more;
    }

    public String getAlbum_list_name() {
        return album_list_name;
    }

    public void setAlbum_list_name(String album_list_name) {
        this.album_list_name = album_list_name;
    }

    public int getBanner_type() {
        return banner_type;
    }

    public void setBanner_type(int banner_type) {
        this.banner_type = banner_type;
    }

    private int router_type;
    /**
     * Neither buttonShowed nor imageId has an initializer, so they stay false and 0 until their
     * setters run.
     */
    private boolean buttonShowed;
    public boolean isButtonShowed() {
        return buttonShowed;
    }

    public void setButtonShowed(boolean buttonShowed) {
        this.buttonShowed = buttonShowed;
    }

    public int getEvaluatorColor() {
        return evaluatorColor;
    }

    public void setEvaluatorColor(int evaluatorColor) {
        this.evaluatorColor = evaluatorColor;
    }

    public int getImageId() {
        return imageId;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getNative_type_id() {
        return native_type_id;
    }

    public void setNative_type_id(int native_type_id) {
        this.native_type_id = native_type_id;
    }

    public String getNative_params() {
        return native_params;
    }

    public void setNative_params(String native_params) {
        this.native_params = native_params;
    }

    public String getH5_url() {
        return h5_url;
    }

    public void setH5_url(String h5_url) {
        this.h5_url = h5_url;
    }

    public long getGeneral_id() {
        return general_id;
    }

    public void setGeneral_id(long general_id) {
        this.general_id = general_id;
    }

    public long getChannel_id() {
        return channel_id;
    }

    public void setChannel_id(long channel_id) {
        this.channel_id = channel_id;
    }

    public String getPicture_url() {
        return picture_url;
    }

    public void setPicture_url(String picture_url) {
        this.picture_url = picture_url;
    }

    public int getPosition_number() {
        return position_number;
    }

    public void setPosition_number(int position_number) {
        this.position_number = position_number;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public int getRouter_type() {
        return router_type;
    }

    public void setRouter_type(int router_type) {
        this.router_type = router_type;
    }
}
