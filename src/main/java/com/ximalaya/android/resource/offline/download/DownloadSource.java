/*
 * Creates download tasks bound to a listener and gives the source a name.
 */
package com.ximalaya.android.resource.offline.download;

import app.bundle.manager.DownloadListener;

public interface DownloadSource {
	DownloadTask2 createTask(DownloadListener listener);

	String getName();
}
