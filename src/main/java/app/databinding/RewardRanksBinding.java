/*
 * Abstract data binding base for a reward ranks screen. It holds the button, the title, points,
 * level and name texts, the ranks view, their containers and a nested toolbar binding. Subclasses
 * implement setState and setRanks to accept a rank progress and a list of tile items for the
 * protected fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fendanix.android.ui.dashboard.reward.RanksView;

import app.dashboard2.RankProgress;
import app.dashboard2.TileItem;
import binding.ContentBinding;

import java.util.List;

public abstract class RewardRanksBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView title;

  @NonNull
  public final ContentBinding toolbar;

  @NonNull
  public final LinearLayout ranksContainer;

  @NonNull
  public final TextView pointsText;

  @NonNull
  public final RanksView ranksView;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final TextView nameText;

  protected RankProgress mState;

  protected List<TileItem> mRanks;

  protected RewardRanksBinding(
      Object _bindingComponent,
      View _root,
      int _localFieldCount,
      Button button,
      ConstraintLayout container,
      TextView title,
      ContentBinding toolbar,
      LinearLayout ranksContainer,
      TextView pointsText,
      RanksView ranksView,
      TextView levelText,
      TextView nameText
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.container = container;
    this.title = title;
    this.toolbar = toolbar;
    this.ranksContainer = ranksContainer;
    this.pointsText = pointsText;
    this.ranksView = ranksView;
    this.levelText = levelText;
    this.nameText = nameText;
  }

  /**
   * The state may be null; getState returns whatever mState last held.
   */
  public abstract void setState(@Nullable RankProgress state);

  @Nullable
  public RankProgress getState() {
    // Returns the stored progress, or null before any state has been stored.
    return mState;
  }

  /**
   * Subclasses accept a list of tile items for the ranks, which may be null.
   */
  public abstract void setRanks(@Nullable List<TileItem> ranks);
}
