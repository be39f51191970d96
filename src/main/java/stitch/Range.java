package stitch;

/**
 * A band of image rows from start to end, both inclusive.
 */
public final class Range {
   private final int start;
   private final int end;

   public Range(int start, int end) {
      this.start = start;
      this.end = end;
   }

   public final int getStart() {
      return this.start;
   }

   public final int getEnd() {
      return this.end;
   }
}
