/*
 * Holds a string-to-string map in a public field that starts as an empty HashMap; callers read and
 * write it directly.
 */
package com.ximalaya.ting.android.xdeviceframework.model;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.HashMap;
import java.util.Map;

public class ValueMap
{

	public Map<String, String> values;

	public ValueMap()
	{
		AppMethodBeat.i(16660);
		values = new HashMap<String, String>();
		AppMethodBeat.o(16660);
	}
}
