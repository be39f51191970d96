/*
 * Reads all the content behind a content or file Uri into memory through the ContentResolver. It
 * fails with an IOException when the stream can't be opened.
 */
package app.helpers;

import android.content.Context;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reading files the app is given as content or file Uris.
 */
public final class FileUtils {

    private FileUtils() {
    }

    /** All bytes behind the uri. */
    public static byte[] uriToByteArray(Context context, Uri uri) throws IOException {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            // openInputStream can return null; that case becomes a FileNotFoundException.
            if (in == null) {
                throw new FileNotFoundException("Can't open " + uri);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            // Copies in 8 KB chunks until read returns -1, so the whole content ends up in memory.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return out.toByteArray();
        }
    }
}
