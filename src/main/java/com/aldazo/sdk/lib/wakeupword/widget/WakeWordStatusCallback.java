/*
 * Handles one wake-word status reply for WakeWordProgressController. SUCC ends the cycle with
 * succeed and FAIL with cancel. Any other result schedules the next request one second later while
 * still within the timeout, or fails and rolls back once past it. A failed request also fails and
 * rolls back, and shows a network toast when no connection is detected.
 */
package com.aldazo.sdk.lib.wakeupword.widget;

import com.sdk.orion.bean.WakeWordOperateStatusBean;
import com.sdk.orion.callback.JsonXYCallback;
import com.sdk.orion.ui.baselibrary.utils.NetUtil;
import com.sdk.orion.ui.baselibrary.utils.ToastUtils;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import app.resource.StringIds;

/* 请求生效状态的回调 */
class WakeWordStatusCallback extends JsonXYCallback<WakeWordOperateStatusBean> {

    final WakeWordProgressController owner;
    final long requestTime;
    final Long baseTime;
    final int wakeWordId;

    WakeWordStatusCallback(WakeWordProgressController owner, long requestTime, Long baseTime, int wakeWordId) {
        this.owner = owner;
        this.requestTime = requestTime;
        this.baseTime = baseTime;
        this.wakeWordId = wakeWordId;
    }

    public void handleStatus(WakeWordOperateStatusBean bean) {
        AppMethodBeat.i(44065);
        if("SUCC".equals(bean.getRst())) { // 生效成功
            owner.succeed();
        } else if ("FAIL".equals(bean.getRst())) { // 生效失败
            owner.cancel();
        } else { // 生效中
            // Measured from the send time. With baseTime B and timeoutMs 60000, a request sent at
            // B+60000 still schedules another, while one sent at B+60001 fails and rolls back.
            long costTimeMs = requestTime - baseTime;
            if (costTimeMs <= owner.timeoutMs) { // 未超时
                // 这个不是轮询频率，是两次请求的时间间隔
                if (!owner.stopped) {
                    owner.statusHandler.sendEmptyMessageDelayed(16, 1000);
                }
            } else { // 超时了
                owner.fail();
                owner.rollbackWakeWord2(wakeWordId);

            }
        }
        AppMethodBeat.o(44065);
    }

    @Override
    public void onFailed(int status, String errCode) {
        AppMethodBeat.i(44068);
        // The listener is told first, then the rollback is sent; the toast is added only when no
        // network is detected.
        owner.fail();
        owner.rollbackWakeWord2(wakeWordId);
        if(!NetUtil.isNetworkConnected()) {
            ToastUtils.showToast(StringIds.orion_sdk_network_not_good);
        }
        AppMethodBeat.o(44068);
    }

    @Override
    public void onSucceed(WakeWordOperateStatusBean result) {
        AppMethodBeat.i(44070);
        handleStatus((WakeWordOperateStatusBean)result);
        AppMethodBeat.o(44070);
    }
}
