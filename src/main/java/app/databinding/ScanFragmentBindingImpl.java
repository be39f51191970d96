/*
 * Drives the scan screen's sliding panel from a CounterState: the panel is collapsed when the
 * observable count is above zero and hidden otherwise. The view model is set under binding id 11
 * and its count is watched as local field 0. onFieldChange also handles local fields 1 and 2 for
 * the two included bindings, which are executed on every pass. setViewModel, a count change and
 * invalidateAll each set their own dirty bit, and executeBindings checks those bits before
 * touching the panel.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import app.scan.CounterState;
import binding.AbstractLinearButtonBinding;
import com.fendanix.android.R;
import com.fendanix.android.ui.scan.ScanCaptureFragment;
import com.fendanix.android.ui.scan.ScanPreviewFragment;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class ScanFragmentBindingImpl extends ScanFragmentBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: the root in slot 0 holds one include that lands in slot 3, the container in
        // slot 1 another in slot 2, and captureView and previewView take slots 4 and 5 by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"scan_activity_sliding_previous_picture"},
            new int[] {3},
            new int[] {R.layout.scan_activity_sliding_previous_picture});
        sIncludes.setIncludes(1, 
            new String[] {"camera_permission_view"},
            new int[] {2},
            new int[] {R.layout.camera_permission_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.captureView, 4);
        sViewsWithIds.put(R.id.previewView, 5);
    }
    // views
    private final FrameLayout container;

    public ScanFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ScanFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of local observable fields, matching the three cases handled in
        // onFieldChange.
        super(bindingComponent, root, 3
            , (AbstractLinearButtonBinding) bindings[2]
            , (ScanCaptureFragment) bindings[4]
            , (ScanPreviewFragment) bindings[5]
            , (CropImageBinding) bindings[3]
            , (SlidingUpPanelLayout) bindings[0]
            );
        // Both included bindings are registered as children, so their pending state and execution
        // follow this binding.
        setContainedBinding(this.previousPictureBinding);
        this.container = (FrameLayout) bindings[1];
        this.container.setTag(null);
        setContainedBinding(this.cameraPermissionBinding);
        this.slidingPanel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidate bit 0x10 and marks both includes dirty; 0x10 is in the
                // same mask as the count and view-model bits, so the panel state is still
                // recomputed.
                mDirtyFlags = 0x10L;
        }
        previousPictureBinding.invalidateAll();
        cameraPermissionBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (previousPictureBinding.hasPendingBindings()) {
            return true;
        }
        if (cameraPermissionBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 11 is the binding id of the viewModel variable
        if (11 == variableId) {
            setViewModel((CounterState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(CounterState viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the count, and 1 and 2 are the included bindings; any other id is ignored,
        // and returning true tells ViewDataBinding a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelState((ObservableInt) object, fieldId);
            case 1 :
                return onChangePreviousPicture((AbstractLinearButtonBinding) object, fieldId);
            case 2 :
                return onChangeCameraPermission((CropImageBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelState(ObservableInt object, int fieldId) {
        // fieldId 0 means the whole object changed, which is what ObservableInt reports when its
        // value is set; other property ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }
    private boolean onChangePreviousPicture(AbstractLinearButtonBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }
    private boolean onChangeCameraPermission(CropImageBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                    return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CounterState viewModel = this.viewModel;
        ObservableInt viewModelState = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelStateCount = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelStateCountInt0 = false;
        SlidingUpPanelLayout.PanelState androidxDatabindingViewDataBindingSafeUnboxViewModelStateCountInt0PanelstateCOLLAPSEDPanelstateHIDDEN = null;

        // 0x19 combines count (0x1), view model (0x8) and invalidate (0x10); changes in the
        // included bindings (0x2, 0x4) skip the panel and only reach the executeBindingsOn calls
        // at the end.
        if ((dirtyFlags & 0x19L) != 0) {

                // read viewModel.count
                if (viewModel != null) {
                    viewModelState = viewModel.count;
                }

            // Re-registers local field 0 on the current count each pass, so a replaced view model
            // moves the listener to its new ObservableInt, and a null one drops it.
            updateRegistration(0, viewModelState);

                // read viewModel.count.get()
                androidxDatabindingViewDataBindingSafeUnboxViewModelStateCount = (viewModelState != null) ? viewModelState.get() : 0;

                // read viewModel.count.get() > 0
                androidxDatabindingViewDataBindingSafeUnboxViewModelStateCountInt0 = (androidxDatabindingViewDataBindingSafeUnboxViewModelStateCount) > (0);
        // 0x40 and 0x20 record which branch was chosen but are set only on the local copy, so they
        // never reach mDirtyFlags.
        if((dirtyFlags & 0x19L) != 0) {
            if(androidxDatabindingViewDataBindingSafeUnboxViewModelStateCountInt0) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }

                // read (viewModel.count.get() > 0) ? PanelState.COLLAPSED : PanelState.HIDDEN
                androidxDatabindingViewDataBindingSafeUnboxViewModelStateCountInt0PanelstateCOLLAPSEDPanelstateHIDDEN = androidxDatabindingViewDataBindingSafeUnboxViewModelStateCountInt0 ? SlidingUpPanelLayout.PanelState.COLLAPSED : SlidingUpPanelLayout.PanelState.HIDDEN;
        }
        // Example: a count of 3 gives COLLAPSED; a count of 0, a negative count, a null view model
        // or a null count gives HIDDEN, since a missing count reads as 0.
        if ((dirtyFlags & 0x19L) != 0) {

            this.slidingPanel.setPanelState(androidxDatabindingViewDataBindingSafeUnboxViewModelStateCountInt0PanelstateCOLLAPSEDPanelstateHIDDEN);
        }
        // Included bindings run on every pass, whether or not this binding's own flags were set.
        executeBindingsOn(previousPictureBinding);
        executeBindingsOn(cameraPermissionBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.count
        flag 1 (0x2L): previousPicture
        flag 2 (0x4L): cameraPermission
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.count > 0 ? PanelState.COLLAPSED : PanelState.HIDDEN == false
        flag 6 (0x40L): viewModel.count > 0 ? PanelState.COLLAPSED : PanelState.HIDDEN == true
    flag mapping end*/
}
