/*
 * A parcelable recording result that carries a Throwable. The Throwable goes through the parcel
 * with Java serialization and is read back as a new ExceptionResult wrapping the deserialized
 * copy.
 */
package com.fendanix.android.screenrecorder.overlay;

import android.os.Parcel;
import android.os.Parcelable;

public final class ExceptionResult extends RecordingResult {
    public static final Parcelable.Creator<ExceptionResult> CREATOR = new ParcelCreator();
    private final Throwable e;

    public ExceptionResult(Throwable e) {
        super(null);
        this.e = e;
    }

    public final Throwable getE() {
        return e;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Java serialization follows the throwable's cause chain and fields, so each object it
        // reaches must be serializable or the write throws.
        out.writeSerializable(e);
    }

    public static final class ParcelCreator implements Parcelable.Creator<ExceptionResult> {
        @Override
        public final ExceptionResult createFromParcel(Parcel parcel) {
            return new ExceptionResult((Throwable) parcel.readSerializable());
        }

        @Override
        public final ExceptionResult[] newArray(int size) {
            return new ExceptionResult[size];
        }
    }
}
