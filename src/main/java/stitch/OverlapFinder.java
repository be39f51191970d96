/*
 * Finds where rows from the end of one list of row hashes reappear in a second list, scoring each
 * alignment by how many following rows agree. findOverlaps walks the first list from its last row
 * backwards and asks findBestMatch, for each row, to scan the second list for equal hashes and
 * extend every hit forward. Both loops stop as soon as a score exceeds threshold, so the result
 * either ends with that match or holds one MatchScore for every row of the first list.
 */
package stitch;

import app.log.Log2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class OverlapFinder {
   public static final Companion Companion = new Companion(null);
   private final List<RowHash> firstList;
   private final List<RowHash> secondList;
   /**
    * Score a match must exceed, strictly, to stop both searches early.
    */
   private final int threshold;

   public OverlapFinder(List<RowHash> firstList, List<RowHash> secondList, int threshold) {
      Intrinsics.checkNotNullParameter(firstList, "firstList");
      Intrinsics.checkNotNullParameter(secondList, "secondList");
      this.firstList = firstList;
      this.secondList = secondList;
      this.threshold = threshold;
   }

   /**
    * secondList must be non-empty, since get(0) is read first; if no hash matches, the result
    * pairs row with secondList[0] and scores 0. Ties keep the earliest candidate because only a
    * strictly larger score replaces the best.
    */
   private final MatchScore findBestMatch(RowHash row, int index) {
      RowHash bestRow = this.secondList.get(0);
      int size = this.secondList.size();
      int sizeOfMatch = 0;

      for(int j = 0; j < size; ++j) {
         RowHash candidate = this.secondList.get(j);
         int matchLength;
         if(candidate.getHash() == row.getHash()) {
            // Caps the extension at the rows left after both positions, so offsets never index
            // past either list.
            matchLength = Math.min(this.firstList.size() - (index + 1), this.secondList.size() - (j + 1));
            // Last value of 1, 6, 11, ... that does not exceed matchLength; with 12 rows left it
            // is 11, and with 0 rows left it is 0, which skips the loop and leaves a score of 1.
            int lastOffset = kotlin.internal.ProgressionUtilKt.getProgressionLastElement(1, matchLength, 5);
            matchLength = 1;
            if(1 <= lastOffset) {
               int offset = 1;

               // Compare the following rows in steps of 5 until a mismatch or the last offset
               while(true) {
                  RowHash first = this.firstList.get(index + offset);
                  RowHash second = this.secondList.get(j + offset);
                  if(first.getHash() != second.getHash()) {
                     break;
                  }

                  if(offset == 1) {
                     ++matchLength;
                  } else {
                     // Rows between sampled offsets are counted as matching without being checked.
                     // With 12 rows left and offsets 1, 6 and 11 all equal, the score is 1+1+5+5 =
                     // 12; a mismatch at offset 6 stops it at 2.
                     matchLength += 5;
                  }

                  if(offset == lastOffset) {
                     break;
                  }

                  offset += 5;
               }
            }
         } else {
            matchLength = 0;
         }

         if(matchLength > sizeOfMatch) {
            sizeOfMatch = matchLength;
            bestRow = candidate;
         }

         if(sizeOfMatch > this.threshold) {
            break;
         }
      }

      return new MatchScore(row, bestRow, sizeOfMatch);
   }

   /**
    * An empty firstList returns an empty list. Otherwise rows are tried from last to first, and
    * each tried row's best match is added before the threshold check.
    */
   public final List<MatchScore> findOverlaps() {
      List<MatchScore> matches = new ArrayList<>();

      int index = this.firstList.size() - 1;
      int next;
      if(index >= 0) {
         do {
            next = index - 1;
            MatchScore bestMatch = this.findBestMatch(this.firstList.get(index), index);
            matches.add(bestMatch);
            if(bestMatch.getScore() > this.threshold) {
               Log2.debugFormat("Break earlier");
               break;
            }

            if(next < 0) {
               break;
            }

            index = next;
         } while(true);
      }

      return matches;
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
