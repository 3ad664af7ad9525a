/* Stand-in for the content platform's Open SDK (not served by Maven Central): only the members this app calls. */
package com.ximalaya.ting.android.opensdk.datatrasfer;

/** Success/failure callback of an SDK request; the same contract as the framework's own IDataCallBack. */
public interface IDataCallBack<T> extends com.sylador.ting.android.framework.opensdk.datatrasfer.IDataCallBack<T> {
}
