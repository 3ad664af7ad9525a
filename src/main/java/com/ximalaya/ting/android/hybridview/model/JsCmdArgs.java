/*
 * Describes one call between web JavaScript and native code: target service and action, optional
 * version, callback key and JSON arguments. parse accepts two formats. In the first, the name is
 * "callNative" and the second string is a JSON object holding cmd, key and args. In the second,
 * the first string is itself a JSON object with service, action and version. When a version is
 * present it is prefixed to the service name with an underscore. isJsSdkArgs becomes true only for
 * version "oxm". The object is Parcelable, but actionArgs is not written, so an unparceled copy
 * has it null.
 */
package com.ximalaya.ting.android.hybridview.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.ximalaya.ting.android.hybridview.HybridLogger;
import com.ximalaya.ting.android.hybridview.exceptions.JsCallArgsException;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.json.JSONObject;

public class JsCmdArgs implements Parcelable {
    private static final String TAG = "JsCmdArgs";

    /**
     * Call name that selects the first format in parse. Any other name falls through to the
     * JSON-name format.
     */
    private static final String CALL_NATIVE = "callNative";

    // old|new , 老的sky.callNative | 新的,直接输入service,action
    public boolean isSync = true;

    // version 为 oxm 时为 true
    public boolean isJsSdkArgs = true;

    /**
     * Raw argument string exactly as received. toString and the parcel both carry it.
     */
    public String originalCallArgs;

    public String service;

    public String action;

    public String version;

    public String callBackKey;

    /**
     * Parsed args object from the callNative format. It stays null for the JSON-name format and
     * after unparceling.
     */
    public JSONObject actionArgs;


    /**
     * Reads in exactly the order writeToParcel writes. A change to either side must be mirrored in
     * the other.
     */
    protected JsCmdArgs(Parcel in) {
        AppMethodBeat.i(9607);
        isSync = in.readByte() != 0;
        isJsSdkArgs = in.readByte() != 0;
        service = in.readString();
        action = in.readString();
        version = in.readString();
        originalCallArgs = in.readString();
        callBackKey = in.readString();
        AppMethodBeat.o(9607);
    }

    /**
     * Returns true only for non-empty text other than the literals "{}" and "undefined". For
     * example, "{}" gives false, and so does null.
     */
    public static boolean isMatchArgs(String callArgs) {
        AppMethodBeat.i(9614);
        boolean isMatch = false;
        if (!TextUtils.isEmpty(callArgs) && !callArgs.equals("{}") && !callArgs.equals("undefined")) {
            isMatch = true;
        }
        AppMethodBeat.o(9614);
        return isMatch;
    }

    /**
     * Never returns null: it returns a parsed object or throws JsCallArgsException, with the cause
     * logged first.
     */
    public static JsCmdArgs parse(String jsCallNum, String jsCallArgs) throws JsCallArgsException {
        AppMethodBeat.i(9611);
        if (!TextUtils.isEmpty(jsCallArgs)) {
            // step1:解析 sky.callNative(args)
            if (CALL_NATIVE.equals(jsCallNum) && isMatchArgs(jsCallArgs)) {
                // getJSONObject and getString throw when cmd, service, action, key or args is
                // missing, and that exception is wrapped below. version uses optString, so an
                // absent version becomes an empty string and adds no prefix.
                try {
                    //  具体的action, args,key实际上这里面
                    JSONObject cmdObj = new JSONObject(jsCallArgs);

                    // "cmd": { "service": "camera", "action": "takePicture", "version": "xxx"},
                    JSONObject jsObj = cmdObj.getJSONObject("cmd");
                    String service = jsObj.getString("service");
                    String action = jsObj.getString("action");
                    String version = jsObj.optString("version");
                    String jsCallKey = cmdObj.getString("key");
                    // 这里的操作数据
                    JSONObject args = cmdObj.getJSONObject("args");

                    // This format is marked asynchronous (isSync false).
                    JsCmdArgs cmdArgs = new JsCmdArgs(jsCallArgs, false, service, action, version, jsCallKey, args);
                    AppMethodBeat.o(9611);
                    return cmdArgs;
                } catch (Exception e) {
                    HybridLogger.warnWithThrowable(TAG, "jsPromoteMessage: " + jsCallNum + ",callArgs:" + jsCallArgs, e);
                    JsCallArgsException jsCallArgsException = new JsCallArgsException(e);
                    AppMethodBeat.o(9611);
                    throw jsCallArgsException;
                }
            } else if (!TextUtils.isEmpty(jsCallNum)) {
                // 兼容web
                try {
                    // Also reached when the name is "callNative" but the args fail isMatchArgs. In
                    // that case parsing the name as JSON throws, and the call fails with
                    // JsCallArgsException. This format stores the args only as raw text, leaves
                    // actionArgs null and marks the call synchronous.
                    JSONObject root = new JSONObject(jsCallNum);
                    String service = root.getString("service");
                    String action = root.getString("action");
                    String version = root.optString("version");
                    JsCmdArgs jsCmdArgs = new JsCmdArgs(jsCallArgs, true, service, action, version);
                    AppMethodBeat.o(9611);
                    return jsCmdArgs;
                } catch (Exception e) {
                    HybridLogger.warnWithThrowable(TAG, "jsPromoteMessage: " + jsCallNum + ",callArgs:" + jsCallArgs, e);
                    JsCallArgsException jsCallArgsException = new JsCallArgsException(e);
                    AppMethodBeat.o(9611);
                    throw jsCallArgsException;
                }
            }
        }
        // Reached when jsCallArgs is empty, or when jsCallNum is empty and is not "callNative".
        // The thrown exception wraps a bare Exception with no message.
        HybridLogger.w(TAG, "jsPromoteMessage: " + jsCallNum + ",callArgs:" + jsCallArgs);
        JsCallArgsException jsCallArgsException = new JsCallArgsException(new Exception());
        AppMethodBeat.o(9611);
        throw jsCallArgsException;
    }


    /**
     * Leaves the field defaults in place: isSync and isJsSdkArgs both true, every other field
     * null.
     */
    public JsCmdArgs() {
    }

    public JsCmdArgs(String originalCallArgs, boolean isSync, String service, String action, String version) {
        AppMethodBeat.i(9602);
        this.originalCallArgs = originalCallArgs;
        this.isSync = isSync;
        this.action = action;
        this.version = version;
        // Example: version "oxm" with service "camera" gives service "oxm_camera" and isJsSdkArgs
        // true. Version "" keeps "camera" and gives isJsSdkArgs false.
        if (!TextUtils.isEmpty(version)) {
            this.service = version + "_" + service;
        } else {
            this.service = service;
        }

        isJsSdkArgs = TextUtils.equals(version, "oxm");
        AppMethodBeat.o(9602);
    }

    // create by android call js
    public JsCmdArgs(String service, String action, String callBackKey, JSONObject args) {
        AppMethodBeat.i(9603);
        // Ensures the service name carries the "oxm_" prefix exactly once. "camera" becomes
        // "oxm_camera", while "oxm_camera" is kept as is. A null or empty service leaves the field
        // null. version is never set here, yet isJsSdkArgs is forced true.
        if (!TextUtils.isEmpty(service)) {
            if (!service.startsWith("oxm_")) {
                this.service = "oxm_" + service;
            } else
                this.service = service;
        }
        this.action = action;
        this.callBackKey = callBackKey;
        this.actionArgs = args;
        isSync = false;
        isJsSdkArgs = true;
        AppMethodBeat.o(9603);
    }

    public JsCmdArgs(String originalCallArgs, boolean isSync, String service, String action, String version, String callBackKey, JSONObject args) {
        AppMethodBeat.i(9606);
        this.originalCallArgs = originalCallArgs;
        this.isSync = isSync;
        this.action = action;
        this.version = version;
        this.callBackKey = callBackKey;
        this.actionArgs = args;
        this.service = service;
        // Same version-prefix rule as the five-argument constructor. Example: version "v2" with
        // service "camera" stores "v2_camera" and sets isJsSdkArgs false.
        if (!TextUtils.isEmpty(version)) {
            this.service = version + "_" + service;
        } else {
            this.service = service;
        }
        isJsSdkArgs = TextUtils.equals(version, "oxm");
        AppMethodBeat.o(9606);
    }

    /**
     * callBackKey and actionArgs are omitted from this text.
     */
    @Override
    public String toString() {
        AppMethodBeat.i(9618);
        String s = "JsCmdArgs{" +
                "originalCallArgs=" + originalCallArgs +
                ", isSync=" + isSync +
                ", isJsSdkArgs=" + isJsSdkArgs +
                ", service='" + service + '\'' +
                ", action='" + action + '\'' +
                ", version='" + version + '\'' +
                '}';
        AppMethodBeat.o(9618);
        return s;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        AppMethodBeat.i(9624);
        // Booleans are written as single bytes (1 or 0), in the same order the Parcel constructor
        // reads them back.
        dest.writeByte((byte) (isSync ? 1 : 0));
        dest.writeByte((byte) (isJsSdkArgs ? 1 : 0));
        dest.writeString(service);
        dest.writeString(action);
        dest.writeString(version);
        dest.writeString(originalCallArgs);
        dest.writeString(callBackKey);
        AppMethodBeat.o(9624);
    }

    /**
     * Required Parcelable factory. It rebuilds instances through the protected Parcel constructor.
     */
    public static final Creator<JsCmdArgs> CREATOR = new Creator<JsCmdArgs>() {
        @Override
        public JsCmdArgs createFromParcel(Parcel in) {
            AppMethodBeat.i(9556);
            JsCmdArgs jsCmdArgs = new JsCmdArgs(in);
            AppMethodBeat.o(9556);
            return jsCmdArgs;
        }

        @Override
        public JsCmdArgs[] newArray(int size) {
            AppMethodBeat.i(9557);
            JsCmdArgs[] jsCmdArgses = new JsCmdArgs[size];
            AppMethodBeat.o(9557);
            return jsCmdArgses;
        }
    };
}
