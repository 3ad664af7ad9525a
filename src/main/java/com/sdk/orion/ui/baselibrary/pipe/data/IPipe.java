/*
 * Single call contract: pass a string in and get a string back.
 */
package com.sdk.orion.ui.baselibrary.pipe.data;

public interface IPipe {
    String transact(String data);
}
