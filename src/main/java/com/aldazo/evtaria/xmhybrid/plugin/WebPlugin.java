package com.aldazo.evtaria.xmhybrid.plugin;

import com.ximalaya.ting.android.hybridview.D;
import com.ximalaya.ting.android.hybridview.V;

/**
 * Declares no members; all behaviour comes from the inherited types.
 */
public class WebPlugin extends D implements V  {
}
