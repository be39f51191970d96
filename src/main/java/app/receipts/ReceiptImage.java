/*
 * Immutable value for one image attached to a receipt, linked by receiptId and holding a file and
 * a processing status. Only status is null-checked; the file may be null. equals and hashCode use
 * all four fields, so an image whose status changes becomes an unequal value. File equality
 * compares pathnames, not file contents.
 */
package app.receipts;

import java.io.File;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ReceiptImage {
   private final long id;
   private final ReceiptStatus status;
   private final File file;
   private final long receiptId;

   public ReceiptImage(long id, long receiptId, File file, ReceiptStatus status) {
      // Throws NullPointerException for a null status. hashCode depends on this, because it reads
      // status without a null check.
      Intrinsics.checkNotNullParameter(status, "status");
      this.id = id;
      this.receiptId = receiptId;
      this.file = file;
      this.status = status;
   }

   // Bit 1 of the mask replaces the id with its default value.
   public ReceiptImage(long id, long receiptId, File file, ReceiptStatus status, int mask, DefaultConstructorMarker marker) {
      // addImage passes mask 1, so whatever id it gives is replaced with 0.
      this((mask & 1) != 0 ? 0L : id, receiptId, file, status);
   }

   public final File getFile() {
      return this.file;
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

   @Override
   public String toString() {
      // Labels receiptId as receipt, for example ReceiptImage(id=5, receipt=2, file=/path/a.jpg,
      // status=QUEUE).
      long id = this.id;
      long receiptId = this.receiptId;
      ReceiptStatus status = this.status;
      StringBuilder builder = new StringBuilder();
      builder = builder.append("ReceiptImage(id=");
      builder = builder.append(id);
      builder = builder.append(", receipt=");
      builder = builder.append(receiptId);
      builder = builder.append(", file=");
      builder = builder.append(this.file);
      builder = builder.append(", status=");
      builder = builder.append(status);
      builder = builder.append(")");
      return builder.toString();
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ReceiptImage)) {
         return false;
      } else {
         ReceiptImage image = (ReceiptImage) other;
         // Fields are checked in the order id, receiptId, file, status, and the first mismatch
         // returns false. Two null files count as equal.
         if (this.id != image.id) {
            return false;
         } else if (this.receiptId != image.receiptId) {
            return false;
         } else if (!Intrinsics.areEqual(this.file, image.file)) {
            return false;
         } else {
            return this.status == image.status;
         }
      }
   }

   @Override
   public int hashCode() {
      // Example: id 1 and receiptId 2 give (1*31 + 2)*31 = 1023 before the file and status are
      // folded in.
      int result = (Long.hashCode(this.id) * 31 + Long.hashCode(this.receiptId)) * 31;
      File file = this.file;
      return (result + (file == null ? 0 : file.hashCode())) * 31 + this.status.hashCode();
   }
}
