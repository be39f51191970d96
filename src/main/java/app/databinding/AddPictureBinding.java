/*
 * Binds a picture counter to the capture layout. The label shows the count plus one, a button row
 * is driven by whether the count is zero, and the right container gets a top margin once pictures
 * exist. setViewModel stores the state and requests a rebind. executeBindings registers the
 * state's ObservableInt, so later count changes come back through onFieldChange and trigger
 * another pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.scan.CounterState;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.fendanix.android.R;

public class AddPictureBinding extends FabLayoutBinding  {

    private static final IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    private final RelativeLayout leftContainer;
    private final RelativeLayout rightContainer;
    /**
     * Bit 1 is a count change, bit 2 a new view model and bit 4 a full invalidation. Starting at
     * -1 keeps everything pending until the first pass.
     */
    private long mDirtyFlags = -1L;

    public AddPictureBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    /**
     * Only fieldId 0 sets bit 1 and reports a change; any other field id is ignored.
     */
    private boolean onChangeViewModelCount(ObservableInt observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }

        return false;
    }

    /**
     * Property id 11 is the same id that setVariable accepts.
     */
    @Override
    public void setViewModel(CounterState state) {
        this.viewModel = state;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the observed counter of the view model.

        if (localFieldId != 0) {
            return false;
        }

        return this.onChangeViewModelCount((ObservableInt)object, fieldId);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        CounterState state = this.viewModel;
        ObservableInt observableInt = null;
        String countText = null;
        float topMargin = 0.0F;
        boolean isEmpty = false;

        // Any of the three bits means the count must be read again.
        if ((dirtyFlags & 7) != 0) {
            if (state != null) {
                observableInt = state.count;
            }

            // Registering slot 0 on each pass makes the binding track whichever counter the
            // current state holds, so replacing the state also moves the listener; passing null
            // clears the previous registration.
            updateRegistration(0, observableInt);
            int count = 0;

            if (observableInt != null) {
                count = observableInt.get();
            }

            // For example, count 2 gives the label "3" and hasPictures true, while count 0 gives
            // "1" and isEmpty true. A null state or null counter counts as 0.
            int labelCount = count + 1;
            isEmpty = count == 0;
            boolean hasPictures = count > 0;

            // Bits 8 and 16 only record which branch applied and are not read later.
            if ((dirtyFlags & 7L) != 0L) {
                if (hasPictures) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }

            countText = "" + labelCount;

            // Without pictures, topMargin stays 0.
            if (hasPictures)
                topMargin = this.rightContainer.getResources().getDimension(R.dimen.prev_picture_scan_preview_activity_container_height);
        }

        // All three outputs are applied together whenever any of the bits is set.
        if ((dirtyFlags & 7) != 0) {
            this.buttonLayout.setVisibility(BindingUtils.toVisibility(isEmpty));
            TextViewBindingAdapter.setText(this.labelView, countText);

            BindingUtils.setTopMarginRounded(this.rightContainer, topMargin);
        }
    }

    /**
     * The third super argument, 1, is the single observable field slot that updateRegistration(0,
     * ...) uses.
     */
    private AddPictureBinding(DataBindingComponent bindingComponent, View root, Object[] viewsWithIds) {
        super(
                bindingComponent,
                root,
                1,
                (FloatingActionButton)viewsWithIds[5],
                (LinearLayout)viewsWithIds[3],
                (RelativeLayout)viewsWithIds[4],
                (ImageView)viewsWithIds[8],
                (TextView)viewsWithIds[2],
                (Button)viewsWithIds[7],
                (Button)viewsWithIds[6]
        );

        this.buttonLayout.setTag(null);
        this.labelView.setTag(null);

        this.leftContainer = (RelativeLayout)viewsWithIds[0];
        this.leftContainer.setTag(null);

        this.rightContainer = (RelativeLayout)viewsWithIds[1];
        this.rightContainer.setTag(null);

        this.setRootTag(root);
        this.invalidateAll();
    }

    static {
        // No included layouts: slots 0 to 3 are found by tag and slots 4 to 8 by id.
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(R.id.container_button_bottom, 4);
        sViewsWithIds.put(R.id.addBtn, 5);
        sViewsWithIds.put(R.id.retakeBtn, 6);
        sViewsWithIds.put(R.id.ok, 7);
        sViewsWithIds.put(R.id.img_current, 8);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (11 == variableId) {
            this.setViewModel((CounterState)variable);
        } else {
            return false;
        }

        return true;
    }
}
