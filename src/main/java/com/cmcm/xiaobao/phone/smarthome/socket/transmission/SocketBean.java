package com.cmcm.xiaobao.phone.smarthome.socket.transmission;

/**
 * One line of the speaker LAN protocol, as JSON: a request (type 0) carries id, cmd and data; the
 * speaker answers with an ack (type 2) and a response (type 1) of the same id, errcode set.
 * sign is the MD5 the sender puts over the other fields.
 */
public class SocketBean {
    private int id;
    private int cmd;
    private String data;
    private long time;
    private int errcode;
    private int type;
    private String sign;

    public SocketBean(int id, int cmd, String data) {
        this.id = id;
        this.cmd = cmd;
        this.data = data;
        this.time = System.currentTimeMillis();
    }

    public int getId() {
        return id;
    }

    public int getCmd() {
        return cmd;
    }

    public String getData() {
        return data;
    }

    public long getTime() {
        return time;
    }

    public int getErrcode() {
        return errcode;
    }

    public int getType() {
        return type;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    @Override
    public String toString() {
        return "SocketBean{id=" + id + ", cmd=" + cmd + ", type=" + type + ", errcode=" + errcode + ", data=" + data + "}";
    }
}
