/*
 * Keeps the tag given at construction and answers every transact with null.
 */
package com.sdk.orion.ui.baselibrary.pipe.data;

public class SyncPipe implements IPipe{
    private String tag;

    public SyncPipe(String tag){
        this.tag=tag;
    }

    @Override
    public String transact(String data){
        return null;
    }
}
