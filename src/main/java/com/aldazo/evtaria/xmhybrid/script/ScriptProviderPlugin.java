/*
 * A NoopAbility marked JsonSerializable; it inherits all behaviour and adds no members.
 */
package com.aldazo.evtaria.xmhybrid.script;

import com.ximalaya.ting.android.hybridview.JsonSerializable;
import com.ximalaya.ting.android.hybridview.provider.NoopAbility;

public class ScriptProviderPlugin extends NoopAbility implements JsonSerializable {

}
