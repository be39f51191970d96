/*
 * A parcelable recording result carrying a list of StitchPoint values. Writing stores the count
 * followed by each point's fields inline, and reading rebuilds the list by calling StitchPoint's
 * creator that many times, so both sides must keep the same layout.
 */
package com.fendanix.android.screenrecorder.overlay;

import android.os.Parcel;
import android.os.Parcelable;

import com.fendanix.android.screenrecorder.stitching.StitchPoint;

import java.util.ArrayList;

public final class StitchPointsResult extends RecordingResult {
    public static final Parcelable.Creator<StitchPointsResult> CREATOR = new ParcelCreator();
    private final ArrayList<StitchPoint> stitchPoints;

    public StitchPointsResult(ArrayList<StitchPoint> stitchPoints) {
        super(null);
        this.stitchPoints = stitchPoints;
    }

    public final ArrayList<StitchPoint> getStitchPoints() {
        return stitchPoints;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        ArrayList<StitchPoint> points = this.stitchPoints;
        out.writeInt(points.size());
        for (StitchPoint point : points) {
            // Points go in inline without a class-name header, which is why the reader calls
            // StitchPoint.CREATOR directly rather than readParcelable.
            point.writeToParcel(out, flags);
        }
    }

    public static final class ParcelCreator implements Parcelable.Creator<StitchPointsResult> {
        @Override
        public final StitchPointsResult createFromParcel(Parcel parcel) {
            int size = parcel.readInt();
            // An empty list writes only a zero count, and reading that back gives an empty list.
            ArrayList<StitchPoint> points = new ArrayList<>(size);

            for (int i = 0; i != size; i++) {
                points.add(StitchPoint.CREATOR.createFromParcel(parcel));
            }

            return new StitchPointsResult(points);
        }

        @Override
        public final StitchPointsResult[] newArray(int size) {
            return new StitchPointsResult[size];
        }
    }
}
