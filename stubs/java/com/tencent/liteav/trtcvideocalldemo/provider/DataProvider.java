// Stand-in for the TRTC video-call demo module (not published): where the module gets the caller's name.
package com.tencent.liteav.trtcvideocalldemo.provider;

public interface DataProvider {
    String getUserName();
}
