/*
 * Implements the scan capture binding, driving the layout from a CounterState whose count is an
 * ObservableInt. A long dirtyFlags word records what changed: 0x1 for the observed count, 0x2 and
 * 0x4 for the padding and settings includes, 0x8 for a new view model and 0x10 for a full refresh.
 * Setters and change callbacks only set bits and request a rebind. executeBindings later copies
 * and clears the bits, reads the count, and shows either the capture controls (count 0) or the
 * settings and padding buttons plus a popup offset (count above 0). Both included bindings are
 * executed at the end of every pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import app.scan.CounterState;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.fendanix.android.R;
import com.fendanix.android.ui.scan.driver.CameraView;
import com.fendanix.android.ui.scan.tilt.WrongTiltView;

public class ScanCaptureFragmentBindingImpl extends ScanCaptureFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 16 slots match the count given to mapBindings. The root at index 0 includes
        // scan_activity_settings at slot 7 and scan_padding_layout at slot 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0,
            new String[] {"scan_activity_settings", "scan_padding_layout"},
            new int[] {7, 8},
            new int[] { R.layout.scan_activity_settings,
                R.layout.scan_padding_layout});
        // Views referenced only by id fill slots 9 to 15.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.camera_view, 9);
        sViewsWithIds.put(R.id.focusIndicator, 10);
        sViewsWithIds.put(R.id.wrong_tilt, 11);
        sViewsWithIds.put(R.id.bottomContainer, 12);
        sViewsWithIds.put(R.id.capture, 13);
        sViewsWithIds.put(R.id.coupon_popup_container, 14);
        sViewsWithIds.put(R.id.coupon_popup, 15);
    }

    private long dirtyFlags = -1L;
    public ScanCaptureFragmentBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ScanCaptureFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are three local fields: 0 is the view model's count, and 1 and 2 are the included
        // bindings, matching the three cases in onFieldChange.
        super(bindingComponent, root, 3
            , (RelativeLayout) bindings[12]
            , (Button) bindings[4]
            , (RelativeLayout) bindings[1]
            , (View) bindings[2]
            , (CameraView) bindings[9]
            , (Button) bindings[5]
            , (FloatingActionButton) bindings[13]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[15]
            , (CardView) bindings[14]
            , (Button) bindings[6]
            , (ImageView) bindings[10]
            , (ActionButtonsBinding) bindings[8]
            , (CameraControlsBinding) bindings[7]
            , (TextView) bindings[3]
            , (WrongTiltView) bindings[11]
            );
        // Tags on the collected views are cleared once they are in the array, leaving the view tag
        // free for other uses.
        this.captureButton.setTag(null);
        this.couponPopupContainer.setTag(null);
        this.focusIndicator.setTag(null);
        this.settingsButton.setTag(null);
        this.root.setTag(null);
        this.paddingButton.setTag(null);
        // Registering both includes as contained bindings lets this binding drive their execution
        // and pending checks.
        setContainedBinding(this.includedSettings);
        setContainedBinding(this.includedPadding);
        this.captureHint.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x10 is set, but 0x10 is part of the 0x19 mask in executeBindings, so a
                // full refresh reruns every expression.
                dirtyFlags = 0x10L;
        }
        includedPadding.invalidateAll();
        includedSettings.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (includedPadding.hasPendingBindings()) {
            return true;
        }
        if (includedSettings.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * localFieldId selects which registered observable fired; an unknown id returns false, so no
     * rebind is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProgress((ObservableInt) object, fieldId);
            case 1 :
                return onChangeIncludedPadding((CameraControlsBinding) object, fieldId);
            case 2 :
                return onChangeIncludedSettings((ActionButtonsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelProgress(ObservableInt viewModelProgress, int fieldId) {
        switch (fieldId) {
            // Only field id 0, a change of the whole value, is handled. It sets 0x1, which lies
            // inside the 0x19 mask.
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Each include marks its own bit (0x2 for padding, 0x4 for settings). These bits lie outside
     * 0x19, so they do not rerun this layout's expressions; the includes are executed at the end
     * of every pass anyway.
     */
    private boolean onChangeIncludedPadding(CameraControlsBinding includedPadding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeIncludedSettings(ActionButtonsBinding includedSettings, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change that arrives during this pass
        // sets a fresh bit for the next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableInt viewModelProgressGet = null;
        float couponPopupContainerDimensionViewModelProgress = 0f;
        int intViewModelProgress = 0;
        boolean intViewModelProgressZero = false;

        CounterState viewModel = this.viewModel;
        boolean intViewModelProgressZeroViewModelViewModelProgress = false;
            // 0x19 covers a count change (0x1), a new view model (0x8) and a full refresh (0x10);
            // any of these recomputes all the derived values.
            if ((dirtyFlags & 0x19L) != 0) {


                        // read viewModel.count
                        viewModelProgressGet = (((viewModel) != null) ? viewModel.count : null);
                // Registering at local field 0 makes later count changes call onFieldChange(0,
                // ...). When the model is replaced, this moves the listener to the new observable.
                // A null model leaves the observable null, so the count below falls back to 0.
                updateRegistration(0, viewModelProgressGet);
                // read viewModel.count.get()
                intViewModelProgress = ((viewModelProgressGet != null) ? viewModelProgressGet.get() : 0);


                        // read viewModel.count.get() > 0
                        intViewModelProgressZero = (intViewModelProgress > 0);
                // read viewModel.count.get() == 0
                intViewModelProgressZeroViewModelViewModelProgress = (intViewModelProgress == 0);
                    // Records bit 0x40 when the count is positive, otherwise bit 0x20.
                    if((dirtyFlags & 0x19L) != 0) {
                        if(intViewModelProgressZero) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }


                        // read viewModel.count.get() > 0 ? @dimen/prev_picture_scan_preview_activity_container_height : 0
                        couponPopupContainerDimensionViewModelProgress = (intViewModelProgressZero) ? (couponPopupContainer.getResources().getDimension(R.dimen.prev_picture_scan_preview_activity_container_height)) : 0f;
            }
            // Worked example: for count 3, captureButton, focusIndicator and captureHint get
            // toVisibility(false), settingsButton and paddingButton get toVisibility(true), and
            // the popup container's top margin becomes the
            // prev_picture_scan_preview_activity_container_height dimension. For count 0 the two
            // groups swap and the margin is 0. A negative count makes both flags false, so all
            // five views get toVisibility(false) and the margin is 0.
            if ((dirtyFlags & 0x19L) != 0) {

            this.captureButton.setVisibility(BindingUtils.toVisibility(intViewModelProgressZeroViewModelViewModelProgress));
            BindingUtils.setTopMarginRounded(this.couponPopupContainer, couponPopupContainerDimensionViewModelProgress);
            this.focusIndicator.setVisibility(BindingUtils.toVisibility(intViewModelProgressZeroViewModelViewModelProgress));
            this.settingsButton.setVisibility(BindingUtils.toVisibility(intViewModelProgressZero));
            this.paddingButton.setVisibility(BindingUtils.toVisibility(intViewModelProgressZero));
            this.captureHint.setVisibility(BindingUtils.toVisibility(intViewModelProgressZeroViewModelViewModelProgress));
            }
        // Both includes run on every pass, after this layout's own views are updated.
        ViewDataBinding.executeBindingsOn(this.includedPadding);
        ViewDataBinding.executeBindingsOn(this.includedSettings);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown variable ids leave this false, so callers can tell that the variable is not
        // supported by this layout.
        boolean variableSet = true;
        switch (variableId) {
            // 11 is the id of the viewModel variable
            case 11:
                setViewModel((CounterState) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CounterState viewModel) {
        // The field is replaced before the flag is set. 0x8 lies in the 0x19 mask, so the next
        // pass rereads the count from the new model, and notifyPropertyChanged(11) informs
        // listeners registered on this binding.
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
}
