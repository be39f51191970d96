/*
 * Precomputes what a rank progress entry displays: weeks remaining, the next rank's name and a
 * localized message. The colour, multiplier and title are read from the RankInfo on demand.
 */
package app.dashboard2;

import android.content.Context;

import app.model.Color2;
import app.nortera.PanelApi.RankInfo;

import com.fendanix.android.R;

import java.util.List;

public class RankProgress {
  public final int currentRank;

  public final boolean highlighted;

  public final String message;

  public final String nextRankName;

  public final RankInfo rank;

  public final int weeksLeft;

  public RankProgress(Context context, RankInfo rank, int currentRank, List<RankInfo> ranks, boolean highlighted) {
    this.highlighted = highlighted;
    this.rank = rank;
    this.currentRank = currentRank;
    // E.g. totalSteps 4 and currentRank 2 give 3 weeks left.
    weeksLeft = rank.totalSteps - currentRank + 1;

    int indexOf = ranks.indexOf(rank);
    // If rank is not in ranks, indexOf is -1: an empty list then counts as the last rank, and
    // otherwise the next name comes from the first entry.
    boolean lastRank = indexOf >= ranks.size() - 1;
    nextRankName = lastRank ? null : ranks.get(indexOf + 1).name;
    if (lastRank) {
      message = context.getString(R.string.dashboard_congrats);
    } else {
      message = context.getResources().getQuantityString(
        R.plurals.rankings_weeks_until_next_rank, weeksLeft, weeksLeft);
    }
  }

  public Color2 getColor() {
    return rank.colorCode;
  }

  public String formatMultiplier() {
    return rank.multiplier + "x";
  }

  public String getTitle() {
    return rank.name;
  }
}
