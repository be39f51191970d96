/*
 * Abstract binding for one reward ranking row: an amount text, two horizontal dividers, a vertical
 * divider, the reward icon and a reward label, plus the RankingItem they display. Subclasses
 * supply the views and implement setReward to store the item and refresh the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.fendanix.android.ui.dashboard.reward.RankingItem;

public abstract class RewardItemBinding extends ViewDataBinding {
  public final TextView amount;

  public final View divider1;

  public final View divider2;

  public final ImageView rewardIcon;

  public final View verticalDivider;

  public final TextView rewardLabel;

  protected RankingItem reward;

  protected RewardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView amount, View divider1, View divider2, ImageView rewardIcon, View verticalDivider,
      TextView rewardLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amount = amount;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.rewardIcon = rewardIcon;
    this.verticalDivider = verticalDivider;
    this.rewardLabel = rewardLabel;
  }

  public abstract void setReward(RankingItem reward);
}
