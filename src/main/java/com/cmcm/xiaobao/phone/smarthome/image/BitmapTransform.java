package com.cmcm.xiaobao.phone.smarthome.image;

import android.content.Context;

import com.cmcm.xiaobao.phone.smarthome.glide.GlideCircleTransform;

/**
 * The round crop of image.ImageLoader, the same as glide.ImageLoader's.
 */
public class BitmapTransform extends GlideCircleTransform {

    public BitmapTransform(Context context) {
        super(context);
    }
}
