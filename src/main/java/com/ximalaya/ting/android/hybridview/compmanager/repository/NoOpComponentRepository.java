/*
 * Serves only single lookups, by building a DebugComponent for the requested id and returning it
 * if its config loads. Listing returns null, and the presence, containment and save operations
 * return false, so nothing is stored or listed.
 */
package com.ximalaya.ting.android.hybridview.compmanager.repository;

import com.ximalaya.ting.android.hybridview.a.ComponentRepository;
import com.ximalaya.ting.android.hybridview.component.Component;
import com.ximalaya.ting.android.hybridview.component.DebugComponent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.List;

public class NoOpComponentRepository implements ComponentRepository {

    @Override
    public Component findComponent(String compId) {
        AppMethodBeat.i(37162);
        Component result;
        try {
            // Any exception while building or loading the component is printed and reported as
            // null.
            result = loadDebugComponent(compId);
        }catch (Exception e){
            e.printStackTrace();
            result = null;
        }
        AppMethodBeat.o(37162);
        return result;
    }

    public Component loadDebugComponent(String compId) throws CompConvertException {
        AppMethodBeat.i(37161);
        // A new DebugComponent is built on each call with a null second argument, and null is
        // returned when ensureConfigLoaded reports false.
        Component comp = new DebugComponent(compId, null);
        if(comp.ensureConfigLoaded()){
            AppMethodBeat.o(37161);
            return comp;
        }else{
            AppMethodBeat.o(37161);
            return null;
        }
    }

    @Override
    public List<Component> getAllComponents() {
        return null;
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
    public boolean saveComponent(Component component) throws CompPersistenceException {
        return false;
    }

}
