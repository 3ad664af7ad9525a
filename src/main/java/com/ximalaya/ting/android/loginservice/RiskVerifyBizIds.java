/*
 * Lazily created singleton that returns risk-control biz ids based on LoginConfig.environment. The
 * password, SMS and account ids share one pair of values, and the verify and QR ids share another.
 */
package com.ximalaya.ting.android.loginservice;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class RiskVerifyBizIds {
    /**
     * The holder class is initialized on the first getInstance call, and the JVM runs that
     * initialization once even under concurrent calls.
     */
    private static final class InstanceHolder {
        private static RiskVerifyBizIds instance;

        static {
            AppMethodBeat.i(222);
            instance = new RiskVerifyBizIds();
            AppMethodBeat.o(222);
        }
    }

    public static RiskVerifyBizIds getInstance() {
        AppMethodBeat.i(231);
        RiskVerifyBizIds config = InstanceHolder.instance;
        AppMethodBeat.o(231);
        return config;
    }

    // Environment 1 uses its own set of risk-control biz ids.
    public long getPasswordBizId() {
        // The environment is read on every call, so a later change to LoginConfig.environment
        // affects the ids returned afterwards.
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
