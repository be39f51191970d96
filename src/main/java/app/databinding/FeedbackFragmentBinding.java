/*
 * Binds the feedback dialog layout through androidx data binding. The static tables describe two
 * included layouts and six id-only views, mapBindings collects all 13 views into an array, and the
 * private constructor hands them to DialogBindingBase. A single dirtyFlags word tracks pending
 * work: invalidateAll marks a full refresh and schedules a rebind, and executeBindings later
 * applies fixed drawables and tints to the three mood texts, then runs the two included bindings.
 * A change callback for local field 0 sets a separate bit, which hasPendingBindings also reports.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import binding.AbstractToolbarProgressBinding;
import binding.ContentBinding;
import com.fendanix.android.R;
import androidx.appcompat.content.res.AppCompatResources;

public class FeedbackFragmentBinding extends DialogBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The capacity 13 must equal the count passed to mapBindings. Index 0, the root, holds the
        // toolbar include at array slot 5, and index 4 holds the divider include at slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0,
            new String[] {"toolbar_actionbar"},
            new int[] {5},
            new int[] { R.layout.toolbar_actionbar});
        sIncludes.setIncludes(4,
            new String[] {"divider"},
            new int[] {6},
            new int[] { R.layout.divider});
        // These ids carry no binding expression but are still collected, at slots 7 to 12, so the
        // base class can expose them as fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.messageHappy, 7);
        sViewsWithIds.put(R.id.messageConfused, 8);
        sViewsWithIds.put(R.id.messageSad, 9);
        sViewsWithIds.put(R.id.rateBtn, 10);
        sViewsWithIds.put(R.id.faqBtn, 11);
        sViewsWithIds.put(R.id.contactBtn, 12);
    }
    // views
    @NonNull
    private final LinearLayout root;
    @NonNull
    private final ContentBinding toolbarActionbar;

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with the single
     * full-refresh bit 0x2.
     */
    private long dirtyFlags = -1L;
    public FeedbackFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FeedbackFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields this binding can register, matching the
        // single case handled in onFieldChange.
        super(bindingComponent, root, 1
            , (TextView) bindings[2]
            , (Button) bindings[12]
            , (FrameLayout) bindings[4]
            , (Button) bindings[11]
            , (TextView) bindings[1]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (TextView) bindings[9]
            , (Button) bindings[10]
            , (TextView) bindings[3]
            , (AbstractToolbarProgressBinding) bindings[5]
            );
        // The collected views have their tags cleared once they are in the array, leaving the view
        // tag free for other uses.
        this.confusedText.setTag(null);
        this.divider.setTag(null);
        this.happyText.setTag(null);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.toolbarActionbar = (ContentBinding) bindings[6];
        // Registering the includes as contained bindings lets this binding drive their execution
        // and pending checks.
        setContainedBinding(this.toolbarActionbar);
        this.sadText.setTag(null);
        setContainedBinding(this.content);
        // setRootTag stores this binding on the root view so it can be looked up from that view
        // later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Plain assignment is enough here because 0x2 alone makes executeBindings redo all of this
        // layout's own work.
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        // The children are invalidated too, so a full refresh reaches the included layouts before
        // requestRebind schedules one pass.
        content.invalidateAll();
        toolbarActionbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the 0x1 change bit, counts as pending. Otherwise the
            // answer depends on the two included bindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (content.hasPendingBindings()) {
            return true;
        }
        if (toolbarActionbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((AbstractToolbarProgressBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Returns true for a whole-object change so that a rebind is scheduled; any other field id is
     * ignored and returns false.
     */
    private boolean onChangeViewModel(AbstractToolbarProgressBinding viewModel, int fieldId) {
        // field id 0 marks a change of the whole included binding
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change that arrives while bindings run
        // sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
            // The drawables and tint selectors are fixed resources, so they are applied only on a
            // full refresh (bit 0x2), such as the one right after construction, not on every
            // rebind.
            if ((dirtyFlags & 0x2L) != 0) {
                    TextViewBindingAdapter.setDrawableStart(this.confusedText, AppCompatResources.getDrawable(this.confusedText.getContext(), R.drawable.feedback_confused));
                    BindingUtils.setCompoundDrawableTint(this.confusedText, AppCompatResources.getColorStateList(this.confusedText.getContext(), R.color.help_confused_selector));
                    TextViewBindingAdapter.setDrawableStart(this.happyText, AppCompatResources.getDrawable(this.happyText.getContext(), R.drawable.feedback_happy));
                    BindingUtils.setCompoundDrawableTint(this.happyText, AppCompatResources.getColorStateList(this.happyText.getContext(), R.color.help_happy_selector));
                    TextViewBindingAdapter.setDrawableStart(this.sadText, AppCompatResources.getDrawable(this.sadText.getContext(), R.drawable.feedback_sad));
                    BindingUtils.setCompoundDrawableTint(this.sadText, AppCompatResources.getColorStateList(this.sadText.getContext(), R.color.help_sad_selector));
            }
        // The included bindings run after this layout's own work on every pass, whatever bits were
        // set.
        ViewDataBinding.executeBindingsOn(this.content);
        ViewDataBinding.executeBindingsOn(this.toolbarActionbar);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }
}
