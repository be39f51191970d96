/*
 * Deletes the given file when called as a one-argument function and does nothing for null. The
 * boolean that File.delete returns is not passed back to the caller.
 */
package app.receipts;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class FileDeleter extends Lambda implements Function1 {
   public static final FileDeleter INSTANCE = new FileDeleter();

   FileDeleter() {
      super(1);
   }

   public final void invoke(File file) {
      if (file != null) {
         file.delete();
      }
   }

   @Override
   public Object invoke(Object value) {
      // Casts the argument to File, so any other type throws ClassCastException.
      invoke((File) value);
      return Unit.INSTANCE;
   }
}
