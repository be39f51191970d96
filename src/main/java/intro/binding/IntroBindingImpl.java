/*
 * Concrete binding for the intro layout, which declares no variables or expressions, so the class
 * only tracks whether a binding pass is pending. The constructor maps the layout's views into a
 * seven-slot array, hands them to the base fields, tags the root and marks everything dirty.
 * executeBindings then just clears that flag.
 */
package intro.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class IntroBindingImpl extends AbstractIntroBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 holds the root and is not listed
     * here.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1, with every bit set, so a pass counts as pending even before invalidateAll
     * runs.
     */
    private long mDirtyFlags = -1;
    
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(resources.ViewIds.viewPager, 1);
        sViewsWithIds.put(resources.ViewIds.controlsLayout, 2);
        sViewsWithIds.put(resources.ViewIds.thirdText, 3);
        sViewsWithIds.put(resources.ViewIds.indicator, 4);
        sViewsWithIds.put(resources.ViewIds.firstText, 5);
        sViewsWithIds.put(resources.ViewIds.secondText, 6);
    }

    public IntroBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 7 is the slot count: the root plus the six listed ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private IntroBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are matched by position, not by name: endText gets slot 5 (the firstText id),
        // nextArrow slot 6 (secondText) and skip slot 3 (thirdText).
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.FrameLayout) bindings[0]
            , (me.relex.circleindicator.CircleIndicator) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.fendanix.android.common.intro.CustomDurationViewPager) bindings[1]
            );
        this.rootLayout.setTag(null);
        // Links the root view to this binding after its mapping tag is cleared above.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used, standing for a full rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // This layout declares no variables, so every id is accepted.
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
