/*
 * Lets an implementer supply the resource ID of its scrollable view.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view;

import androidx.annotation.IdRes;

public interface IStickyNavResource {
    @IdRes
    int getScrollViewId();
}
