/*
 * Holds ChangeSpeaker, an empty nested event class carrying no data.
 */
package com.sdk.orion.ui.baselibrary.event;

public class SDKEvent {

    public static class ChangeSpeaker {}
}
