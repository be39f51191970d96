/*
 * Renders cashout statistics onto three square buttons: setViewModel stores the statistics, sets
 * dirty bit 0x1 and requests a rebind, and executeBindings turns each of the processing, completed
 * and rejected counts into that button's text and enabled state. An included toolbar layout sits
 * in slot 4 as a contained binding, and every pending check, invalidation and binding pass is
 * forwarded to it, so the parent and the toolbar refresh together.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ids.BR;
import resources.ViewIds;

import app.json.CashoutApi;

import binding.AbstractToolbarProgressBinding;

import com.fendanix.android.ui.widget.SquareButton;

import androidx.databinding.adapters.TextViewBindingAdapter;

import res.IncludeLayouts;

/**
 * Binding array layout, with 7 slots: 0 root, 1 send, 2 share, 3 cancel, 4 included toolbar, 5
 * statistics, 6 container.
 */
public class SquareButtonsBindingImpl extends SquareButtonsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Seven slots in all: the root in slot 0 includes one layout, placed in slot 4, and the two
    // ID-only views below take slots 5 and 6.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(0, new String[] {"toolbar_actionbar"}, new int[] {4}, new int[] {IncludeLayouts.toolbar_actionbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.buttonsFooter, 5);
    sViewsWithIds.put(ViewIds.buttonsContainer, 6);
  }
  @NonNull
  private final LinearLayout rootLayout;
  @NonNull
  private final AbstractToolbarProgressBinding includedLayout;

  /**
   * Bit 0x1 marks a new view model and bit 0x2 a full invalidation; the initial all-ones value is
   * replaced by 0x2 when the constructor calls invalidateAll.
   */
  private long dirtyFlags = -1;
  public SquareButtonsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private SquareButtonsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The order of the casts must follow the base constructor: complete, container, processing, rejected,
    // statistics.
    super(bindingComponent, root, 0
        , (SquareButton) bindings[3]
        , (FrameLayout) bindings[6]
        , (SquareButton) bindings[1]
        , (SquareButton) bindings[2]
        , (LinearLayout) bindings[5]
        );
    this.complete.setTag(null);
    this.includedLayout = (AbstractToolbarProgressBinding) bindings[4];
    // Registers the included toolbar binding as a child of this one.
    setContainedBinding(this.includedLayout);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.processing.setTag(null);
    this.rejected.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * @return whether variable was set.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // The variable is registered under BR.model rather than an ID named after viewModel, so
    // callers of setVariable must pass that ID.
    if (BR.model == variableId) {
      setViewModel((CashoutApi.CashoutStatistics) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable CashoutApi.CashoutStatistics viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.model);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    return false;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // The included toolbar can have pending work even when this mask is clear, so it is checked as
    // well.
    if (includedLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x2L;
    }
    // Invalidating the include too keeps both layouts in step on the next pass.
    includedLayout.invalidateAll();
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    boolean processingEnabled = false;
    boolean rejectedEnabled = false;
    boolean completeEnabled = false;
    java.lang.String processingText = null;
    int viewModelProcessing = 0;
    CashoutApi.CashoutStatistics viewModel = this.viewModel;
    java.lang.String rejectedText = null;
    int viewModelCompleted = 0;
    java.lang.String completeText = null;
    int viewModelRejected = 0;

    // A null view model leaves all three counts at 0, so every button is disabled and shows "0".
    // With processing 3, completed 0 and rejected 1, processing is enabled with "3", complete is
    // disabled with "0" and rejected is enabled with "1".
    if ((dirtyFlags & 0x3L) != 0) {
      if (viewModel != null) {
        // read viewModel.processing
        viewModelProcessing = viewModel.processing;
        // read viewModel.completed
        viewModelCompleted = viewModel.completed;
        // read viewModel.rejected
        viewModelRejected = viewModel.rejected;
      }


      // read viewModel.processing > 0
      processingEnabled = viewModelProcessing > 0;
      // read String.valueOf(viewModel.processing)
      processingText = String.valueOf(viewModelProcessing);
      // read viewModel.completed > 0
      completeEnabled = viewModelCompleted > 0;
      // read String.valueOf(viewModel.completed)
      completeText = String.valueOf(viewModelCompleted);
      // read viewModel.rejected > 0
      rejectedEnabled = viewModelRejected > 0;
      // read String.valueOf(viewModel.rejected)
      rejectedText = String.valueOf(viewModelRejected);
    }
    if ((dirtyFlags & 0x3L) != 0) {

      this.complete.setEnabled(completeEnabled);
      TextViewBindingAdapter.setText(this.complete, completeText);
      this.processing.setEnabled(processingEnabled);
      TextViewBindingAdapter.setText(this.processing, processingText);
      this.rejected.setEnabled(rejectedEnabled);
      TextViewBindingAdapter.setText(this.rejected, rejectedText);
    }
    // Runs outside the mask check, so the included toolbar flushes its own pending changes on
    // every pass, even when nothing here changed.
    ViewDataBinding.executeBindingsOn(includedLayout);
  }
}
