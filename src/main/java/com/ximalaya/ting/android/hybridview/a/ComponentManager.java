/*
 * Keeps one process-wide set of component repositories and an in-memory registry, and routes
 * lookups, saves, installs and syncs to them. The database repository is the primary store:
 * loadComponent reads from it and copies hits into the registry, and installComponent unpacks
 * files before recording the component there. The list and preset repositories answer degrade-URL
 * lookups, in that order, and a debug-only repository is created on demand. If no application
 * context exists when the singleton is first built, the other repositories and the registry stay
 * null, and the methods that depend on them return null or false, or do nothing.
 */
package com.ximalaya.ting.android.hybridview.a;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.ximalaya.ting.android.hybridview.HybridConfig;
import com.ximalaya.ting.android.hybridview.HybridView;
import com.ximalaya.ting.android.hybridview.compmanager.repository.CompPersistenceException;
import com.ximalaya.ting.android.hybridview.compmanager.repository.DatabaseComponentRepository;
import com.ximalaya.ting.android.hybridview.compmanager.repository.ListComponentRepository;
import com.ximalaya.ting.android.hybridview.compmanager.repository.NoOpComponentRepository;
import com.ximalaya.ting.android.hybridview.compmanager.repository.PresetComponentRepository;
import com.ximalaya.ting.android.hybridview.compmanager.sync.ComponentAssembler;
import com.ximalaya.ting.android.hybridview.compmanager.sync.ComponentSyncTask;
import com.ximalaya.ting.android.hybridview.component.Component;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.io.File;

/**
 * 组件管理器。
 */
public class ComponentManager {

    /**
     * 管理组件的在Application的Context实例
     */
    private static Context appContext;
    /**
     * 组件的管理
     */
    private ComponentRegistry registry;
    /**
     * 调试模式下使用的组件仓库
     */
    private ComponentRepository memoryRepository;
    /**
     * 主仓库
     */
    private ComponentRepository primaryRepository;
    /**
     * 集合列表的组件仓库实例
     */
    private ComponentRepository bundleRepository;
    /**
     * 远程组件仓库
     */
    private ComponentRepository remoteRepository;

    /**
     * Absolute paths of the comps folders under the external files directory and the internal
     * files directory; set once in the constructor and null when no context was available.
     */
    private String internalCompsDir;
    private String externalCompsDir;

    /**
     * Methods that call AppMethodBeat.i call AppMethodBeat.o with the same number before every
     * return; a new early return needs its own o call to keep the pair balanced.
     */
    public static ComponentManager getInstance() {
        AppMethodBeat.i(37060);
        ComponentManager componentManager = SingletonHolder.instance;
        AppMethodBeat.o(37060);
        return componentManager;
    }

    /**
     * The JVM runs this static block only when getInstance first touches the holder, so the single
     * instance is built lazily, and class initialization builds it once even with concurrent
     * callers.
     */
    private static class SingletonHolder {
        private static final ComponentManager instance;

        static {
            AppMethodBeat.i(37051);
            instance = new ComponentManager();
            AppMethodBeat.o(37051);
        }
    }

    @Nullable
    public String getDebugCompsDir() {
        AppMethodBeat.i(37068);
        // Only in debug mode with a context; the result is the external cache path plus
        // debug/comps, for example /x/cache/debug/comps for a cache dir of /x/cache, and the
        // folder itself is not created here.
        if (HybridConfig.isDebug() && appContext != null) {
            File cacheDir = appContext.getExternalCacheDir();
            // 外部存储不可用时没有缓存目录
            if (cacheDir == null) {
                AppMethodBeat.o(37068);
                return null;
            }
            String rootPath = cacheDir.getAbsolutePath();
            String debugCompsPath = rootPath + File.separator + "debug" + File.separator + "comps";
            AppMethodBeat.o(37068);
            return debugCompsPath;
        }
        AppMethodBeat.o(37068);
        return null;
    }

    @Nullable
    public String getExternalCompsDir() {
        return externalCompsDir;
    }

    @Nullable
    public String getInternalCompsDir() {
        return internalCompsDir;
    }

    @Nullable
    public Component getRegistryComponent(String compId) {
        AppMethodBeat.i(37071);
        Component component = null;
        if (registry != null) {
            component = registry.getComponent(compId);
        }
        AppMethodBeat.o(37071);
        return component;
    }

    public boolean hasRegistryComponent(String compId) {
        AppMethodBeat.i(37069);
        boolean hasComponent = false;
        if (registry != null) {
            hasComponent = registry.hasComponent(compId);
        }
        AppMethodBeat.o(37069);
        return hasComponent;
    }

    @Nullable
    public Component getPrimaryComponent(String compId) {
        AppMethodBeat.i(37082);
        Component component = null;
        if (primaryRepository != null) {
            component = primaryRepository.findComponent(compId);
        }
        AppMethodBeat.o(37082);
        return component;
    }

    @Nullable
    public Component getMemoryComponent(String compId) {
        AppMethodBeat.i(37103);
        // Outside debug mode the in-memory repository is never consulted, so this returns null
        // without creating it.
        if (!HybridConfig.isDebug()) {
            AppMethodBeat.o(37103);
            return null;
        }
        // Created lazily on the first debug lookup; it is the only repository not set up in the
        // constructor, so it is built even without an application context.
        if (memoryRepository == null) {
            memoryRepository = new NoOpComponentRepository();
        }
        Component component = memoryRepository.findComponent(compId);
        AppMethodBeat.o(37103);
        return component;
    }

    @Nullable
    public Component getRemoteComponent(String compId) {
        AppMethodBeat.i(37094);
        Component component = null;
        if (remoteRepository != null) {
            component = remoteRepository.findComponent(compId);
        }
        AppMethodBeat.o(37094);
        return component;
    }

    @Nullable
    public Component getBundleComponent(String compId) {
        AppMethodBeat.i(37088);
        Component component = null;
        if (bundleRepository != null) {
            component = bundleRepository.findComponent(compId);
        }
        AppMethodBeat.o(37088);
        return component;
    }


    /**
     * Drops the component only from the in-memory registry; the primary repository is not touched.
     */
    @Nullable
    public Component removeComponent(String compId) {
        AppMethodBeat.i(37078);
        Component component = null;
        if (registry != null) {
            component = registry.removeComponent(compId);
        }
        AppMethodBeat.o(37078);
        return component;
    }

    /**
     * 从已注册的组件中移除指定组件，并检查主仓库中是否存在该组件。
     *
     * @param compId 组件id
     * @return 主仓库中是否存在该组件
     */
    public boolean evictComponent(String compId) {
        AppMethodBeat.i(37086);
        if (TextUtils.isEmpty(compId)) {
            AppMethodBeat.o(37086);
            return false;
        }

        // The registry entry goes first, so the next loadComponent must read the primary
        // repository again; the return value then tells whether that repository still reports the
        // component.
        removeComponent(compId);

        boolean exist = primaryRepository != null && primaryRepository.containsComponent(compId);

        AppMethodBeat.o(37086);
        return exist;
    }

    private ComponentManager() {
        AppMethodBeat.i(37064);

        // appContext is static and only filled here, so it is read from HybridConfig once, when
        // the singleton is built; a context that becomes available later is never picked up.
        if (appContext == null) {
            appContext = HybridConfig.getContext();
        }
        // Without a context nothing below runs, leaving the primary, list and preset repositories
        // and the registry null for the life of the process.
        if (appContext != null) {
            File comps = new File(appContext.getExternalFilesDir(null), "comps");
            externalCompsDir = comps.getAbsolutePath();
            internalCompsDir = appContext.getFileStreamPath("comps").getAbsolutePath();
            primaryRepository = new DatabaseComponentRepository(appContext);

            bundleRepository = new ListComponentRepository();

            remoteRepository = new PresetComponentRepository(appContext);

            // 初始化组件加载注册器
            this.registry = new ComponentRegistry();
        }

        AppMethodBeat.o(37064);
    }

    /**
     * Turns CompPersistenceException into false, so callers cannot tell a persistence error from a
     * plain refusal; installComponent calls the repository directly and lets the exception escape
     * instead.
     */
    public boolean saveComponent(Component component) {
        AppMethodBeat.i(37109);
        if (primaryRepository != null) {
            boolean result;
            try {
                result = primaryRepository.saveComponent(component);
            } catch (CompPersistenceException e) {
                result = false;
            }
            AppMethodBeat.o(37109);
            return result;
        }
        AppMethodBeat.o(37109);
        return false;
    }

    public void deleteComponent(Component component) {
        AppMethodBeat.i(37104);
        if (component != null && primaryRepository != null) {
            // In the database repository containsComponent deletes the row and its cached copy.
            primaryRepository.containsComponent(component.getCompId());
        }
        AppMethodBeat.o(37104);
    }

    /**
     * 获取组件的内容。
     *
     * @param compId 组件id
     * @return 组件内容
     */
    @Nullable
    public Component loadComponent(String compId) {
        AppMethodBeat.i(37075);
        if (TextUtils.isEmpty(compId)) {
            AppMethodBeat.o(37075);
            return null;
        }

        Component temp = null;
        if (primaryRepository != null) {
            // A hit in the primary repository is also put into the registry; if the registry is
            // null, cacheComponent returns null and so does this method, even though the
            // repository found the component.
            temp = cacheComponent(primaryRepository.findComponent(compId));
        }
        AppMethodBeat.o(37075);
        return temp;
    }

    /**
     * 在{@link ComponentManager}中注册{@link HybridView}
     *
     * @param view 待注册的HybridView
     */
    public void registerView(HybridView view) {
        AppMethodBeat.i(37110);
        if (registry == null) {
            AppMethodBeat.o(37110);
            return;
        }

        registry.registerView(view);
        AppMethodBeat.o(37110);
    }

    /**
     * 在{@link ComponentManager}中取消{@link HybridView}的注册
     *
     * @param view 待取消注册的HybridView
     */
    public void unregisterView(HybridView view) {
        AppMethodBeat.i(37111);
        if (registry == null) {
            AppMethodBeat.o(37111);
            return;
        }
        registry.unregisterView(view);
        AppMethodBeat.o(37111);
    }

    /**
     * 缓存组件对象
     *
     * @param component 组件对象
     */
    @Nullable
    protected Component cacheComponent(Component component) {
        AppMethodBeat.i(37077);
        // A null component and a missing registry both yield null, which loadComponent passes
        // straight to its caller.
        if (component == null || registry == null) {
            AppMethodBeat.o(37077);
            return null;
        }

        // Replaces any registry entry with the same id, so the latest load wins.
        registry.addComponent(component);
        AppMethodBeat.o(37077);
        return component;
    }

    @Nullable
    public String getComponentUrl(String compId) {
        AppMethodBeat.i(37114);
        // Both lookup repositories are required; if either is null no URL is returned, even when
        // the other could supply one.
        if (bundleRepository == null || remoteRepository == null) {
            AppMethodBeat.o(37114);
            return null;
        }

        String url = null;
        if (!TextUtils.isEmpty(compId)) {
            Component temp1 = bundleRepository.findComponent(compId);
            url = temp1 == null ? null : temp1.getDegradeUrl();
            // Falls back to the preset repository when the list repository lacks the component or
            // its degrade URL is empty; for example, a list entry with an empty URL and a preset
            // entry with a URL yields the preset URL.
            if (TextUtils.isEmpty(url)) {
                Component temp2 = remoteRepository.findComponent(compId);
                url = temp2 == null ? null : temp2.getDegradeUrl();
            }
        }

        AppMethodBeat.o(37114);
        return url;
    }

    /**
     * 同步指定的组件。
     *
     * @param compId 组件Id
     * @param Listener 监听器
     */
    public void syncComponent(String compId, SyncCallbacks.SyncListener Listener) {
        AppMethodBeat.i(37093);
        if (remoteRepository == null || primaryRepository == null || appContext == null) {
            AppMethodBeat.o(37093);
            return;
        }

        // The id is marked pending before the task starts, so isPending is already true while the
        // sync runs; this method never removes it, that is left to clearPending. Each call builds
        // a fresh task, so repeated calls for one id are not merged.
        pending.add(compId);
        ComponentSyncTask task = new ComponentSyncTask(appContext, remoteRepository, primaryRepository, this);
        task.sync(compId, Listener);
        AppMethodBeat.o(37093);
    }

    /** Components whose sync was asked for by a page load and not yet answered with a usable page. */
    private final java.util.Set<String> pending = java.util.Collections.synchronizedSet(new java.util.HashSet<String>());

    /**
     * Membership check on the synchronized set; an id never passed to syncComponent, or already
     * cleared, gives false.
     */
    public boolean isPending(String compId) {
        return pending.contains(compId);
    }

    public void clearPending(String compId) {
        pending.remove(compId);
    }

    public void startSync() {
        AppMethodBeat.i(37092);
        // The syncing flag stops a second full sync from starting while it is set;
        // single-component syncs through syncComponent are not gated by it.
        if (this.syncing || remoteRepository == null || primaryRepository == null || appContext == null) {
            AppMethodBeat.o(37092);
            return;
        }

        // Set before the task is created and started; only startSync writes this flag in this
        // class.
        this.syncing = true;
        ComponentSyncTask task = new ComponentSyncTask(appContext, remoteRepository, primaryRepository, this);
        task.sync(new SyncListenerAdapter(this));
        AppMethodBeat.o(37092);
    }

    /**
     * Read and written from whichever thread calls startSync, hence volatile so the latest value
     * is seen.
     */
    private volatile boolean syncing = false;

    public boolean installComponent(File file, Component component) throws Exception {
        AppMethodBeat.i(37108);
        if (primaryRepository == null) {
            AppMethodBeat.o(37108);
            return false;
        }

        // 1. 安装组件到本地文件系统上
        ComponentAssembler assembler = new ComponentAssembler(HybridConfig.getContext(), ComponentManager.this);
        // Files are unpacked first; if that fails nothing is recorded and false is returned.
        // Exceptions from install or from the repository save are not caught and reach the caller.
        if (assembler.install(file, component)) {
            // 2. 记录到数据持久化仓库中
            if (primaryRepository.saveComponent(component)) {
                // Old versions are cleared only after the new one is saved, so a failed save
                // leaves earlier versions uncleared.
                assembler.clearOldVersions(component);
                AppMethodBeat.o(37108);
                return true;
            }
        }
        AppMethodBeat.o(37108);
        return false;
    }
}
