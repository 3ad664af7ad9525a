/*
 * One request to fire: a URL template and the regexp applied to the page path.
 */
package com.ximalaya.prerequest;

import androidx.annotation.Keep;

@Keep
public class RequestItemConfig {
    String regexp;
    String url;
}
