/*
 * Immutable value pairing an image Uri with an int point, and the Uri must be non-null. copy
 * builds a changed instance, and copy$default keeps any value whose mask bit is set before
 * delegating to copy. Two instances are equal only when both the Uri and the point are equal.
 */
package stitch.model;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

public final class StitchedImage {
    private final Uri image;
    private final int point;

    public StitchedImage(Uri image, int point) {
        Intrinsics.checkNotNullParameter(image, "image");
        this.image = image;
        this.point = point;
    }

    // Each value whose bit is set in mask is taken from source instead of the argument.
    public static StitchedImage copy$default(StitchedImage source, Uri image, int point, int mask, Object marker) {
        // Bit 1 keeps the image and bit 2 keeps the point. For example, mask 3 returns a copy
        // equal to source.
        if ((mask & 1) != 0) {
            image = source.image;
        }

        if ((mask & 2) != 0) {
            point = source.point;
        }

        return source.copy(image, point);
    }

    public final StitchedImage copy(Uri image, int point) {
        Intrinsics.checkNotNullParameter(image, "image");
        return new StitchedImage(image, point);
    }

    public final Uri getImage() {
        return this.image;
    }

    public final int getPoint() {
        return this.point;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof StitchedImage)) {
            return false;
        } else {
            StitchedImage stitchedImage = (StitchedImage)other;
            if (!Intrinsics.areEqual(this.image, stitchedImage.image)) {
                return false;
            } else {
                // point is compared as a primitive int.
                return this.point == stitchedImage.point;
            }
        }
    }

    @Override
    public int hashCode() {
        // Example: a Uri hash of 10 and a point of 4 give 10 * 31 + 4 = 314.
        return this.image.hashCode() * 31 + this.point;
    }

    @Override
    public String toString() {
        return "StitchedImage(image=" + this.image + ", point=" + this.point + ')';
    }
}
