package com.ximalaya.android.resource.offline.download;

import android.text.TextUtils;

import app.bundle.manager.DownloadListener;
import app.cache.model.ResourceFile;
import app.offline.OfflineManager;

import com.ximalaya.android.resource.offline.utils.FileUtils;
import com.ximalaya.android.resource.offline.utils.LibraryFileUtils;
import com.ximalaya.android.resource.offline.utils.Md5Utils;
import com.ximalaya.android.resource.offline.utils.OfflineLogger;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.io.File;

/**
 * Downloads a ResourceFile to its file path, checking it against the MD5 of the item.
 */
public final class FileDownloadTask extends DownloadTask2<ResourceFile> {
	public FileDownloadTask(ResourceFile resourceFile, DownloadListener listener) {
		super(resourceFile, listener, 0);
	}

	@Override
	protected final boolean moveToTarget(File file) {
		AppMethodBeat.i(53523);
		// Any existing target is removed so the downloaded file can be renamed onto an empty path.
		File file2 = new File(((ResourceFile) this.item).getFilePath());
		if (file2.exists()) {
			FileUtils.deleteFile(file2);
		}
		if (!file2.getParentFile().exists()) {
			file2.getParentFile().mkdirs();
		}
		boolean renameTo = file.renameTo(file2);
		if (renameTo) {
			try {
				// Failures while processing a library file are only printed and do not change the
				// result of the move.
				if (OfflineManager.isEnabled() && LibraryFileUtils.isLibraryFile(file2.getName())) {
					LibraryFileUtils.processLibraryFile(file2);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		AppMethodBeat.o(53523);
		return renameTo;
	}

	@Override
	protected final boolean verifyFile(File file) throws Exception {
		boolean z = false;
		AppMethodBeat.i(53522);
		if (file == null || this.item == null) {
			IllegalArgumentException illegalArgumentException = new IllegalArgumentException();
			AppMethodBeat.o(53522);
			throw illegalArgumentException;
		}
		if (file.exists() && file.length() > 0 && !TextUtils.isEmpty(((ResourceFile) this.item).md5)) {
			String fileMd5 = Md5Utils.md5(file);
			if (fileMd5 == null) {
				Exception exc = new Exception("fail to verify file:" + file.getAbsolutePath());
				AppMethodBeat.o(53522);
				throw exc;
			}
			z = ((ResourceFile) this.item).md5.equals(fileMd5);
			if (!z) {
				OfflineLogger.error("[down] fail to match " + ((ResourceFile) this.item).url + " md5, " + fileMd5 + " / " + ((ResourceFile) this.item).md5);
			}
		}
		AppMethodBeat.o(53522);
		return z;
	}

	@Override
	protected final boolean needsDownload() {
		AppMethodBeat.i(53520);
		File file = new File(((ResourceFile) this.item).getFilePath());
		boolean z = true;
		if (file.exists()) {
			String fileMd5 = Md5Utils.md5(file);
			z = fileMd5 == null || !fileMd5.equals(((ResourceFile) this.item).md5);
			if (z) {
				file.delete();
			}
		}
		AppMethodBeat.o(53520);
		return z;
	}

	@Override
	protected final String getFileName() {
		return ((ResourceFile) this.item).url;
	}

	@Override
	protected final boolean isResumable() {
		return true;
	}
}
