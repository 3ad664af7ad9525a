/*
 * Pager adapter that shows an add-device card at position 0 followed by one DeviceCardFragment per
 * speaker, so adapter position p maps to speakers index p - 1. updateSpeakerList replaces the list
 * and lets DiffUtil dispatch the changes. getItemId and containsItem tie each page to its numeric
 * speakerId, so FragmentStateAdapter can keep or drop fragments as the list changes. changeSpeaker
 * turns a selected position into a SpeakerInfoHolder event on the EventBus.
 */
package com.aldazo.evtaria.speakerclient.ui.me;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DiffUtil;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.aldazo.evtaria.speakerclient.diagnostics.AppLogger;
import com.aldazo.evtaria.speakerclient.push.SpeakerInfoHolder;
import com.aldazo.evtaria.speakerclient.ui.me.actions.MeViewV2;
import com.sdk.orion.bean.SpeakerInfo;
import com.sdk.orion.utils.Constant;
import com.sylador.ting.android.framework.smartdevice.util.XYLogger;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class DeviceListAdapter extends FragmentStateAdapter {

  /**
   * The adapter's own list of speakers, excluding the add-device card; after construction it is
   * changed only in updateSpeakerList.
   */
  private final List<SpeakerInfo> speakers;

  public DeviceListAdapter(@NonNull Fragment fragment) {
    super(fragment);
    AppMethodBeat.i(89337);
    speakers = new ArrayList<>();
    AppMethodBeat.o(89337);
  }

  public void updateSpeakerList(List<SpeakerInfo> newSpeakers) {
    AppMethodBeat.i(89348);
    // A change in count clears MeViewV2.speakerListLoaded; a same-size update, even with different
    // speakers, leaves it as it was.
    boolean needReload = newSpeakers.size() != speakers.size();
    if (needReload) {
      MeViewV2.speakerListLoaded = false;
    }
    // DeviceListDiff copies both lists when constructed, so clearing speakers right after does not
    // affect the computed diff.
    DiffUtil.Callback deviceDiff = new DeviceListDiff(speakers, newSpeakers);
    DiffUtil.DiffResult differ = DiffUtil.calculateDiff(deviceDiff);
    speakers.clear();
    speakers.addAll(newSpeakers);
    differ.dispatchUpdatesTo(this);
    AppMethodBeat.o(89348);
  }

  public void changeSpeaker(int position) {
    AppMethodBeat.i(89349);
    AppLogger.info("DeviceListAdapter", "changeSpeaker position :" + position);
    // Position 0 is the add-device card, and an empty list has no speaker to switch to; otherwise
    // position 2, for example, selects speakers index 1.
    if (position == 0 || speakers.size() == 0) {
      XYLogger.w( "DeviceListAdapter", "当前切换到添加音箱Card");
      AppMethodBeat.o(89349);
      return;
    }
    SpeakerInfo targetSpeakerInfo = speakers.get(position - 1);
    AppLogger.warn(
        "DeviceListAdapter",
        "changeSpeaker: 即将要切换的音箱：" + targetSpeakerInfo.name +
            ",speakerId=" + targetSpeakerInfo.speakerId);
    // Skipping the current speaker avoids posting an event when the selection did not actually
    // change.
    if (targetSpeakerInfo.speakerId.equals(Constant.getSpeakerId())) {
      XYLogger.w( "DeviceListAdapter", "切换的与当前音箱相同，不做切换处理");
      AppMethodBeat.o(89349);
      return;
    }
    EventBus.getDefault().post(new SpeakerInfoHolder(targetSpeakerInfo));
    AppMethodBeat.o(89349);
  }

  @Override
  public boolean containsItem(long itemId) {
    AppMethodBeat.i(89346);
    AppLogger.debug("DeviceListAdapter", "containsItem: itemId=" + itemId);
    // item id 0 belongs to the add-device card, which is always present
    boolean isContainsItem = itemId == 0;
    if (itemId != 0) {
      for (SpeakerInfo speaker : speakers) {
        // Each speakerId is parsed as a long, the same value getItemId returns for that speaker's
        // page.
        if (Long.parseLong(speaker.speakerId) == itemId) {
          isContainsItem = true;
          break;
        }
      }
    }
    AppLogger.debug("DeviceListAdapter", "containsItem: isContainsItem=" + isContainsItem);
    AppMethodBeat.o(89346);
    return isContainsItem;
  }

  @Override
  @NonNull
  public Fragment createFragment(int position) {
    AppMethodBeat.i(89339);
    AppLogger.info("DeviceListAdapter", "createFragment position is " + position);
    if (position == 0) {
      AddDeviceFragment addDeviceFragment = AddDeviceFragment.newInstance(null);
      AppMethodBeat.o(89339);
      return addDeviceFragment;
    }
    SpeakerInfo speakerInfo = speakers.get(position - 1);
    AppLogger.warn("DeviceListAdapter", "createFragment SpeakerInfo id="+ speakerInfo.speakerId +",name="+ speakerInfo.name);
    DeviceCardFragment deviceCardFragment = DeviceCardFragment.newInstance(speakerInfo);
    AppMethodBeat.o(89339);
    return deviceCardFragment;
  }

  @Override
  public int getItemCount() {
    AppMethodBeat.i(89342);
    // One more than the speaker count for the add-device card, so an empty list still yields one
    // page.
    int count = speakers.size() + 1;
    AppLogger.debug("DeviceListAdapter", "getItemCount Count=" + count);
    AppMethodBeat.o(89342);
    return count;
  }

  @Override
  public long getItemId(int position) {
    AppMethodBeat.i(89343);
    if (position == 0) {
      AppLogger.debug("DeviceListAdapter", "getItemId: position = 0");
      AppMethodBeat.o(89343);
      return 0;
    }
    long speakerId = Long.parseLong(speakers.get(position - 1).speakerId);
    AppLogger.debug("DeviceListAdapter", "getItemId: position = " + position +
        ",speakerId = " + speakerId);
    AppMethodBeat.o(89343);
    return speakerId;
  }
}
