/*
 * Builds and shows a bottom sheet offering camera capture, gallery pick, screen recording and a
 * dismiss choice. Each choice is shown only when its submission type is in the given array. The
 * camera and gallery choices dismiss the sheet and launch an activity with the caller's request
 * code. The screenshot and dismiss choices run the caller's callbacks. Icon backgrounds are tinted
 * last, after the views are wired.
 */
package app.feedback;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.databinding.BindingUtils;
import app.util.ContextExtensionsKt;
import app.util.ViewExtensionsKt;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.ui.ids.ColorRes;
import app.ui.ids.IdRes;
import app.ui.ids.LayoutRes;

import survey.SurveyApi;

import photo.PhotoPicker;

public final class FeedbackDialogs {

  public static final FeedbackDialogs instance = new FeedbackDialogs();

  private FeedbackDialogs() {

  }

  public static Dialog createDialog(final Activity activity, final int requestCode, final String providerAuthority,
      final boolean showPreview, final boolean cancelable, Function0<Unit> onCancel, final boolean allowMultiple,
      SurveyApi.SubmissionType[] types, Function0<Unit> onScreenshot, Function0<Unit> onDismiss) {
    // Rejects an empty types array before any view is created, since the sheet would then have no
    // choice to show.
    if (!(!(types.length == 0))) {
      throw new IllegalStateException("Types can't be empty".toString());
    }

    final BottomSheetDialog sheet = new BottomSheetDialog(activity);
    sheet.setCancelable(cancelable);
    sheet.setOnCancelListener(dialog -> {
      if (onCancel != null)
        onCancel.invoke();
    });
    sheet.setContentView(LayoutRes.dialog_feedback);

    sheet.show();

    final View snapButton = sheet.findViewById(IdRes.layoutSnapChoice);
    ViewExtensionsKt.setVisible(snapButton, ArraysKt.contains(types, SurveyApi.SubmissionType.SNAP));

    ViewExtensionsKt.setOnSingleClickListener(snapButton, new Function1<View, Unit>() {
      @Override
      public Unit invoke(View it) {
        sheet.dismiss();

        PhotoPicker.launchCameraWithAuthority(activity, requestCode, providerAuthority, showPreview);
        return Unit.INSTANCE;
      }
    });

    final View galleryButton = sheet.findViewById(IdRes.layoutGalleryChoice);
    ViewExtensionsKt.setVisible(galleryButton, ArraysKt.contains(types, SurveyApi.SubmissionType.GALLERY));

    ViewExtensionsKt.setOnSingleClickListener(galleryButton, new Function1<View, Unit>() {
      @Override
      public Unit invoke(View it) {
        sheet.dismiss();
        Intent data = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
            .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, allowMultiple);
        ContextExtensionsKt.startActivitySafely(activity, data, requestCode);
        return Unit.INSTANCE;
      }
    });

    // The screenshot and dismiss choices share this flag, so the dismiss choice appears only
    // alongside screenshots.
    boolean showScreenshot = ArraysKt.contains(types, SurveyApi.SubmissionType.SCREENSHOT);

    View screenshotButton = sheet.findViewById(IdRes.layoutScreenshotChoice);
    ViewExtensionsKt.setVisible(screenshotButton, showScreenshot);

    ViewExtensionsKt.setOnSingleClickListener(screenshotButton, new Function1<View, Unit>() {
      @Override
      public Unit invoke(View it) {
        sheet.dismiss();
        if (onScreenshot != null) {
          onScreenshot.invoke();
        }
        return Unit.INSTANCE;
      }
    });

    View dismissButton = sheet.findViewById(IdRes.layoutDismissChoice);
    ViewExtensionsKt.setVisible(dismissButton, showScreenshot);

    // Unlike the other choices, this one leaves the sheet open and only runs onDismiss.
    ViewExtensionsKt.setOnSingleClickListener(dismissButton, new Function1<View, Unit>() {
      @Override
      public Unit invoke(View it) {
        if (onDismiss != null) {
          onDismiss.invoke();
        }
        return Unit.INSTANCE;
      }
    });

    instance.tintIcon(sheet.findViewById(IdRes.imageSnap), ContextExtensionsKt.getColorCompat(activity, ColorRes.dialog_stitch));
    instance.tintIcon(sheet.findViewById(IdRes.imageGallery), ContextExtensionsKt.getColorCompat(activity, ColorRes.dialog_gallery));
    instance.tintIcon(sheet.findViewById(IdRes.imageScreenshot),
        ContextExtensionsKt.getColorCompat(activity, ColorRes.dialog_screenshot));
    return sheet;
  }

  /**
   * mutate() gives the view its own drawable state, so tinting one icon does not recolour others
   * loaded from the same resource.
   */
  private void tintIcon(View view, int color) {
    view.setBackground(view.getBackground().mutate());
    BindingUtils.setBackgroundTint(view, color);
  }
}
