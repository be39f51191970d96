/*
 * Kinds of receipt. Gson reads and writes each constant by its lowercase SerializedName, so the
 * JSON value "snap" maps to SNAP.
 */
package app.receipts;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ReceiptType {
   @com.google.gson.annotations.SerializedName("snap")
   SNAP,
   @com.google.gson.annotations.SerializedName("url")
   URL,
   @com.google.gson.annotations.SerializedName("ecommerce")
   ECOMMERCE;

   private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

   public static EnumEntries<ReceiptType> getEntries() {
      return $ENTRIES;
   }
}
