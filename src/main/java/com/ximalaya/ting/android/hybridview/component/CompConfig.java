/*
 * Holds a component package's parsed config and makes it a Parcelable so it can be passed around
 * whole. The JSON constructor reads the config and turns each page entry into a CompPage whose
 * path is resolved against the package folder. The Parcel constructor rebuilds the same fields
 * that writeToParcel writes.
 */
package com.ximalaya.ting.android.hybridview.component;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A component package's config.json: whether it is enabled, its pages, the files to preload and
 * the hosts its pages may call.
 */
public class CompConfig implements Parcelable {
    public static final Creator<CompConfig> CREATOR = new CompConfigCreator();

    private final int enable;
    private final CompPage[] pages;
    private final String[] preloadFiles;
    private final String[] allowedHosts;

    public CompConfig(JSONObject json, String packagePath) throws JSONException {
        // A config without an "enable" key gets 1. Any other stored number is kept as it is.
        enable = json.optInt("enable", 1);
        JSONArray pageArray = json.optJSONArray("pages");
        // A missing "pages" array gives an empty array rather than null, so toString and callers
        // can rely on pages.length. An entry that is not an object makes getJSONObject throw, and
        // the whole config fails.
        pages = new CompPage[pageArray == null ? 0 : pageArray.length()];
        for (int i = 0; i < pages.length; i++) {
            pages[i] = new CompPage(pageArray.getJSONObject(i), packagePath);
        }
        preloadFiles = strings(json.optJSONArray("preloadFiles"));
        allowedHosts = strings(json.optJSONArray("allowedHosts"));
    }

    /**
     * Fields are read in the order writeToParcel writes them: enable, pages, preload files,
     * allowed hosts. Changing one side alone corrupts the rebuilt config.
     */
    CompConfig(Parcel in) {
        enable = in.readInt();
        pages = in.createTypedArray(CompPage.CREATOR);
        preloadFiles = in.createStringArray();
        allowedHosts = in.createStringArray();
    }

    /**
     * A missing array yields an empty array, never null. Non-string elements come back in their
     * string form through optString.
     */
    private static String[] strings(JSONArray array) {
        String[] out = new String[array == null ? 0 : array.length()];
        for (int i = 0; i < out.length; i++) {
            out[i] = array.optString(i);
        }
        return out;
    }

    public int getEnable() {
        return enable;
    }

    public CompPage[] getPages() {
        return pages;
    }

    public String[] getPreloadFiles() {
        return preloadFiles;
    }

    public String[] getAllowedHosts() {
        return allowedHosts;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(enable);
        dest.writeTypedArray(pages, flags);
        dest.writeStringArray(preloadFiles);
        dest.writeStringArray(allowedHosts);
    }

    @Override
    public String toString() {
        return "{enable:" + enable + ", pages:" + pages.length + "}";
    }
}
