/* Stand-in for the content platform's Open SDK (not served by Maven Central): only the members this app calls. */
package com.ximalaya.ting.android.opensdk.datatrasfer;

/** Base of the SDK's response models. */
public class XimalayaResponse {
}
