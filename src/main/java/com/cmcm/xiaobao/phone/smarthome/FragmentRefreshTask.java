/*
 * A Runnable that, when run, asks SubSmarthomeFragment to register its sync listener, the same
 * call SmartHomeRefreshListener makes on a pull-to-refresh.
 */
package com.cmcm.xiaobao.phone.smarthome;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class FragmentRefreshTask implements Runnable {
    final SubSmarthomeFragment fragment;


    FragmentRefreshTask(SubSmarthomeFragment subSmarthomeFragment) {
        this.fragment = subSmarthomeFragment;
    }


    @Override 
    public void run() {
        AppMethodBeat.i(13142);
        this.fragment.registerSyncListener();
        AppMethodBeat.o(13142);
    }
}
