package com.fendanix.android.screenrecorder.stitching;

import android.net.Uri;

/**
 * The rows start to end, both inclusive, of one recorded image that go into the stitched result;
 * height is the number of those rows.
 */
public final class ImagePart {
    private final String id;
    private final Uri image;
    private final int start;
    private final int end;
    private final int height;

    public ImagePart(String id, Uri image, int start, int end, int height) {
        this.id = id;
        this.image = image;
        this.start = start;
        this.end = end;
        this.height = height;
    }

    public final String getId() {
        return id;
    }

    public final Uri getImage() {
        return image;
    }

    public final int getStart() {
        return start;
    }

    public final int getEnd() {
        return end;
    }

    public final int getHeight() {
        return height;
    }
}
