/*
 * An immutable value holding an id, two image Uris, an int position for each image and two
 * optional preview bitmaps. Instances are built directly or through copy, which copy$default calls
 * after taking each field from either the arguments or an existing point. Equality and hashing
 * cover all seven fields. The parcel form writes the fields in declaration order, and the creator
 * reads them back in that same order.
 */
package com.fendanix.android.screenrecorder.stitching;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class StitchPoint implements Parcelable {
    public static final Parcelable.Creator<StitchPoint> CREATOR = new ParcelCreator();
    private final String id;
    private final Uri image1;
    private final Uri image2;
    private final int firstImagePoint;
    private final int secondImagePoint;
    private final Bitmap preview1;
    private final Bitmap preview2;

    public StitchPoint(String id, Uri image1, Uri image2, int firstImagePoint, int secondImagePoint,
            Bitmap preview1, Bitmap preview2) {
        this.id = id;
        this.image1 = image1;
        this.image2 = image2;
        this.firstImagePoint = firstImagePoint;
        this.secondImagePoint = secondImagePoint;
        this.preview1 = preview1;
        this.preview2 = preview2;
    }

    // Bits of mask select which values are taken from point instead of the arguments
    public static StitchPoint copy$default(StitchPoint point, String id, Uri image1, Uri image2,
            int firstImagePoint, int secondImagePoint, Bitmap preview1, Bitmap preview2, int mask, Object marker) {
        // Example: mask 0x18 sets bits 8 and 0x10, so firstImagePoint and secondImagePoint come
        // from point while the other five fields come from the arguments; the marker argument is
        // never read.
        return point.copy((mask & 1) != 0 ? point.id : id, (mask & 2) != 0 ? point.image1 : image1,
                (mask & 4) != 0 ? point.image2 : image2,
                (mask & 8) != 0 ? point.firstImagePoint : firstImagePoint,
                (mask & 0x10) != 0 ? point.secondImagePoint : secondImagePoint,
                (mask & 0x20) != 0 ? point.preview1 : preview1, (mask & 0x40) != 0 ? point.preview2 : preview2);
    }

    public final StitchPoint copy(String id, Uri image1, Uri image2, int firstImagePoint, int secondImagePoint,
            Bitmap preview1, Bitmap preview2) {
        // Always returns a new instance and ignores the receiver's fields, so a caller that wants
        // to keep a field must pass it back in.
        return new StitchPoint(id, image1, image2, firstImagePoint, secondImagePoint, preview1, preview2);
    }

    public final int getFirstImagePoint() {
        return firstImagePoint;
    }

    public final String getId() {
        return id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final Uri getImage1() {
        return image1;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof StitchPoint)) {
            return false;
        }
        StitchPoint point = (StitchPoint) o;
        // Intrinsics.areEqual treats two nulls as equal and otherwise delegates to equals, so null
        // fields compare without throwing.
        if (!Intrinsics.areEqual(id, point.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(image1, point.image1)) {
            return false;
        }
        if (!Intrinsics.areEqual(image2, point.image2)) {
            return false;
        }
        if (firstImagePoint != point.firstImagePoint) {
            return false;
        }
        if (secondImagePoint != point.secondImagePoint) {
            return false;
        }
        if (!Intrinsics.areEqual(preview1, point.preview1)) {
            return false;
        }
        if (!Intrinsics.areEqual(preview2, point.preview2)) {
            return false;
        }
        return true;
    }

    public final Uri getImage2() {
        return image2;
    }

    public final Bitmap getPreview1() {
        return preview1;
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier combination in field order. id, image1 and image2 are
        // dereferenced directly, so they must be non-null here, while a null preview contributes
        // 0.
        int result = ((((id.hashCode() * 31 + image1.hashCode()) * 31 + image2.hashCode()) * 31 + firstImagePoint)
                * 31 + secondImagePoint) * 31;
        Bitmap preview1 = this.preview1;
        int withPreview1 = (result + (preview1 == null ? 0 : preview1.hashCode())) * 31;
        Bitmap preview2 = this.preview2;
        return withPreview1 + (preview2 != null ? preview2.hashCode() : 0);
    }

    public final Bitmap getPreview2() {
        return preview2;
    }

    public final int getSecondImagePoint() {
        return secondImagePoint;
    }

    @Override
    public String toString() {
        return "StitchPoint(id=" + id + ", image1=" + image1 + ", image2=" + image2 + ", firstImagePoint="
                + firstImagePoint + ", secondImagePoint=" + secondImagePoint + ", preview1=" + preview1
                + ", preview2=" + preview2 + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // This field order is the wire format: the creator reads string, Uri, Uri, int, int,
        // Bitmap, Bitmap in exactly this sequence, so any reordering or added field must change
        // both sides together.
        out.writeString(id);
        out.writeParcelable(image1, flags);
        out.writeParcelable(image2, flags);
        out.writeInt(firstImagePoint);
        out.writeInt(secondImagePoint);
        // A null preview is written as a null marker and reads back as null, so previews stay
        // optional on both sides.
        out.writeParcelable(preview1, flags);
        out.writeParcelable(preview2, flags);
    }

    public static final class ParcelCreator implements Parcelable.Creator<StitchPoint> {
        @Override
        public final StitchPoint createFromParcel(Parcel parcel) {
            // Each nested parcelable is resolved with StitchPoint's class loader. Java evaluates
            // arguments left to right, which matches the write order.
            return new StitchPoint(
                    parcel.readString(),
                    (Uri) parcel.readParcelable(StitchPoint.class.getClassLoader()),
                    (Uri) parcel.readParcelable(StitchPoint.class.getClassLoader()),
                    parcel.readInt(),
                    parcel.readInt(),
                    (Bitmap) parcel.readParcelable(StitchPoint.class.getClassLoader()),
                    (Bitmap) parcel.readParcelable(StitchPoint.class.getClassLoader()));
        }

        @Override
        public final StitchPoint[] newArray(int size) {
            return new StitchPoint[size];
        }
    }
}
