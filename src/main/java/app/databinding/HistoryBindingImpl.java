/*
 * Binds a tabbed pager screen. mapBindings collects twelve slots from the root, including an
 * included toolbar layout. The constructor hands the tab, pager and help views to TabsPagerBinding
 * and keeps the root container, four status labels and the toolbar binding itself. With no
 * variables, the only dirty flag is the one invalidateAll sets, and executeBindings uses it to put
 * a drawable on top of each status label. Invalidation, pending checks and execution are all
 * forwarded to the included toolbar binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import binding.AbstractToolbarProgressBinding;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.fendanix.android.R;
import androidx.appcompat.content.res.AppCompatResources;

public class HistoryBindingImpl extends TabsPagerBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twelve slots in total; slot 0, the root, contains the toolbar_actionbar include, whose
        // binding lands in slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_actionbar"},
            new int[] {5},
            new int[] {R.layout.toolbar_actionbar});
        // Views that have ids but no bound expressions take slots 6 to 11, which the private
        // constructor passes on to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.history_root, 6);
        sViewsWithIds.put(R.id.tabs, 7);
        sViewsWithIds.put(R.id.pager_container, 8);
        sViewsWithIds.put(R.id.pager, 9);
        sViewsWithIds.put(R.id.help_status_current, 10);
        sViewsWithIds.put(R.id.status_help, 11);
    }
    // views
    private final AbstractToolbarProgressBinding includedLayout0;
    private final LinearLayout container4;
    private final TextView downgradeStatus;
    private final TextView pendingStatus;
    private final TextView constantStatus;
    private final TextView upgradeStatus;

    public HistoryBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private HistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[10]
            , (LinearLayout) bindings[6]
            , (ViewPager) bindings[9]
            , (ConstraintLayout) bindings[8]
            , (Button) bindings[11]
            , (SmartTabLayout) bindings[7]
            );
        // setContainedBinding registers the included toolbar binding as a child of this one, so
        // the two are rebound together.
        this.includedLayout0 = (AbstractToolbarProgressBinding) bindings[5];
        setContainedBinding(this.includedLayout0);
        this.container4 = (LinearLayout) bindings[0];
        // Clearing the tag removes the marker mapBindings used to locate this view; the same is
        // done for each status label.
        this.container4.setTag(null);
        this.constantStatus = (TextView) bindings[1];
        this.constantStatus.setTag(null);
        this.pendingStatus = (TextView) bindings[2];
        this.pendingStatus.setTag(null);
        this.upgradeStatus = (TextView) bindings[3];
        this.upgradeStatus.setTag(null);
        this.downgradeStatus = (TextView) bindings[4];
        this.downgradeStatus.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so it replaces the all-ones starting value with 0x1
        // and schedules the first pass that sets the drawables.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        includedLayout0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedLayout0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // There are no variables, so any id is accepted and the value ignored; the method reports
        // true regardless.
        return true;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, then applied outside it, so an
        // invalidateAll arriving during the pass sets fresh flags for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x1L) != 0) {

            android.graphics.drawable.Drawable constantDrawable = AppCompatResources.getDrawable(this.constantStatus.getContext(), R.drawable.ranking_status_constant);
            // Each label gets its own drawable at the top, all with the same 30 argument; this
            // runs only on a pass that follows invalidateAll.
            BindingUtils.setTopDrawable(this.constantStatus, constantDrawable, 30);
            android.graphics.drawable.Drawable pendingDrawable = AppCompatResources.getDrawable(this.pendingStatus.getContext(), R.drawable.ranking_status_pending);
            BindingUtils.setTopDrawable(this.pendingStatus, pendingDrawable, 30);
            android.graphics.drawable.Drawable upgradeDrawable = AppCompatResources.getDrawable(this.upgradeStatus.getContext(), R.drawable.ranking_status_upgrade);
            BindingUtils.setTopDrawable(this.upgradeStatus, upgradeDrawable, 30);
            android.graphics.drawable.Drawable downgradeDrawable = AppCompatResources.getDrawable(this.downgradeStatus.getContext(), R.drawable.ranking_status_downgrade);
            BindingUtils.setTopDrawable(this.downgradeStatus, downgradeDrawable, 30);
        }
        // The included toolbar is executed on every pass, even when this binding had no dirty
        // flags.
        executeBindingsOn(includedLayout0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
