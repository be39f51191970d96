/*
 * Builds the multipart image part for uploads, either by re-encoding a MediaStore bitmap as JPEG
 * at quality 80 or by sending a URI's bytes unchanged. Both paths end in createImagePart, so every
 * part has the same field name, file name and media type.
 */
package app.helpers;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public final class ImagePartFactory {
    public static final ImagePartFactory INSTANCE = new ImagePartFactory();

    private final MultipartBody.Part compressBitmap(Bitmap bitmap, int quality) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
        // The bitmap is recycled here, so the caller must not use it afterwards; its bytes are
        // already in the stream.
        bitmap.recycle();
        byte[] bytes = stream.toByteArray();
        return createImagePart(bytes);
    }

    public static final MultipartBody.Part createImagePart(byte[] bytes) {
        MediaType mediaType = MediaType.parse("image/jpeg");
        RequestBody body = RequestBody.create(mediaType, bytes);
        // Field name image and file name bytes are fixed, and the type is image/jpeg even for raw
        // bytes from partFromUri.
        return MultipartBody.Part.createFormData("image", "bytes", body);
    }

    public static final String ensureTrailingSlash(String url) {
        // An empty string is returned unchanged; "a/b" becomes "a/b/".
        if (url.length() > 0) {
            String last = url.substring(url.length() - 1);
            if (!"/".equals(last)) {
                url = url + '/';
            }
        }

        return url;
    }

    public final MultipartBody.Part bitmapPartFromUri(Context context, Uri uri) throws IOException {
        Bitmap bitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), uri);
        Objects.requireNonNull(bitmap);
        return this.compressBitmap(bitmap, 80);
    }

    private ImagePartFactory() {
    }

    public final MultipartBody.Part partFromUri(Context context, Uri uri) throws IOException {
        byte[] bytes = FileUtils.uriToByteArray(context, uri);
        return createImagePart(bytes);
    }
}
