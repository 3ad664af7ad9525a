package com.aldazo.evtaria.xmhybrid.script;

import com.ximalaya.ting.android.hybridview.a_2;

/**
 * Declares no members; all behaviour comes from the supertype.
 */
public class ScriptPlugin extends a_2 {

}
