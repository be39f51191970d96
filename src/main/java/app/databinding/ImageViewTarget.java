/*
 * Picasso Target that puts the placeholder, the loaded bitmap or the error drawable into one
 * ImageView and animates the placeholder while loading. Picasso calls onPrepareLoad first and then
 * onBitmapLoaded or onBitmapFailed. Each callback begins by cancelling the rotation animators
 * recorded for a layered placeholder, and the stored scale type is put back only when a bitmap
 * arrives.
 */
package app.databinding;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RotateDrawable;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.PicassoDrawableHack;
import com.squareup.picasso.Target;

import app.resources.ThemeAttrs;

import java.util.ArrayList;
import java.util.List;

class ImageViewTarget implements Target {

    private final ImageView imageView;
    private final ImageView.ScaleType scaleType;
    /**
     * Rotation animators for RotateDrawable layers; filled by onPrepareLoad and emptied by
     * stopAnimators.
     */
    private final List<ObjectAnimator> animators = new ArrayList<>();

    public ImageViewTarget(ImageView imageView) {
        this.imageView = imageView;
        this.scaleType = imageView.getScaleType();
    }

    /**
     * The finally block recycles the TypedArray after getDrawable has produced the return value;
     * index 0 is the only requested attribute.
     */
    public static Drawable resolveIndeterminateDrawable(Context context) {
        int[] attrs = {android.R.attr.indeterminateDrawable};
        final TypedArray array = context.obtainStyledAttributes(ThemeAttrs.attrs, attrs);
        try {
            return array.getDrawable(0);
        } finally {
            array.recycle();
        }
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        stopAnimators();
        // Clearing the drawable first drops the placeholder before the scale type is restored and
        // the bitmap is set.
        imageView.setImageDrawable(null);
        imageView.setScaleType(scaleType);
        PicassoDrawableHack.setBitmap(imageView, imageView.getContext(), bitmap, from, false, false);
    }

    @Override
    public void onPrepareLoad(Drawable targetDrawable) {
        stopAnimators();
        imageView.setImageDrawable(targetDrawable);

        // An Animatable placeholder is started directly and not recorded in animators, so
        // stopAnimators does not stop it.
        if (targetDrawable instanceof Animatable) {
            ((Animatable) targetDrawable).start();
        } else if (targetDrawable instanceof LayerDrawable) {
            // spin every rotating layer of the placeholder by animating its level
            final LayerDrawable layerDrawable = (LayerDrawable) targetDrawable;
            final int count = layerDrawable.getNumberOfLayers();
            for (int i = 0; i < count; i++) {
                Drawable dr = layerDrawable.getDrawable(i);
                if (dr instanceof RotateDrawable) {
                    // Level sweeps 0 to 10000, the full RotateDrawable range, over 2000 ms, then
                    // reverses, repeating until stopAnimators cancels it.
                    ObjectAnimator rotate = ObjectAnimator.ofInt(dr, "level", 0, 10000)
                        .setDuration(2000);
                    rotate.setRepeatMode(ValueAnimator.REVERSE);
                    rotate.setRepeatCount(ValueAnimator.INFINITE);
                    rotate.start();
                    animators.add(rotate);
                }
            }
        }
    }

    @Override
    public void onBitmapFailed(Exception e, Drawable errorDrawable) {
        stopAnimators();
        imageView.setImageDrawable(errorDrawable);
    }

    private void stopAnimators() {
        for (ObjectAnimator animator : animators) {
            animator.cancel();
        }
        animators.clear();
    }
}
