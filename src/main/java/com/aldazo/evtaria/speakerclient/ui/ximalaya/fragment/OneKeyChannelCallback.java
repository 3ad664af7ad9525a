/*
 * Receives the channel list for the one-key-play page and fills both of its adapters. onSuccess
 * casts the result and passes it to onChannelsLoaded. That method sorts the channels, gives them
 * to the content adapter, derives the category list from them for the category adapter, and marks
 * loading as complete. Every UI step is skipped when the fragment reports it can no longer update
 * its UI.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment;

import androidx.annotation.Nullable;

import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.onekeylisten.OneKeyChannel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.util.ToastUtil;
import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;
import com.ximalaya.ting.android.xdeviceframework.fragment.BaseFragment;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class OneKeyChannelCallback implements IDataCallBack {
        final OneKeyPlayNewFragment fragment;

        OneKeyChannelCallback(OneKeyPlayNewFragment fragment) {
            this.fragment = fragment;
        }

        public void onChannelsLoaded(@Nullable OneKeyChannel.ListWrap listWrap) {
            AppMethodBeat.i(117609);
            if (fragment.canUpdateUi()) {
                // A null wrapper or an empty channel list ends in the no-content state, and the
                // early return makes its own closing AppMethodBeat.o call so the pair stays
                // matched.
                if (listWrap == null || listWrap.getChannels().isEmpty()) {
                    fragment.onLoadCompleted(BaseFragment.LoadCompleteType.NOCONTENT);
                    AppMethodBeat.o(117609);
                    return;
                }

                OneKeyChannel.sort(listWrap.getChannels());
                fragment.contentAdapter.setData(listWrap.getChannels());
                fragment.contentAdapter.notifyDataSetChanged();

                fragment.categoryAdapter.setData(OneKeyChannel.getCategory(listWrap.getChannels()));
                fragment.categoryAdapter.notifyDataSetChanged();

                fragment.onLoadCompleted(BaseFragment.LoadCompleteType.OK);
            }
            AppMethodBeat.o(117609);
        }

        @Override
        public void onError(int code, String message) {
            AppMethodBeat.i(117611);
            if (fragment.canUpdateUi()) {
                ToastUtil.showToast(message);
            }

            AppMethodBeat.o(117611);
        }

        @Override
        public void onSuccess(@Nullable Object result) {
            AppMethodBeat.i(117613);
            onChannelsLoaded((OneKeyChannel.ListWrap)result);
            AppMethodBeat.o(117613);
        }
    }
