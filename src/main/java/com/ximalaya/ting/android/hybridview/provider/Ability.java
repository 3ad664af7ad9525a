/*
 * Pairs an implementation class with an optional cached instance. Registries create the instance
 * from the class on first lookup and store it back in this same object.
 */
package com.ximalaya.ting.android.hybridview.provider;

import androidx.annotation.Keep;

/**
 * 能力信息, 包括能力接口路由的能力, 注册在registry里面的能力都定义为AbilityRouter
 */

@Keep
public class Ability<T> {

    Class<? extends T> abilityCls;

    T abilityImpl;

    public Ability(Class<? extends T> abilityCls, T abilityImpl) {
        this.abilityCls = abilityCls;
        this.abilityImpl = abilityImpl;
    }
}
