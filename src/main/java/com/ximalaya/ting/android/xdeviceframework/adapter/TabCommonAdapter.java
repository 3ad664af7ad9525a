/*
 * Pager adapter that builds one fragment per TabInfo entry. The fragment class comes from the
 * entry and is created by reflection, with the entry's arguments attached. Any failure falls back
 * to a blank Fragment so the pager always gets a page, and a null title shows as an empty string.
 * finishUpdate swallows exceptions from the fragment transaction commit.
 */
package com.ximalaya.ting.android.xdeviceframework.adapter;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

public class TabCommonAdapter extends FragmentStatePagerAdapter {

	public static class TabInfo {
		
		public String title;
		
		public Bundle arguments;
		
		public Class<? extends Fragment> fragmentClass;
		
		/**
		 * Set on each getItem; soft, so the cached fragment may be collected under memory
		 * pressure.
		 */
		public SoftReference<Fragment> cachedFragment;
	}
	
	protected TabCommonAdapter(FragmentManager fm){
		super(fm);
	}
    private List<TabInfo> tabs = new ArrayList<TabInfo>();
	@Override
	public int getCount() {
		AppMethodBeat.i(11995);
		int size = tabs.size();
		AppMethodBeat.o(11995);
		return size;
	}
	
	@Override
	public Fragment getItem(int position) {
		AppMethodBeat.i(11991);
	    // Throws IndexOutOfBoundsException for a position outside the tabs list.
	    TabInfo tab = tabs.get(position);
		Fragment fragment;
	    if(tab.fragmentClass != null){
			try {
				// Needs a public no-argument constructor; a new instance is created on every call,
				// not taken from cachedFragment.
				fragment = (Fragment) tab.fragmentClass.newInstance();
				if(tab.arguments != null)
					fragment.setArguments(tab.arguments);
				tab.cachedFragment = new SoftReference<Fragment>(fragment);
				AppMethodBeat.o(11991);
				return fragment;
			} catch (Exception e) {
				// fall back to an empty fragment
			}
		}
		
		// Reached when fragmentClass is null or instantiation fails.
		fragment = new Fragment();
		AppMethodBeat.o(11991);
		return fragment;
	}
	
	@Override
    public CharSequence getPageTitle(int position) {
		AppMethodBeat.i(12002);
		String title = tabs.get(position).title;
		if(title != null){
			AppMethodBeat.o(12002);
			return title;
		}
		
		AppMethodBeat.o(12002);
		return "";
	}

	@Override
	public void finishUpdate(ViewGroup container){
		AppMethodBeat.i(12024);
		try{
			// Exceptions from committing the pending fragment transaction are printed rather than
			// crashing the pager.
			super.finishUpdate(container);
		} catch (Exception e){
		    e.printStackTrace();
		}
		AppMethodBeat.o(12024);
	}
}
