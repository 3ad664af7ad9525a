/*
 * Hooks that build the fragment for show data, decide whether an action may show, track events,
 * report loaded and active state, and give a context's page id.
 */
package com.ximalaya.ting.android.firework.base;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.ximalaya.ting.android.firework.model.FireworkShowInfo;

import java.util.Map;

public interface FireworkHandler
{
	Fragment createFragment(FireworkShowInfo data);
	boolean canShow(String action);
	void trackEvent(String event, String action, Map<String, String> params);
	boolean isLoaded();
	boolean isActive();

	String getPageId(Context context);
}
