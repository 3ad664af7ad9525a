/*
 * Gives every TRTCVideoCallListener callback an empty body, so a subclass overrides only the
 * events it cares about and gets a no-op for the rest.
 */
package com.tencent.liteav.trtcvideocalldemo.model;

import com.tencent.liteav.login.model.UserModel;

import java.util.List;
import java.util.Map;

/**
 * Not abstract, so it can be used directly as a listener that ignores every event; any method
 * added to the interface needs a matching override here or this class stops compiling.
 */
public class TRTCVideoCallListenerAdapter implements TRTCVideoCallListener {

    /**
     * By default errors are dropped; a subclass must override this to see them.
     */
    @Override
    public void onError(int errorCode, String errorMessage) {

    }

    @Override
    public void onReject(String invitedMemberId) {

    }

    @Override
    public void onCallingTimeout() {

    }

    @Override
    public void onCallingCancel() {

    }

    @Override
    public void onCallEnd() {

    }

    @Override
    public void onNoResp(String invitedMemberId) {

    }

    @Override
    public void onLineBusy(String invitedMemberId) {

    }

    @Override
    public void onInvited(String inviter, UserModel userModel, List<String> inviteeList, boolean isFromGroup,
                          int callType) {

    }

    @Override
    public void onGroupCallInviteeListUpdate(List<String> groupInvitedMemberList) {

    }

    @Override
    public void onUserEnter(String memberId) {

    }

    @Override
    public void onUserLeave(String memberId) {

    }

    @Override
    public void onUserSwitchToAudio(String memberId) {

    }

    @Override
    public void onUserVideoAvailable(String memberId, boolean isVideoAvailable) {

    }

    @Override
    public void onUserAudioAvailable(String memberId, boolean isVideoAvailable) {

    }

    @Override
    public void onUserVoiceVolume(Map<String, Integer> memberVolumes) {

    }
}
