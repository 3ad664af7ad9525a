/*
 * Hook that can replace a router as it is registered. When putAbility gets a non-null return, it
 * stores that router instead of the one given.
 */
package com.ximalaya.ting.android.hybridview.provider;

public interface AbilityInterceptor {
    DefaultAbilityRouter intercept(String service, AbilityRouter previous);
}
