/*
 * Callback receiving loaded data, passed to AbstractLocal's get and getSQL.
 */
package com.sdk.orion.ui.baselibrary.db.base;

public interface LocalListener<T> {
    void onLocal(T data);
}
