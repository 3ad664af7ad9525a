package com.tencent.liteav.trtcvideocalldemo.model;

import com.tencent.liteav.login.model.UserModel;

import java.util.List;
import java.util.Map;

/**
 * Callbacks for one video call, from the invitation through members joining, leaving and switching
 * media to the end of the call. A class that implements this interface directly must write every
 * method. Extending TRTCVideoCallListenerAdapter lets it override only the events it handles. A
 * method added here also needs an empty body in that adapter, or the adapter stops compiling.
 */
public interface TRTCVideoCallListener {

    /**
     * 发生错误
     *
     * @param errorCode    错误码
     * @param errorMessage 错误信息
     */
    void onError(int errorCode, String errorMessage);

    /**
     * 被邀请方已拒绝
     *
     * @param invitedMemberId 被邀请方 Id
     */
    void onReject(String invitedMemberId);


    /**
     * 通话超时
     */
    void onCallingTimeout();

    /**
     * 通话取消
     */
    void onCallingCancel();

    /**
     * 通话结束
     */
    void onCallEnd();

    /**
     * 被邀请方未响应
     *
     * @param invitedMemberId 被邀请方 Id
     */
    void onNoResp(String invitedMemberId);

    /**
     * 被邀请方占线中
     *
     * @param invitedMemberId 被邀请方 Id
     */
    void onLineBusy(String invitedMemberId);

    /**
     * 收到通话邀请
     *
     * @param inviter          邀请方 Id
     * @param inviterUserModel 邀请方用户信息
     * @param inviteeList      被邀请方列表
     * @param isFromGroup      是否来自群组
     * @param callType         通话类型
     */
    void onInvited(String inviter, UserModel inviterUserModel, List<String> inviteeList, boolean isFromGroup,
                   int callType);

    /**
     * 组通话中群成员有变化
     */
    void onGroupCallInviteeListUpdate(List<String> groupInvitedMemberList);

    /**
     * 用户进入
     *
     * @param memberId 用户 Id
     */
    void onUserEnter(String memberId);

    /**
     * 用户离开
     *
     * @param memberId 用户 Id
     */
    void onUserLeave(String memberId);

    /**
     * 用户切换到语音
     *
     * @param memberId 用户 Id
     */
    void onUserSwitchToAudio(String memberId);

    /**
     * 用户视频是否可用
     *
     * @param memberId 用户 Id
     */
    void onUserVideoAvailable(String memberId, boolean isVideoAvailable);

    /**
     * 用户音频是否可用
     *
     * @param memberId 用户 Id
     */
    void onUserAudioAvailable(String memberId, boolean isVideoAvailable);

    /**
     * 用户音量回调
     *
     * @param memberVolumes 用户 Id 与对应的音量
     */
    void onUserVoiceVolume(Map<String, Integer> memberVolumes);
}
