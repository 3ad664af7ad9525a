/*
 * Default dismiss listener of DialogBuilder2: on any dismiss, whether from cancel or a button
 * click, it clears the global ViewUtil.isDialogShowing flag that showDialog sets after showing.
 */
package com.ximalaya.ting.android.xdeviceframework.view.dialog;

import android.content.DialogInterface;

import com.ximalaya.ting.android.xdeviceframework.util.ViewUtil;

class DismissResetListener implements DialogInterface.OnDismissListener {

  final DialogBuilder2 builder;

  DismissResetListener(DialogBuilder2 builder) {
    this.builder = builder;
  }

  @Override
  public void onDismiss(DialogInterface dialogInterface) {
    ViewUtil.isDialogShowing = false;
  }
}
