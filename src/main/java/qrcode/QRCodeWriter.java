/*
 * Encodes a non-empty string as a QR code with ZXing's Encoder and draws its module grid into a
 * BitMatrix at least as large as requested. encode checks the input, reads optional
 * error-correction and margin hints, and passes the encoded code to renderResult. renderResult
 * scales every module by one whole-number factor and centres the result.
 */
package qrcode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;
import com.google.zxing.WriterException;

import java.util.Map;

import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.google.zxing.qrcode.encoder.ByteMatrix;
import com.google.zxing.qrcode.encoder.Encoder;
import com.google.zxing.qrcode.encoder.QRCode;

public final class QRCodeWriter implements Writer {

    // Scales the code's modules up to the requested size and centers them inside the quiet zone.
    private static BitMatrix renderResult(QRCode code, int width, int height, int quietZone) {
      ByteMatrix input = code.getMatrix();
      if (input == null) {
        throw new IllegalStateException();
      }
      int inputWidth = input.getWidth();
      int inputHeight = input.getHeight();
      // The quiet zone is added on both sides, so a 21-module code with margin 4 needs at least 29
      // pixels across.
      int qrWidth = inputWidth + (quietZone << 1);
      int qrHeight = inputHeight + (quietZone << 1);
      int outputWidth = Math.max(width, qrWidth);
      int outputHeight = Math.max(height, qrHeight);

      // Largest whole-number scale that fits the padded code in both directions; a 21-module code
      // with margin 4 at 100x100 gives 100 / 29 = 3.
      int multiple = Math.min(outputWidth / qrWidth, outputHeight / qrHeight);
      // Centres the unpadded code in the space the scaled modules leave, so the real quiet zone
      // can be wider than the margin; in the 100-pixel case it is (100 - 63) / 2 = 18 pixels.
      int leftPadding = (outputWidth - inputWidth * multiple) / 2;
      int topPadding = (outputHeight - inputHeight * multiple) / 2;

      BitMatrix output = new BitMatrix (outputWidth, outputHeight);
      // Each dark module (value 1) becomes a multiple-by-multiple block at its scaled position,
      // and light modules stay unset.
      for (int inputY = 0, outputY = topPadding; inputY < inputHeight; inputY++, outputY += multiple) {
        for (int inputX = 0, outputX = leftPadding; inputX < inputWidth; inputX++, outputX += multiple) {
          if (input.get(inputX, inputY) == 1) {
            output.setRegion(outputX, outputY, multiple, multiple);
          }
        }
      }
      return output;
    }

    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height)
            throws WriterException {
        // Delegates with null hints, so the default error-correction level and margin apply.
        return encode(contents, format, width, height, null);
    }

    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height, Map<EncodeHintType, ?> hints)
            throws WriterException {

        if (contents.isEmpty()) {
          throw new IllegalArgumentException("Found empty contents");
        }

        if (format != BarcodeFormat.QR_CODE) {
          throw new IllegalArgumentException("Can only encode QR_CODE, but got " + format);
        }

        // Zero is allowed: the output then grows to the padded code size with a scale of 1.
        if (width < 0 || height < 0) {
          throw new IllegalArgumentException("Requested dimensions are too small: " + width + 'x' + height);
        }

        // Defaults when no hint overrides them: error-correction level L and a quiet zone four
        // modules wide.
        ErrorCorrectionLevel errorCorrectionLevel = ErrorCorrectionLevel.L;
        int margin = 4;

        if (hints != null)
        {
          if (hints.containsKey(EncodeHintType.ERROR_CORRECTION))
          {
            // Reads the hint through its string form, so either an ErrorCorrectionLevel or a name
            // like "H" works; an unknown name makes valueOf throw IllegalArgumentException.
            errorCorrectionLevel = ErrorCorrectionLevel.valueOf(hints.get(EncodeHintType.ERROR_CORRECTION).toString());
          }

          if (hints.containsKey(EncodeHintType.MARGIN))
          {
            // The margin may be a number or a numeric string; anything else throws
            // NumberFormatException.
            margin = Integer.parseInt(hints.get(EncodeHintType.MARGIN).toString());
          }
        }

        // The same hints map, possibly null, goes to the encoder.
        QRCode code = Encoder.encode(contents, errorCorrectionLevel, hints);
        return renderResult(code, width, height, margin);
    }
}
