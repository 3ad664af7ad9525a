/*
 * Holds one set of key material as strings: a random value, a key in hex and Base64 form,
 * encrypted content in Base64 and hex form, and an iv. The class only stores what its setters are
 * given. Nothing here generates, converts or compares the values, so the hex and Base64 forms
 * agree only if the caller sets them that way.
 */
package com.sylador.ting.android.smartdevice.tws.model;

import androidx.annotation.Keep;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

@Keep
public class RandomKeyInfo {
    //iv+key的随机数
    private String random;
    //key的Hex格式
    private String keyHex;
    //key的base64格式
    private String keyBase64;
    //語音通道密鑰加密內容Base64格式
    private String cipherBase64;
    //語音通道密鑰加密內容Hex格式
    private String cipherHex;
    //iv
    private String iv;

    public String getCipherBase64() {
        return cipherBase64;
    }

    public String getCipherHex() {
        return cipherHex;
    }

    public String getIv() {
        return iv;
    }

    public String getKeyBase64() {
        return keyBase64;
    }

    public String getKeyHex() {
        return keyHex;
    }

    public String getRandom() {
        return random;
    }

    /**
     * True only when random, keyHex, cipherHex and iv are all null. keyBase64 and cipherBase64 are
     * not checked, so an object with only those two set still counts as empty.
     */
    public boolean isEmpty(){
        return random == null &&
                keyHex == null &&
                cipherHex == null &&
                iv == null;
    }

    public void setCipherBase64(String cipherBase64) {
        this.cipherBase64 = cipherBase64;
    }

    public void setCipherHex(String cipherHex) {
        this.cipherHex = cipherHex;
    }

    public void setIv(String iv) {
        this.iv = iv;
    }

    public void setKeyBase64(String keyBase64) {
        this.keyBase64 = keyBase64;
    }

    public void setKeyHex(String keyHex) {
        this.keyHex = keyHex;
    }

    public void setRandom(String random) {
        this.random = random;
    }

    @Override
    public String toString() {
        // Prints all six fields, with unset ones shown as null. The AppMethodBeat.i and .o calls
        // carry the same id and must stay paired around the return.
        AppMethodBeat.i(84106);
        String infoStr = "RandomKeyInfo{" +
                "random='" + random + '\'' +
                ", keyHex='" + keyHex + '\'' +
                ", keyBase64='" + keyBase64 + '\'' +
                ", cipherBase64='" + cipherBase64 + '\'' +
                ", cipherHex='" + cipherHex + '\'' +
                ", iv='" + iv + '\'' +
                '}';
        AppMethodBeat.o(84106);
        return infoStr;
    }
}
