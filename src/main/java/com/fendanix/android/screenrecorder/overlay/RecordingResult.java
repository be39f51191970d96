/*
 * Abstract parcelable base shared by the cancel, exception, image and stitch-point recording
 * results.
 */
package com.fendanix.android.screenrecorder.overlay;

import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class RecordingResult implements Parcelable {
    private RecordingResult() {}

    public RecordingResult(DefaultConstructorMarker marker) {
        this();
    }
}
