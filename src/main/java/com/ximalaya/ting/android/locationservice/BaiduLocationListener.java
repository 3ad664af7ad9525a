package com.ximalaya.ting.android.locationservice;

import com.baidu.location.BDLocation;
import com.baidu.location.c_2;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class BaiduLocationListener implements c_2 {

    final LocationService owner;

    BaiduLocationListener(LocationService owner){
        this.owner = owner;
    }

    @Override
    public void a(final BDLocation bdLocation) {
        AppMethodBeat.i(7091);
        // 61, 161 and 66 are the GPS, network and offline fix types
        if (bdLocation == null || (bdLocation.r() != 61
                && bdLocation.r() != 161
                && bdLocation.r() != 66)) {
            // The equality check fires onError on the fifth rejected result. The count is then
            // cleared, so a later session starts again from zero.
            owner.errorCount += 1;
            if (owner.errorCount == 5) {
                owner.errorCount = 0;
                owner.stopLocating();
                if (owner.listener != null) {
                    owner.listener.onError();
                }
            }
            AppMethodBeat.o(7091);
            return;
        }
        // An accepted result with both coordinates near zero is not saved. It still reaches
        // onBaiduLocation, which ends the session.
        if (owner.isValidLocation(bdLocation)) {
            owner.saveLocation(bdLocation.t(), bdLocation.q());
        }
        owner.onBaiduLocation(bdLocation);
        AppMethodBeat.o(7091);
    }


}
