/*
 * Declares no methods, so registering it gives an empty table that never matches.
 */
package com.cmcm.xiaobao.phone.smarthome.widget.web.bridge;

public class DefaultJsBridge implements JsBridgeHandler {

}
