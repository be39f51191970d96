package app.receipts;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ReceiptType {
   @za.c_2("snap")
   SNAP,
   @za.c_2("url")
   URL,
   @za.c_2("ecommerce")
   ECOMMERCE;

   /**
    * Built once from values(), so entries follow declaration order: SNAP, URL, ECOMMERCE.
    */
   private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

   public static EnumEntries<ReceiptType> getEntries() {
      return $ENTRIES;
   }
}
