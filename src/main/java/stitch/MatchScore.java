package stitch;

/**
 * A row of the first image, the row of the second image it matched best, and the number of rows
 * that matched from there on.
 */
public final class MatchScore {
   private final RowHash first;
   private final RowHash second;
   private final int score;

   public MatchScore(RowHash first, RowHash second, int score) {
      this.first = first;
      this.second = second;
      this.score = score;
   }

   public final RowHash getFirst() {
      return this.first;
   }

   public final RowHash getSecond() {
      return this.second;
   }

   public final int getScore() {
      return this.score;
   }

   @Override
   public String toString() {
      return "MatchScore(first=" + this.first + ", second=" + this.second + ", score=" + this.score + ")";
   }
}
