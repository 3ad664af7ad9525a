/*
 * Component read from a descriptor JSON that must also carry a comma-separated "files" string,
 * which getPresetFiles splits into names. Parceling writes the base fields first and then files,
 * and the Parcel constructor reads them back in that order.
 */
package com.ximalaya.ting.android.hybridview.component;

import android.os.Parcel;

import org.json.JSONException;
import org.json.JSONObject;

public class PresetComponent extends Component{
    private String files;
    public PresetComponent(JSONObject json, String configJson) throws JSONException {
        super(json, configJson);
        files = json.getString("files");
    }

    public String[] getPresetFiles() {
        // "a.js,b.css" yields two entries; an empty string yields one empty entry.
        return files.split(",");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(files);
    }

    protected PresetComponent(Parcel in) {
        super(in);
        files = in.readString();
    }

    public static final Creator<PresetComponent> CREATOR = new PresetComponentCreator();
}
