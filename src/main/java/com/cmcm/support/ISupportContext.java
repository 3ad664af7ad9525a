package com.cmcm.support;

import android.content.Context;

/**
 * What a reporting client asks its host for.
 */
public interface ISupportContext {
    Context getApplicationContext();

    Boolean isDebugMode();

    KSupportEnv.Environment getEnv();

    KSupportPublicBean getPublicBean();

    String getPublicData();
}
