/*
 * Opens a named page of a component and reports the outcome through LoadCallback with an integer
 * state. In debug mode a memory component wins at once. Otherwise load checks ComponentManager's
 * registry, bundle, primary and remote slots in that order: a usable local copy is reported right
 * away, a broken one is evicted, and a remote-only component is synced with a CachedLoadListener.
 * Every other path ends in dispatchLoad, which submits the bundle component to SyncExecutor when
 * one exists and otherwise posts a LoadTaskContext through HybridManager2.
 */
package com.ximalaya.ting.android.hybridview.component;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.ximalaya.ting.android.hybridview.HybridConfig;
import com.ximalaya.ting.android.hybridview.HybridManager2;
import com.ximalaya.ting.android.hybridview.compmanager.sync.SyncExecutor;
import com.ximalaya.ting.android.hybridview.a.ComponentManager;

/**
 * 组件打开.
 */
public class ComponentLoader {
    /**
     * Singleton taken in the constructor and used for the lookups in load.
     */
    ComponentManager componentManager;
    /**
     * Replaced with a new main-looper Handler on each load call.
     */
    Handler mainHandler;

    /**
     * Looks up the bundle slot again at dispatch time; versions and page carry whatever load
     * chose, possibly null.
     */
    final void dispatchLoad(String compId, String pageName, LoadCallback callback, Component versions, CompPage page) {
        Component bundleComponent = ComponentManager.getInstance().getBundleComponent(compId);
        if (bundleComponent != null) {
            syncAndLoad(compId, pageName, callback, versions, page);
        } else {
            HybridManager2.dispatchCallback(new LoadTaskContext(this, callback, compId, pageName, versions, page));
        }
    }

    void syncAndLoad(String compId, String pageName, LoadCallback callback, Component versions, CompPage page) {
        Component bundleComponent = ComponentManager.getInstance().getBundleComponent(compId);
        if (bundleComponent == null) {
            callback.onLoaded(null, null, 32, -1, -1, -1);
        }
        // The sync callback holds this loader, the caller's callback, the page name, and the
        // component and page chosen in load.
        ComponentSyncCallback syncCallback = new ComponentSyncCallback(this,callback, pageName, versions,page);
        SyncExecutor.getInstance().submitComponent(bundleComponent, syncCallback, true);
    }

    public ComponentLoader() {
        this.componentManager = ComponentManager.getInstance();
    }

    public @interface LoaderState {
    }

    /**
     * States passed in this class are 1, 2, 8, 32 and 512; the size, length and bundle version
     * arguments are -1 or 0 on every call made here.
     */
    public interface LoadCallback {

        void onLoaded(Component component, CompPage page,
                             @LoaderState int state,
                             int downSize, long length, long bundleVersionCode);
    }

    public void load(final String compId, final String pageName, final LoadCallback callback) {
        mainHandler = new Handler(Looper.getMainLooper());
        // Throws IllegalArgumentException before any lookup when either the id or the page name is
        // empty.
        if (TextUtils.isEmpty(compId) || TextUtils.isEmpty(pageName)) {
            throw new IllegalArgumentException("compid or comppage is null");
        }

        // The memory component is reported with state 1 even if getPage returns null.
        if (HybridConfig.isDebugMode()) {
            Component componentInMemory = componentManager.getMemoryComponent(compId);
            if (componentInMemory != null) {
                callback.onLoaded(componentInMemory, componentInMemory.getPage(pageName), 1, -1, -1, -1);
                return;
            }
        }
        Component memoryComponent = componentManager.getPrimaryComponent(compId);
        Component bundleComponent = componentManager.getBundleComponent(compId);
        Component remoteComponent = componentManager.getRemoteComponent(compId);
        CompPage page = null;
        Component component = null;
        // For a component already opened, a missing page reports state 8 and a present page with a
        // loadable config reports state 1. Otherwise the copy is evicted and control falls through
        // to dispatchLoad with no component or page.
        if (componentManager.hasRegistryComponent(compId)) {
            Log.i("srcomp","组件已经打开过!");
            Component registryComponent = componentManager.getRegistryComponent(compId);
            CompPage page1 = registryComponent.getPage(pageName);
            if (page1 == null) {
                Log.i("srcomp","page 页面丢失!");
                callback.onLoaded(registryComponent, page1, 8, -1, -1, -1);
                return;
            } else {
                if (page1.exists() && registryComponent.ensureConfigLoaded()) {
                    Log.i("srcomp","page 页面存在直接进入！");
                    callback.onLoaded(registryComponent, page1, 1, -1, -1, -1);
                    return;
                }
                Log.i("srcomp","page或者comp 文件损坏了，删除本地组件，重新下载组件包！");
            }
            componentManager.evictComponent(compId);
        } else if (bundleComponent != null && !bundleComponent.equals(memoryComponent)) {//如果bundle存在优先使用bundle 包
            // With an unforced bundle and a primary copy, a valid page is reported with state 512
            // and is also handed on to dispatchLoad, while a missing page reports state 2. A
            // forced bundle, or no primary copy, reports state 2 with a null component and page.
            if (memoryComponent != null && !bundleComponent.isForce()) {
                page = memoryComponent.getPage(pageName);
                if (page == null) {
                    callback.onLoaded(component, null, 2, 0, 0, 0);
                    page = null;
                    component = null;
                } else {
                    if (memoryComponent.ensureConfigLoaded() && page.exists()) {
                        Log.i("srcomp","有历史版本可以直接进入历史版本!");
                        callback.onLoaded(memoryComponent, page, 512, 0, 0, 0);
                        component = memoryComponent;
                    } else {
                        page = null;
                        component = null;
                    }
                }
            } else {
                callback.onLoaded(component, page, 2, 0, 0, 0);
            }
        } else {
            // Reached when there is no bundle or the bundle equals the primary copy. A valid local
            // page is opened through loadComponent and reported with state 1; a missing page or
            // broken files evict the copy before falling through.
            if (memoryComponent != null) {
                Log.i("srcomp","组件没有打开过且没有正在同步操作!");
                CompPage page1 = memoryComponent.getPage(pageName);
                if (page1 == null) {
                    Log.i("srcomp","组件没有打开过 组件本地存在，page丢失,删除组件包重新下载");
                    componentManager.evictComponent(compId);
                } else {
                    if (page1.exists() && memoryComponent.ensureConfigLoaded()) {
                        if (HybridConfig.isDebugMode()) {
                            Log.i("srcomp","组件本地存在，直接进入组件" + page1.getPath());
                        }
                        componentManager.loadComponent(compId);
                        callback.onLoaded(memoryComponent, page1, 1, -1, -1, -1);
                        return;
                    }

                    Log.i("srcomp","page或者comp 文件损坏了，删除本地组件，重新下载组件包！");
                    componentManager.evictComponent(compId);
                }
            } else if (remoteComponent != null) {
                ComponentManager.getInstance().syncComponent(compId, new CachedLoadListener(this,pageName, callback));
                return;
            }
        }
        // Reached after an eviction, after the bundle branch, or when no slot holds the component.
        dispatchLoad(compId, pageName, callback, component, page);
    }


}
