/*
 * DiffUtil callback comparing two speaker lists: identity is the speakerId string, and content
 * equality requires name, version, product id, is_ws_version and status to match. Both lists are
 * copied into fresh ArrayLists at construction, with null treated as empty. Later changes to the
 * caller's lists therefore do not affect the comparison.
 */
package com.aldazo.evtaria.speakerclient.ui.me;

import androidx.recyclerview.widget.DiffUtil;

import com.sdk.orion.bean.SpeakerInfo;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

public class DeviceListDiff extends DiffUtil.Callback {

  private final List<SpeakerInfo> oldList;
  private final List<SpeakerInfo> newList;

  public DeviceListDiff(List<SpeakerInfo> oldList, List<SpeakerInfo> newList) {
    AppMethodBeat.i(90331);
    this.oldList = new ArrayList<>();
    this.newList = new ArrayList<>();
    if (oldList != null) {
      this.oldList.addAll(oldList);
    }
    if (newList != null) {
      this.newList.addAll(newList);
    }
    AppMethodBeat.o(90331);
  }

  @Override
  public int getOldListSize() {
    AppMethodBeat.i(90332);
    int size = oldList.size();
    AppMethodBeat.o(90332);
    return size;
  }

  @Override
  public int getNewListSize() {
    AppMethodBeat.i(90369);
    int size = newList.size();
    AppMethodBeat.o(90369);
    return size;
  }

  @Override
  public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
    AppMethodBeat.i(90370);
    SpeakerInfo oldInfo = oldList.get(oldItemPosition);
    SpeakerInfo newInfo = newList.get(newItemPosition);
    // Two entries with the same speakerId count as the same item even if every other field
    // differs.
    boolean areItemsTheSame = oldInfo.speakerId.equals(newInfo.speakerId);
    AppMethodBeat.o(90370);
    return areItemsTheSame;
  }

  @Override
  public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
    AppMethodBeat.i(90646);
    SpeakerInfo oldInfo = oldList.get(oldItemPosition);
    SpeakerInfo newInfo = newList.get(newItemPosition);
    // Any mismatch in these fields marks the item as changed, so DiffUtil reports it as an update
    // rather than a remove and insert.
    boolean areContentsTheSame = oldInfo.name.equals(newInfo.name)
        && oldInfo.speakerVersion.equals(newInfo.speakerVersion)
        && oldInfo.productId.equals(newInfo.productId)
        && oldInfo.is_ws_version == newInfo.is_ws_version
        && oldInfo.status == newInfo.status;
    AppMethodBeat.o(90646);
    return areContentsTheSame;
  }
}
