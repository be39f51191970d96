/*
 * Processing states shared by receipts, images and URLs, with new rows starting at QUEUE.
 * getEntries returns them in declaration order.
 */
package app.receipts;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ReceiptStatus {
   QUEUE,
   PROCESSING,
   SUCCESS,
   ERROR,
   REJECTED,
   EXCEED_DAILY_LIMIT;

   private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

   public static EnumEntries<ReceiptStatus> getEntries() {
      return $ENTRIES;
   }
}
