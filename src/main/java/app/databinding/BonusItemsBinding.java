/*
 * Abstract data-binding holder for a layout with a top banner, a base content layout, a guideline,
 * a flow and six bonus item views. The constructor passes the binding component, root view and
 * local field count to ViewDataBinding and stores each child view in a public final field. The
 * bound BonusViewState lives in mUser and is supplied through setUser, which a generated subclass
 * implements.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.bonus.BonusViewState;
import com.fendanix.android.common.surveys.ui.BonusItemView;

public abstract class BonusItemsBinding extends ViewDataBinding {

  protected BonusViewState mUser;
  public final LayoutBaseBinding contentLayout;
  public final Guideline firstGuideline;
  public final ConstraintLayout topLayout;
  public final BonusItemView bonusItem1;
  public final Flow flowBottom;
  public final AbstractBannerBinding topBanner;
  public final BonusItemView bonusItem2;
  public final BonusItemView bonusItem3;
  public final BonusItemView bonusItem4;
  public final BonusItemView bonusItem5;
  public final BonusItemView bonusItem6;

  protected BonusItemsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutBaseBinding contentLayout, Guideline firstGuideline, ConstraintLayout topLayout,
      BonusItemView bonusItem1, Flow flowBottom, AbstractBannerBinding topBanner,
      BonusItemView bonusItem2, BonusItemView bonusItem3, BonusItemView bonusItem4,
      BonusItemView bonusItem5, BonusItemView bonusItem6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.firstGuideline = firstGuideline;
    this.topLayout = topLayout;
    this.bonusItem1 = bonusItem1;
    this.flowBottom = flowBottom;
    this.topBanner = topBanner;
    this.bonusItem2 = bonusItem2;
    this.bonusItem3 = bonusItem3;
    this.bonusItem4 = bonusItem4;
    this.bonusItem5 = bonusItem5;
    this.bonusItem6 = bonusItem6;
  }

  /**
   * Declared here with no body; this class never reads mUser, so any effect on the views comes
   * from the subclass's implementation.
   */
  public abstract void setUser(BonusViewState user);
}
