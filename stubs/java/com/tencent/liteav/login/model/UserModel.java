// Stand-in for the TRTC video-call demo module (not a served SDK): the calling user's profile that the call
// listener passes along; no member of it is read here.
package com.tencent.liteav.login.model;

public class UserModel {
}
