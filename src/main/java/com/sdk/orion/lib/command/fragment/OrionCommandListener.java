/*
 * Callbacks a host implements for the command list fragment's taps and empty state.
 */
package com.sdk.orion.lib.command.fragment;

import com.sdk.orion.bean.CommandBean;

public interface OrionCommandListener {
    void addCommand( int position, CommandBean commandBean);
    void dataEmpty();

    void onCollectedSuccess();


}
