/*
 * Downloads a URL into a temporary file under the external cache directory, resuming from whatever
 * bytes the file already holds. The file name is the MD5 of the URL bytes, so repeated calls for
 * one URL reuse the same partial file. download returns the file once its length reaches the total
 * the server reports. It returns null when that total is unknown or the transfer ends short, and
 * it logs and rethrows any exception.
 */
package com.ximalaya.android.resource.offline.download;

import android.text.TextUtils;

import app.offline.OfflineManager;

import com.ximalaya.android.resource.offline.utils.FileUtils;
import com.ximalaya.android.resource.offline.utils.Md5Utils;
import com.ximalaya.android.resource.offline.utils.OfflineLogger;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;

public final class ResourceDownloader {
	private File cacheDir;

	public ResourceDownloader() {
		AppMethodBeat.i(53486);
		this.cacheDir = new File(OfflineManager.getApplication().getExternalCacheDir(), "off_tmp");
		AppMethodBeat.o(53486);
	}

	public final File download(String fileUrl, boolean reDownload) throws IOException {
		AppMethodBeat.i(53509);
		File file = new File(this.cacheDir, Md5Utils.md5(fileUrl.getBytes()));
		if (!file.getParentFile().exists()) {
			file.getParentFile().mkdirs();
		}
		// reDownload discards any partial file, so the transfer starts at byte 0.
		if (reDownload && file.exists()) {
			FileUtils.deleteFile(file);
		}
		// resume from the end of a partially downloaded file
		RandomAccessFile randomAccessFile = new RandomAccessFile(file, "rwd");
		// Seeking to the end makes new bytes land after the part already held. That held length is
		// then passed as the resume offset.
		randomAccessFile.seek(randomAccessFile.length());
		long existingLength = randomAccessFile.length();
		HttpURLConnection connection = null;
		try {
			connection = OfflineManager.getStore().openConnection(fileUrl, existingLength);
			int responseCode = connection.getResponseCode();
			long totalLength = 0;
			if (responseCode == 200) {
				// The full body is sent from the first byte, so any held part is discarded.
				randomAccessFile.setLength(0);
				existingLength = 0;
				String headerField = connection.getHeaderField("Content-Length");
				if (!TextUtils.isEmpty(headerField)) {
					totalLength = Long.valueOf(headerField).longValue();
				}
			} else if (responseCode == 206) {
				// Example: a Content-Range of "bytes 1000-4999/5000" gives a total of 5000. With
				// 1000 bytes held, 4000 are read and the sum matches the total.
				String headerField2 = connection.getHeaderField("Content-Range");
				if (!TextUtils.isEmpty(headerField2)) {
					totalLength = Long.valueOf(headerField2.substring(headerField2.lastIndexOf("/") + 1)).longValue();
				}
			} else if (existingLength > 0) {
				// the range request was refused; the local file may already be complete
				String headerField3 = connection.getHeaderField("Content-Length");
				long contentLength = 0;
				if (!TextUtils.isEmpty(headerField3)) {
					contentLength = Long.valueOf(headerField3).longValue();
				}
				// Example: with 5000 bytes held and a Content-Length of 5000, the file is returned
				// unchanged. A missing length returns null.
				if (contentLength > 0 && existingLength >= contentLength) {
					AppMethodBeat.o(53509);
					return file;
				}
				AppMethodBeat.o(53509);
				return null;
			}
			// Also reached for a 200 response without Content-Length, and for any other status
			// when nothing is held.
			if (totalLength <= 0) {
				AppMethodBeat.o(53509);
				return null;
			}
			if (existingLength >= totalLength) {
				AppMethodBeat.o(53509);
				return file;
			}
			byte[] buffer = new byte[4096];
			BufferedInputStream bufferedInputStream = new BufferedInputStream(connection.getInputStream());
			long downloadedLength = 0;
			int readTotal = 0;
			try {
				while (true) {
					// Reads until the end of the stream, where read returns -1.
					int read = bufferedInputStream.read(buffer, 0, 4096);
					if (read <= 0) {
						break;
					}
					randomAccessFile.write(buffer, 0, read);
					readTotal += read;
					downloadedLength = existingLength + readTotal;
				}
			} finally {
				bufferedInputStream.close();
			}
			// A transfer that ends with a different length keeps its bytes on disk for a later
			// call. downloadedLength stays 0 when no byte arrived.
			if (downloadedLength == totalLength && downloadedLength > 0) {
				AppMethodBeat.o(53509);
				return file;
			}
			OfflineLogger.info("[down] download success: " + fileUrl);
			AppMethodBeat.o(53509);
			return null;
		} catch (Exception e) {
			OfflineLogger.error("[down] fail to download: " + fileUrl, e);
			AppMethodBeat.o(53509);
			throw e;
		} finally {
			// Runs on every path, including the early returns.
			randomAccessFile.close();
			if (connection != null) {
				connection.disconnect();
			}
		}
	}
}
