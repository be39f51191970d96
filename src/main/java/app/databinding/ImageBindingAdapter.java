/*
 * Static helpers that load images into an ImageView with Picasso, choosing request options from
 * the view's current scale type. Both URL loaders use fit with center-crop or center-inside for
 * the matching scale types and load unscaled otherwise. loadRequest adds placeholder and error
 * drawables and hands animated or layered placeholders to an ImageViewTarget;
 * loadRequestWithSpinner feeds loadRequest and loadFromModel feeds loadWithScale.
 */
package app.databinding;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import app.helpers.RoundedCornersTransformation;
import app.model.Image;
import app.model.ImageDef;
import res.BindingTagKeys;

public class ImageBindingAdapter {

    /**
     * Only CENTER_INSIDE and CENTER_CROP get fit(); any other scale type loads the image at its
     * own size and leaves scaling to the view.
     */
    public static void loadWithScale(ImageView imageView, Uri uri) {
        if (imageView.getScaleType() == ImageView.ScaleType.CENTER_INSIDE) {
            Picasso.get()
                .load(uri)
                .fit()
                .centerInside()
                .into(imageView);
        } else if (imageView.getScaleType() == ImageView.ScaleType.CENTER_CROP) {
            Picasso.get()
                .load(uri)
                .fit()
                .centerCrop()
                .into(imageView);
        } else {
            Picasso.get()
                .load(uri)
                .into(imageView);
        }
    }

    public static void loadWithTransform(ImageView imageView, String imageUrl, Float cornerRadius) {
        // A non-null cornerRadius takes precedence over the scale type: the image is
        // center-cropped to the view's size and then rounded.
        if (cornerRadius != null) {
            Picasso.get()
                .load(imageUrl)
                .fit()
                .centerCrop()
                .transform(new RoundedCornersTransformation(cornerRadius, 0))
                .into(imageView);
        } else if (imageView.getScaleType() == ImageView.ScaleType.CENTER_INSIDE) {
            Picasso.get()
                .load(imageUrl)
                .fit()
                .centerInside()
                .into(imageView);
        } else if (imageView.getScaleType() == ImageView.ScaleType.CENTER_CROP) {
            Picasso.get()
                .load(imageUrl)
                .fit()
                .centerCrop()
                .into(imageView);
        } else {
            Picasso.get()
                .load(imageUrl)
                .into(imageView);
        }
    }

    public static void loadRequest(final ImageView imageView, ImageDef imageDef, Drawable placeHolder, Drawable targetDrawable) {
        // With a null imageDef nothing is requested and the placeholder, possibly null, is set
        // directly; targetDrawable serves as the error image.
        if (imageDef != null) {
            final RequestCreator requestCreator = Picasso.get()
                .load(imageDef.url);
            if (placeHolder != null) {
                requestCreator.placeholder(placeHolder);
            }
            if (targetDrawable != null) {
                requestCreator.error(targetDrawable);
            }

            // The target is built before the switch to CENTER, so it captures the view's earlier
            // scale type and restores it when the bitmap arrives; fit() is skipped on this path.
            if ((placeHolder instanceof Animatable) || (placeHolder instanceof LayerDrawable)) {
                final ImageViewTarget target = new ImageViewTarget(imageView);
                imageView.setScaleType(ImageView.ScaleType.CENTER);
                requestCreator.into(target);
                // the tag keeps a strong reference to the target while it loads
                imageView.setTag(BindingTagKeys.target, target);
                return;
            }

            if (imageView.getScaleType() == ImageView.ScaleType.CENTER_INSIDE) {
                requestCreator.fit().centerInside();
            } else if (imageView.getScaleType() == ImageView.ScaleType.CENTER_CROP) {
                requestCreator.fit().centerCrop();
            }

            requestCreator.into(imageView);
        } else {
            imageView.setImageDrawable(placeHolder);
        }
    }

    public static void loadRequestWithSpinner(final ImageView imageView, ImageDef imageDef, Boolean showProgressBar, Drawable targetDrawable) {
        // Null counts as false; with true the theme's indeterminate drawable becomes the
        // placeholder, taking the target path when it is Animatable or a LayerDrawable.
        if (showProgressBar != null && showProgressBar) {
            loadRequest(imageView, imageDef, ImageViewTarget.resolveIndeterminateDrawable(imageView.getContext()), targetDrawable);
        } else {
            loadRequest(imageView, imageDef, null, targetDrawable);
        }
    }

    public static void loadFromModel(ImageView imageView, Image image) {
        if (image == null) {
            return;
        }
        // Only the original URL is used; parsing it to a Uri lets loadWithScale pick options from
        // the scale type.
        final String uri = image.original.url;
        loadWithScale(imageView, Uri.parse(uri));
    }
}
