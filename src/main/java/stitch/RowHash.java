package stitch;

/**
 * The hash of one pixel row and the row's index in the full image.
 */
public final class RowHash {
   private final int rowIndex;
   private final int hash;

   public RowHash(int rowIndex, int hash) {
      this.rowIndex = rowIndex;
      this.hash = hash;
   }

   public final int getRowIndex() {
      return this.rowIndex;
   }

   public final int getHash() {
      return this.hash;
   }

   @Override
   public String toString() {
      return "RowHash(rowIndex=" + this.rowIndex + ", hash=" + this.hash + ")";
   }
}
