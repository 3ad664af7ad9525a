/*
 * AbilityInterceptor installed by the HybridManager2 constructor, holding that manager; intercept
 * returns null for every module name and router.
 */
package com.ximalaya.ting.android.hybridview;

import com.ximalaya.ting.android.hybridview.provider.AbilityInterceptor;
import com.ximalaya.ting.android.hybridview.provider.AbilityRouter;
import com.ximalaya.ting.android.hybridview.provider.DefaultAbilityRouter;

class ProviderFactoryAdapter implements AbilityInterceptor {

    final HybridManager2 manager;

    ProviderFactoryAdapter(HybridManager2 manager) {
        this.manager = manager;
    }

    @Override
    public DefaultAbilityRouter intercept(String moduleName, AbilityRouter router) {
        return null;
    }
}
