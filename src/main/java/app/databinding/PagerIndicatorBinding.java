/*
 * Finds the pager, its indicator and their constraint layout for AbstractPagerBinding, and binds
 * no variables. invalidateAll and executeBindings only set and clear a single dirty bit. The
 * binding's real work ends once the constructor has located the three views and handed them to the
 * base class.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fendanix.android.R;
import com.fendanix.android.ui.widget.autoscrollviewpager.AutoScrollViewPager;

import me.relex.circleindicator.CircleIndicator;

public class PagerIndicatorBinding extends AbstractPagerBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;

    public PagerIndicatorBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the tagged constraint layout at 0, the pager at 1 and the indicator at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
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
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    /**
     * Passes 0 observable fields. After the layout's tag is cleared, invalidateAll leaves one pass
     * pending that does nothing but clear the bit.
     */
    private PagerIndicatorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
                bindingComponent,
                root,
                0,
                (AutoScrollViewPager)bindings[1],
                (ConstraintLayout)bindings[0],
                (CircleIndicator)bindings[2]);

        this.pagerLayout.setTag(null);

        this.setRootTag(root);
        this.invalidateAll();
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pager, 1);
        sViewsWithIds.put(R.id.pager_indicator, 2);
    }
}
