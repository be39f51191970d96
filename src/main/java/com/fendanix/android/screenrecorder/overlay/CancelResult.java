/*
 * A parcelable recording result that carries no data. Writing stores a single placeholder int, and
 * reading always yields the shared INSTANCE, so that one object stands for every cancellation.
 */
package com.fendanix.android.screenrecorder.overlay;

import android.os.Parcel;
import android.os.Parcelable;

public final class CancelResult extends RecordingResult {
    public static final CancelResult INSTANCE = new CancelResult();
    public static final Parcelable.Creator<CancelResult> CREATOR = new ParcelCreator();

    private CancelResult() {
        super(null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The reader consumes exactly this one int, which keeps the parcel position aligned for
        // any data written after it.
        out.writeInt(1);
    }

    public static final class ParcelCreator implements Parcelable.Creator<CancelResult> {
        @Override
        public final CancelResult createFromParcel(Parcel parcel) {
            parcel.readInt(); // dummy
            return CancelResult.INSTANCE;
        }

        @Override
        public final CancelResult[] newArray(int size) {
            return new CancelResult[size];
        }
    }
}
