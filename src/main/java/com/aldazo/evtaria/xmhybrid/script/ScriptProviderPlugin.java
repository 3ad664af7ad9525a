package com.aldazo.evtaria.xmhybrid.script;

import com.ximalaya.ting.android.hybridview.V;
import com.ximalaya.ting.android.hybridview.provider.d_2;

/**
 * Declares no members; all behaviour comes from the inherited types.
 */
public class ScriptProviderPlugin extends d_2 implements V {

}
