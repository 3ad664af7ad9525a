/*
 * Turns a SearchResultList delivered through ResultCallback into navigation. onSuccess casts the
 * result, and openResultList starts a container activity hosting AlbumDetailFragment, the same
 * screen AlbumClickCallback opens, with the list converted to bundle extras. A failure is ignored.
 */
package com.aldazo.evtaria.speakerclient.ui.search;

import android.content.Intent;

import com.aldazo.evtaria.speakerclient.base.ContainsXyFragmentActivity;
import com.aldazo.evtaria.speakerclient.ui.search.model.SearchResultList;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment.AlbumDetailFragment;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.manager.ResultCallback;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.util.XimalayaUtil;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class ResultListClickCallback implements ResultCallback {
    final SearchFragment fragment;

    ResultListClickCallback(SearchFragment searchFragment) {
        this.fragment = searchFragment;
    }


    public void openResultList(SearchResultList searchResultList) {
        AppMethodBeat.i(108476);
        // The fragment's activity is the launching context, and the list's album title goes to
        // getStartIntent with the fragment class.
        Intent intent = ContainsXyFragmentActivity.getStartIntent(this.fragment.getActivity(), AlbumDetailFragment.class, searchResultList.getAlbumTitle());
        intent.putExtras(XimalayaUtil.searchResultListToBundle(searchResultList));
        this.fragment.startActivity(intent);
        AppMethodBeat.o(108476);
    }

    @Override
    public void onSuccess(Object result) {
        AppMethodBeat.i(108481);
        // The cast assumes the caller delivers a SearchResultList; any other type throws
        // ClassCastException here.
        openResultList((SearchResultList) result);
        AppMethodBeat.o(108481);
    }

    @Override
    public void onFail(String errMsg) {
    }
}
