/*
 * Contract for views that can be set to an orientation, optionally animated.
 */
package com.sdk.orion.ui.baselibrary.widget.rotateimage;

/**
 * <p> 旋转 </p>
 */
public interface Rotatable {
    void setOrientation(int orientation, boolean animation);
}
