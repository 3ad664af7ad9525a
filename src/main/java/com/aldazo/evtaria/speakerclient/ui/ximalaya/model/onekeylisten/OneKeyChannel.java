/*
 * Describes one channel in a class (category) listing, read from JSON by Gson, together with
 * grouping state that the static helpers compute. sort groups the channels by classId in the order
 * each classId first appears. getCategory then walks the grouped list: it marks the first channel
 * of each group, gives every channel its group index and counts each group's size on that first
 * channel. getCategory only gives correct groups after sort has run. ListWrap carries a channel
 * list as an SDK response object.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.model.onekeylisten;

import com.google.gson.annotations.SerializedName;
import com.ximalaya.ting.android.opensdk.datatrasfer.XimalayaResponse;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class OneKeyChannel implements Serializable {

    /**
     * The string fields start as empty strings, but a JSON null can still set them to null. Only
     * getRelativeId guards against that.
     */
    @SerializedName("channel_name")
    private String channelName = "";
    @SerializedName("channel_property")
    private String channelProperty = "";
    @SerializedName("cover_url")
    private String coverUrl = "";
    @SerializedName("order_num")
    private String orderNum = "";

    @SerializedName("channel_id")
    private int channelId;
    @SerializedName("class_id")
    private int classId = 0;
    @SerializedName("class_name")
    private String className = "";
    @SerializedName("slogan")
    private String slogan = "";
    @SerializedName("relative_id")
    private String relativeId = "";

    /**
     * These three have no JSON names. getCategory fills them.
     */
    private int count;
    private boolean isFirstInCategory;
    private int section;

    /**
     * ALL is the empty string; the other three equal the Channel constants.
     */
    public interface Property {
        String ONE_KEY = "ONE_KEY";
        String DT = "DT";
        String TOU_TIAO = "TOUTIAO";
        public static final String ALL = "";
    }

    //按classId首次出现的顺序分组排序
    public static void sort(List<OneKeyChannel> keyChannels) {
        AppMethodBeat.i(122020);
        // Gathers the distinct classIds in first-seen order. For example classIds 5,3,5,7,3 give
        // the order list 5,3,7.
        final List<Integer> classIdList = new ArrayList<>();
        for (OneKeyChannel channel : keyChannels) {
            if (!classIdList.contains(channel.classId)) {
                classIdList.add(channel.classId);
            }
        }
        // Collections.sort is stable, so channels keep their original order within a class.
        // Continuing the example, the result is 5,5,3,3,7. The index difference cannot overflow
        // because list indexes are small, non-negative ints.
        Collections.sort(keyChannels, new Comparator<OneKeyChannel>() {
            @Override
            public int compare(OneKeyChannel item1, OneKeyChannel item2) {
                AppMethodBeat.i(121994);
                int index1 = classIdList.indexOf(item1.getClassId());
                int index2 = classIdList.indexOf(item2.getClassId());
                AppMethodBeat.o(121994);
                return index1 - index2;
            }
        });
        AppMethodBeat.o(122020);
    }

    /**
     * Expects input already grouped by sort. If two runs of one classId are not next to each
     * other, they become two categories. For example, grouped classIds 5,5,3 return the first
     * 5-channel and the first 3-channel. The 5-channels get section 0 and the 3-channel section 1,
     * and the counts are 2 and 1. An empty list returns an empty result.
     */
    public static List<OneKeyChannel> getCategory(List<OneKeyChannel> keyChannels) {
        AppMethodBeat.i(122024);
        List<OneKeyChannel> category = new ArrayList<>();
        int lastSection = 0;
        OneKeyChannel categoryItem = null;
        for (int i = 0; i < keyChannels.size(); i++) {
            boolean first = i == 0 || keyChannels.get(i).getClassId() != keyChannels.get(i - 1).getClassId();
            if (first) {
                // The category entry is the channel object itself, not a copy, so count is written
                // onto that channel.
                categoryItem = keyChannels.get(i);
                category.add(categoryItem);
                lastSection = category.size() - 1;
                // Reset to 0 and then raised by the increment below, so the head counts itself.
                categoryItem.setCount(0);
            }
            keyChannels.get(i).setFirstInCategory(first);
            keyChannels.get(i).setSection(lastSection);
            // categoryItem cannot be null here, because the case i == 0 always sets it first.
            categoryItem.setCount(categoryItem.getCount() + 1);
        }
        AppMethodBeat.o(122024);
        return category;
    }

    public static class Category {
        private int classId;
        private String className;
        private List<OneKeyChannel> channelInfos;

        public Category() {
            AppMethodBeat.i(122000);
            channelInfos = new ArrayList<>();
            AppMethodBeat.o(122000);
        }

        public List<OneKeyChannel> getChannelInfos() {
            return channelInfos;
        }

        public int getClassId() {
            return classId;
        }

        public String getClassName() {
            return className;
        }

        public void setChannelInfos(List<OneKeyChannel> channelInfos) {
            this.channelInfos = channelInfos;
        }

        public void setClassId(int classId) {
            this.classId = classId;
        }

        public void setClassName(String className) {
            this.className = className;
        }
    }

    public int getChannelId() {
        return channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getChannelProperty() {
        return channelProperty;
    }

    public int getClassId() {
        return classId;
    }

    public String getClassName() {
        return className;
    }

    public int getCount() {
        return count;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getOrderNum() {
        return orderNum;
    }

    /**
     * Gives "" in place of null, so callers get a non-null string.
     */
    public String getRelativeId() {
        if (relativeId == null) {
            return "";
        }
        return relativeId;
    }

    public int getSection() {
        return section;
    }

    public String getSlogan() {
        return slogan;
    }

    public boolean isFirstInCategory() {
        return isFirstInCategory;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setChannelProperty(String channelProperty) {
        this.channelProperty = channelProperty;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setFirstInCategory(boolean firstInCategory) {
        isFirstInCategory = firstInCategory;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public void setRelativeId(String relativeId) {
        this.relativeId = relativeId;
    }

    public void setSection(int section) {
        this.section = section;
    }

    public void setSlogan(String slogan) {
        this.slogan = slogan;
    }

    /**
     * Wraps a channel list as a XimalayaResponse; the list passed to the constructor is stored as
     * given, not copied.
     */
    public static class ListWrap extends XimalayaResponse implements Serializable {
        private List<OneKeyChannel> channels;

        public ListWrap(List<OneKeyChannel> supListItems) {
            AppMethodBeat.i(122013);
            channels = new ArrayList<>();
            this.channels = supListItems;
            AppMethodBeat.o(122013);
        }

        public List<OneKeyChannel> getChannels() {
            return channels;
        }

        public void setChannels(List<OneKeyChannel> channels) {
            this.channels = channels;
        }
    }
}
