/*
 * Encodes a string as a PDF417 symbol in a ZXing BitMatrix sized to fit a requested width and
 * height. encode checks the format and copies hints into the encoder, and it also reads a margin
 * and an error-correction level. encodeAndScale generates the symbol and measures it at unit
 * scale. It turns the symbol a quarter turn when its orientation differs from the request, then
 * picks the largest whole scale that fits both sides. toMatrix then copies the set modules into a
 * padded matrix, filling it from the bottom row upward.
 */
package app.barcode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;
import com.google.zxing.WriterException;

import java.nio.charset.Charset;
import java.util.Map;

import com.google.zxing.common.BitMatrix;

public final class Pdf417Writer implements Writer
{
    /**
     * Builds a matrix padded by margin on every side and sets only cells equal to 1. Array row 0
     * lands on the lowest row inside the margin, so the picture is flipped vertically against the
     * array. Every row must be at least as long as array[0].
     */
    private static BitMatrix toMatrix(final byte[][] array, final int margin) {
        final BitMatrix matrix = new BitMatrix(array[0].length + margin * 2, array.length + margin * 2);
        matrix.clear();
        // Example: 3 rows with margin 2 give height 7. y starts at 4 and ends at 2.
        int y = matrix.getHeight() - margin - 1;
        for (int i = 0; i < array.length; ++i, --y) {
            final byte[] row = array[i];
            for (int j = 0; j < array[0].length; ++j) {
                if (row[j] == 1) {
                    matrix.set(j + margin, y);
                }
            }
        }
        return matrix;
    }
    
    private static BitMatrix encodeAndScale(final com.google.zxing.pdf417.encoder.PDF417 encoder, final String contents, final int errorCorrectionLevel, final int width, final int height, final int margin) throws WriterException {
        encoder.generateBarcodeLogic(contents, errorCorrectionLevel);
        // Measures the symbol at x scale 1 and y scale 4 to choose orientation and scale; this
        // array is kept only when no enlargement is possible.
        byte[][] array = encoder.getBarcodeMatrix().getScaledMatrix(1, 4);
        int rotated;
        // Rotate when the requested orientation differs from the symbol's orientation.
        if (height > width != array[0].length < array.length) {
            // Example: for a requested 100x300 (taller than wide) and a symbol wider than tall,
            // the two tests differ, so the array is turned.
            array = rotate(array);
            rotated = 1;
        }
        else {
            rotated = 0;
        }
        int scale;
        // scale ends up as the smaller of the two ratios. Example: width 400 and height 200
        // against 100 columns and 40 rows give 4 and 5, so scale is 4.
        final int scaleX = scale = width / array[0].length;
        final int scaleY = height / array.length;
        if (scaleX >= scaleY) {
            scale = scaleY;
        }
        // A ratio of 0 or 1, for example when the symbol is larger than the request, returns the
        // unit-scale array without enlargement.
        if (scale <= 1) {
            return toMatrix(array, margin);
        }
        byte[][] scaled;
        // Regenerates at scale in x and four times scale in y, keeping the 1:4 ratio used when
        // measuring. It turns the result again if the measured array was turned.
        final byte[][] unrotated = scaled = encoder.getBarcodeMatrix().getScaledMatrix(scale, scale << 2);
        if (rotated != 0) {
            scaled = rotate(unrotated);
        }
        return toMatrix(scaled, margin);
    }
    
    /**
     * Turns the array a quarter turn: element (i, j) moves to (j, rows-1-i), so an r-by-c array
     * becomes c-by-r and the top row becomes the rightmost column.
     */
    private static byte[][] rotate(final byte[][] array) {
        final int length = array[0].length;
        final int length2 = array.length;
        final byte[][] array2 = new byte[length][length2];
        for (int i = 0; i < array.length; ++i) {
            final int n = array.length - i - 1;
            for (int j = 0; j < array[0].length; ++j) {
                array2[j][n] = array[i][j];
            }
        }
        return array2;
    }
    
    @Override
    public BitMatrix encode(final String contents, final BarcodeFormat format, final int width, final int height) throws WriterException {
        // Null hints leave the defaults of error-correction level 2 and margin 30.
        return encode(contents, format, width, height, null);
    }

    @Override
    public BitMatrix encode(final String contents, final BarcodeFormat format, final int width, final int height, final Map<EncodeHintType, ?> hints) throws WriterException {
        if (format != BarcodeFormat.PDF_417) {
            throw new IllegalArgumentException("Can only encode PDF_417, but got ".concat(String.valueOf(format)));
        }
        final com.google.zxing.pdf417.encoder.PDF417 encoder = new com.google.zxing.pdf417.encoder.PDF417();
        int errorCorrectionLevel = 2;
        int marginValue = 30;
        if (hints != null) {
            if (hints.containsKey(EncodeHintType.PDF417_COMPACT)) {
                // Every hint value is read through toString, so a Boolean or a String both work.
                // Boolean.valueOf gives false for any text other than true, ignoring case.
                encoder.setCompact(Boolean.valueOf(hints.get(EncodeHintType.PDF417_COMPACT).toString()));
            }
            if (hints.containsKey(EncodeHintType.PDF417_COMPACTION)) {
                // Text that names no Compaction constant makes valueOf throw
                // IllegalArgumentException.
                encoder.setCompaction(com.google.zxing.pdf417.encoder.Compaction.valueOf(hints.get(EncodeHintType.PDF417_COMPACTION).toString()));
            }
            if (hints.containsKey(EncodeHintType.PDF417_DIMENSIONS)) {
                // This value is cast, not parsed, so it must be a Dimensions instance or a
                // ClassCastException follows.
                final com.google.zxing.pdf417.encoder.Dimensions dimensions = (com.google.zxing.pdf417.encoder.Dimensions)hints.get(EncodeHintType.PDF417_DIMENSIONS);
                encoder.setDimensions(dimensions.getMaxCols(), dimensions.getMinCols(), dimensions.getMaxRows(), dimensions.getMinRows());
            }
            if (hints.containsKey(EncodeHintType.MARGIN)) {
                // Margin and error-correction hints must read as whole numbers, or
                // Integer.parseInt throws NumberFormatException.
                marginValue = Integer.parseInt(hints.get(EncodeHintType.MARGIN).toString());
            }
            if (hints.containsKey(EncodeHintType.ERROR_CORRECTION)) {
                errorCorrectionLevel = Integer.parseInt(hints.get(EncodeHintType.ERROR_CORRECTION).toString());
            }
            if (hints.containsKey(EncodeHintType.CHARACTER_SET)) {
                // An unknown charset name makes Charset.forName throw.
                encoder.setEncoding(Charset.forName(hints.get(EncodeHintType.CHARACTER_SET).toString()));
            }
        }
        else {
            errorCorrectionLevel = 2;
        }
        return encodeAndScale(encoder, contents, errorCorrectionLevel, width, height, marginValue);
    }
}
