/*
 * Binds a rankings screen from a RankProgress state and a TileItem ranks list. setState sets dirty
 * bit 0x2, setRanks 0x4, invalidateAll 0x8 and a header change 0x1. executeBindings reads the
 * state once per pass and applies the visibilities, message, title text and color it derives. It
 * then feeds the ranks to the RecyclerView and applies fixed styling only on full invalidation.
 * The included header and toolbar bindings are invalidated, checked and executed along with this
 * one.
 */
package app.databinding;

import android.os.Build;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.fendanix.android.ui.dashboard.reward.RanksView;

import java.util.List;

public class RankingsFragmentBinding extends RewardRanksBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are 17 binding slots: toolbar_actionbar is included at slot 12 under root slot 0,
        // divider at slot 13 under slot 1, and the title, description and text ids take slots 14
        // to 16.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, new String[]{"toolbar_actionbar"}, new int[]{12}, new int[]{com.fendanix.android.R.layout.toolbar_actionbar});
        sIncludes.setIncludes(1, new String[]{"divider"}, new int[]{13}, new int[]{com.fendanix.android.R.layout.divider});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.fendanix.android.R.id.title, 14);
        sViewsWithIds.put(com.fendanix.android.R.id.description, 15);
        sViewsWithIds.put(com.fendanix.android.R.id.text, 16);
    }
    // views
    private final binding.AbstractToolbarProgressBinding header;
    private final android.widget.LinearLayout root;
    private final androidx.recyclerview.widget.RecyclerView rankingsList;
    private final android.view.View divider;
    private final android.widget.ProgressBar progress;
    private final android.widget.ImageView icon;
    private final android.widget.TextView title2;
    private final android.widget.TextView description;

    public RankingsFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private RankingsFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, id 0, handled in onFieldChange as the header change.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[15]
            , (binding.ContentBinding) bindings[13]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (com.fendanix.android.ui.dashboard.reward.RanksView) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
        );
        this.button.setTag(null);
        this.container.setTag(null);
        setContainedBinding(this.toolbar);
        this.ranksContainer.setTag(null);
        // header comes from slot 12, while the binding in slot 13 is passed to the superclass and
        // used as toolbar.
        this.header = (binding.AbstractToolbarProgressBinding) bindings[12];
        setContainedBinding(this.header);
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        this.rankingsList = (androidx.recyclerview.widget.RecyclerView) bindings[11];
        this.rankingsList.setTag(null);
        this.divider = (android.view.View) bindings[2];
        this.divider.setTag(null);
        this.progress = (android.widget.ProgressBar) bindings[4];
        this.progress.setTag(null);
        this.icon = (android.widget.ImageView) bindings[6];
        this.icon.setTag(null);
        this.title2 = (android.widget.TextView) bindings[8];
        this.title2.setTag(null);
        this.description = (android.widget.TextView) bindings[9];
        this.description.setTag(null);
        this.pointsText.setTag(null);
        this.ranksView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the invalidate bit; it is in both the state mask 0xa and the ranks mask
                // 0xc, and it alone triggers the fixed styling.
                mDirtyFlags = 0x8L;
        }
        header.invalidateAll();
        toolbar.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 13 is the state variable id and 8 the ranks id; other ids are reported back as not set.
        if (13 == variableId) {
            setState((app.dashboard2.RankProgress) variable);
        }
        else if (8 == variableId) {
            // The cast is unchecked, so a value that is not a List fails here with
            // ClassCastException.
            setRanks((List<app.dashboard2.TileItem>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRanks(List<app.dashboard2.TileItem> ranks) {
        this.mRanks = ranks;
        synchronized(this) {
            // Only bit 0x4 is set, so the next pass updates just the list adapter (mask 0xc) and
            // skips the state views.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setState(app.dashboard2.RankProgress state) {
        this.mState = state;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((binding.ContentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(binding.ContentBinding header, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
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
        // localize variables for thread safety
        app.dashboard2.RankProgress state = this.mState;
        java.util.List<app.dashboard2.TileItem> ranks = this.mRanks;
        // state.getColor()
        app.model.Color2 stateColor;
        // state.message
        java.lang.String stateMessage;
        // state.highlighted
        boolean stateHighlighted;
        // state == null
        boolean stateNull;
        // state != null
        boolean stateNotNull;
        // !state.highlighted
        boolean stateHighlightedNot;

        // 0xa is state 0x2 plus invalidate 0x8; this part runs only when the state or a full
        // rebind is pending.
        if (((dirtyFlags & 0xaL) != 0)) {
            if(state != null) {
                // read state.getColor()
                stateColor = state.getColor();
                // read state.message
                stateMessage = state.message;
                // read state.highlighted
                stateHighlighted = state.highlighted;
            }
            else {
                stateColor = null;
                stateMessage = null;
                stateHighlighted = false;
            }
            // Branch bits for this pass: 0x20 for highlighted and 0x10 for not highlighted; 0x10
            // enables the formatMultiplier call below.
            if((dirtyFlags & 0xaL) != 0) {
                if(stateHighlighted) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // A null state shows the progress bar and hides the ranks container; a non-null state
            // does the reverse.
            stateNull = true;
            stateNotNull = (state) != (null);
            if (state != null) {
                stateNull = false;
            }
            if((dirtyFlags & 0xaL) != 0) {
                // 0x80 marks a non-null state and 0x40 a null one.
                dirtyFlags |= stateNotNull ? 0x80L : 0x40L;
            }
            stateHighlightedNot = !stateHighlighted;
        }
        else {
            stateColor = null;
            stateMessage = null;
            stateHighlighted = false;
            stateNull = false;
            stateNotNull = false;
            stateHighlightedNot = false;
        }
        long ranksDirty = dirtyFlags & 0xcL;
        long multiplierDirty = 0x10L & dirtyFlags;
        // state.formatMultiplier()
        java.lang.String stateFormatMultiplier = multiplierDirty != 0 && state != null ? state.formatMultiplier() : null;
        long stateDirty = 0xaL & dirtyFlags;
        // state != null ? state.highlighted : false
        boolean dividerVisible = stateDirty != 0 && stateNotNull ? stateHighlighted : false;
        // state.getTitle()
        java.lang.String stateTitle;
        // state.getTitle() + "\n" + state.formatMultiplier()
        java.lang.String stateTitleWithMultiplier;
        // 0x30 is either highlighted branch bit, so this runs whenever the state block above ran.
        if ((dirtyFlags & 0x30L) != 0) {
            if(state != null) {
                // read state.getTitle()
                stateTitle = state.getTitle();
            }
            else {
                stateTitle = null;
            }
            if (multiplierDirty != 0) {
                // Example: title "Gold" and multiplier "x2" give "Gold\nx2". With a null state
                // both parts are null, and Java string concatenation writes each one as "null".
                java.lang.String stateTitleNewline = stateTitle + "\n";
                stateTitleWithMultiplier = stateTitleNewline + stateFormatMultiplier;
            }
            else {
                stateTitleWithMultiplier = null;
            }
        }
        else {
            stateTitle = null;
            stateTitleWithMultiplier = null;
        }
        // state.highlighted ? state.getTitle() : state.getTitle() + "\n" + state.formatMultiplier()
        if (stateDirty != 0) {
            // A highlighted state shows the plain title; otherwise the title with the multiplier
            // line is used.
            if (!stateHighlighted) {
                stateTitle = stateTitleWithMultiplier;
            }
        }
        else {
            stateTitle = null;
        }

        if (stateDirty != 0) {
            // Example: for a highlighted state the button, icon, description and divider are shown
            // and the message text is hidden; for a non-highlighted state this is reversed.
            this.button.setVisibility(BindingUtils.toVisibility(stateHighlighted));
            this.ranksContainer.setVisibility(BindingUtils.toVisibility(stateNotNull));
            this.divider.setVisibility(BindingUtils.toVisibility(dividerVisible));
            this.progress.setVisibility(BindingUtils.toVisibility(stateNull));
            BindingUtils.setVisible(this.icon, stateHighlighted);
            TextViewBindingAdapter.setText(this.title2, stateMessage);
            this.title2.setVisibility(BindingUtils.toVisibility(stateHighlightedNot));
            this.description.setVisibility(BindingUtils.toVisibility(stateHighlighted));
            TextViewBindingAdapter.setText(this.pointsText, stateTitle);
            this.pointsText.setTextColor(BindingUtils.getColorOrDefault(stateColor));
        }
        // Bit 0x8 is set only by invalidateAll, which the constructor calls, so this fixed styling
        // runs on the first bind and on later full rebinds.
        if ((dirtyFlags & 0x8L) != 0) {
            RecyclerViewBindingAdapters.setNestedScrollingEnabled(this.rankingsList, false);
            RanksView ranksView = this.ranksView;
            BindingUtils.setBackgroundTint(ranksView, getColorFromResource(ranksView, com.fendanix.android.R.color.white));
            // ImageView.setImageTintList exists only from API 21, so older devices skip the icon
            // tint.
            if(getBuildSdkInt() >= Build.VERSION_CODES.LOLLIPOP) {

                this.icon.setImageTintList(Converters.convertColorToColorStateList(getColorFromResource(this.icon, com.fendanix.android.R.color.demographics_multiplier_locker)));
            }
        }
        if (ranksDirty != 0) {
            // The ranks list is bound with rankings_listitem as the row layout; a ranks change
            // alone reaches this line.
            RecyclerViewBindingAdapters.setItems(this.rankingsList, ranks, com.fendanix.android.R.layout.rankings_listitem);
        }
        // The included bindings run after this one's values are applied.
        ViewDataBinding.executeBindingsOn(header);
        ViewDataBinding.executeBindingsOn(toolbar);
    }
    // dirty flag
    private long mDirtyFlags = -1L;
}
