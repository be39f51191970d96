/*
 * Exercises the photo step of survey 42 from two sources, a gallery pick and a camera shot through
 * TakePhotoActivity, and checks what ServerPolls records. photoStep sets up location, builds
 * SurveyActivity, confirms the intro and empties the queue of started activities so that only the
 * sheet's intents are read afterwards. Each test registers a handler for its intent before tapping
 * the choice sheet, returns a small PNG as the result, and calls submitOnePicture, which presses
 * Next and checks the record for step 422. The gallery test then sends a zip code and reads it
 * back from step 423.
 */
package com.fendanix.android;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.location.Location;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.fendanix.android.app.HostApp;
import com.fendanix.android.common.surveys.ui.SurveyActivity;
import com.fendanix.android.common.surveys.ui.SurveyIntents;
import com.fendanix.android.ui.image.TakePhotoActivity;
import com.fendanix.android.ui.login.LoginEmailActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import backend.ServerPolls;
import location.LocationProvider;
import survey.binding.SurveyViewBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The photo step: a gallery pick or a camera shot is uploaded to the poll and the step committed; the zip code step follows. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class SurveyPhotoTest {

    /** Logs in and opens survey 42 at its photo step, whose choice sheet is showing. */
    static ActivityController<SurveyActivity> photoStep() {
        LoginEmailActivity login = LoggedIn.demo();
        // Location permissions are granted on the application, and a fixed location is set on
        // LocationProvider before the survey is built.
        shadowOf(login.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location("gps");
        here.setLatitude(-6.2);
        here.setLongitude(106.8);
        LocationProvider.setLocation(here);
        // Survey id 42; the remaining arguments are passed as false, 0, 0, null and false.
        Intent intent = SurveyIntents.createSurveyIntent(login, 42, false, 0, 0, null, false);
        // setup() takes the activity through create, start and resume, so the survey begins
        // loading right away.
        ActivityController<SurveyActivity> controller = Robolectric.buildActivity(SurveyActivity.class, intent).setup();
        SurveyActivity survey = controller.get();
        // The activity tags its current step fragment "current"; once that tag is found, the first
        // step has been added.
        AppRun.idleUntil(() -> survey.getSupportFragmentManager().findFragmentByTag("current") != null);
        Fragment intro = survey.getSupportFragmentManager().findFragmentByTag("current");
        intro.requireView().findViewById(R.id.confirm_button).performClick();
        // Confirming the intro replaces the fragment, so the wait compares instances rather than
        // checking for null.
        AppRun.idleUntil(() -> survey.getSupportFragmentManager().findFragmentByTag("current") != intro);
        // Runs the main-looper tasks already posted, so the new step finishes its setup before the
        // queue is drained.
        shadowOf(Looper.getMainLooper()).idle();
        // Each call removes one queued intent, so the empty loop discards all of them; later reads
        // then see only what the choice sheet starts.
        while (shadowOf(survey).getNextStartedActivityForResult() != null) {
            // screens opened before the photo step are no pick
        }
        // The controller is returned rather than the activity, so callers can still get or
        // recreate it.
        return controller;
    }

    @Test
    public void galleryPickIsUploadedAndCommitted() throws Exception {
        SurveyActivity survey = photoStep().get();
        // The photo fragment is kept before the pick so its binding can be read after the result
        // has been handled.
        Fragment photo = survey.getSupportFragmentManager().findFragmentByTag("current");
        ResolveInfo gallery = new ResolveInfo();
        gallery.activityInfo = new ActivityInfo();
        gallery.activityInfo.packageName = "com.example.gallery";
        gallery.activityInfo.name = "com.example.gallery.Pick";
        shadowOf(survey.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), gallery);
        // The choice sheet opened by the photo step is the latest dialog created.
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.layoutGalleryChoice).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(survey).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // A real 8 by 8 PNG is written, so the app has a decodable image to read from the returned
        // Uri.
        File file = File.createTempFile("shelf", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The result carries a file Uri as its data, the way a gallery returns its pick.
        shadowOf(survey).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        shadowOf(Looper.getMainLooper()).idle();

        SurveyViewBinding binding = DataBindingUtil.getBinding(photo.requireView());
        assertEquals(2, binding.choicesList.getChildCount()); // the picked image and the add slot
        submitOnePicture(survey, photo, binding);

        // The zip code step that follows takes exactly five digits.
        Fragment zip = survey.getSupportFragmentManager().findFragmentByTag("current");
        ((EditText) zip.requireView().findViewById(R.id.zipcode_input)).setText("12345");
        // Runs anything posted by the text change before confirm is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        zip.requireView().findViewById(R.id.confirm_button).performClick();
        // The constant goes first in the equals call, so a null field (nothing stored yet) just
        // keeps the wait going.
        AppRun.idleUntil(() -> "12345".equals(ServerPolls.stepField(AppRun.backend(), 423, "zipcode")));
    }

    @Test
    public void cameraShotIsWrittenToTheAppsFileThenUploadedAndCommitted() throws Exception {
        SurveyActivity survey = photoStep().get();
        Fragment photo = survey.getSupportFragmentManager().findFragmentByTag("current");
        // CAMERA is granted only in this test, before the snap choice is tapped.
        shadowOf(survey.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "com.example.camera.Capture";
        // Registers a handler for ACTION_IMAGE_CAPTURE, so that intent resolves when
        // TakePhotoActivity sends it.
        shadowOf(survey.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        ShadowDialog.getLatestDialog().findViewById(R.id.layoutSnapChoice).performClick();
        ShadowActivity.IntentForResult shoot = shadowOf(survey).getNextStartedActivityForResult();
        // The intent the survey started is built into a TakePhotoActivity, which in turn starts
        // the capture intent read below.
        TakePhotoActivity take = Robolectric.buildActivity(TakePhotoActivity.class, shoot.intent).setup().get();

        // The capture app writes into the FileProvider file the app made; that file is what comes back.
        ShadowActivity.IntentForResult capture = shadowOf(take).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        // EXTRA_OUTPUT is the Uri the capture app writes to; the scheme check pins it to a content
        // Uri rather than a file path.
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content", output.getScheme());
        // The test plays the part of the capture app and writes a PNG through the content resolver
        // into that Uri.
        try (OutputStream out = survey.getContentResolver().openOutputStream(output)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The capture result has null data: the image is read from the output Uri, and
        // TakePhotoActivity must then finish itself.
        shadowOf(take).receiveResult(capture.intent, Activity.RESULT_OK, null);
        assertTrue(take.isFinishing());
        // Results are not passed between activities built separately, so TakePhotoActivity's code
        // and intent are forwarded to the survey here.
        shadowOf(survey).receiveResult(shoot.intent, shadowOf(take).getResultCode(), shadowOf(take).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();

        SurveyViewBinding binding = DataBindingUtil.getBinding(photo.requireView());
        submitOnePicture(survey, photo, binding);
    }

    /** Submits the photo step: it moves on and the server holds the one picture. */
    static void submitOnePicture(SurveyActivity survey, Fragment photo, SurveyViewBinding binding) {
        // Once a picture is present, the primary button must read Next.
        assertEquals("Next", binding.primaryButton.getText().toString());
        binding.primaryButton.performClick();
        // Waits until the photo fragment is replaced, which shows the step moved on.
        AppRun.idleUntil(() -> survey.getSupportFragmentManager().findFragmentByTag("current") != photo);
        // ServerPolls.lastStep gives step 422 as text; the expected string pins a single picture.
        assertEquals("1 1 picture(s)", ServerPolls.lastStep(AppRun.backend(), 422));
    }
}
