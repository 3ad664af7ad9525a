package com.sylador.ting.android.framework.smartdevice.manager;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

/**
 * ImageManager's Picasso callback (the bitmap on success, nothing on error) on the served Picasso: a
 * Target for fetches (kept here while pending, Picasso holds targets weakly), or a Callback beside an
 * ImageView, whose drawable then holds the bitmap.
 */
abstract class ImageCallback implements Target, com.squareup.picasso.Callback {
    private static final java.util.Set<ImageCallback> PENDING = java.util.Collections.synchronizedSet(new java.util.HashSet<>());
    private final ImageView view;

    ImageCallback() {
        this(null);
    }

    ImageCallback(ImageView view) {
        this.view = view;
    }

    static ImageCallback keep(ImageCallback callback) {
        PENDING.add(callback);
        return callback;
    }

    public abstract void onSuccess(Bitmap bitmap);

    public abstract void onError();

    @Override
    public void onSuccess() {
        Drawable drawable = view == null ? null : view.getDrawable();
        onSuccess(drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null);
    }

    @Override
    public void onError(Exception e) {
        onError();
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        PENDING.remove(this);
        onSuccess(bitmap);
    }

    @Override
    public void onBitmapFailed(Exception e, Drawable errorDrawable) {
        PENDING.remove(this);
        onError();
    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {
    }
}
