package com.sdk.orion.lib.history.event;

/**
 * <pre>
 *     @Dec: 蒙层消失事件
 *     
 * </pre>
 */
public class MaskLayerGoneEvent {
}
