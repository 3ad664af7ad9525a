/* Stand-in for the content platform's Open SDK (not served by Maven Central): only the members this app calls. */
package com.ximalaya.ting.android.opensdk.model.token;

/** The content account's token: value, its lifetime in seconds, when it was got (ms) and the user id. */
public class AccessToken {
    private String accessToken;
    private String refreshToken;
    private long expire;
    private long lastGetTime;
    private String uid;

    public String getAccessToken() { return accessToken; }
    public void setAccessToken(String accessToken) { this.accessToken = accessToken; }
    public String getRefreshToken() { return refreshToken; }
    public void setRefreshToken(String refreshToken) { this.refreshToken = refreshToken; }
    public long getExpire() { return expire; }
    public void setExpire(long expire) { this.expire = expire; }
    public long getLastGetTime() { return lastGetTime; }
    public void setLastGetTime(long lastGetTime) { this.lastGetTime = lastGetTime; }
    public String getUid() { return uid; }
    public void setUid(String uid) { this.uid = uid; }
}
