/*
 * Writes a Bitmap to a JPEG file and, when a location was given, adds the latitude and longitude
 * as EXIF GPS tags. saveReceiptPhoto builds the path and name and takes the current location from
 * LocationProvider. saveBitmap then compresses the image and closes the file before it reopens it
 * for tagging.
 */
package camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.location.Location;
import android.os.Environment;

import androidx.core.content.ContextCompat;
import androidx.exifinterface.media.ExifInterface;

import location.LocationProvider;
import app.log.Log2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class PhotoSaver {
    private final String fileName;
    private final String directory;
    private final double latitude;
    private final double longitude;
    /**
     * Decides whether saveBitmap writes GPS tags; when it is false, latitude and longitude hold 0
     * and are not used.
     */
    private final boolean hasLocation;

    /**
     * Only the latitude and longitude of the location are kept; without a location (none fetched
     * yet) no GPS tags are written.
     */
    public PhotoSaver(String fileName, String directory, Location location) {
        this.fileName = fileName;
        this.directory = directory;
        this.hasLocation = location != null;
        this.latitude = hasLocation ? location.getLatitude() : 0;
        this.longitude = hasLocation ? location.getLongitude() : 0;
    }

    /**
     * Saves into a Receipts folder under the first app-specific external Pictures directory. The
     * name is IMG_ plus a local-time yyyyMMdd_HHmmss stamp and .jpg.
     */
    public static File saveReceiptPhoto(Context context, Bitmap bitmap) throws IOException {
        String directory = ContextCompat.getExternalFilesDirs(context, Environment.DIRECTORY_PICTURES)[0].getPath() + "/Receipts/";
        String fileName = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date()) + ".jpg";
        Location location = LocationProvider.getLocation();
        PhotoSaver photoSaver = new PhotoSaver(fileName, directory, location);
        return photoSaver.saveBitmap(bitmap);
    }

    /**
     * EXIF stores GPS values as rationals, so each coordinate becomes degrees, minutes and whole
     * seconds, each over 1, with the sign moved into the matching REF tag. An IOException is
     * logged and the JPEG is left untagged.
     */
    private void writeGpsExif(File file) {
        try {
            final ExifInterface exifInterface = new ExifInterface(file.getCanonicalPath());

            // convert lat/long to rationale format
            double latitude = this.latitude;
            // Location.convert with FORMAT_SECONDS gives degrees:minutes:seconds. The seconds are
            // split on a dot or a comma, since the decimal separator follows the locale, and only
            // the whole part is kept. For example, 12 degrees, 30 minutes and 15.25 seconds become
            // 12/1,30/1,15/1.
            String[] latParts = Location.convert(Math.abs(latitude), Location.FORMAT_SECONDS).split(":");
            String[] latSubParts = latParts[2].split("[.,]");
            String latSeconds = latSubParts.length == 0 ? latParts[2] : latSubParts[0];

            exifInterface.setAttribute(ExifInterface.TAG_GPS_LATITUDE, latParts[0] + "/1," + latParts[1] + "/1," + latSeconds + "/1");
            // Only a positive latitude gets N, so exactly 0 is tagged S.
            exifInterface.setAttribute(ExifInterface.TAG_GPS_LATITUDE_REF, latitude > 0 ? "N" : "S");

            double longitude = this.longitude;
            String[] lonParts = Location.convert(Math.abs(longitude), Location.FORMAT_SECONDS).split(":");
            String[] lonSubParts = lonParts[2].split("[.,]");
            String lonSeconds = lonSubParts.length == 0 ? lonParts[2] : lonSubParts[0];

            exifInterface.setAttribute(ExifInterface.TAG_GPS_LONGITUDE, lonParts[0] + "/1," + lonParts[1] + "/1," + lonSeconds + "/1");
            // Only a positive longitude gets E, so exactly 0 is tagged W.
            exifInterface.setAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF, longitude > 0 ? "E" : "W");

            exifInterface.saveAttributes();
        } catch (IOException e) {
            Log2.warnThrowable(e);
        }
    }

    /**
     * Writes at JPEG quality 100. If compress reports failure, the file is deleted and an
     * IOException is thrown, so a returned file is one that compress reported as written.
     */
    public File saveBitmap(Bitmap snapshot) throws IOException {
        File file = new File(directory + fileName);
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        boolean compressed = snapshot.compress(Bitmap.CompressFormat.JPEG, 100, out);
        out.close();
        if (!compressed) {
            file.delete();
            throw new IOException("Could not write JPEG to " + file.getPath());
        }
        // The EXIF step reopens the file by path, so it runs only after the stream is closed.
        if (hasLocation) {
            writeGpsExif(file);
        }
        return file;
    }
}
