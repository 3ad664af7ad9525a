/*
 * Contract for objects that report a single view id; the annotation marks the returned int as an
 * Android id resource.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view;

import androidx.annotation.IdRes;

public interface ResourceIdProvider {
  @IdRes
  int getViewId();
}
