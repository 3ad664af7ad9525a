package com.ximalaya.ting.android.hybridview.provider;

import com.ximalaya.ting.android.hybridview.JsonSerializable;

/**
 * 什么都不做的能力实现
 */
public class NoopAbility implements JsonSerializable {
}
