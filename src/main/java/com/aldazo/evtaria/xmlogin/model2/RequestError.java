/*
 * Describes an error result from a request. It holds numeric error codes that callers compare
 * against, and type strings that pick how the error is shown: a confirm dialog, a toast, an H5
 * page or a plain alert. The fields filling that display are title, description, button texts,
 * whether a cancel button appears, a page url and pictures. Instances are plain holders with
 * getters and setters and no checks, so any field may be null unless it was set.
 */
package com.aldazo.evtaria.xmlogin.model2;

public class RequestError {

    /**
     * 二次提示
     */
    public static final int CODE_GOTO_SHOW_VERIFI = 211;

    /**
     * 二次提示,文案提示弹窗
     */
    public static final int CODE_GOTO_SHOW_VERIFI_ERROR = 212;

    /**
     * 重新登录
     */
    public static final int CODE_GOTO_LOGIN = 50;

    /**
     * 跳转至中间页
     */
    public static final int CODE_GOTO_NEW = 300;

    /**
     * 专辑或声音已下架
     */
    public static final int CODE_ALBUM_OR_TRACK_OFFLINE = 924;

    /**
     * 手机号当天发送验证码到达上限
     */
    public static final int CODE_MOBILE_SEND_DAY_FREQUENCE_ERROR = 44;

    /**
     * 重复订阅同一专辑
     */
    public static final int CODE_ALBUM_ALREADY_SUBSCRIBE = 791;

    /**
     * 订阅数量超过上限
     */
    public static final int CODE_ALBUM_SUBSCRIBE_TOO_MANY = 792;

    /**
     * 本地专辑订阅数量达到上限
     */
    public static final int CODE_LOCAL_ALBUM_SUBSCRIBE_TOO_MANY = 700;

    /**
     * 专辑未发布
     */
    public static final int CODE_ALBUM_UN_PUBLISH = 702;

    /**
     * 需要显示提示文案框的弹窗
     */
    public static final int CODE_GOTO_SHOW_DISABLE_DOWNLOAD_ERROR = 998;

    /**
     * 查询结果为空
     */
    public static final int CODE_QUERY_EMPTY_ERROR = 76;

    /**
     * The type field is meant to hold one of these four strings. Nothing here enforces that, so an
     * unknown value simply matches none of them.
     */
    public static final String TYPE_CONFIRM = "confirm";  // 确认弹窗
    public static final String TYPE_TOAST = "toast";      // 弹出toast
    public static final String TYPE_PAGE = "page";        //跳转某个H5页面
    public static final String TYPE_ALERT = "alter";      //普通提示弹窗

    /**
     * 弹窗类型
     */
    private String type;
    /**
     * 标题
     */
    private String title;
    /**
     * 描述
     */
    private String description;
    /**
     * 确认按钮文字
     */
    private String confirmButtonText;
    /**
     * 取消按钮文字
     */
    private String cancelButtonText;
    /**
     * 是否展示取消按钮
     */
    private boolean hasCancelButton;
    /**
     * 页面的url
     */
    private String url;
    /**
     * 图片
     */
    private String[] pics;

    public String getCancelButtonText() {
        return cancelButtonText;
    }

    public String getConfirmButtonText() {
        return confirmButtonText;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Returns the stored array itself, not a copy, so changes a caller makes to its elements show
     * up in this object.
     */
    public String[] getPics() {
        return pics;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Defaults to false until setHasCancelButton is called, so no cancel button is implied for an
     * unset instance.
     */
    public boolean isHasCancelButton() {
        return hasCancelButton;
    }

    public void setCancelButtonText(String cancelButtonText) {
        this.cancelButtonText = cancelButtonText;
    }

    public void setConfirmButtonText(String confirmButtonText) {
        this.confirmButtonText = confirmButtonText;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setHasCancelButton(boolean hasCancelButton) {
        this.hasCancelButton = hasCancelButton;
    }

    /**
     * Keeps a reference to the given array rather than copying it. Later changes to that array by
     * the caller are seen here too.
     */
    public void setPics(String[] pics) {
        this.pics = pics;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
