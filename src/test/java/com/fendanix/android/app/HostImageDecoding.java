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
 * The host's decoding of a content Uri into a bitmap. Robolectric's MediaStore shadow hands back
 * a placeholder bitmap instead of the picture; this decodes the stream with BitmapFactory, so the
 * pixels are the file's.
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
