package com.ximalaya.ting.android.hybridview.component;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

import java.io.File;

/**
 * One page of a component package, as its config.json lists it: a name and the page file
 * relative to the package folder ("pages": [{"name": "index", "path": "index.html"}]).
 */
public class CompPage implements Parcelable {
    public static final Creator<CompPage> CREATOR = new CompPageCreator();

    private final String name;
    /** The page file's full path inside the unpacked package. */
    private final String path;

    CompPage(JSONObject json, String packagePath) {
        name = json.optString("name");
        String file = json.optString("path", name + ".html");
        path = packagePath == null ? file : packagePath + File.separator + file;
    }

    CompPage(Parcel in) {
        name = in.readString();
        path = in.readString();
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    /** The page file is on disk. */
    public boolean exists() {
        return path != null && new File(path).isFile();
    }

    /** A page can be shown once its file is on disk and not empty. */
    public boolean isReady() {
        return exists() && new File(path).length() > 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(path);
    }

    @Override
    public String toString() {
        return "{name:" + name + ", path:" + path + "}";
    }
}
