/*
 * Concrete binding for a reward row built from an eight-slot view array, in which the three
 * divider ids fill slots 5 to 7 and mapBindings locates slots 0 to 4 from the layout. setReward
 * sets bit 0x1 and schedules a rebind, and executeBindings then copies the item's code, label,
 * icon, current flag and animator into the views in one pass. invalidateAll sets bit 0x2, which
 * the same 0x3 mask also treats as a change, so a full refresh rebinds from the stored reward.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.fendanix.android.R;
import com.fendanix.android.ui.dashboard.reward.RankingItem;

public class RewardItemBindingImpl extends RewardItemBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    private static final android.util.SparseIntArray viewIds;
    static {
        includes = null;
        viewIds = new android.util.SparseIntArray();
        // The dividers carry no expressions, and the constructor leaves their tags as they are.
        viewIds.put(R.id.horDiv1, 5);
        viewIds.put(R.id.verDiv, 6);
        viewIds.put(R.id.horDiv2, 7);
    }
    // views
    private final RelativeLayout container;
    private final ImageView rewardIconView;

    public RewardItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewIds));
    }
    private RewardItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        this.amount.setTag(null);
        this.rewardIcon.setTag(null);
        this.container = (android.widget.RelativeLayout) bindings[0];
        this.container.setTag(null);
        // Slot 2 is a second ImageView held privately; only its visibility is bound, from the
        // reward's isCurrent flag.
        this.rewardIconView = (android.widget.ImageView) bindings[2];
        this.rewardIconView.setTag(null);
        this.rewardLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 7 is the only one handled; any other id returns false.
        if (7 == variableId) {
            setReward((com.fendanix.android.ui.dashboard.reward.RankingItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setReward(RankingItem reward) {
        this.reward = reward;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.fendanix.android.ui.dashboard.reward.RankingItem reward = this.reward;
        boolean rewardIsCurrent = false;
        android.graphics.drawable.Drawable rewardIconDrawable = null;
        java.lang.String rewardLabelText = null;
        java.lang.String rewardCode = null;
        android.animation.ObjectAnimator rewardAnimator = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null reward every local keeps its default, so the texts and drawable
                // become null, no animator is passed and isCurrent reads as false.
                if (reward != null) {
                    // read reward.code
                    rewardCode = reward.code;
                    // read reward.icon
                    rewardIconDrawable = reward.icon;
                    // read reward.label
                    rewardLabelText = reward.label;
                    // read reward.isCurrent
                    rewardIsCurrent = reward.isCurrent;
                    // read reward.animator
                    rewardAnimator = reward.animator;
                }
            }
        if ((dirtyFlags & 0x3L) != 0) {

            // The amount view receives reward.label, and the rewardLabel view receives
            // reward.code.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amount, rewardLabelText);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.rewardIcon, rewardIconDrawable);
            // The icon gets its drawable before the animator is applied to it.
            BindingUtils.animateTarget(this.rewardIcon, rewardAnimator);
            // BindingUtils.toVisibility turns the boolean into a View visibility value for the
            // second icon.
            this.rewardIconView.setVisibility(BindingUtils.toVisibility(rewardIsCurrent));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rewardLabel, rewardCode);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): reward
        flag 1 (0x2L): null
    flag mapping end*/
}
