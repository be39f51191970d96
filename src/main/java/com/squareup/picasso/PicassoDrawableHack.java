package com.squareup.picasso;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * A public wrapper of
 * {@link PicassoDrawable#setBitmap(ImageView, Context, Bitmap, Picasso.LoadedFrom, boolean, boolean)}, so that it
 * can be called from outside this package.
 */

public class PicassoDrawableHack {

    /**
     * Must stay in com.squareup.picasso to reach PicassoDrawable. Every argument is passed through
     * unchanged.
     */
    public static void setBitmap(ImageView target, Context context, Bitmap bitmap, Picasso.LoadedFrom loadedFrom, boolean noFade, boolean debugging) {
        PicassoDrawable.setBitmap(target, context, bitmap, loadedFrom, noFade, debugging);
    }
}
