/*
 * Builds its layout in code, then stitches the points passed by start() on an io thread and shows
 * the bitmap on the main thread. Confirm stays off until that bitmap arrives. Confirming saves the
 * image, records the saved image as the result and finishes with the returned Uri. The
 * subscription field holds whichever of the two jobs is running, and onDestroy unsubscribes it. A
 * failure in either job is logged and ends the screen as cancelled.
 */
package com.fendanix.android.screenrecorder.adjust.preview;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.app.AppCompatActivity;

import com.fendanix.android.R;
import com.fendanix.android.screenrecorder.stitching.StitchPoint;

import java.util.ArrayList;

import app.di5.AppContainer;
import app.di5.ServiceLocator;
import app.log.Log2;
import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Shows the image stitched from a recording's stitch points for the user to accept. Accepting saves
 * it and returns its Uri as the result data; backing out or a stitching failure returns
 * RESULT_CANCELED.
 */
public final class AdjustActivity extends AppCompatActivity {
    /**
     * Intent extra that carries the stitch points from start() to onCreate.
     */
    private static final String POINTS_KEY = "stitch_points";

    private ImageView imageView;
    private Button confirmButton;
    private Bitmap stitched;
    private Subscription subscription;

    public static void start(Activity activity, ArrayList<StitchPoint> points, int requestCode) {
        Intent intent = new Intent(activity, AdjustActivity.class).putParcelableArrayListExtra(POINTS_KEY, points);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);

        ScrollView scroll = new ScrollView(this);
        imageView = new ImageView(this);
        // Keeps the bitmap's aspect ratio, so a tall stitched image grows in height and scrolls.
        imageView.setAdjustViewBounds(true);
        scroll.addView(imageView);
        // Height 0 with weight 1 gives the scroll view all the height the two buttons leave.
        content.addView(scroll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));

        confirmButton = new Button(this);
        confirmButton.setText(R.string.recording_adjust_confirm);
        // Off until showStitched sets the bitmap, so confirm never saves a null stitched image.
        confirmButton.setEnabled(false);
        confirmButton.setOnClickListener(v -> confirm());
        content.addView(confirmButton);

        Button cancelButton = new Button(this);
        cancelButton.setText(R.string.recording_cancel);
        cancelButton.setOnClickListener(v -> cancel());
        content.addView(cancelButton);
        setContentView(content);

        ArrayList<StitchPoint> points = getIntent().getParcelableArrayListExtra(POINTS_KEY);
        AppContainer container = ServiceLocator.instance.getContainer();
        // The stitching runs on an io thread; its result or error comes back on the main thread,
        // where the views may be touched.
        subscription = Observable.fromCallable(() -> container.getAnalytics().createStitchResult(points).getImage())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showStitched, this::onStitchError);
    }

    private void showStitched(Bitmap bitmap) {
        stitched = bitmap;
        imageView.setImageBitmap(bitmap);
        confirmButton.setEnabled(true);
    }

    private void onStitchError(Throwable error) {
        Log2.warnThrowable(error);
        cancel();
    }

    private void confirm() {
        // Turned off first so a second tap cannot start a second save.
        confirmButton.setEnabled(false);
        AppContainer container = ServiceLocator.instance.getContainer();
        // saveImage runs first and its result goes to saveResult, whose Uri becomes the result
        // data.
        subscription = Observable.fromCallable(() -> container.getRepository().saveResult(container.getRepository().saveImage(stitched)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::finishWithImage, this::onStitchError);
    }

    private void finishWithImage(Uri image) {
        setResult(RESULT_OK, new Intent().setData(image));
        finish();
    }

    private void cancel() {
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing drops any pending delivery, so no callback runs on the destroyed activity.
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }
}
