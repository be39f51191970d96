/*
 * Creates an empty JPEG file in the app's pictures directory on external storage and exposes it as
 * a content URI through FileProvider. File creation failures are logged and give null; a
 * FileProvider failure falls back to a file URI only before Android N.
 */
package app.helpers;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.log.Log2;

public class ImageFiles {
    private static File createImageFile(Context context) throws Exception {
        File imageFile;
        File[] fileResults = ContextCompat.getExternalFilesDirs(context, Environment.DIRECTORY_PICTURES);
        // Uses only the first returned directory; a null entry, as when that storage is
        // unavailable, aborts with IOException.
        if(fileResults[0] != null) {
            imageFile = fileResults[0];
            imageFile.mkdirs();
        } else {
            throw new IOException("Can't create a temp file");
        }

        String imageFileName = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date()) + "_";
        // createTempFile adds a unique part between the timestamp prefix and .jpg, so names from
        // the same second do not clash.
        return File.createTempFile(imageFileName, ".jpg", imageFile);
    }

    public static File tryCreateImageFile(Context context) {
        try {
            return createImageFile(context);
        } catch (Exception e) {
            Log2.warnThrowable(e);
            return null;
        }
    }

    public static Uri createImageUri(Context context, String authority) {
        File imageResult = tryCreateImageFile(context);
        return imageResult != null ? getUriForFile(context, authority, imageResult) : null;
    }

    public static Uri getUriForFile(Context context, String authority, File file) {
        try {
            return FileProvider.getUriForFile(
                    context,
                    authority,
                    file);
        } catch (Exception e) {
            Log2.warnThrowable(e);
            // From N on, file URIs may not be shared with other apps, so there is no fallback.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                throw new IllegalStateException("Failed while creating uri via file provider");
            } else {
                return Uri.fromFile(file);
            }
        }
    }
}
