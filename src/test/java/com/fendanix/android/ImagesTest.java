/*
 * Checks the picture screens in one pass. A pending receipt's image opens
 * MultiImagePreviewActivity with one page, and PhotoViewActivity and ImagePreviewActivity show an
 * image served by the backend. The photo dialog's camera option runs TakePhotoActivity, which
 * hands a capture intent its temporary file. Image loading is waited for through shown. For the
 * camera part, an activity answering ACTION_IMAGE_CAPTURE is registered with the package manager
 * so that the capture intent resolves.
 */
package com.fendanix.android;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.fendanix.android.app.HostApp;
import com.fendanix.android.service.ReceiptHelpService;
import com.fendanix.android.ui.ImagePreviewActivity;
import com.fendanix.android.ui.MultiImagePreviewActivity;
import com.fendanix.android.ui.PhotoViewActivity;
import com.fendanix.android.ui.history.detail.PendingReceiptHistoryDetailActivity;
import com.fendanix.android.ui.image.TakePhotoActivity;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.time.Duration;

import app.model.Image;
import app.receipts.ReceiptRepository;
import photo.PhotoPicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Pictures: a receipt's pages, one photo, a single image, and taking a photo with the device's camera app. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class ImagesTest {

    @Test
    public void picturesAreShownAndTaken() throws IOException {
        ScanTest.loggedIn();
        Application app = RuntimeEnvironment.getApplication();

        // A pending receipt's picture opens the pager over its pages.
        ReceiptRepository db = Robolectric.buildService(ReceiptHelpService.class).create().get().getDb();
        // The returned id is what the detail screen reads from its receipt_id extra.
        long id = UploadTest.receipt(db, "me", "others", true);
        Intent detailIntent = new Intent(app, PendingReceiptHistoryDetailActivity.class).putExtra("receipt_id", id);
        PendingReceiptHistoryDetailActivity detail = Robolectric.buildActivity(PendingReceiptHistoryDetailActivity.class, detailIntent).setup().get();
        ImageView picture = detail.findViewById(R.id.image);
        // Both the picture and its page come from the file on the phone.
        AppRun.idleUntil(() -> picture.hasOnClickListeners());
        shown(picture);
        picture.performClick();
        // The detail screen's started intent is replayed to build the pager, so the pages it
        // passed reach MultiImagePreviewActivity.
        Intent pagesIntent = shadowOf(detail).getNextStartedActivity();
        MultiImagePreviewActivity pages = Robolectric.buildActivity(MultiImagePreviewActivity.class, pagesIntent).setup().get();
        ViewPager pager = AppRun.find(pages.findViewById(android.R.id.content), ViewPager.class);
        // The adapter count is the number of pages; this receipt yields exactly one.
        assertEquals(1, pager.getAdapter().getCount());
        shown(AppRun.find(pager, PhotoView.class));

        // One photo, fitted to the width.
        Image image = new Gson().fromJson("{\"original\":{\"id\":1,\"url\":\"" + AppRun.backend().baseUrl() + "media/a.jpg\"}}", Image.class);
        // The activity is started from pages, so its intent is read from that activity's shadow,
        // and the 'Photo' argument comes back as the activity title.
        PhotoViewActivity.launchWithFitWidth(pages, image, "Photo", true);
        Intent photoIntent = shadowOf(pages).getNextStartedActivity();
        PhotoViewActivity photo = Robolectric.buildActivity(PhotoViewActivity.class, photoIntent).setup().get();
        assertEquals("Photo", photo.getTitle().toString());
        assertTrue(((PhotoView) photo.findViewById(R.id.picture)).isZoomable());

        ImagePreviewActivity single = Robolectric.buildActivity(ImagePreviewActivity.class,
                new Intent(app, ImagePreviewActivity.class).putExtra("pictureUrl", image.original.url)).setup().get();
        // MATRIX means the view draws through its own image matrix rather than a fixed fit.
        assertEquals(ImageView.ScaleType.MATRIX, ((ImageView) single.findViewById(R.id.picture)).getScaleType());

        // The photo sheet's camera: TakePhotoActivity hands the device's camera app a file to fill.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // The package manager has no camera app by default, so an activity is registered with a
        // capture filter; implicit startActivity resolution also requires CATEGORY_DEFAULT on the
        // filter.
        IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        ComponentName cameraApp = new ComponentName("com.example.camera", "com.example.camera.Capture");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(cameraApp);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(cameraApp, capture);
        // A plain Activity hosts the dialog, so the for-result request lands on a shadow the test
        // owns.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Clearing the application's queue of started intents drops whatever the earlier screens
        // left there.
        shadowOf(app).clearNextStartedActivities();
        // Request code 30 is expected back on the intent the camera option starts; the string
        // resource is passed as the file provider authority.
        PhotoPicker.showPhotoDialog(host, 30, app.getString(R.string.file_provider_authority), true);
        ShadowDialog.getLatestDialog().findViewById(R.id.camera_option).performClick();
        ShadowActivity.IntentForResult takeIntent = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(30, takeIntent.requestCode);
        TakePhotoActivity take = Robolectric.buildActivity(TakePhotoActivity.class, takeIntent.intent).setup().get();
        // During setup TakePhotoActivity starts the capture intent for result, with EXTRA_OUTPUT
        // set to the URI of its temporary file.
        ShadowActivity.IntentForResult cameraIntent = shadowOf(take).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, cameraIntent.intent.getAction());
        assertEquals(take.getCameraTemp(), cameraIntent.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        // A RESULT_OK reply with no data is what a camera app that wrote to EXTRA_OUTPUT returns;
        // TakePhotoActivity then finishes with RESULT_OK and the same URI as its result data.
        shadowOf(take).receiveResult(cameraIntent.intent, Activity.RESULT_OK, null);
        assertTrue(take.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(take).getResultCode());
        assertEquals(take.getCameraTemp(), shadowOf(take).getResultIntent().getData());
    }

    /** Waits until Picasso has put its picture into the view (it hands finished pictures over in batches 200 ms apart). */
    static void shown(ImageView view) {
        AppRun.idleUntil(() -> {
            // The clock is advanced, and not just the tasks already due run, because each batch
            // delivery is scheduled 200 ms ahead.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return view.getDrawable() != null;
        });
    }
}
