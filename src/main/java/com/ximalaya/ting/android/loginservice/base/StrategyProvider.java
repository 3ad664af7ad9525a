/*
 * Maps an int login type, tagged LoginStrategies, to its AbstractLoginProvider.
 */
package com.ximalaya.ting.android.loginservice.base;

import com.ximalaya.ting.android.loginservice.b.AbstractLoginProvider;

public interface StrategyProvider {
    AbstractLoginProvider getStrategy(@ILogin.LoginStrategies int strategy);
}
