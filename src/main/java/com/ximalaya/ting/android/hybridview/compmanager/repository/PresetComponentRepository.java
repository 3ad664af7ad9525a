/*
 * Reads the components bundled with the app from the asset file comps/presetconfig, parsing it
 * with ComponentParser on every call to loadPresets. getAllComponents and findComponent both go
 * through loadPresets, so each lookup re-reads and re-parses the asset. The component with id
 * "index" is moved to the front of the list. A missing asset or a parse failure gives an empty
 * list instead of null, and presence, containment and save always return false.
 */
package com.ximalaya.ting.android.hybridview.compmanager.repository;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.ximalaya.ting.android.hybridview.a.ComponentRepository;
import com.ximalaya.ting.android.hybridview.data.parser.ComponentParser;
import com.ximalaya.ting.android.hybridview.component.Component;
import com.ximalaya.ting.android.hybridview.component.io.StreamUtils;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PresetComponentRepository implements ComponentRepository {

    private static String logTag = "comp_preset_repo";
    private static String assetDir = "comps";
    private static String presetFileName = "presetconfig";

    private Context context;

    public PresetComponentRepository(Context context) {
        this.context = context;
    }

    @Override
    public List<Component> getAllComponents() {
        AppMethodBeat.i(37202);
        List<Component> presets = this.loadPresets();
        AppMethodBeat.o(37202);
        return presets;
    }

    @Override
    public Component findComponent(String compId) {
        AppMethodBeat.i(37198);
        Component comp = this.findById(compId);
        AppMethodBeat.o(37198);
        return comp;
    }

    public Component findById(String compId) {
        AppMethodBeat.i(37197);
        if(TextUtils.isEmpty(compId)){
            AppMethodBeat.o(37197);
            return null;
        }

        Component result = null;

        // loadPresets never returns null, so with no presets the loop runs over an empty list and
        // the result is null.
        List<Component> presets = this.loadPresets();

        for(Component comp : presets){
            String id = comp.getCompId();

            if(id.equals(compId)){
                result = comp;
                break;
            }
        }

        AppMethodBeat.o(37197);
        return result;
    }

    public List<Component> loadPresets() {
        AppMethodBeat.i(37200);
        InputStream is = null;

        List<Component> list = null;
        try {
            String[] dirs = this.context.getAssets().list(assetDir);
            // Checking the directory listing first means a missing file returns an empty list
            // without an exception from open.
            boolean hasPresetFile = ((dirs != null && dirs.length>0) && Arrays.asList(dirs).contains(presetFileName));
            if(!hasPresetFile){
                AppMethodBeat.o(37200);
                return new ArrayList<Component>();
            }

            is = this.context.getAssets().open(assetDir + File.separator + presetFileName);
            List<Component> parsedComponents = ComponentParser.parseComponents(StreamUtils.readString(is));
            list = new ArrayList<Component>();

            // A null parse result counts as zero components.
            int count = parsedComponents != null ? parsedComponents.size() : 0;
            Component indexComponent = null;

            // "index" 组件排在最前面
            if(count >= 1){
                // Only the first component with id "index" is taken.
                for(int i=0;i<count;i++){
                    if("index".equals(parsedComponents.get(i).getCompId())){
                        indexComponent = parsedComponents.get(i);
                        break;
                    }
                }
                if(indexComponent != null){
                    list.add(indexComponent);
                }
            }
            
            // Every other component follows in file order, so a parsed [a, index, b] becomes
            // [index, a, b]; any "index" entries after the first are left out.
            for(int i=0;i<count;i++){
                if(!"index".equals(parsedComponents.get(i).getCompId())){
                    list.add(parsedComponents.get(i));
                }
            }

        } catch (Exception e) {
            // Failures are only logged at debug level; a list already partly filled is returned as
            // it is, or an empty one if none was created.
            Log.d(logTag, "preset config query failed!", e);
        } finally {
            // Closes the asset stream whether parsing succeeded or failed.
            StreamUtils.closeQuietly(is);
        }

        if(list == null){
            list = new ArrayList<>();
        }

        AppMethodBeat.o(37200);
        return list;
    }

    @Override
    public boolean isComponentPresent(Component comp) {
        return false;
    }

    @Override
    public boolean containsComponent(String compId) {
        return false;
    }

    @Override
    public boolean saveComponent(Component component) {
        return false;
    }
}
