/*
 * A DefaultHybridView subclass that adds no behaviour of its own.
 */
package com.aldazo.evtaria.xmhybrid.script;

import com.ximalaya.ting.android.hybridview.DefaultHybridView;

public class ScriptPlugin extends DefaultHybridView {

}
