/*
 * A parcelable recording result holding one image Uri. The Uri is written as a nested parcelable
 * and read back with this class's class loader, then cast to Uri.
 */
package com.fendanix.android.screenrecorder.overlay;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public final class ImageResult extends RecordingResult {
    public static final Parcelable.Creator<ImageResult> CREATOR = new ParcelCreator();
    private final Uri image;

    public ImageResult(Uri image) {
        super(null);
        this.image = image;
    }

    public final Uri getImage() {
        return image;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(image, flags);
    }

    public static final class ParcelCreator implements Parcelable.Creator<ImageResult> {
        @Override
        public final ImageResult createFromParcel(Parcel parcel) {
            // writeParcelable also records the class name, which readParcelable uses to pick the
            // Uri creator; a null image is written and read back as null.
            return new ImageResult((Uri) parcel.readParcelable(ImageResult.class.getClassLoader()));
        }

        @Override
        public final ImageResult[] newArray(int size) {
            return new ImageResult[size];
        }
    }
}
