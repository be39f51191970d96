/*
 * Immutable pair of stitched images, each with its own Size, and all four values must be non-null.
 * copy builds a new holder from the given values. copy$default lets a caller keep any current
 * value by setting its mask bit, then passes the merged values to copy. Equality and hashing use
 * all four fields in declaration order, so two holders match only when both images and both sizes
 * are equal.
 */
package stitch.model;

import app.geometry.Size;
import kotlin.jvm.internal.Intrinsics;

public final class StitchDataHolder {
    private final StitchedImage image1;
    private final Size size1;
    private final StitchedImage image2;
    private final Size size2;

    public StitchDataHolder(StitchedImage image1, Size size1, StitchedImage image2, Size size2) {
        Intrinsics.checkNotNullParameter(image1, "image1");
        Intrinsics.checkNotNullParameter(size1, "size1");
        Intrinsics.checkNotNullParameter(image2, "image2");
        Intrinsics.checkNotNullParameter(size2, "size2");
        this.image1 = image1;
        this.size1 = size1;
        this.image2 = image2;
        this.size2 = size2;
    }

    // Each value whose bit is set in mask is taken from holder instead of the argument.
    public static StitchDataHolder copy$default(StitchDataHolder holder, StitchedImage image1, Size size1, StitchedImage image2, Size size2, int mask, Object marker) {
        // Bits map to parameters in order: 1 is image1, 2 is size1, 4 is image2 and 8 is size2.
        // For example, mask 5 keeps both images and takes the new sizes.
        if ((mask & 1) != 0) {
            image1 = holder.image1;
        }

        if ((mask & 2) != 0) {
            size1 = holder.size1;
        }

        if ((mask & 4) != 0) {
            image2 = holder.image2;
        }

        if ((mask & 8) != 0) {
            size2 = holder.size2;
        }

        // Merged values still pass through copy's null checks, so a cleared bit paired with a null
        // argument throws.
        return holder.copy(image1, size1, image2, size2);
    }

    public final StitchDataHolder copy(StitchedImage image1, Size size1, StitchedImage image2, Size size2) {
        Intrinsics.checkNotNullParameter(image1, "image1");
        Intrinsics.checkNotNullParameter(size1, "size1");
        Intrinsics.checkNotNullParameter(image2, "image2");
        Intrinsics.checkNotNullParameter(size2, "size2");
        // Returns a new holder and leaves this one unchanged.
        return new StitchDataHolder(image1, size1, image2, size2);
    }

    public final StitchedImage getImage1() {
        return this.image1;
    }

    public final StitchedImage getImage2() {
        return this.image2;
    }

    public final Size getSize1() {
        return this.size1;
    }

    public final Size getSize2() {
        return this.size2;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof StitchDataHolder)) {
            return false;
        } else {
            StitchDataHolder holder = (StitchDataHolder)other;
            // Intrinsics.areEqual is a null-tolerant equals, so each field is compared with its
            // own equals method.
            if (!Intrinsics.areEqual(this.image1, holder.image1)) {
                return false;
            } else if (!Intrinsics.areEqual(this.size1, holder.size1)) {
                return false;
            } else if (!Intrinsics.areEqual(this.image2, holder.image2)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.size2, holder.size2);
            }
        }
    }

    @Override
    public int hashCode() {
        int image1Hash = this.image1.hashCode();
        int size1Hash = this.size1.hashCode();
        int image2Hash = this.image2.hashCode();
        int size2Hash = this.size2.hashCode();
        // Combines the four hashes with the multiplier 31 in field order. Overflow wraps, which
        // does no harm for hashing.
        return ((image1Hash * 31 + size1Hash) * 31 + image2Hash) * 31 + size2Hash;
    }

    @Override
    public String toString() {
        return "StitchDataHolder(image1=" + this.image1 + ", size1=" + this.size1 + ", image2=" + this.image2 + ", size2=" + this.size2 + ')';
    }
}
