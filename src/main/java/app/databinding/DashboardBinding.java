/*
 * Binds the dashboard layout: it maps 21 view slots, hands them to the superclass, and registers
 * the banner binding and three help-card child bindings as contained bindings so their changes
 * flow back here. A long of dirty bits records what must be redrawn: bits 0x1 to 0x8 come from
 * child changes through onFieldChange, and 0x10 comes from invalidateAll. executeBindings runs
 * after requestRebind. It fills the three help cards with a color, a drawable and a tip string
 * only on a full invalidation, then always executes the four child bindings so they flush their
 * own pending work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.fendanix.android.R;
import com.fendanix.android.common.surveys.ui.BonusItemView;

public class DashboardBinding extends DashboardFragmentBinding {
  /**
   * Slot 1 is the view that holds the included layouts: slot 2 is the banner layout and slots 3 to
   * 5 are three instances of the help card layout.
   */
  private static final IncludedLayouts DASHBOARD_INCLUDES = new IncludedLayouts(21);

  /**
   * Maps plain view ids to slots 6 to 20; together with slots 0 to 5 this fills all 21 slots
   * passed to mapBindings.
   */
  private static final SparseIntArray DASHBOARD_VIEWS = new SparseIntArray();

  private final FrameLayout root;

  /**
   * -1 sets every bit, so the binding reports pending work until the constructor's invalidateAll
   * replaces the value with 0x10.
   */
  private long pendingFlags = -1;

  static {
    DASHBOARD_INCLUDES.setIncludes(1, new String[]{"dashboard_banner_layout", "dashboard_help_card", "dashboard_help_card",
            "dashboard_help_card"}, new int[]{2, 3, 4, 5},
        new int[]{R.layout.dashboard_banner_layout,
            R.layout.dashboard_help_card, R.layout.dashboard_help_card,
            R.layout.dashboard_help_card});
    DASHBOARD_VIEWS.put(com.fendanix.android.R.id.content, 6);
    DASHBOARD_VIEWS.put(R.id.cashback_container, 7);
    DASHBOARD_VIEWS.put(R.id.cashback_button, 8);
    DASHBOARD_VIEWS.put(R.id.cashback_currency_name, 9);
    DASHBOARD_VIEWS.put(R.id.cashback_currency_value, 10);
    DASHBOARD_VIEWS.put(R.id.coins_container, 11);
    DASHBOARD_VIEWS.put(R.id.coins_button, 12);
    DASHBOARD_VIEWS.put(R.id.coins_currency_name, 13);
    DASHBOARD_VIEWS.put(R.id.coins_currency_value, 14);
    DASHBOARD_VIEWS.put(R.id.currency_barrier, 15);
    DASHBOARD_VIEWS.put(R.id.playtimeCard, 16);
    DASHBOARD_VIEWS.put(R.id.videoCard, 17);
    DASHBOARD_VIEWS.put(R.id.surveyCard, 18);
    DASHBOARD_VIEWS.put(R.id.tiles_barrier, 19);
    DASHBOARD_VIEWS.put(R.id.progress, 20);
  }

  public DashboardBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, DASHBOARD_INCLUDES, DASHBOARD_VIEWS));
  }

  private DashboardBinding(DataBindingComponent bindingComponent, View root, Object[] bindingComponents) {
    // The 4 is the number of observed local fields, matching the four child bindings handled as
    // ids 0 to 3 in onFieldChange; each further argument is one slot of the mapped array, cast to
    // the type the superclass expects.
    super(bindingComponent, root, 4
        , (MaterialButton) bindingComponents[8]
        , (ConstraintLayout) bindingComponents[7]
        , (TextView) bindingComponents[9]
        , (TextView) bindingComponents[10]
        , (Button) bindingComponents[12]
        , (ConstraintLayout) bindingComponents[11]
        , (TextView) bindingComponents[13]
        , (TextView) bindingComponents[14]
        , (ConstraintLayout) bindingComponents[1]
        , (NestedScrollView) bindingComponents[6]
        , (Barrier) bindingComponents[15]
        , (CardBinding) bindingComponents[4]
        , (CardBinding) bindingComponents[3]
        , (CardBinding) bindingComponents[5]
        , (AbstractPagerBinding) bindingComponents[2]
        , (BonusItemView) bindingComponents[16]
        , (ProgressBar) bindingComponents[20]
        , (BonusItemView) bindingComponents[18]
        , (Barrier) bindingComponents[19]
        , (BonusItemView) bindingComponents[17]
        );
    this.contentLayout.setTag(null);
    // Contained bindings become observed children, so a change in one reaches onFieldChange and
    // marks this binding dirty.
    this.setContainedBinding(firstBonusBinding);
    this.setContainedBinding(secondBonusBinding);
    this.setContainedBinding(thirdBonusBinding);
    // Slot 0 is the layout root, which the superclass receives only as a View, so it is kept here
    // with its concrete type.
    this.root = (FrameLayout) bindingComponents[0];
    this.root.setTag(null);
    this.setContainedBinding(toolbar);
    // Tags the root view with this binding so the binding can later be found from the view.
    this.setRootTag(root);
    // Schedules the first full bind; without it the help cards would stay empty until something
    // else invalidated them.
    this.invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // Assignment rather than OR: a full invalidation makes earlier child bits irrelevant,
            // because executeBindings redoes the card content and runs every child anyway.
            pendingFlags = 0x10L;
    }
    // Children are invalidated as well, so their own flags are set and the executeBindingsOn calls
    // at the end of executeBindings redraw them.
    toolbar.invalidateAll();
    secondBonusBinding.invalidateAll();
    firstBonusBinding.invalidateAll();
    thirdBonusBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
          // Work counts as pending if this binding or any of the four children has unflushed
          // flags; the first hit returns early.
          if (pendingFlags != 0) {
            return true;
          }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (secondBonusBinding.hasPendingBindings()) {
            return true;
        }
        if (firstBonusBinding.hasPendingBindings()) {
            return true;
        }
        if (thirdBonusBinding.hasPendingBindings()) {
            return true;
        }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the index of the child registered by setContainedBinding, 0 to 3; any other
    // id returns false and the change is ignored.
    switch (localFieldId) {
      case 0 :
        return onFirstBonusChanged((CardBinding) object, fieldId);
      case 1 :
        return onSecondBonusChanged((CardBinding) object, fieldId);
      case 2 :
        return onThirdBonusChanged((CardBinding) object, fieldId);
      case 3 :
        return onToolbarChanged((AbstractPagerBinding) object, fieldId);
    }
    return false;
  }
  private boolean onFirstBonusChanged(CardBinding viewModel, int fieldId) {
    // Only fieldId 0 sets bit 0x1; any other field id is reported as unhandled and leaves the
    // flags unchanged.
    if (fieldId == 0) {
      synchronized(this) {
              pendingFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onSecondBonusChanged(CardBinding viewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              pendingFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onThirdBonusChanged(CardBinding viewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              pendingFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onToolbarChanged(AbstractPagerBinding viewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              pendingFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Flags are copied and reset under the lock, so setters that run during the bind set fresh
    // bits for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = pendingFlags;
      pendingFlags = 0;
    }
    // Only a full invalidation reapplies the card content. After invalidateAll the flags are 0x10,
    // so all nine setters run; after a child change they are, for example, 0x1, this block is
    // skipped and only the child executions below run.
    if ((dirtyFlags & 0x10L) != 0) {
      // Each card gets a background color, a drawable and a tip string, all read from resources
      // through the root view.
      this.firstBonusBinding.setColor(ViewDataBinding.getColorFromResource(getRoot(), R.color.dashboard_help_card_2_background));

        this.firstBonusBinding.setImage(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.help_card_2_image));
        this.firstBonusBinding.setText(getRoot().getResources().getString(R.string.dashboard_earnings_tip));
        this.secondBonusBinding.setColor(ViewDataBinding.getColorFromResource(getRoot(), R.color.dashboard_help_card_1_background));

        this.secondBonusBinding.setImage(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.help_card_1_image));
        this.secondBonusBinding.setText(getRoot().getResources().getString(R.string.dashboard_rewards_tip));
        this.thirdBonusBinding.setColor(ViewDataBinding.getColorFromResource(getRoot(), R.color.dashboard_help_card_3_background));

        this.thirdBonusBinding.setImage(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.help_card_3_image));
        this.thirdBonusBinding.setText(getRoot().getResources().getString(R.string.dashboard_maximize_earnings_tip));
    }
    // Children are executed on every pass, whatever bits were dirty, so each one flushes the
    // values its setters just scheduled.
    ViewDataBinding.executeBindingsOn(this.toolbar);
    ViewDataBinding.executeBindingsOn(this.secondBonusBinding);
    ViewDataBinding.executeBindingsOn(this.firstBonusBinding);
    ViewDataBinding.executeBindingsOn(this.thirdBonusBinding);
  }
}
