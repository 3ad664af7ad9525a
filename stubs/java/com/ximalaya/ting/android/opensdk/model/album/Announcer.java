/* Stand-in for the content platform's Open SDK (not served by Maven Central): only the members this app calls. */
package com.ximalaya.ting.android.opensdk.model.album;

/** An album's announcer (host). */
public class Announcer {
    private long announcerId;
    private String nickname;
    private String avatarUrl;

    public long getAnnouncerId() { return announcerId; }
    public void setAnnouncerId(long announcerId) { this.announcerId = announcerId; }
    public String getNickname() { return nickname; }
    public void setNickname(String nickname) { this.nickname = nickname; }
    public String getAvatarUrl() { return avatarUrl; }
    public void setAvatarUrl(String avatarUrl) { this.avatarUrl = avatarUrl; }
}
