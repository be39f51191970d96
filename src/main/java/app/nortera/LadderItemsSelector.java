/*
 * Kotlin function object that returns a RewardLadder's items list; observeRewardLadder maps each
 * cached or fetched ladder through its single instance.
 */
package app.nortera;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class LadderItemsSelector extends Lambda<List<PanelApi.RewardRange>> implements Function1<PanelApi.RewardLadder, List<PanelApi.RewardRange>> {
   public static final LadderItemsSelector instance = new LadderItemsSelector();

   LadderItemsSelector() {
      super(1);
   }

   @Override
   public final List<PanelApi.RewardRange> invoke(PanelApi.RewardLadder it) {
      return it.items;
   }
}
