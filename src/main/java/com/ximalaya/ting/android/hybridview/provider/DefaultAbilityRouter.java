/*
 * The router type an AbilityInterceptor must return. It adds nothing to AbilityRouter.
 */
package com.ximalaya.ting.android.hybridview.provider;

import com.ximalaya.ting.android.hybridview.JsonSerializable;

public class DefaultAbilityRouter extends AbilityRouter implements JsonSerializable {
}
