/*
 * Callback interface with one method, called when audio playback finishes.
 */
package com.sdk.orion.ui.baselibrary.widget.audioplay;

public interface IPlayComplete {

    void onPlayComplete();
}
