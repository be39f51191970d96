/*
 * Shows a bottom sheet offering the camera or the gallery as a photo source, then starts the
 * chosen activity for a result under the caller's request code. The camera path first creates a
 * temporary image Uri through the given provider authority and passes it to TakePhotoActivity. The
 * gallery path sends a GET_CONTENT request for images. The option handlers dismiss the sheet
 * before launching, and the two icons are tinted with per-source colors.
 */
package photo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.databinding.BindingUtils;
import app.helpers.ImageFiles;
import app.util.ContextExtensionsKt;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.fendanix.android.ui.image.TakePhotoActivity;

import errors.DefaultErrorHandler;

import kotlin.jvm.functions.Function0;

import imagepicker.Colors;
import imagepicker.Ids;
import imagepicker.Layouts;
import imagepicker.Strings;

import kotlin.Unit;

public final class PhotoPicker {

	public static final PhotoPicker instance = new PhotoPicker();

	private PhotoPicker() {}

	private final Intent buildCameraIntent(Context context, boolean showNeverShowAgain, Uri cameraTemp) {
		return new Intent(context, TakePhotoActivity.class).putExtra("showNeverShowAgain", showNeverShowAgain).putExtra("cameraTemp", cameraTemp);
	}

	public static final Dialog showPhotoDialog(Activity activity, int requestCode,
				     String providerAuthority, boolean showNeverShowAgain) {
		// Mask 112 is 16 + 32 + 64, so the passed false, null and false are replaced by cancelable
		// true, no cancel action and single selection.
		return createPhotoDialog$default(activity, requestCode, providerAuthority, showNeverShowAgain, false, null, false, 112, null);
	}

	// Bits 16, 32 and 64 of mask select the defaults for cancelable, onCancel and allowMultiple
	public static Dialog createPhotoDialog$default(
			Activity activity, int requestCode, String providerAuthority, boolean showNeverShowAgain, boolean cancelable, Function0 onCancel, boolean allowMultiple, int mask, Object marker) {
        if ((mask & 16) != 0) {
            cancelable = true;
        }

        if ((mask & 32) != 0) {
            onCancel = null;
        }

        if ((mask & 64) != 0) {
            allowMultiple = false;
        }

        return createPhotoDialog(activity, requestCode, providerAuthority, showNeverShowAgain, cancelable, onCancel, allowMultiple);
    }


	/**
	 * Runs only when the sheet is cancelled, for example by a back press while cancelable; the
	 * dismiss() in the option handlers does not trigger it.
	 */
	private static final void onDialogCancel(Function0 action, DialogInterface dialog) {
        if (action != null) {
            action.invoke();
        }

    }

	private final void applyTint(View view, int color) {
		// mutate() gives this view its own background drawable, so the tint does not spread to
		// other views sharing the same drawable resource.
		view.setBackground(view.getBackground().mutate());
		BindingUtils.setBackgroundTint(view, color);
	}

	private static final void onGalleryClicked(BottomSheetDialog dialog, boolean allowMultiple, Activity activity, int requestCode, View it) {
		dialog.dismiss();
		// The gallery uses the same request code as the camera, so results from both sources
		// arrive under one code.
		final Intent intent = new Intent("android.intent.action.GET_CONTENT").setType("image/*").putExtra("android.intent.extra.ALLOW_MULTIPLE", allowMultiple);
		ContextExtensionsKt.startActivitySafely(activity, intent, requestCode);
	}

	private static final void onCameraClicked(BottomSheetDialog dialog, Activity activity, int requestCode, String providerAuthority, boolean showNeverShowAgain, View it) {
		dialog.dismiss();
		launchCameraWithAuthority(activity, requestCode, providerAuthority, showNeverShowAgain);
	}

	public static final Dialog createPhotoDialog(Activity activity, int requestCode,
				     String providerAuthority, boolean showNeverShowAgain, boolean cancelable,
				     Function0<Unit> onCancel, boolean allowMultiple) {
		BottomSheetDialog dialog = new BottomSheetDialog(activity);
		dialog.setCancelable(cancelable);
		dialog.setOnCancelListener(cancelledDialog -> onDialogCancel(onCancel, cancelledDialog));
		dialog.setContentView(Layouts.photo_source_sheet);
		dialog.show();
		View cameraOption = dialog.findViewById(Ids.camera_option);
		cameraOption.setOnClickListener(view -> onCameraClicked(dialog, activity, requestCode, providerAuthority, showNeverShowAgain, view));
		View galleryOption = dialog.findViewById(Ids.gallery_option);
		galleryOption.setOnClickListener(view -> onGalleryClicked(dialog, allowMultiple, activity, requestCode, view));
		PhotoPicker instance = PhotoPicker.instance;
		View cameraIcon = dialog.findViewById(Ids.camera_icon);
		instance.applyTint(cameraIcon, ContextExtensionsKt.getColorCompat(activity, Colors.camera_icon_tint));
		View galleryIcon = dialog.findViewById(Ids.gallery_icon);
		instance.applyTint(galleryIcon, ContextExtensionsKt.getColorCompat(activity, Colors.gallery_icon_tint));
		return dialog;
	}

	public static final void launchCameraWithAuthority(Activity activity, int requestCode,
							   String providerAuthority, boolean showNeverShowAgain) {
		// If no temporary file Uri can be made, the camera is not started and a localized
		// IllegalStateException goes to the activity's error handler instead.
		Uri cameraTemp = ImageFiles.createImageUri(activity, providerAuthority);
		if (cameraTemp != null) {
			launchCamera(activity, requestCode, showNeverShowAgain, cameraTemp);
		} else {
			String message = activity.getString(Strings.picker_file_problem);
			DefaultErrorHandler.of(activity).call(new IllegalStateException(message));
		}
	}

	public static final void launchCamera(Activity activity, int requestCode,
					      boolean showNeverShowAgain, Uri cameraTemp) {
		// The temp Uri and the flag travel as the cameraTemp and showNeverShowAgain extras, and
		// the result comes back to the activity under requestCode.
		activity.startActivityForResult(instance.buildCameraIntent(activity, showNeverShowAgain, cameraTemp), requestCode);
		// Passing 0 for both animations starts the camera screen with no transition.
		activity.overridePendingTransition(0, 0);
	}


}
