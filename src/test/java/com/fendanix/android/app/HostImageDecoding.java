package com.fendanix.android.app;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;
import java.io.InputStream;

/**
 * The host's decoding of a content Uri into a bitmap. Under Robolectric's legacy graphics the
 * ImageDecoder that Android 10+ uses here gives a file source a placeholder size instead of the
 * picture; this decodes the stream with BitmapFactory, as Android 9 did, so the pixels are the
 * file's.
 */
@Implements(MediaStore.Images.Media.class)
public class HostImageDecoding {
    @Implementation
    protected static Bitmap getBitmap(ContentResolver cr, Uri url) throws IOException {
        try (InputStream input = cr.openInputStream(url)) {
            return BitmapFactory.decodeStream(input);
        }
    }
}
