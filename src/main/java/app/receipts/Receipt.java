/*
 * Immutable value for one receipt row, built either from all nine values or from a default mask.
 * The constructor rejects a null status or type, and every other reference field may be null.
 * equals, hashCode and toString all cover the same nine fields in the same order. As a result, two
 * receipts with equal values compare equal and hash alike. A change to any single field, status
 * included, makes a different value.
 */
package app.receipts;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Receipt implements Serializable {
   private final boolean canCommit;
   private final long id;
   private final Double lat;
   private final Double lng;
   private final String purchaseBy;
   private final String purchaseTag;
   private final Long serverId;
   private final ReceiptStatus status;
   private final ReceiptType type;

   public Receipt(long id, Long serverId, ReceiptStatus status, boolean canCommit, Double lat, Double lng, String purchaseBy, ReceiptType type, String purchaseTag) {
      // Throws NullPointerException naming the parameter if status or type is null. hashCode reads
      // these two fields without a null check because of this guarantee.
      Intrinsics.checkNotNullParameter(status, "status");
      Intrinsics.checkNotNullParameter(type, "type");
      this.id = id;
      this.serverId = serverId;
      this.status = status;
      this.canCommit = canCommit;
      this.lat = lat;
      this.lng = lng;
      this.purchaseBy = purchaseBy;
      this.type = type;
      this.purchaseTag = purchaseTag;
   }

   // Each set bit of the mask replaces the matching argument with its default value.
   public Receipt(long id, Long serverId, ReceiptStatus status, boolean canCommit, Double lat, Double lng, String purchaseBy, ReceiptType type, String purchaseTag, int mask, DefaultConstructorMarker marker) {
      // Example: mask 379 is 1+2+8+16+32+64+256, so id becomes 0, canCommit becomes false, and
      // serverId, lat, lng, purchaseBy and purchaseTag become null. No bit is read for status or
      // type, so those two are always taken as passed, whatever the mask.
      this((mask & 1) != 0 ? 0L : id, (mask & 2) != 0 ? null : serverId, status, (mask & 8) != 0 ? false : canCommit, (mask & 16) != 0 ? null : lat,
            (mask & 32) != 0 ? null : lng, (mask & 64) != 0 ? null : purchaseBy, type, (mask & 256) != 0 ? null : purchaseTag);
   }

   public final boolean getCanCommit() {
      return this.canCommit;
   }

   public final long getId() {
      return this.id;
   }

   public final Double getLat() {
      return this.lat;
   }

   public final Double getLng() {
      return this.lng;
   }

   public final String getPurchaseBy() {
      return this.purchaseBy;
   }

   public final String getPurchaseTag() {
      return this.purchaseTag;
   }

   public final Long getServerId() {
      return this.serverId;
   }

   public final ReceiptStatus getStatus() {
      return this.status;
   }

   public final ReceiptType getType() {
      return this.type;
   }

   @Override
   public String toString() {
      // Builds text such as Receipt(id=3, serverId=null, status=QUEUE, ...). Null fields print as
      // the word null.
      long id = this.id;
      Long serverId = this.serverId;
      ReceiptStatus status = this.status;
      boolean canCommit = this.canCommit;
      Double lat = this.lat;
      Double lng = this.lng;
      String purchaseBy = this.purchaseBy;
      ReceiptType type = this.type;
      String purchaseTag = this.purchaseTag;
      StringBuilder builder = new StringBuilder();
      builder = builder.append("Receipt(id=");
      builder = builder.append(id);
      builder = builder.append(", serverId=");
      builder = builder.append(serverId);
      builder = builder.append(", status=");
      builder = builder.append(status);
      builder = builder.append(", canCommit=");
      builder = builder.append(canCommit);
      builder = builder.append(", lat=");
      builder = builder.append(lat);
      builder = builder.append(", lng=");
      builder = builder.append(lng);
      builder = builder.append(", purchaseBy=");
      builder = builder.append(purchaseBy);
      builder = builder.append(", type=");
      builder = builder.append(type);
      builder = builder.append(", purchaseTag=");
      builder = builder.append(purchaseTag);
      builder = builder.append(")");
      return builder.toString();
   }

   @Override
   public boolean equals(Object other) {
      // Compares the fields in declaration order and stops at the first difference. Enums are
      // compared by identity, and nullable values go through Intrinsics.areEqual, which treats two
      // nulls as equal. For coordinates that means Double.equals, so 0.0 and -0.0 differ.
      if (this == other) {
         return true;
      }
      if (!(other instanceof Receipt)) {
         return false;
      }
      Receipt receipt = (Receipt) other;
      if (this.id != receipt.id) {
         return false;
      }
      if (!Intrinsics.areEqual(this.serverId, receipt.serverId)) {
         return false;
      }
      if (this.status != receipt.status) {
         return false;
      }
      if (this.canCommit != receipt.canCommit) {
         return false;
      }
      if (!Intrinsics.areEqual(this.lat, receipt.lat)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.lng, receipt.lng)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.purchaseBy, receipt.purchaseBy)) {
         return false;
      }
      if (this.type != receipt.type) {
         return false;
      }
      return Intrinsics.areEqual(this.purchaseTag, receipt.purchaseTag);
   }

   @Override
   public int hashCode() {
      // Folds each field into a running value by multiplying by 31 and then adding. A null field
      // adds 0 and canCommit adds 1 or 0. For example, id 1 starts the value at 31. Overflow wraps
      // around.
      int result = Long.hashCode(this.id) * 31;
      Long serverId = this.serverId;
      // Enum hash codes come from object identity, so the resulting hash can differ between runs
      // and should not be stored.
      result = ((result + (serverId == null ? 0 : serverId.hashCode())) * 31 + this.status.hashCode()) * 31;
      result = (result + (this.canCommit ? 1 : 0)) * 31;
      Double lat = this.lat;
      result = (result + (lat == null ? 0 : lat.hashCode())) * 31;
      Double lng = this.lng;
      result = (result + (lng == null ? 0 : lng.hashCode())) * 31;
      String purchaseBy = this.purchaseBy;
      result = ((result + (purchaseBy == null ? 0 : purchaseBy.hashCode())) * 31 + this.type.hashCode()) * 31;
      String purchaseTag = this.purchaseTag;
      return result + (purchaseTag != null ? purchaseTag.hashCode() : 0);
   }
}
