/*
 * Looks up components in the in-memory list returned by getComponents, matching by id with a
 * linear scan. findComponent and getAllComponents wrap the throwing accessors and turn failures
 * into null. The presence, containment and save operations always report false, so nothing can be
 * added through this repository's interface.
 */
package com.ximalaya.ting.android.hybridview.compmanager.repository;

import android.text.TextUtils;

import com.ximalaya.ting.android.hybridview.a.ComponentRepository;
import com.ximalaya.ting.android.hybridview.component.Component;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.List;

public class ListComponentRepository implements ComponentRepository {

    private List<Component> components;

    @Override
    public List<Component> getAllComponents() {
        AppMethodBeat.i(37205);
        List<Component> components = null;

        try {
            // getComponents is the only source for both this method and findById, so anything that
            // changes what it returns changes both lookups.
            components = this.getComponents();
        } catch (Exception e) {
            AppMethodBeat.o(37205);
            return null;
        }
        AppMethodBeat.o(37205);
        return components;
    }

    @Override
    public Component findComponent(String compId) {
        AppMethodBeat.i(37204);
        Component component;
        try {
            component = this.findById(compId);
        } catch (Exception e) {
            AppMethodBeat.o(37204);
            return null;
        }
        AppMethodBeat.o(37204);
        return component;
    }

    public Component findById(String compId) throws CompConvertException {
        AppMethodBeat.i(37203);
        // A null or empty id returns null without reading the list.
        if (TextUtils.isEmpty(compId)) {
            AppMethodBeat.o(37203);
            return null;
        }

        Component result = null;

        List<Component> list = this.getComponents();
        if (list == null) {
            AppMethodBeat.o(37203);
            return null;
        }

        // Returns the first component whose id equals compId; calling equals on compId means
        // entries with a null id simply do not match, and no match gives null.
        for (Component comp : list) {
            String id = comp.getCompId();

            if (compId.equals(id)) {
                result = comp;
                break;
            }
        }

        AppMethodBeat.o(37203);
        return result;
    }

    public List<Component> getComponents() throws CompConvertException {
        return this.components;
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
