package com.fendanix.android.screenrecorder.overlay.recorder;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.media.projection.MediaProjectionManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.Settings;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.fendanix.android.screenrecorder.overlay.RecordingService;

import app.stitching.CaptureResult;

/**
 * Starts a screen recording for a fragment: it asks for the overlay permission where needed, then
 * for screen capture, starts RecordingService with the granted capture and calls onBack so the
 * caller can step aside for the app to be recorded. Its requests go out from the fragment's
 * activity, which hands the results on to the fragment with their request codes as given.
 */
public final class ScreenRecorderLauncher {
    private static final int REQUEST_OVERLAY = 7301;
    private static final int REQUEST_CAPTURE = 7302;
    private static final String WAITING_KEY = "screen_recorder_waiting";

    private final Fragment fragment;
    private final Runnable onBack;
    // True between a permission request and its result; kept across recreation.
    private boolean waiting;

    public ScreenRecorderLauncher(Fragment fragment, Bundle savedInstanceState, Runnable onBack) {
        this.fragment = fragment;
        this.onBack = onBack;
        if (savedInstanceState != null) {
            waiting = savedInstanceState.getBoolean(WAITING_KEY);
        }
    }

    /**
     * A second call while a permission request is still open is ignored.
     */
    public void startRecording() {
        if (waiting) {
            return;
        }
        Context context = fragment.requireContext();
        waiting = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(context)) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + context.getPackageName()));
            fragment.requireActivity().startActivityForResult(intent, REQUEST_OVERLAY);
        } else {
            requestCapture();
        }
    }

    private void requestCapture() {
        MediaProjectionManager manager = (MediaProjectionManager) fragment.requireContext()
                .getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        fragment.requireActivity().startActivityForResult(manager.createScreenCaptureIntent(), REQUEST_CAPTURE);
    }

    /**
     * Returns true for the results of its own requests.
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_OVERLAY) {
            Context context = fragment.requireContext();
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context)) {
                requestCapture();
            } else {
                waiting = false;
            }
            return true;
        }
        if (requestCode == REQUEST_CAPTURE) {
            waiting = false;
            if (resultCode == Activity.RESULT_OK && data != null) {
                startService(new CaptureResult(resultCode, data));
                onBack.run();
            }
            return true;
        }
        return false;
    }

    private void startService(final CaptureResult capture) {
        final Context context = fragment.requireContext().getApplicationContext();
        Intent intent = new Intent(context, RecordingService.class);
        ContextCompat.startForegroundService(context, intent);
        context.bindService(intent, new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                ((RecordingService.LocalBinder) service).getService().startRecording(capture);
                context.unbindService(this);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        }, Context.BIND_AUTO_CREATE);
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean(WAITING_KEY, waiting);
    }
}
