/*
 * Returns a list of images unchanged, typed as an Iterable, so that RxJava's flatMapIterable can
 * emit its elements one at a time.
 */
package app.receipts;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ListToIterable extends Lambda implements Function1 {
   public static final ListToIterable INSTANCE = new ListToIterable();

   ListToIterable() {
      super(1);
   }

   public final Iterable<ReceiptImage> invoke(List<ReceiptImage> list) {
      return list;
   }

   @Override
   public Object invoke(Object value) {
      return invoke((List) value);
   }
}
