/*
 * Immutable value for one URL linked to a receipt, carrying its processing status. Only status is
 * null-checked; the value may be null. equals and hashCode cover all four fields, so a URL whose
 * status changes becomes an unequal value. The repository uses only the id when updating a URL's
 * status.
 */
package app.receipts;

import kotlin.jvm.internal.Intrinsics;

public final class ReceiptUrl {
   private final long id;
   private final long receiptId;
   private final String value;
   private final ReceiptStatus status;

   public ReceiptUrl(long id, long receiptId, String value, ReceiptStatus status) {
      Intrinsics.checkNotNullParameter(status, "status");
      this.id = id;
      this.receiptId = receiptId;
      this.value = value;
      this.status = status;
   }

   public final long getId() {
      return this.id;
   }

   public final long getReceiptId() {
      return this.receiptId;
   }

   public final ReceiptStatus getStatus() {
      return this.status;
   }

   public final String getValue() {
      return this.value;
   }

   @Override
   public String toString() {
      // Uses the label Url instead of the class name and labels receiptId as receipt, for example
      // Url(id=4, receipt=2, value=null, status=ERROR).
      long id = this.id;
      long receiptId = this.receiptId;
      String value = this.value;
      ReceiptStatus status = this.status;
      StringBuilder builder = new StringBuilder();
      builder = builder.append("Url(id=");
      builder = builder.append(id);
      builder = builder.append(", receipt=");
      builder = builder.append(receiptId);
      builder = builder.append(", value=");
      builder = builder.append(value);
      builder = builder.append(", status=");
      builder = builder.append(status);
      builder = builder.append(")");
      return builder.toString();
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ReceiptUrl)) {
         return false;
      } else {
         ReceiptUrl url = (ReceiptUrl) other;
         // Fields are checked in the order id, receiptId, value, status, and the first mismatch
         // returns false. Two null values count as equal.
         if (this.id != url.id) {
            return false;
         } else if (this.receiptId != url.receiptId) {
            return false;
         } else if (!Intrinsics.areEqual(this.value, url.value)) {
            return false;
         } else {
            return this.status == url.status;
         }
      }
   }

   @Override
   public int hashCode() {
      // Example: id 0, receiptId 0 and a null value fold to 0, so the hash is just
      // status.hashCode(). Enum hashes come from object identity and can change between runs.
      int result = (Long.hashCode(this.id) * 31 + Long.hashCode(this.receiptId)) * 31;
      String value = this.value;
      return (result + (value == null ? 0 : value.hashCode())) * 31 + this.status.hashCode();
   }
}
