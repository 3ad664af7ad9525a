/*
 * Generic callback reporting either an error code with message or a result.
 */
package com.sylador.ting.android.framework.opensdk.datatrasfer;

import androidx.annotation.Nullable;

/**
 * 通用成功与失败 的回调函数
 */
public interface IDataCallBack<T> {

	void onError(int code, String message);

	void onSuccess(@Nullable T object);
}
