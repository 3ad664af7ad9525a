/*
 * Installs hybrid components onto disk. Each path builds the content in a randomly named staging
 * directory, renames it into the component's package directory, then asks the component to load
 * its config, and deletes the target on failure. assemblePreset joins asset parts into one zip,
 * checks its MD5 and unzips it; installFull unzips a full package; updateByDelta copies the
 * dependency version and unzips a patch over it; install picks between the last two. The
 * synchronized methods share the instance lock, so installFull, updateByDelta and clearOldVersions
 * never overlap on one assembler.
 */
package com.ximalaya.ting.android.hybridview.compmanager.sync;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.ximalaya.ting.android.hybridview.component.Component;
import com.ximalaya.ting.android.hybridview.component.DebugComponent;
import com.ximalaya.ting.android.hybridview.component.PresetComponent;
import com.ximalaya.ting.android.hybridview.component.io.StreamUtils;
import com.ximalaya.ting.android.hybridview.a.ComponentManager;
import com.ximalaya.ting.android.hybridview.utils.FileHashUtils;
import com.ximalaya.ting.android.hybridview.utils.FileUtils2;
import com.ximalaya.ting.android.hybridview.utils.ZipUtils;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Random;

public class ComponentAssembler {

    private static final String TAG = "comp_assembler";

    /**
     * Used to open preset parts from assets and to locate the private files directory.
     */
    private Context context;

    /**
     * May be null; clearOldVersions then skips the check for the registered version.
     */
    private ComponentManager manager;

    /**
     * Parent of all staging directories and merged preset files.
     */
    private File tmpDir;

    public ComponentAssembler(Context context, ComponentManager manager) {
        AppMethodBeat.i(37222);
        this.context = context;
        // getFileStreamPath resolves "tmp" inside the app's private files directory; the directory
        // is only named here, not created.
        tmpDir = new File(context.getFileStreamPath("tmp").getAbsolutePath());
        this.manager = manager;
        AppMethodBeat.o(37222);
    }

    /***** preset assemble ******/

    /**
     * 组装预置包。把assets中的多个文件合并为一个zip包，校验后解压到组件目录。
     *
     * @param component 预置组件
     * @return 组装好的文件，失败时返回null
     */
    public File assemblePreset(PresetComponent component) {
        AppMethodBeat.i(37237);
        // A null component is treated as a caller error and thrown, not reported as a null result.
        if (component == null) {
            IllegalArgumentException illegalArgumentException = new IllegalArgumentException();
            AppMethodBeat.o(37237);
            throw illegalArgumentException;
        }
        boolean success = false;
        // The start time is logged only on the empty-asset and failure paths; a successful return
        // skips the timing log.
        final long timeLast = System.nanoTime();
        String[] assets = component.getPresetFiles();
        // 1 组装
        if (assets == null || assets.length <= 0) {
            // With no preset parts nothing is written and null is returned.
            Log.i(TAG, "assemble cost " + (System.nanoTime() - timeLast) / 1E06F + " ms");
            AppMethodBeat.o(37237);
            return null;
        }
        String compId = component.getCompId();
        String version = component.getVersion();
        // 用随机文件名快速建立文件
        Random r = new Random(System.currentTimeMillis());
        // nextInt(0xF000) yields 0 to 61439, and adding 4096 gives 4096 to 65535, so the hex
        // suffix is always four digits: 0 becomes "1000", 61439 becomes "ffff". The seed is the
        // current millisecond, so calls in the same millisecond get the same suffix.
        final String seq = Integer.toHexString(4096 + r.nextInt(0XF000));
        // The merged zip file, e.g. "<compId>.1a2b" inside tmpDir.
        File dst = new File(tmpDir, compId + "." + seq);
        // 建立其他文件的路径
        File zipFile = getPackageFile(component);
        File tmpFile = newTempFile(compId, version);
        FileUtils2.delete(tmpFile);
        // mkdirs on the staging directory also creates tmpDir, which the FileOutputStream below
        // needs, since it does not create parent directories.
        tmpFile.mkdirs(); // 确保一个空目录
        // Removing an existing package, or creating its parent, leaves the rename target free and
        // with a parent.
        if (zipFile.exists()) {
            FileUtils2.delete(zipFile);
        } else {
            final File zipDir = zipFile.getParentFile();
            if (zipDir != null) {
                zipDir.mkdirs();
            }
        }
        byte[] buff = new byte[4096];
        OutputStream output = null;
        InputStream input = null;
        try {
            output = new FileOutputStream(dst);
            // Parts are appended in array order, so getPresetFiles must list them in their split
            // order or the MD5 check below fails.
            for (String asset : assets) {
                input = context.getAssets().open(asset);
                StreamUtils.copy(input, output, buff);
                output.flush();
                StreamUtils.closeQuietly(input);
                // Nulling the stream after closing it means the finally block only closes an input
                // left open by a failed copy.
                input = null;
            }
        } catch (IOException e) {
            // After a copy failure the method does not return; control still goes on to step 2.
            FileUtils2.delete(dst);
            FileUtils2.delete(zipFile);
            FileUtils2.delete(tmpFile);
            Log.e(TAG, "read big file to temp dir failed", e);
        } finally {
            StreamUtils.closeQuietly(output);
            StreamUtils.closeQuietly(input);
        }
        // 2 解压
        try {
            FileUtils2.delete(tmpFile);
            // The staging directory is recreated empty because the catch above may have removed
            // it.
            tmpFile.mkdirs();

            // 校验合并后文件的md5
            String md5 = FileHashUtils.md5(dst);
            // A null expected MD5 throws here and ends in the catch below, which returns null.
            if (component.getMd5().equals(md5)) {
                ZipUtils.unzip(dst.getAbsolutePath(), tmpFile.getAbsolutePath());
                // renameTo reports failure by returning false, not by throwing, so each branch
                // handles it explicitly.
                if (tmpFile.renameTo(zipFile)) {
                    Log.i(TAG, "unzip and rename preset comp package: " + compId + "(" + version + ") success");
                    // Success requires that the config can be loaded from the installed directory.
                    success = component.ensureConfigLoaded();
                    if (success) {
                        Log.i(TAG, "validate comp package: " + compId + "(" + version + ") success");
                    } else {
                        Log.w(TAG, "unzip and rename succeed, but validate: " + compId + "(" + version + ") failed");
                        FileUtils2.delete(zipFile);
                    }
                } else {
                    Log.w(TAG, "unzip succeed, but rename comp package: " + compId + "(" + version + ") failed");
                    FileUtils2.delete(zipFile);
                }
            } else {
                // md5校验失败，丢弃合并后的文件
                FileUtils2.delete(dst);
                AppMethodBeat.o(37237);
                return null;
            }
        } catch (Exception e) {
            // Any exception from hashing, unzipping or loading the config counts as failure and
            // removes the half-installed package.
            success = false;
            FileUtils2.delete(zipFile);
            Log.e(TAG, "unzip failed", e);
        } finally {
            // 3 删除解压用的临时目录
            Log.i(TAG, "delete temp file: " + tmpFile.getAbsolutePath());
            // Always runs, even on success: after a successful rename the staging path no longer
            // exists, and only the package directory is kept.
            FileUtils2.delete(tmpFile);
            // 删除合并后的文件
            Log.i(TAG, "delete temp file: " + dst.getAbsolutePath());
            FileUtils2.delete(dst);
        }

        if (success) {
            AppMethodBeat.o(37237);
            // The returned File is the unzipped package directory, not a zip.
            return zipFile;
        }
        Log.i(TAG, "assemble cost " + (System.nanoTime() - timeLast) / 1E06F + " ms");
        AppMethodBeat.o(37237);
        return null;
    }

    /******** full assemble ********/

    /**
     * 更新(完整安装包)
     *
     * @param zip 组件zip包
     * @param component 组件对象
     * @return 是否安装成功
     * @throws AssemblerException
     * @throws IOException
     */
    public synchronized boolean installFull(File zip, Component component) throws AssemblerException, IOException {
        AppMethodBeat.i(37258);
        // Null arguments map to codes 101 (no zip) and 102 (no component).
        if (zip == null) {
            final AssemblerException assemblerException = new AssemblerException(AssembleError.ERROR_ZIP_NOT_EXIST);
            AppMethodBeat.o(37258);
            throw assemblerException;
        }

        if (component == null) {
            final AssemblerException assemblerException = new AssemblerException(AssembleError.ERROR_COMPONENT_NOT_EXIST);
            AppMethodBeat.o(37258);
            throw assemblerException;
        }
        String compId = component.getCompId();
        String version = component.getVersion();
        File baseFile = getPackageFile(component);
        // 清理已有的组件目录
        if (baseFile.exists()) {
            // Any existing package for this version is removed first, so a reinstall replaces it.
            FileUtils2.delete(baseFile);
        } else {
            final File zipDir = baseFile.getParentFile();
            if (zipDir != null) {
                zipDir.mkdirs();
            }
        }

        File tmpFile;
        // Debug components stage under the debug components directory, through the
        // ComponentManager singleton; all others stage under tmpDir.
        if (component instanceof DebugComponent) {
            tmpFile = newCacheFile(compId, version);
        } else {
            tmpFile = newTempFile(compId, version);
        }
        FileUtils2.delete(tmpFile);
        tmpFile.mkdirs(); // 确保一个空目录
        boolean success = false;
        try {
            FileUtils2.delete(tmpFile);
            // 确保一个空目录
            tmpFile.mkdirs();
            // zip格式
            try {
                // Only IOException from unzipping is wrapped as ERROR_UNZIP_OR_RENAME with its
                // message; other exceptions pass through unchanged.
                ZipUtils.unzip(zip.getAbsolutePath(), tmpFile.getAbsolutePath());
            } catch (IOException e) {
                final AssemblerException assemblerException = new AssemblerException(AssembleError.ERROR_UNZIP_OR_RENAME, e.getMessage());
                AppMethodBeat.o(37258);
                throw assemblerException;
            }
            Log.i(TAG, "unzip comp package: " + component.getCompId() + "(" + component.getVersion() + ") success");
            // 解压后移动到组件目录
            if (tmpFile.renameTo(baseFile)) {
                Log.i(TAG, "rename from " + tmpFile.getAbsolutePath() + " --> " + baseFile.getAbsolutePath() + " succeed");
                // If the config cannot be loaded, ERROR_CONFIG_MISS is thrown and the finally
                // block deletes the package, because success is still false.
                success = component.ensureConfigLoaded();
                if (!success) {
                    final AssemblerException assemblerException = new AssemblerException(AssembleError.ERROR_CONFIG_MISS);
                    AppMethodBeat.o(37258);
                    throw assemblerException;
                }
            } else {
                final AssemblerException assemblerException = new AssemblerException(AssembleError.ERROR_RENAME_FAILED,
                        "rename " + tmpFile.getAbsolutePath() + " --> " + baseFile.getAbsolutePath()
                                + " failed");
                AppMethodBeat.o(37258);
                throw assemblerException;
            }
        } finally {
            // The staging directory is always removed, and the package directory too unless
            // success, so a failed install leaves no partial package.
            FileUtils2.delete(tmpFile);
            if (!success) {
                FileUtils2.delete(baseFile);
            }
            AppMethodBeat.o(37258);
        }
        // Every failure path throws, so this method only ever returns true.
        return success;
    }

    public File getBaseDir(Component component) {
        // Returns null for a null component; otherwise the directory holding each version's
        // subdirectory, as getDeltaFile and clearOldVersions use it.
        AppMethodBeat.i(37266);
        if (component == null) {
            AppMethodBeat.o(37266);
            return null;
        }
        File file = new File(component.getBaseDir());
        AppMethodBeat.o(37266);
        return file;
    }

    public File getPackageFile(Component component) {
        // Returns null for a null component; otherwise the directory that the given version
        // installs into.
        AppMethodBeat.i(37267);
        if (component == null) {
            AppMethodBeat.o(37267);
            return null;
        }
        File file = new File(component.getFullPath());
        AppMethodBeat.o(37267);
        return file;
    }

    /**
     * 新建缓存文件
     *
     * @param compId 组件id
     * @param version 组件版本
     * @return 缓存文件
     */
    public File newCacheFile(String compId, String version) {
        AppMethodBeat.i(37263);
        // Only builds the path, e.g. "<compId>.<version>.3f0c"; the suffix follows the same
        // four-digit hex rule as in assemblePreset.
        Random r = new Random(System.currentTimeMillis());
        final String seq = Integer.toHexString(4096 + r.nextInt(0XF000));
        File cacheFile = new File(ComponentManager.getInstance().getDebugCompsDir(), compId + "." + version + "." + seq);
        AppMethodBeat.o(37263);
        return cacheFile;
    }

    /**
     * 新建临时文件
     *
     * @param compId 组件id
     * @param version 组件版本
     * @return 临时文件
     */
    public File newTempFile(String compId, String version) {
        AppMethodBeat.i(37261);
        // Same naming as newCacheFile, but under tmpDir; nothing is created on disk.
        Random r = new Random(System.currentTimeMillis());
        final String seq = Integer.toHexString(4096 + r.nextInt(0XF000));
        File tmpFile = new File(tmpDir, compId + "." + version + "." + seq);
        AppMethodBeat.o(37261);
        return tmpFile;
    }

    /**
     * 清除旧版本。按文件名倒序排列后保留前2个，其余文件中跳过当前版本和已注册的版本，其他的删除。
     *
     * @param component 组件对象
     */
    public synchronized void clearOldVersions(Component component) {
        AppMethodBeat.i(37259);
        // A null component is ignored without error.
        if (component == null) {
            AppMethodBeat.o(37259);
            return;
        }
        File baseDir = getBaseDir(component);
        // listFiles returns null if the base directory is missing or not a directory, and then
        // nothing is deleted.
        File[] files = baseDir.listFiles();
        // With two or fewer entries there is nothing to prune.
        if (files != null && files.length > 2) {
            // Names are compared as plain strings, so "1.9.0" sorts before "1.10.0" in descending
            // order, because '9' is greater than '1' at index 2.
            Arrays.sort(files, new FileNameComparator(this));
            Component currentComp = null;
            if (manager != null) {
                currentComp = manager.getRegistryComponent(component.getCompId());
            }
            // Starting at index 2 keeps the first two names in sorted order unconditionally.
            for (int i = 2; i < files.length; i++) {
                File file = files[i];
                // 跳过当前的版本
                if (!TextUtils.isEmpty(component.getVersion()) && component.getVersion().equals(file.getName())) {
                    continue;
                }
                if (currentComp != null) {
                    // 跳过已注册的版本
                    if (!TextUtils.isEmpty(currentComp.getVersion()) && currentComp.getVersion().equals(file.getName())) {
                        continue;
                    }
                }
                Log.d(TAG, " clear old version " + file.getName());
                // Any other entry in the base directory is deleted, whether or not it is a version
                // directory.
                FileUtils2.delete(file);
            }
        }
        AppMethodBeat.o(37259);
    }

    /**
     * 获取增量更新时用的老版本文件
     *
     * @param fulledComp 组件对象
     * @return 老版本文件，无依赖版本时返回null
     */
    public File getDeltaFile(Component fulledComp) {
        AppMethodBeat.i(37269);
        // Null when there is no dependency version, so only delta packages get a result.
        if (fulledComp == null || TextUtils.isEmpty(fulledComp.getDepVersion())) {
            AppMethodBeat.o(37269);
            return null;
        }
        // Resolves to <baseDir>/<depVersion>; whether that directory exists is not checked here.
        File deltaFile = new File(fulledComp.getBaseDir() + File.separator + fulledComp.getDepVersion());
        AppMethodBeat.o(37269);
        return deltaFile;
    }

    /**
     * 安装组件，按包类型选择增量或全量安装
     *
     * @param file 组件包文件
     * @param component 组件对象
     * @return 是否安装成功
     * @throws Exception
     */
    public boolean install(File file, Component component) throws Exception {
        AppMethodBeat.i(37241);
        // Same null checks and codes as installFull, raised before either path is chosen.
        if (file == null) {
            final AssemblerException assemblerException = new AssemblerException(AssembleError.ERROR_ZIP_NOT_EXIST);
            AppMethodBeat.o(37241);
            throw assemblerException;
        }

        if (component == null) {
            final AssemblerException assemblerException = new AssemblerException(AssembleError.ERROR_COMPONENT_NOT_EXIST);
            AppMethodBeat.o(37241);
            throw assemblerException;
        }
        boolean installed;
        // Package type one selects the delta path; every other type installs the full package.
        // Exceptions from either path propagate to the caller.
        if (component.isPackageTypeOne()) {
            // 增量更新
            installed = updateByDelta(file, component);
        } else {
            // 全量更新
            installed = installFull(file, component);
        }
        AppMethodBeat.o(37241);
        return installed;
    }

    /***** restore ******/

    /**
     * 还原(增量包)
     *
     * @param patchFile 增量文件
     * @param component 增量更新的目标组件
     * @return 是否更新成功
     * @throws IllegalStateException
     * @throws AssemblerException
     * @throws IOException
     */
    public synchronized boolean updateByDelta(File patchFile, Component component)
            throws IllegalStateException, AssemblerException, IOException {
        AppMethodBeat.i(37249);
        if (patchFile == null) {
            final AssemblerException assemblerException = new AssemblerException(AssembleError.ERROR_ZIP_NOT_EXIST);
            AppMethodBeat.o(37249);
            throw assemblerException;
        }
        if (component == null) {
            final AssemblerException assemblerException = new AssemblerException(AssembleError.ERROR_COMPONENT_NOT_EXIST);
            AppMethodBeat.o(37249);
            throw assemblerException;
        }
        // A non-delta component or one with no dependency version is a caller error, raised as
        // IllegalArgumentException rather than as an AssemblerException.
        if (!component.isPackageTypeOne() || TextUtils.isEmpty(component.getDepVersion())) {
            IllegalArgumentException illegalArgumentException = new IllegalArgumentException();
            AppMethodBeat.o(37249);
            throw illegalArgumentException;
        }
        // 获取增量更新的老版本依赖文件
        File depFile = getDeltaFile(component);
        String compId = component.getCompId();
        String version = component.getVersion();

        File tmpFile = newTempFile(compId, version);
        FileUtils2.delete(tmpFile);
        tmpFile.mkdirs(); // 确保一个空目录

        File baseFile = getPackageFile(component);
        // The target version's package is cleared, or its parent created, before staging starts.
        if (baseFile.exists()) {
            FileUtils2.delete(baseFile);
        } else {
            final File zipDir = baseFile.getParentFile();
            if (zipDir != null) {
                zipDir.mkdirs();
            }
        }

        boolean success = false;
        try {
            // 复制老版本文件到临时文件夹
            success = FileUtils2.copy(depFile, tmpFile);
            // If the copy returns false, the unzip is skipped and the method returns false after
            // cleanup, so unlike installFull this path can return false without throwing.
            if (success) {
                // zip格式
                try {
                    // The AssemblerException thrown here is not an IOException, so the outer catch
                    // does not turn it into ERROR_COPY.
                    ZipUtils.unzip(patchFile.getAbsolutePath(), tmpFile.getAbsolutePath());
                } catch (IOException e) {
                    final AssemblerException assemblerException = new AssemblerException(AssembleError.ERROR_UNZIP_OR_RENAME, e.getMessage());
                    AppMethodBeat.o(37249);
                    throw assemblerException;
                }
                Log.i(TAG, "unzip delta comp package: " + compId + "(" + version + ") success");
                if (tmpFile.renameTo(baseFile)) {
                    Log.i(TAG, "rename " + tmpFile.getAbsolutePath() + " --> " + baseFile.getAbsolutePath() + " succeed");
                    success = component.ensureConfigLoaded();
                    if (!success) {
                        final AssemblerException assemblerException = new AssemblerException(AssembleError.ERROR_CONFIG_MISS, "config.json miss");
                        AppMethodBeat.o(37249);
                        throw assemblerException;
                    }
                } else {
                    final AssemblerException assemblerException = new AssemblerException(AssembleError.ERROR_RENAME_FAILED,
                            "rename " + tmpFile.getAbsolutePath() + " --> " + baseFile.getAbsolutePath() + " failed");
                    AppMethodBeat.o(37249);
                    throw assemblerException;
                }
            }
        } catch (IOException e) {
            // Only IOExceptions, e.g. from the copy, become ERROR_COPY; config and rename errors
            // keep their own codes.
            final AssemblerException assemblerException = new AssemblerException(AssembleError.ERROR_COPY, "delta update:copy failed");
            AppMethodBeat.o(37249);
            throw assemblerException;
        } finally {
            // 删除解压用的临时目录
            FileUtils2.delete(tmpFile);
            // The package directory is removed unless the install fully succeeded, and the staging
            // directory is always removed.
            if (!success) {
                FileUtils2.delete(baseFile);
            }
            AppMethodBeat.o(37249);
        }
        return success;
    }
}
