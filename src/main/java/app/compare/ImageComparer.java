package app.compare;

import android.net.Uri;

import java.io.IOException;

/**
 * Implementations may read or write files and report such failures as IOException.
 */
public interface ImageComparer {

    /**
     * Compares two images by their Uri and returns the result.
     */
    public ComparisonResult compare(Uri image1, Uri image2) throws IOException;
}
