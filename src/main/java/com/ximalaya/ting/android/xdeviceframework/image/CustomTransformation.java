/*
 * Picasso transformation that runs an optional ImageTransform and then blurs the result with
 * BitmapBlurUtil at the configured size. Its cache key is the fixed key given at construction.
 */
package com.ximalaya.ting.android.xdeviceframework.image;

import android.graphics.Bitmap;

import com.squareup.picasso.Transformation;
import com.ximalaya.ting.android.xdeviceframework.util.BitmapBlurUtil;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class CustomTransformation implements Transformation {
    
    final String key;
    final ImageManager2.ImageTransform transformation;
    final int width,height;
    
    final ImageManager2 owner;
    
    CustomTransformation(ImageManager2 owner,String key,ImageManager2.ImageTransform transformation,int width,int height)
    {
        this.owner = owner;
        this.key = key;
        this.transformation = transformation;
        this.width = width;
        this.height = height;
    }
    
    @Override
    public String key() {
        return key;
    }

    @Override
    public Bitmap transform(Bitmap arg0) {
        AppMethodBeat.i(15583);
        if (this.transformation != null) {
            arg0 = this.transformation.transfrom(arg0);
        }
        // A height of 0 is passed to the blur as -50; any other height, for example 120, is passed
        // as is.
        Bitmap nBitmap = BitmapBlurUtil.blur(this.owner.context, arg0, this.width, this.height != 0 ? this.height : -50);
        // If the blur fails or returns the same bitmap, the input is returned and must not be
        // recycled.
        if (nBitmap == null || nBitmap == arg0) {
            AppMethodBeat.o(15583);
            return arg0;
        }
        // A new bitmap replaces the source, so Picasso requires the source to be recycled here.
        arg0.recycle();
        AppMethodBeat.o(15583);
        return nBitmap;
    }
    
    
}
