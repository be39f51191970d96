package com.fendanix.android;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.EditText;
import android.widget.ViewAnimator;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fendanix.android.app.App;
import com.fendanix.android.app.HostApp;
import com.fendanix.android.common.intro.IntroActivity;
import com.fendanix.android.cashback.data.prefs.AppPrefs;
import com.fendanix.android.cashback.data.prefs.UserPrefs;
import com.fendanix.android.service.ImmediateUploadService;
import com.fendanix.android.service.ReceiptHelpService;
import com.fendanix.android.ui.location.SnapForceLocationActivity;
import com.fendanix.android.ui.login.LoginEmailActivity;
import com.fendanix.android.ui.scan.ScanActivity;
import com.fendanix.android.ui.scan.ScanSubmitActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowSensor;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.time.Duration;

import app.camera.picture.BitmapDecoder;
import app.camera.preview.FlashMode;
import app.scan.ExpenseTag;
import backend.BackendServer;
import backend.ServerReceipts;
import camera.standin.StandInCameraDriver;
import de.devland.esperandro.Esperandro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Receipts: scanning one with the camera stand-in, choosing the purchase info and uploading it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class ScanTest {

    @After
    public void removeCamera() {
        StandInCameraDriver.uninstall();
    }

    /** Logs in with the seed user; the device has a camera, storage and the camera permission. */
    static BackendServer loggedIn() {
        BackendServer server = AppRun.backend();
        Application app = RuntimeEnvironment.getApplication();
        LoggedIn.as("demo@example.com", "secret123");
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        return server;
    }

    /** A small JPEG, as the camera hands it over. */
    static byte[] jpeg() {
        Bitmap bitmap = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    /** Runs the services the app started, as the host does: one instance each, taking the intents in turn. */
    static void runStartedServices() {
        Application app = RuntimeEnvironment.getApplication();
        java.util.Map<String, ServiceController<?>> running = new java.util.HashMap<>();
        Intent service;
        int startId = 0;
        while ((service = shadowOf(app).getNextStartedService()) != null) {
            String name = service.getComponent().getClassName();
            if (!running.containsKey(name)) {
                running.put(name, name.equals(ImmediateUploadService.class.getName())
                        ? Robolectric.buildService(ImmediateUploadService.class).create()
                        : Robolectric.buildService(ReceiptHelpService.class).create());
            }
            running.get(name).withIntent(service).startCommand(0, ++startId);
        }
    }

    @Test
    public void aScannedReceiptIsUploadedWithItsPurchaseInfo() {
        BackendServer server = loggedIn();
        StandInCameraDriver.install(jpeg());
        int before = ServerReceipts.count(server);

        // The scan is asked for from the location screen once the location is there.
        SnapForceLocationActivity start = Robolectric.buildActivity(SnapForceLocationActivity.class).setup().get();
        Intent forLocation = shadowOf(start).getNextStartedActivityForResult().intent;
        shadowOf(start).receiveResult(forLocation, Activity.RESULT_OK, null);
        Intent scanIntent = null;
        for (Intent next; (next = shadowOf(start).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(ScanActivity.class.getName())) {
                scanIntent = next;
            }
        }
        assertNotNull(scanIntent);
        SensorManager sensors = (SensorManager) start.getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        Sensor compass = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        shadowOf(sensors).addSensor(accelerometer);
        shadowOf(sensors).addSensor(compass);
        ActivityController<ScanActivity> scanning = Robolectric.buildActivity(ScanActivity.class, scanIntent).setup();
        ScanActivity scan = scanning.get();

        // Held upright the phone is tilted: the warning shows and the shutter waits; laid flat, not.
        // While it shows, the warning's rotation repeats: frames run only as the clock moves.
        ShadowChoreographer.setPaused(true);
        hold(sensors, accelerometer, compass, 0, 9.81f, 0);
        assertEquals(View.VISIBLE, scan.findViewById(R.id.wrong_tilt).getVisibility());
        assertFalse(scan.findViewById(R.id.capture).isEnabled());
        hold(sensors, accelerometer, compass, 0, 0, 9.81f);
        assertEquals(View.INVISIBLE, scan.findViewById(R.id.wrong_tilt).getVisibility());
        assertTrue(scan.findViewById(R.id.capture).isEnabled());
        ShadowChoreographer.setPaused(false);

        // The flash toggle shows the camera's modes and steps on to the next one.
        ViewAnimator flash = scan.findViewById(R.id.flash_modes);
        assertEquals(FlashMode.values().length, flash.getChildCount());
        flash.performClick();
        assertEquals(FlashMode.FLASH_ON, flash.getCurrentView().getTag());

        // The tips (the capture view's first button) open the scanning intro.
        Button tips = AppRun.find((ViewGroup) scan.findViewById(R.id.captureRoot), Button.class, 0);
        assertEquals("Tips", tips.getText().toString());
        tips.performClick();
        assertEquals(IntroActivity.class.getName(), shadowOf(scan).getNextStartedActivity().getComponent().getClassName());

        // Shutter, then "use" on the preview, then "done" (the third button of the capture view).
        scan.findViewById(R.id.capture).performClick();
        AppRun.idleUntil(() -> scan.findViewById(R.id.previewView).getVisibility() == View.VISIBLE
                && ((ImageView) scan.findViewById(R.id.img_current)).getDrawable() != null);
        scan.findViewById(R.id.addBtn).performClick();
        assertEquals(View.VISIBLE, scan.findViewById(R.id.captureView).getVisibility());

        // Once the picture is stored (its upload is queued), the screen made again shows it from its file.
        AppRun.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() != null);
        ScanActivity again = scanning.recreate().get();
        ImagesTest.shown(again.findViewById(R.id.receipt_picture_before));

        Button done = AppRun.find((ViewGroup) again.findViewById(R.id.captureRoot), Button.class, 2);
        assertEquals("Done", done.getText().toString());
        done.performClick();
        choosePurchaseInfo(again, 0);
        AppRun.idleUntil(() -> shadowOf(again).peekNextStartedActivity() != null);
        assertEquals(ScanSubmitActivity.class.getName(),
                shadowOf(again).peekNextStartedActivity().getComponent().getClassName());
        runStartedServices();
        AppRun.idleUntil(() -> ServerReceipts.count(server) > before && ServerReceipts.last(server).startsWith("SENT"));
        String decisionMaker = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.scan_submit_keys)[0];
        assertEquals("SENT 1 " + decisionMaker + " " + ExpenseTag.values()[0].getTag().getSlug(), ServerReceipts.last(server));
    }

    @Test
    public void theFirstScansAfterSigningUpOpenTheScanIntroOverTheScanScreenAndItsSlidesPlayThrough() {
        loggedIn();
        // As signing up leaves it: the intro is still to come on the first three scans.
        UserPrefs prefs = Esperandro.getPreferences(UserPrefs.class, RuntimeEnvironment.getApplication());
        prefs.torsaTixCount(0);
        SnapForceLocationActivity start = Robolectric.buildActivity(SnapForceLocationActivity.class).setup().get();
        shadowOf(start).receiveResult(shadowOf(start).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        // Both are started together, the intro last (the newest comes first here), so it opens over the scan screen.
        Intent introIntent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(IntroActivity.class.getName(), introIntent.getComponent().getClassName());
        assertEquals(ScanActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, prefs.torsaTixCount());

        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class, introIntent).setup().get();
        ViewPager pager = AppRun.find(intro.getWindow().getDecorView(), ViewPager.class);
        int[] lastPieces = {R.id.scan_intro_1_plus, R.id.scan_intro_2_correct, R.id.scan_intro_3_receipt};
        int[] texts = {R.string.scan_intro_1_text, R.string.scan_intro_2_text, R.string.scan_intro_3_text};
        for (int page = 0; page < 3; page++) {
            frames(intro, 5000);
            assertEquals(page, pager.getCurrentItem());
            View shown = pager.getChildAt(page);
            assertTrue(AppRun.screenText(shown), AppRun.screenText(shown).contains(intro.getString(texts[page])));
            // The page's graphics start hidden; its entrance, played once the page settles, shows its last piece.
            View piece = shown.findViewById(lastPieces[page]);
            assertEquals(View.VISIBLE, piece.getVisibility());
            assertEquals(1f, piece.getAlpha(), 0f);
            intro.findViewById(R.id.secondText).performClick();
        }
        assertTrue(intro.isFinishing());
    }

    /** A photo taken upside down keeps the top as seen upright, which is the bottom of what the camera gave. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void anUpsideDownPhotoKeepsItsUprightTop() throws IOException {
        Bitmap taken = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(taken);
        canvas.drawColor(Color.RED);
        Paint blue = new Paint();
        blue.setColor(Color.BLUE);
        canvas.drawRect(0, 150, 400, 300, blue);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        taken.compress(Bitmap.CompressFormat.JPEG, 100, jpeg);

        Bitmap kept = BitmapDecoder.decodeScaled(jpeg.toByteArray(), 180, 0.5f);
        assertEquals(400, kept.getWidth());
        assertEquals(150, kept.getHeight());
        int middle = kept.getPixel(200, 75);
        assertTrue(Color.blue(middle) > 200 && Color.red(middle) < 60);
    }

    /** Lets the given time pass on the screen, drawing a frame every 16 ms as the host does (the pager scrolls on frames). */
    private static void frames(Activity activity, long millis) {
        View root = activity.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        for (long passed = 0; passed < millis; passed += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            root.draw(canvas);
        }
    }

    /** The phone held with gravity along the given axes, north ahead and below. */
    private static void hold(SensorManager sensors, Sensor accelerometer, Sensor compass, float... gravity) {
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(compass, new float[] {0, 22, -40}).build());
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, gravity).build());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
    }

    /** In the purchase dialog: the given decision maker, the first purchase tag, submit. */
    static void choosePurchaseInfo(ScanActivity scan, int decisionMaker) {
        AppRun.idleUntil(() -> dialog(scan) != null && dialog(scan).getView() != null);
        View sheet = dialog(scan).getView();
        // The decision makers' list comes first, the purchase tags' second.
        RecyclerView makers = AppRun.find(sheet, RecyclerView.class);
        RecyclerView tags = AppRun.find((ViewGroup) makers.getParent(), RecyclerView.class, 1);
        AppRun.idleUntil(() -> makers.getChildCount() > decisionMaker && tags.getChildCount() > 0);
        // Submit waits for both choices.
        assertFalse(sheet.findViewById(R.id.submit).isEnabled());
        makers.getChildAt(decisionMaker).performClick();
        assertFalse(sheet.findViewById(R.id.submit).isEnabled());
        tags.getChildAt(0).performClick();
        assertTrue(sheet.findViewById(R.id.submit).isEnabled());
        sheet.findViewById(R.id.submit).performClick();
    }

    private static DialogFragment dialog(ScanActivity scan) {
        for (Fragment f : scan.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) return (DialogFragment) f;
        }
        return null;
    }
}
