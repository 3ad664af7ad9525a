/*
 * Holds the reply of the push message registration call: a success flag, an error message, the
 * device and product identifiers with device_secret returned for the device, and a request id.
 * Each field has one getter and one setter with no checks, so unset strings read as null and
 * success reads as false.
 */
package com.sdk.orion.bean;

/**
 * 推送消息注册接口响应数据
 */
public class PushServiceRegisterBean {

    private String device_secret;
    private String device_name;
    private boolean success;
    private String error_message;
    private String iot_id;
    private String product_key;
    private String request_id;

    public String getDeviceSecret() {
        return device_secret;
    }

    public void setDeviceSecret(String device_secret) {
        this.device_secret = device_secret;
    }

    public String getDeviceName() {
        return device_name;
    }

    public void setDeviceName(String device_name) {
        this.device_name = device_name;
    }

    /**
     * success defaults to false, so a reply that never set it reads as failed.
     */
    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getErrorMessage() {
        return error_message;
    }

    public void setErrorMessage(String error_message) {
        this.error_message = error_message;
    }

    public String getIotId() {
        return iot_id;
    }

    public void setIotId(String iot_id) {
        this.iot_id = iot_id;
    }

    public String getProductKey() {
        return product_key;
    }

    public void setProductKey(String product_key) {
        this.product_key = product_key;
    }

    public String getRequestId() {
        return request_id;
    }

    public void setRequestId(String request_id) {
        this.request_id = request_id;
    }
}
