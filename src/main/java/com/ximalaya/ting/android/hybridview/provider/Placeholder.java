package com.ximalaya.ting.android.hybridview.provider;

/**
 * placeholder.
 */
class Placeholder {
}
