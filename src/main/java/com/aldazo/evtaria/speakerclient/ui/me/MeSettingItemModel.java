/*
 * Immutable description of one settings tile: its type, which the adapter checks for the alarm
 * tag, and the drawable and string resource ids for its icon and title. @Keep keeps the class
 * intact under code shrinking.
 */
package com.aldazo.evtaria.speakerclient.ui.me;

import androidx.annotation.DrawableRes;
import androidx.annotation.Keep;
import androidx.annotation.StringRes;

@Keep
public class MeSettingItemModel {

  private final MeSettingItemType itemType;

  @DrawableRes
  private final int itemRes;

  @StringRes
  private final int itemNameRes;

  public MeSettingItemModel(MeSettingItemType type, @DrawableRes int res, @StringRes int nameRes) {
    this.itemType = type;
    this.itemRes = res;
    this.itemNameRes = nameRes;
  }

  @StringRes
  public int getItemNameRes() {
    return itemNameRes;
  }

  @DrawableRes
  public int getItemRes() {
    return itemRes;
  }

  public MeSettingItemType getItemType() {
    return itemType;
  }
}
