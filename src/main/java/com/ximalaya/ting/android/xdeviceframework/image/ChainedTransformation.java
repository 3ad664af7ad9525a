/*
 * Picasso transformation that applies an optional ImageManager2.ImageTransform. It uses that
 * transform's key for caching, and the key given at construction only when no transform is set.
 */
package com.ximalaya.ting.android.xdeviceframework.image;

import android.graphics.Bitmap;

import com.squareup.picasso.Transformation;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class ChainedTransformation implements Transformation {
    
    final ImageManager2.ImageTransform transformation;
    final String key;
    
    final ImageManager2 owner;
    ChainedTransformation(ImageManager2 owner,ImageManager2.ImageTransform transformation,String key)
    {
        this.owner = owner;
        this.transformation = transformation;
        this.key = key;
    }
       
    @Override
    public String key() {
        AppMethodBeat.i(15595);
        if (this.transformation != null) {
            // Picasso caches results by this key, so a present transform's own key decides cache
            // identity and the stored key is ignored.
            String key = this.transformation.key();
            AppMethodBeat.o(15595);
            return key;
        }
        String key = this.key;
        AppMethodBeat.o(15595);
        return key;
    }

    @Override
    public Bitmap transform(Bitmap arg0) {
        AppMethodBeat.i(15593);
        if (this.transformation != null) {
            // With no transform the input bitmap is returned unchanged.
            arg0 = this.transformation.transfrom(arg0);
        }
        AppMethodBeat.o(15593);
        return arg0;
    }
}
