/*
 * Maps a ReceiptImage to its file as a one-argument function. The file may be null, and a null
 * image throws NullPointerException.
 */
package app.receipts;

import java.io.File;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ImageToFile extends Lambda<File> implements Function1<ReceiptImage, File> {
   public static final ImageToFile INSTANCE = new ImageToFile();

   ImageToFile() {
      super(1);
   }

   @Override
   public final File invoke(ReceiptImage image) {
      return image.getFile();
   }
}
