/*
 * Shows a result screen with a title, an HTML message, an icon and a close button, all driven by
 * intent extras. Companion.createIntent writes five extras, and each getter reads one back through
 * an ExtraProperty and its entry in $$delegatedProperties. bindViews fills the views, colours
 * invalid titles and sets the activity result unless the affinity flag is on. The close button
 * either finishes this activity or, with that flag, finishes the task affinity. ValidHelpActivity
 * reuses bindViews on its own layout.
 */
package com.fendanix.android.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;

import app.ui.base.BooleanExtraGetter;
import app.ui.base.BooleanExtraSetter;
import app.ui.base.ExtraProperty;
import app.ui.base.IntExtraGetter;
import app.ui.base.IntExtraSetter;
import app.ui.base.NullableStringExtraGetter;
import app.ui.base.NullableStringExtraSetter;

import kotlin.reflect.KProperty;

import resources.Colors;
import resources.Drawables;
import resources.Ids;
import resources.Layouts;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

public class ValidActivity extends AppCompatActivity {

	static final KProperty<Object>[] $$delegatedProperties;

	static {
		// Array positions are fixed: title 0, message 1, imageRes 2, isInvalid 3, isAffinity 4.
		// Each getter below reads by index, and the names match createIntent's extra keys.
		KProperty<Object>[] arr = new KProperty[]{
				Reflection.property1(new PropertyReference1Impl(ValidActivity.class, "title", "getTitle()Ljava/lang/String;", 0)),
				Reflection.property1(new PropertyReference1Impl(ValidActivity.class, "message", "getMessage()Ljava/lang/String;", 0)),
				Reflection.property1(new PropertyReference1Impl(ValidActivity.class, "imageRes", "getImageRes()I", 0)),
				Reflection.property1(new PropertyReference1Impl(ValidActivity.class, "isInvalid", "isInvalid()Z", 0)),
				Reflection.property1(new PropertyReference1Impl(ValidActivity.class, "isAffinity", "isAffinity()Z", 0))
		};
		$$delegatedProperties = arr;
	}

	public static final ValidActivity.Companion Companion = new ValidActivity.Companion(null);
	private final ExtraProperty titleProperty;
	private final ExtraProperty messageProperty;
	private final ExtraProperty imageResProperty;
	private final ExtraProperty isInvalidProperty;
	private final ExtraProperty isAffinityProperty;

	/**
	 * Each instance owns its own ExtraProperty objects; the imageRes getter is built with 0 and
	 * both flag getters with false.
	 */
	public ValidActivity() {
		titleProperty = new ExtraProperty<String>(NullableStringExtraGetter.INSTANCE, NullableStringExtraSetter.INSTANCE);
		messageProperty = new ExtraProperty<String>( NullableStringExtraGetter.INSTANCE, NullableStringExtraSetter.INSTANCE);
		imageResProperty = new ExtraProperty<Integer>(new IntExtraGetter(0), IntExtraSetter.INSTANCE);
		isInvalidProperty = new ExtraProperty<Boolean>(new BooleanExtraGetter(false), BooleanExtraSetter.INSTANCE);
		isAffinityProperty = new ExtraProperty<Boolean>(new BooleanExtraGetter(false), BooleanExtraSetter.INSTANCE);
	}

	private static final void onCloseClicked(ValidActivity activity, View v) {
		Intrinsics.checkNotNullParameter(activity, "this$0");
		// finishAffinity closes this activity and those below it in the task that share its
		// affinity; without the flag only this screen closes.
		if (activity.isAffinity2()) {
			ActivityCompat.finishAffinity(activity);
		}
		else {
			activity.finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Layouts.validActivity);
		// bindViews runs after setContentView because it looks up its views by id.
		bindViews();
	}

	/**
	 * Public so a subclass can call it again after setting its own layout, which must hold
	 * Ids.title, Ids.message, Ids.image and Ids.close. For the icon, imageRes 0 with isInvalid
	 * true shows invalidIcon, and imageRes 0 with it false shows validIcon.
	 */
	public void bindViews() {
		TextView titleText = findViewById(Ids.title);
		TextView messageText = findViewById(Ids.message);
		ImageView icon = findViewById(Ids.image);
		View closeButton = findViewById(Ids.close);
		// A null title clears the text view.
		titleText.setText(getTitleText());
		String message = getMessage3();
		if (message != null) {
			// A null message leaves the view's layout text in place.
			messageText.setText(HtmlCompat.fromHtml(message, HtmlCompat.FROM_HTML_MODE_LEGACY));
		}
		// An explicit image wins over the default valid/invalid icon
		icon.setImageResource(getImageRes3() != 0 ? getImageRes3() : isInvalid3() ? Drawables.invalidIcon : Drawables.validIcon);
		if (isInvalid3()) {
			titleText.setTextColor(ContextCompat.getColor(this, Colors.error));
			// With the affinity flag no result is set; otherwise an invalid screen returns
			// RESULT_CANCELED and a valid one RESULT_OK.
			if (!isAffinity2()) {
				setResult(RESULT_CANCELED);
			}
		}
		else if (!isAffinity2()) {
			setResult(RESULT_OK);
		}
		closeButton.setOnClickListener(v -> onCloseClicked(this, v));
	}

	public final int getImageRes3() {
		return (int) imageResProperty.getValue(this, $$delegatedProperties[2]);
	}

	public final String getMessage3() {
		return (String) messageProperty.getValue(this, $$delegatedProperties[1]);
	}

	public final String getTitleText() {
		return (String) titleProperty.getValue(this, $$delegatedProperties[0]);
	}

	public final boolean isAffinity2() {
		return (boolean) isAffinityProperty.getValue(this, $$delegatedProperties[4]);
	}

	public final boolean isInvalid3() {
		return (boolean) isInvalidProperty.getValue(this, $$delegatedProperties[3]);
	}


	public static final class Companion {
		public Companion(DefaultConstructorMarker $constructor_marker) {
			this();
		}

		private Companion() {
		}

		public final Intent createIntent(Context context, String title, String message, int imageRes, boolean isInvalid, boolean affinity) {
			Intrinsics.checkNotNullParameter(context, "context");
			Intent intent = new Intent(context, ValidActivity.class).putExtra("title", title).putExtra("message", message).putExtra("imageRes", imageRes).putExtra("isInvalid", isInvalid).putExtra("isAffinity", affinity);
			Intrinsics.checkNotNullExpressionValue(intent, "putExtra(...)");
			return intent;
		}

		// Each set bit in mask replaces the matching argument with its default value
		public static Intent createIntentDefaults(Companion receiver, Context context, String title, String message, int imageRes, boolean isInvalid, boolean isAffinity, int mask, Object ignored) {
			// For example, mask 0x38 resets imageRes to 0 and both flags to false while keeping
			// title and message.
			if ((mask & 2) != 0) {
				title = null;
			}
			if ((mask & 4) != 0) {
				message = null;
			}
			if ((mask & 8) != 0) {
				imageRes = 0;
			}
			if ((mask & 0x10) != 0) {
				isInvalid = false;
			}
			if ((mask & 0x20) != 0) {
				isAffinity = false;
			}
			return receiver.createIntent(context, title, message, imageRes, isInvalid, isAffinity);
		}
	}
}
