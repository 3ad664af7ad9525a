/*
 * Brings one component up to date on the sync worker. It skips the work when the installed primary
 * copy already passes the version check, or when the component's config loads and its install file
 * exists. Otherwise it downloads the package with ComponentDownloader, checks the md5 with
 * verifyFile and installs it through ComponentManager. Downloader progress is relayed through
 * onProgress, and each return path of doSync sends one onResult to the listener; the full download
 * path then reports the attempt to HybridReporter.
 */
package com.ximalaya.ting.android.hybridview.compmanager.sync;

import android.text.TextUtils;
import android.util.Log;

import com.ximalaya.ting.android.hybridview.HybridManager2;
import com.ximalaya.ting.android.hybridview.HybridView;
import com.ximalaya.ting.android.hybridview.compmanager.repository.CompPersistenceException;
import com.ximalaya.ting.android.hybridview.component.Component;
import com.ximalaya.ting.android.hybridview.a.ComponentManager;
import com.ximalaya.ting.android.hybridview.a.SyncCallbacks.SyncListener;
import com.ximalaya.ting.android.hybridview.report.HybridReporter;
import com.ximalaya.ting.android.hybridview.utils.FileHashUtils;
import com.ximalaya.ting.android.hybridview.utils.FileUtils2;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

/**
 * Runs as a Callable on SyncExecutor, which wraps it in a SyncFutureTask so the running download
 * can be found, cancelled and requeued. SyncExecutor gives it priority 2 for an immediate request
 * and 1 otherwise.
 */
public class ComponentDownloadTask extends AssembleTask<Component> implements ComponentDownloader.ProgressListener {

    public ComponentDownloadTask(Component component, SyncListener listener, int priority) {
        super(component, listener, priority);
    }

    /**
     * Receives downloader progress and tags it with this component's id. The listener is read once
     * into a local, so the null check and the call see the same reference.
     */
    @Override
    public void onProgress(int percent, long speed, long size) {
        AppMethodBeat.i(37320);
        SyncListener listener = this.listener;
        if(listener != null) {
            listener.onProgress(component.getCompId(), percent, speed, size);
        }
        AppMethodBeat.o(37320);
    }

    @Override
    public Object call() throws Exception {
        AppMethodBeat.i(37324);
        Boolean call = doSync();
        AppMethodBeat.o(37324);
        return call;
    }

    /**
     * Returns true when the component is already current, was registered from files already on
     * disk, or was downloaded, verified and installed. Exceptions from the lookup, save and report
     * calls outside the retry loop propagate to the caller without an onResult.
     */
    public Boolean doSync() throws Exception {
        AppMethodBeat.i(37317);
        boolean success = true;
        long start = System.currentTimeMillis();
        File installFile = new File(component.getFullPath());
        long size = -1;
        // skip update if component is latest or file exists
        ComponentManager compMgr = ComponentManager.getInstance();
        Component primaryComp = compMgr.getPrimaryComponent(component.getCompId());
        // Nothing is done when the primary copy's config loads and it equals this component or
        // isOlderThan(component) returns true; the listener gets result code 0.
        if (primaryComp != null && primaryComp.ensureConfigLoaded()
                && (primaryComp.equals(component) || primaryComp.isOlderThan(component))) {
            // latest
            if(listener != null) {
                listener.onResult(component.getCompId(), true, new SyncResult(0));
            }
            AppMethodBeat.o(37317);
            return success;
        }
        // The install path already exists with a loadable config, so the component is only
        // registered with the manager instead of being downloaded again.
        if (component.ensureConfigLoaded() && installFile.exists()){
            compMgr.saveComponent(component);
            if(listener != null) {
                listener.onResult(component.getCompId(), true, new SyncResult(0));
            }
            AppMethodBeat.o(37317);
            return success;
        }

        ComponentDownloader downloader = new ComponentDownloader();
        File localFile = null;
        // Up to three download attempts are made. An attempt is repeated only when the download
        // threw or its md5 did not match.
        int retry = 3;
        boolean downloadSuccess = false;
        boolean assembleSuccess = false;
        boolean verifySuccess = false;
        StringBuilder sbError = null;
        while (retry > 0) {
            // remove invalid file
            if (null != localFile) {
                FileUtils2.deleteFile(localFile);
                localFile = null;
            }
            // Each attempt starts a fresh error log, so the note reported on failure describes
            // only the last attempt.
            sbError = new StringBuilder();
            // download
            try {
                localFile = downloader.download(component, this);
                // verify md5
                verifySuccess = verifyFile(component, localFile);
                if (!verifySuccess) {
                    sbError.append("invalid md5！！！");
                }
            } catch (Exception e) {
                sbError.append(e.getMessage());
                sbError.append("\n");
                sbError.append(Log.getStackTraceString(e));
                // error message
                Log.e(HybridView.TAG, e.getMessage(), e);
            }
            downloadSuccess = (localFile != null);
            // Size is the byte length of the last downloaded file, or -1 when no file was
            // produced; it goes into the report.
            size = localFile == null ? -1 : localFile.length();
            // verify success
            if (downloadSuccess && verifySuccess) {
                try {
                    // Install exceptions are only written to the error note. Whatever the outcome,
                    // the loop ends after this single install attempt.
                    assembleSuccess = ComponentManager.getInstance().installComponent(localFile, component);
                } catch (AssemblerException e) {
                    sbError.append(e.getMessage());
                    sbError.append("\n");
                    sbError.append(Log.getStackTraceString(e));
                } catch (CompPersistenceException e) {
                    AssemblerException ex = new AssemblerException(112);
                    sbError.append(e.getMessage());
                    sbError.append("\n");
                    sbError.append(Log.getStackTraceString(e));
                } catch (IOException e) {
                    AssemblerException ex = new AssemblerException(110);
                    sbError.append(e.getMessage());
                    sbError.append("\n");
                    sbError.append(Log.getStackTraceString(e));
                } catch (Exception e) {
                    AssemblerException ex = new AssemblerException(110);
                    sbError.append(e.getMessage());
                    sbError.append("\n");
                    sbError.append(Log.getStackTraceString(e));
                }
                // no further retry once assembling has been attempted
                break;
            }
            retry--;
        }

        success = downloadSuccess && verifySuccess && assembleSuccess;
        if (localFile != null) {
            // remove downloaded temp file
            FileUtils2.deleteFile(localFile);
        }
        long duration = System.currentTimeMillis() - start;
        SyncResult result;
        // Result code 1 means success and 2 means no file was downloaded; every other case gets 4.
        // An md5 mismatch also gets 4, because assembleSuccess stays false when installing was
        // never tried.
        if (success) {
            result = new SyncResult(1);
        } else if (!downloadSuccess) {
            result = new SyncResult(2);
        } else if (!assembleSuccess) {
            result = new SyncResult(4);
        } else {
            result = new SyncResult(5);
        }
        if (null != listener) {
            listener.onResult(component.getCompId(), success, result);
        }

        // The report records the component, package size, each stage's outcome and the elapsed
        // milliseconds.
        HashMap<String,Object> map = new HashMap<>();
        map.put("compid", component.getCompId());
        map.put("compv", component.getVersion());
        map.put("compurl", component.getUrl());
        map.put("size", size);
        map.put("downsuc", downloadSuccess);
        map.put("verifysuc", verifySuccess);
        map.put("assemblesuc", assembleSuccess);
        map.put("suc", success);
        map.put("runloop", duration);
        map.put("jsv", HybridManager2.getVersion());
        // sbError is never null here, since the loop body always runs at least once.
        if (!success) {
            map.put("note", sbError.toString());
        }
        HybridReporter.getInstance().report(component.getUrl(), map);

        AppMethodBeat.o(37317);
        return success;
    }


    /**
     * verify file
     *
     * @param component verify component
     * @param file      verify file
     * @return verify success
     * @throws Exception if the digest of the file cannot be calculated
     */
    protected boolean verifyFile(Component component, File file) throws Exception {
        AppMethodBeat.i(37322);
        boolean verifySuccess = false;
        // A null file or component throws. An empty file, or a component without an md5, returns
        // false without hashing, so doSync treats the attempt as failed and tries again.
        if (file == null || component == null) {
            IllegalArgumentException exception = new IllegalArgumentException();
            AppMethodBeat.o(37322);
            throw exception;
        }
        if (file.length() > 0 && !TextUtils.isEmpty(component.getMd5())) {
            // calculate digest
            String digest = FileHashUtils.md5(file);
            // A null digest means hashing failed. It is thrown as an exception rather than
            // returned as a mismatch, so doSync logs it with its stack trace.
            if (digest == null) {
                Exception exception = new Exception("fail to verify file:" + file.getAbsolutePath());
                AppMethodBeat.o(37322);
                throw exception;
            }
            // String.equals is case-sensitive, so the component's md5 must use the same letter
            // case as the FileHashUtils.md5 output.
            verifySuccess = component.getMd5().equals(digest);
            if (!verifySuccess) {

                Log.e(HybridView.TAG, "[down] fail to match " + component.getCompId() + " md5, " + digest + " / " + component.getMd5());
            }
        }
        AppMethodBeat.o(37322);
        return verifySuccess;
    }
}
