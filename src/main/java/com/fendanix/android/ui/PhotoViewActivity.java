/*
 * Shows one Image full screen in a zoomable PhotoView, optionally with a title and a fit-width
 * layout. launch and launchWithFitWidth write the image, title and fitWidth extras. Each private
 * getter reads its extra back through an ExtraProperty paired with an entry of
 * $$delegatedProperties. onCreate builds the picture view and sets the title, and onResume loads
 * the image's original through ImageBindingAdapter with a placeholder.
 */
package com.fendanix.android.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.base.BooleanExtraGetter;
import app.ui.base.BooleanExtraSetter;
import app.ui.base.ExtraProperty;
import app.ui.base.SerializableExtraGetter;
import app.ui.base.SerializableExtraSetter;
import app.ui.base.StringExtraGetter;
import app.ui.base.StringExtraSetter;

import app.databinding.ImageBindingAdapter;

import com.github.chrisbanes.photoview.PhotoView;

import app.helpers.ToolbarController;

import app.model.Image;

import kotlin.reflect.KProperty;

import resources.Drawables;
import resources.Ids;
import resources.Layouts;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import app.util.ContextExtensionsKt;
import app.util.ViewExtensionsKt;

public final class PhotoViewActivity extends AppCompatActivity {

	/**
	 * Order matters: getImage reads index 0, getTitleText index 1 and getFitWidth index 2.
	 */
	static final KProperty[] $$delegatedProperties = {
			Reflection.property1(new PropertyReference1Impl(PhotoViewActivity.class, "image",
					"getImage()Lsnapcart/network/model/Image;", 0)),
			Reflection.property1(new PropertyReference1Impl(PhotoViewActivity.class, "title", "getTitle()Ljava/lang/String;", 0)),
			Reflection.property1(new PropertyReference1Impl(PhotoViewActivity.class, "fitWidth", "getFitWidth()Z", 0))};

	public static final Companion Companion = new Companion(null);

	private PhotoView picture;

	/**
	 * The three property names in $$delegatedProperties match the extra keys that
	 * launchWithFitWidth writes: image, title and fitWidth.
	 */
	private final ExtraProperty imageProperty = new ExtraProperty<>(SerializableExtraGetter.INSTANCE, SerializableExtraSetter.INSTANCE);
	private final ExtraProperty titleProperty = new ExtraProperty<>(StringExtraGetter.INSTANCE, StringExtraSetter.INSTANCE);
	private final ExtraProperty fitWidthProperty = new ExtraProperty<>(new BooleanExtraGetter(false), BooleanExtraSetter.INSTANCE);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Layouts.photoViewActivity);
		ToolbarController.attachToolbar(this);

		setupPictureView();

		// An empty title keeps the default activity title; a non-empty one goes through
		// getFromHtmlText first.
		if (getTitleText().length() > 0) {
			setTitle(ViewExtensionsKt.getFromHtmlText(getTitleText()));
		}
	}

	private void setupPictureView() {
		ViewGroup pictureContainer = findViewById(Ids.pictureContainer);
		// fitWidth picks between two picture layouts, and both must contain an Ids.picture
		// PhotoView, which setupPictureView reads and makes zoomable.
		int layoutRes = getFitWidth() ? Layouts.photoFitWidth : Layouts.photo;

		// Inflated without attaching, then added at index 0 so it comes first in the container's
		// child order, beneath views declared in the layout.
		View container = ViewExtensionsKt.inflate(pictureContainer, layoutRes, false);

		picture = container.findViewById(Ids.picture);
		pictureContainer.addView(container, 0);
		picture.setZoomable(true);
	}

	@Override
	public void onResume() {
		super.onResume();

		Drawable placeholder = ContextExtensionsKt.getDrawableCompat(this, Drawables.placeholder);

		// Loading in onResume runs again each time the screen returns to the foreground; picture
		// is already set because onCreate runs first.
		ImageBindingAdapter.loadRequestWithSpinner(picture, getImage().original, true, placeholder);
	}

	private boolean getFitWidth() {
		return (boolean) fitWidthProperty.getValue(this, $$delegatedProperties[2]);
	}

	private Image getImage() {
		return (Image) imageProperty.getValue(this, $$delegatedProperties[0]);
	}

	private String getTitleText() {
		Object value = titleProperty.getValue(this, $$delegatedProperties[1]);
		// If the title getter yields null, this check throws a NullPointerException.
		Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
		return (String) value;
	}

	public static final void launch(Context context, Image image, String title) {
		Companion.launch(context, image, title);
	}

	public static final void launchWithFitWidth(Context context, Image image, String title, boolean fitWidth) {
		Companion.launchWithFitWidth(context, image, title, fitWidth);
	}

	public static final class Companion {
		private Companion() {
		}

		public Companion(DefaultConstructorMarker marker) {
			this();
		}

		public final void launch(Context context, Image image, String title) {
			Intrinsics.checkNotNullParameter(context, "context");
			// Mask 8 resets only fitWidth to false, matching the false already passed; image and
			// title go through unchanged.
			launchWithFitWidthDefaults(this, context, image, title, false, 8, null);
		}

		public final void launchWithFitWidth(Context context, Image image, String title, boolean fitWidth) {
			Intrinsics.checkNotNullParameter(context, "context");
			// These extra keys must stay in step with the property names read through
			// $$delegatedProperties.
			context.startActivity(new Intent(context, PhotoViewActivity.class).putExtra("title", title).putExtra("image", image).putExtra("fitWidth", fitWidth));
		}

		// Each set bit in mask replaces the matching argument with its default value
		public static void launchWithFitWidthDefaults(Companion companion, Context context, Image image, String title, boolean fitWidth, int mask, Object unused) {
			// For example, mask = 12 clears title and fitWidth but keeps image. Bit value 1 is never
			// checked, so context always passes through.
			if ((mask & 2) != 0) {
				image = null;
			}
			if ((mask & 4) != 0) {
				title = null;
			}
			if ((mask & 8) != 0) {
				fitWidth = false;
			}
			companion.launchWithFitWidth(context, image, title, fitWidth);
		}
	}
}
