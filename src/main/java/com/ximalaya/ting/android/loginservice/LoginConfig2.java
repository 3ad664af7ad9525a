package com.ximalaya.ting.android.loginservice;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class LoginConfig2 {
    private static final class InstanceHolder {
        private static LoginConfig2 instance;

        static {
            AppMethodBeat.i(222);
            instance = new LoginConfig2();
            AppMethodBeat.o(222);
        }
    }

    public static LoginConfig2 getInstance() {
        AppMethodBeat.i(231);
        LoginConfig2 config = InstanceHolder.instance;
        AppMethodBeat.o(231);
        return config;
    }

    // Environment 1 uses its own set of risk-control biz ids.
    public long getPasswordBizId() {
        return 1 == LoginConfig.environment ? 139 : 143;
    }

    public long getSmsBizId() {
        return 1 == LoginConfig.environment ? 139 : 143;
    }

    public long getVerifyBizId() {
        return 1 == LoginConfig.environment ? 152 : 208;
    }

    public long getAccountBizId() {
        return 1 == LoginConfig.environment ? 139 : 143;
    }

    public long getQrBizId() {
        return 1 == LoginConfig.environment ? 152 : 208;
    }
}
