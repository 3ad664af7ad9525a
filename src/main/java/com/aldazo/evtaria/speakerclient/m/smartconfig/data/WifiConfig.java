/*
 * Holds the settings for one smart-config session: SSID, password, key management value, hidden
 * flag, numeric IP with its text form, port and token. It converts them to and from ContentValues
 * under fixed keys, and to JSON through Gson. Instances come only from the nested Build builder,
 * whose port starts at 8222, and decoratePort can later swap the port for a random one.
 */
package com.aldazo.evtaria.speakerclient.m.smartconfig.data;

import android.content.ContentValues;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.Random;

public class WifiConfig {

    /**
     * Port a builder keeps when setPort is never called; createWifiInfo always calls setPort, so
     * this applies only to builders used directly.
     */
    private static final int PORT_DEFAULT = 8222;
    private static final int PORT_RANGE_MIN = 10000;
    private static final int PORT_RANGE_MAX = 65534;

    private boolean hidden;
    private int ip;
    private int port;
    private int keyMgmt;
    private String ipAddress;
    private String password;
    private String ssid;
    private String token;

    public static ContentValues createContentValues(WifiConfig wifiInfo) {
        AppMethodBeat.i(60281);
        // Key names must match those read in createWifiInfo; keyMgmt is stored as "security",
        // hidden as "Hidden" and token as "unitoken".
        ContentValues contentValues = new ContentValues();
        contentValues.put("ssid", wifiInfo.getSsid());
        contentValues.put("password", wifiInfo.getPassword());
        contentValues.put("ip", wifiInfo.getIp());
        contentValues.put("port", wifiInfo.getPort());
        contentValues.put("ipAddress", wifiInfo.getIpAddress());
        contentValues.put("security", wifiInfo.getKeyMgmt());
        contentValues.put("Hidden", wifiInfo.getHidden());
        contentValues.put("unitoken", wifiInfo.getToken());
        AppMethodBeat.o(60281);
        return contentValues;
    }

    public static WifiConfig createWifiInfo(ContentValues contentValues){
        AppMethodBeat.i(60283);
        String ssid = contentValues.getAsString("ssid");
        String password = contentValues.getAsString("password");
        // getAsInteger and getAsBoolean return null for a missing or unconvertible value, and
        // unboxing that into int or boolean throws NullPointerException, so ip, port, security and
        // Hidden must all be present.
        int ip = contentValues.getAsInteger("ip");
        int port = contentValues.getAsInteger("port");
        String ipAddress = contentValues.getAsString("ipAddress");
        int security = contentValues.getAsInteger("security");
        boolean hidden = contentValues.getAsBoolean("Hidden");
        String unitoken = contentValues.getAsString("unitoken");
        WifiConfig wifiInfo = new Build()
                .setSsid(ssid)
                .setPassword(password)
                .setIp(ip)
                .setPort(port)
                .setIpAddress(ipAddress)
                .setKeyMgmt(security)
                .setHidden(hidden)
                .setToken(unitoken)
                .build();
        AppMethodBeat.o(60283);
        return wifiInfo;
    }

    /**
     * Assigns a random port between PORT_RANGE_MIN and PORT_RANGE_MAX.
     */
    public static WifiConfig decoratePort(@NonNull WifiConfig smartConfigInfo ) {
        AppMethodBeat.i(60278);
        Random random = new Random();
        // nextInt gives 0 to 65533, the remainder by 55535 gives 0 to 55534, and adding 10000
        // gives 10000 to 65534; for example 60000 % 55535 = 4465, so the port becomes 14465. The
        // passed object itself is changed and returned.
        smartConfigInfo.port = (random.nextInt(PORT_RANGE_MAX) % (PORT_RANGE_MAX - PORT_RANGE_MIN + 1) + PORT_RANGE_MIN);
        AppMethodBeat.o(60278);
        return smartConfigInfo;
    }

    public boolean getHidden() {
        return hidden;
    }

    public int getIp() {
        return ip;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public int getKeyMgmt() {
        return keyMgmt;
    }

    public String getPassword() {
        return password;
    }

    public int getPort() {
        return port;
    }

    public String getSsid() {
        return ssid;
    }

    public String getToken() {
        return token;
    }

    public String toGsonString() {
        AppMethodBeat.i(60277);
        Gson gson = new Gson();
        // Gson serializes the fields by reflection, so the JSON keys are the Java field names, not
        // the ContentValues keys such as "security" or "unitoken".
        String result = gson.toJson(this, WifiConfig.class);
        AppMethodBeat.o(60277);
        return result;
    }

    @Override
    public String toString() {
        AppMethodBeat.i(60285);
        String result = "SmartConfigInfo{" +
                "ssid='" + ssid + '\'' +
                ", password='" + password + '\'' +
                ", ip=" + ip +
                ", port=" + port +
                ", ipAddress='" + ipAddress + '\'' +
                ", keyMgmt='" + keyMgmt + '\'' +
                ", token='" + token + '\'' +
                ", hidden=" + hidden +
                '}';
        AppMethodBeat.o(60285);
        return result;
    }

    /**
     * Each builder field is copied here, so changing the builder afterwards does not affect a
     * WifiConfig already built.
     */
    private WifiConfig(Build build) {
        this.ssid = build.ssid;
        this.password = build.password;
        this.ip = build.ip;
        this.port = build.port;
        this.ipAddress = build.ipAddress;
        this.keyMgmt = build.keyMgmt;
        this.hidden = build.hidden;
        this.token = build.token;
    }

    /**
     * Mutable builder whose setters return the same instance for chaining; build can be called
     * more than once, each call making a new WifiConfig from the current values.
     */
    public static class Build {
        String ssid;
        String password;
        int ip;
        int port = PORT_DEFAULT;
        String ipAddress;
        int keyMgmt;
        boolean hidden;
        String token;

        public WifiConfig build() {
            AppMethodBeat.i(60264);
            WifiConfig wifiConfig = new WifiConfig(this);
            AppMethodBeat.o(60264);
            return wifiConfig;
        }

        public Build setHidden(boolean hidden) {
            this.hidden = hidden;
            return this;
        }

        public Build setIp(int ip) {
            this.ip = ip;
            return this;
        }

        public Build setIpAddress(String ipAddress) {
            this.ipAddress = ipAddress;
            return this;
        }

        public Build setKeyMgmt(int keyMgmt) {
            this.keyMgmt = keyMgmt;
            return this;
        }

        public Build setPassword(String password) {
            this.password = password;
            return this;
        }

        public Build setPort(int port) {
            this.port = port;
            return this;
        }

        public Build setSsid(String ssid) {
            this.ssid = ssid;
            return this;
        }

        public Build setToken(@NonNull String token) {
            this.token = token;
            return this;
        }
    }
}
