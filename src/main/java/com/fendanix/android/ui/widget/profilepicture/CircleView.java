/*
 * A round image view that loads a URL or URI with Picasso into a rounded image, center-cropped and
 * optionally bordered. Public setters turn a URL into a Uri and funnel into loadUri, which applies
 * the border and hands a Picasso request to loadImage. loadImage either loads directly or first
 * reads the image's orientation asynchronously and then loads it rotated.
 */
package com.fendanix.android.ui.widget.profilepicture;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import app.helpers.ExifImageLoader;

import com.makeramen.roundedimageview.RoundedImageView;
import com.fendanix.android.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import errors.DefaultErrorHandler;

import app.log.Log2;

import app.util.ViewExtensionsKt;

public class CircleView extends FrameLayout {

    private RoundedImageView profileImage;

    public CircleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View v = inflate(getContext(), R.layout.widget_circle_view_rounded_imageview, this);
        profileImage = v.findViewById(R.id.sc_profile_picture);
    }

    // Content URIs outside the media store are loaded with the rotation read for the image.
    private static void loadImage(RequestCreator imageCreator, ImageView view, Uri imageUri) {
        boolean isRotatable = !"file".equals(imageUri.getScheme())
                && !("content".equals(imageUri.getScheme())
                && "media".equals(imageUri.getAuthority()));

        boolean isContent = "content".equals(imageUri.getScheme());

        if (isRotatable && isContent) {
            // The rotation read is asynchronous; its errors pass through the shared error handler
            // and are logged as warnings, in which case nothing is loaded into the view.
            ExifImageLoader.readOrientationAsync(view.getContext(), imageUri)
                    .compose(DefaultErrorHandler.create())
                    .subscribe(rotation -> loadRotated(imageCreator, view, rotation), Log2::warnThrowable);
        } else {
            imageCreator.into(view);
        }
    }

    private static void loadRotated(RequestCreator imageCreator,
                                    ImageView view,
                                    Integer rotation) {
        imageCreator.rotate(rotation)
                .into(view);
    }

    private void loadUri(Uri uri, boolean withBorder) {
        // A null URI leaves whatever image is already shown.
        if (uri == null) return;
        setBorder(withBorder);

        profileImage.setScaleType(ImageView.ScaleType.CENTER_CROP);

        loadImage(Picasso.get()
                .load(uri), profileImage, uri);
    }

    private void setBorder(boolean withBorder) {
        // Passing false does not remove a border set by an earlier call.
        if (withBorder) {
            profileImage.setBorderColor(ContextCompat.getColor(getContext(), R.color.primary));
            // Width is 3 dp converted to pixels for the current display.
            profileImage.setBorderWidth((float) ViewExtensionsKt.dpToPx(3));
        }
    }

    /**
     * Static variant taking the view as an argument; it behaves exactly like setImageUrl.
     */
    public static void setUrlOn(CircleView profilePicture, String url) {
        profilePicture.setImageUrl(url);
    }

    public void setImageUrlWithBorder(String url, boolean withBorder) {
        // A null URL becomes a null Uri, which loadUri ignores.
        loadUri(url == null ? null : Uri.parse(url), withBorder);
    }

    public void setImageUri(Uri uri) {
        loadUri(uri, false);
    }

    public void setImageUrl(String url) {
        setImageUrlWithBorder(url, false);
    }
}
