/*
 * A HybridHelper that is also JsonSerializable; it adds no members.
 */
package com.aldazo.evtaria.xmhybrid.plugin;

import com.ximalaya.ting.android.hybridview.HybridHelper;
import com.ximalaya.ting.android.hybridview.JsonSerializable;

public class WebPlugin extends HybridHelper implements JsonSerializable  {
}
