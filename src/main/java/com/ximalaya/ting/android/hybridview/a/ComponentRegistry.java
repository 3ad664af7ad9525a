/*
 * Holds loaded components by id and weak references to the HybridViews using them, so the
 * component cache lives only while some registered view is still known. Registering or
 * unregistering a view first purges matching and collected references, and when none remain the
 * component map is cleared. Both collections are created lazily.
 */
package com.ximalaya.ting.android.hybridview.a;

import android.text.TextUtils;

import com.ximalaya.ting.android.hybridview.HybridView;
import com.ximalaya.ting.android.hybridview.component.Component;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

/**
 * 组件注册管理
 */
class ComponentRegistry {
    /**
     * 所有的组件对象
     */
    private Map<String, Component> components;
    /**
     * 关联的{@link HybridView}对象
     */
    private HashSet<WeakReference<HybridView>> views;

    /**
     * Unlike getComponent this does not reject empty ids; a map not yet created means false.
     */
    public boolean hasComponent(String compId) {
        AppMethodBeat.i(37025);
        boolean hasComponent = false;
        if (components != null) {
            hasComponent = components.containsKey(compId);
        }
        AppMethodBeat.o(37025);
        return hasComponent;
    }

    /**
     * 根据ID，查找{@link Component}对象
     *
     * @param compId 组件ID
     * @return nullable 组件对象
     */
    public Component getComponent(String compId) {
        AppMethodBeat.i(37030);
        if (TextUtils.isEmpty(compId)) {
            AppMethodBeat.o(37030);
            return null;
        }
        Component component = null;
        if (components != null) {
            component = components.get(compId);
        }

        AppMethodBeat.o(37030);
        return component;
    }

    public Component removeComponent(String compId) {
        AppMethodBeat.i(37036);
        if (TextUtils.isEmpty(compId)) {
            AppMethodBeat.o(37036);
            return null;
        }
        Component component = null;
        if (components != null) {
            component = components.remove(compId);
        }

        AppMethodBeat.o(37036);
        return component;
    }

    public void addComponent(Component component) {
        AppMethodBeat.i(37027);
        // Components without an id are ignored, and a later component with the same id replaces
        // the earlier one.
        if (component == null || TextUtils.isEmpty(component.getCompId())) {
            AppMethodBeat.o(37027);
            return;
        }
        if (components == null) {
            this.components = new HashMap<>();
        }
        this.components.put(component.getCompId(), component);
        AppMethodBeat.o(37027);
    }

    /**
     * 移除指定的view，以及所有已被回收的view引用。<br>
     * 若已没有关联的view，则清空组件。
     *
     * @param container 待移除的view
     */
    private void removeViewRef(HybridView container) {
        AppMethodBeat.i(37043);
        // views must be non-null here; both callers ensure that first.
        Iterator<WeakReference<HybridView>> viewIt = views.iterator();
        while (viewIt.hasNext()) {
            WeakReference<HybridView> ref = viewIt.next();
            HybridView view = ref.get();
            // Matching is by identity on the dereferenced view; references whose view has been
            // collected are dropped in the same pass.
            if (view == null || view == container) {
                viewIt.remove();
            }
        }
        // An empty set, including one that held only collected references, clears every cached
        // component; unregistering the last live view drops the whole map.
        if (this.views.size() == 0) {
            clearComponents();
        }
        AppMethodBeat.o(37043);
    }

    /**
     * 反注册组件管理器与HybridView的关系
     *
     * @param hybridView 待解绑的HybridView
     */
    public void unregisterView(HybridView hybridView) {
        AppMethodBeat.i(37042);
        if (hybridView == null || views == null) { // views为null，表示从未有绑定关系
            AppMethodBeat.o(37042);
            return;
        }
        this.removeViewRef(hybridView);
        AppMethodBeat.o(37042);
    }


    public void clearComponents() {
        AppMethodBeat.i(37038);
        if (components != null)
            components.clear();
        AppMethodBeat.o(37038);
    }

    /**
     * 组件注册管理器绑定HybridView
     *
     * @param hybridView 待绑定的HybridView
     */
    public void registerView(HybridView hybridView) {
        AppMethodBeat.i(37040);
        if (hybridView == null) {
            AppMethodBeat.o(37040);
            return;
        }

        if (views == null) {
            views = new HashSet<>();
        }
        // Removing the old reference first keeps one entry per view, since two WeakReferences to
        // one view are not equal in a HashSet. It also runs the empty check, so registering into
        // an empty set, or re-registering the only view, clears the component map before the new
        // reference is added.
        this.removeViewRef(hybridView);
        this.views.add(new WeakReference<>(hybridView));
        AppMethodBeat.o(37040);
    }
}
