/*
 * Merges the signed-in user's details into the VIP information floor already loaded by
 * VipFloorCallback and redraws it. onSuccess casts the result to UserInfoData. handleUserInfo then
 * copies avatar, id, nickname, VIP flag and expiry onto the existing style of fragment.floorModel,
 * and refreshes the sticky header and the adapter rows.
 */
package com.aldazo.evtaria.speakerclient.ui.menu;

import androidx.annotation.NonNull;

import com.aldazo.evtaria.speakerclient.ui.ximalaya.manager.ResultCallback;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.UserInfoData;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.vip.VIPInformationStyleModel;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class VipUserInfoCallback implements ResultCallback {
    final VIPFragment fragment;

    VipUserInfoCallback(VIPFragment vipFragment) {
        fragment = vipFragment;
    }

    public void handleUserInfo(@NonNull UserInfoData userInfoData) {
        AppMethodBeat.i(92918);
        if (fragment.getActivity() == null) {
            AppMethodBeat.o(92918);
            return;
        }
        if (userInfoData != null) {
            VIPInformationStyleModel vipInformationStyleModel = userInfoData.getData();
            // Nothing is applied until VipFloorCallback has stored fragment.floorModel; a user
            // response that arrives before that is dropped, not queued.
            if (vipInformationStyleModel != null && fragment.floorModel != null) {
                // The stored floor's style must be a VIPInformationStyleModel or this cast throws.
                // The style is edited in place, so the adapter row holding the same floor object
                // shows the new values after the notify.
                VIPInformationStyleModel style = (VIPInformationStyleModel)fragment.floorModel.getStyle();
                if (style != null) {
                    style.setAvatar_url(vipInformationStyleModel.getAvatar_url());
                    style.setId(vipInformationStyleModel.getId());
                    style.setNickname(vipInformationStyleModel.getNickname());
                    style.setIs_vip(vipInformationStyleModel.isIs_vip());
                    style.setVip_expire_time(vipInformationStyleModel.getVip_expire_time());
                    fragment.floorModel.setStyle(style);
                    fragment.stickyVipInformation.setValue(fragment.floorModel);
                    fragment.homePageAdapter.notifyDataSetChanged();
                }
            }
        }
        AppMethodBeat.o(92918);
    }

    @Override
    public void onSuccess(@NonNull Object result) {
        AppMethodBeat.i(92924);
        handleUserInfo((UserInfoData) result);
        AppMethodBeat.o(92924);
    }

    @Override
    public void onFail(String message) {
    }
}
