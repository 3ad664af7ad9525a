/*
 * Marker type that adds nothing to JsBridgeHandler; BridgeImpl implements it.
 */
package com.cmcm.xiaobao.phone.smarthome.widget.web.bridge;

public interface IBridge extends JsBridgeHandler {
}
