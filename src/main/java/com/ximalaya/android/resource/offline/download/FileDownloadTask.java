/*
 * Fetches one resource file, checks it against the item's MD5 and places it at the item's file
 * path. needsDownload skips the transfer when a file with the expected MD5 is already in place,
 * and removes a stale file otherwise. verifyFile checks a downloaded file's digest. moveToTarget
 * renames that file into place, then runs library-file processing when offline mode is enabled.
 */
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

public final class FileDownloadTask extends DownloadTask2<ResourceFile> {
	public FileDownloadTask(ResourceFile resourceFile, DownloadListener listener) {
		super(resourceFile, listener, 0);
	}

	@Override
	protected final boolean moveToTarget(File file) {
		AppMethodBeat.i(53523);
		// Any existing target is deleted and the parent directories are created first, so the
		// rename has a free path to move into.
		File targetFile = new File(((ResourceFile) this.item).getFilePath());
		if (targetFile.exists()) {
			FileUtils.deleteFile(targetFile);
		}
		if (!targetFile.getParentFile().exists()) {
			targetFile.getParentFile().mkdirs();
		}
		boolean renameTo = file.renameTo(targetFile);
		if (renameTo) {
			try {
				// Processing runs only after a successful rename. Its exceptions are swallowed, so
				// the return value depends on the rename alone.
				if (OfflineManager.isEnabled() && LibraryFileUtils.isLibraryFile(targetFile.getName())) {
					LibraryFileUtils.processLibraryFile(targetFile);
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
		boolean md5Matches = false;
		AppMethodBeat.i(53522);
		// A null file or item throws instead of returning false.
		if (file == null || this.item == null) {
			IllegalArgumentException illegalArgumentException = new IllegalArgumentException();
			AppMethodBeat.o(53522);
			throw illegalArgumentException;
		}
		// A missing or empty file, or an item without an MD5, skips the check and returns false.
		if (file.exists() && file.length() > 0 && !TextUtils.isEmpty(((ResourceFile) this.item).md5)) {
			String fileMd5 = Md5Utils.md5(file);
			// A null digest means the file could not be hashed. It is raised as an exception
			// rather than reported as a mismatch.
			if (fileMd5 == null) {
				Exception exc = new Exception("fail to verify file:" + file.getAbsolutePath());
				AppMethodBeat.o(53522);
				throw exc;
			}
			md5Matches = ((ResourceFile) this.item).md5.equals(fileMd5);
			if (!md5Matches) {
				OfflineLogger.error("[down] fail to match " + ((ResourceFile) this.item).url + " md5, " + fileMd5 + " / " + ((ResourceFile) this.item).md5);
			}
		}
		AppMethodBeat.o(53522);
		return md5Matches;
	}

	@Override
	protected final boolean needsDownload() {
		AppMethodBeat.i(53520);
		File file = new File(((ResourceFile) this.item).getFilePath());
		boolean needDownload = true;
		// With no file at the target a download is always needed. An existing file whose digest is
		// null or differs from the item's MD5 (including when the item has no MD5) is deleted, so
		// the download starts clean.
		if (file.exists()) {
			String fileMd5 = Md5Utils.md5(file);
			needDownload = fileMd5 == null || !fileMd5.equals(((ResourceFile) this.item).md5);
			if (needDownload) {
				file.delete();
			}
		}
		AppMethodBeat.o(53520);
		return needDownload;
	}

	@Override
	protected final String getFileName() {
		// Returns the item's URL as the name.
		return ((ResourceFile) this.item).url;
	}

	@Override
	protected final boolean isResumable() {
		return true;
	}
}
