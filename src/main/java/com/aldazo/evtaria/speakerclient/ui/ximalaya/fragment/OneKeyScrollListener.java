/*
 * Keeps the category highlight in step with scrolling of the channel list. On every scroll
 * callback it reads the channel at the first visible row and selects that channel's section in the
 * category adapter.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment;

import android.widget.AbsListView;

import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.onekeylisten.OneKeyChannel;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class OneKeyScrollListener implements AbsListView.OnScrollListener {
        final OneKeyPlayNewFragment fragment;

        OneKeyScrollListener(OneKeyPlayNewFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            AppMethodBeat.i(117574);
            OneKeyChannel channel = (OneKeyChannel) fragment.contentAdapter.getItem(firstVisibleItem);
            if (channel == null) {
                AppMethodBeat.o(117574);
                return;
            }
            int section = channel.getSection();
            // categoryPosition caches the highlighted section so the adapter is touched only on a
            // change; e.g. rows 7 and 8 both in section 2 cause one setSelectedIndex(2), not two.
            if (fragment.categoryPosition != section) {
                fragment.categoryAdapter.setSelectedIndex(section);
                fragment.categoryPosition = section;
            }
            AppMethodBeat.o(117574);
        }

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }
    }
