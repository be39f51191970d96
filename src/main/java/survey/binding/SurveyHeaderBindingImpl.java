/*
 * Concrete header binding: variable ids route values into survey or selected, setSelected marks a
 * dirty bit and requests a rebind, and executeBindings turns the selected flag into a start
 * padding and an optional start drawable on the label. The label is the layout's root, so
 * mapBindings collects a single view and needs no id map. Setting survey records the value without
 * marking any dirty bit.
 */
package survey.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.BindingUtils;
import app.ui.ids.DimenRes;
import app.ui.ids.DisplayModes;
import app.ui.ids.Drawable2;

import com.fendanix.android.common.surveys.ui.SurveyActivity;

public class SurveyHeaderBindingImpl extends SurveyHeaderBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  // 0x2: selected changed, 0x4: rebind everything
  private long dirtyFlags = -1L;

  public SurveyHeaderBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // One view to collect, with no included layouts and no id map, since the root is the only
    // bound view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private SurveyHeaderBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // With 0 observable fields tracked, onFieldChange has nothing to react to and returns false.
    super(bindingComponent, root, 0
    
        , (android.widget.TextView) bindings[0])
        ;
    this.label.setTag(null);
    setRootTag(root);
    // Sets the full-rebind bit so the first pass applies padding and drawable even if setSelected
    // is never called.
    invalidateAll();
  }

  public void setSurvey(SurveyActivity.PageItem Survey) {
    this.survey = Survey;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Any id other than these two yields false, telling the caller the value was not taken.
    if (DisplayModes.MODE_WIDE == variableId) {
      setSurvey((SurveyActivity.PageItem) variable);
    }
    else if (DisplayModes.MODE_ALT == variableId) {
      setSelected((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSelected(Boolean Selected) {
    this.selected = Selected;
    synchronized(this) {
      // OR keeps bits from other changes that have not yet been applied.
      dirtyFlags |= 2L;
    }
    // Observers of this binding hear that the selected property changed before the rebind is
    // queued.
    notifyPropertyChanged(DisplayModes.MODE_ALT);
    super.requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 4L;
    }
    requestRebind();
  }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reads and zeroes the flags under the lock, so a setter that runs after this point marks a
    // fresh bit for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    boolean androidxDatabindingViewDataBindingSafeUnboxSelected = false;
    android.graphics.drawable.Drawable selectedAppWidgetCommonDrawableColoredPrimary = null;
    java.lang.Boolean selected = this.selected;
    float commonTextSpacingHighMediumPt5DimensionTextSize = 0f;

    if ((dirtyFlags & 0x7L) != 0) {



        if ((dirtyFlags & 0x6L) != 0) {
          // safeUnbox turns a null selected into false, so an unset flag renders as unselected.
          androidxDatabindingViewDataBindingSafeUnboxSelected = androidx.databinding.ViewDataBinding.safeUnbox(selected);
          if((dirtyFlags & 0x6L) != 0) {
            if(androidxDatabindingViewDataBindingSafeUnboxSelected) {
                dirtyFlags |= 0x10L;
                dirtyFlags |= 0x40L;
            }
            else {
                dirtyFlags |= 0x8L;
                dirtyFlags |= 0x20L;
            }
          }
        // True picks the high_medium_pt5 dimension, false the low_medium one; e.g. right after
        // construction dirtyFlags is 4, 4 & 0x6 is nonzero and selected is null, so the label gets
        // the low_medium padding and a null drawable.
        commonTextSpacingHighMediumPt5DimensionTextSize = androidxDatabindingViewDataBindingSafeUnboxSelected ? label.getResources().getDimension(DimenRes.common_text_spacing_high_medium_pt5DimensionTextSize) : label.getResources().getDimension(DimenRes.common_text_spacing_low_mediumDimensionTextSize);
        selectedAppWidgetCommonDrawableColoredPrimary = androidxDatabindingViewDataBindingSafeUnboxSelected ? AppCompatResources.getDrawable(label.getContext(), Drawable2.common_drawable_colored_primary) : null;
      }
    }
    // Tests the same bits that computed the values above, so the label is never updated with the
    // initial defaults.
    if ((dirtyFlags & 0x6L) != 0) {

      androidx.databinding.adapters.ViewBindingAdapter.setPaddingStart(this.label, commonTextSpacingHighMediumPt5DimensionTextSize);
      // Padding and drawable are set together, so each change of selection switches both.
      BindingUtils.setStartDrawable(this.label, selectedAppWidgetCommonDrawableColoredPrimary, 32);
    }
  }
}
