/*
 * Binds the registration screen layout through a base form binding, mapping 26 view slots and
 * wiring three nested layout bindings whose work it passes on. The static block tells mapBindings
 * which includes go in which slots and which view ids land in slots 5 to 25. The private
 * constructor hands most slots to the superclass and keeps the rest. The binding binds no
 * variables of its own, so its dirty flags only record an invalidate-all or a divider change, and
 * executeBindings just runs the nested bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fendanix.android.ui.widget.loadingindicator.FendanixLoadingView;

import binding.AbstractToolbarProgressBinding;
import binding.ContentBinding;

public class ActivityRegistrationBinding extends LoginFormBinding {

    /**
     * Includes per parent slot: slot 0, the root, includes the toolbar layout into slot 2, and
     * slot 1, the form container, includes two divider layouts into slots 3 and 4.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES;

    /**
     * Maps each view id to its slot in the bindings array, for views found by id rather than by
     * binding tag.
     */
    private static final SparseIntArray VIEW_IDS;

    /**
     * Starts with every bit set, so the binding counts as pending before its first pass;
     * invalidateAll then narrows it to bit 0x2.
     */
    private long mDirtyFlags = -1L;

    private final AbstractToolbarProgressBinding toolbarBinding;

    private final RelativeLayout rootLayout;

    private final ContentBinding dividerBinding;

    public ActivityRegistrationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 26-entry array from the view tree, using INCLUDES and VIEW_IDS to
        // pick each view's slot; the private constructor then reads that array by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, INCLUDES, VIEW_IDS));
    }

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(26);
        INCLUDES.setIncludes(0, new String[] {"toolbar_actionbar"}, new int[] {2}, new int[] {
                        com.fendanix.android.R.layout.toolbar_actionbar});
        INCLUDES.setIncludes(1, new String[] {"divider", "divider"}, new int[] {3, 4}, new int[] {
                        com.fendanix.android.R.layout.divider,
                        com.fendanix.android.R.layout.divider});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(com.fendanix.android.R.id.animationRoot, 5);
        VIEW_IDS.put(com.fendanix.android.R.id.firstNameWrapper, 6);
        VIEW_IDS.put(com.fendanix.android.R.id.firstName, 7);
        VIEW_IDS.put(com.fendanix.android.R.id.lastNameWrapper, 8);
        VIEW_IDS.put(com.fendanix.android.R.id.lastName, 9);
        VIEW_IDS.put(com.fendanix.android.R.id.emailWrapper, 10);
        VIEW_IDS.put(com.fendanix.android.R.id.email, 11);
        VIEW_IDS.put(com.fendanix.android.R.id.passwordWrapper, 12);
        VIEW_IDS.put(com.fendanix.android.R.id.password, 13);
        VIEW_IDS.put(com.fendanix.android.R.id.activation_code_container, 14);
        VIEW_IDS.put(com.fendanix.android.R.id.activationCodeWrapper, 15);
        VIEW_IDS.put(com.fendanix.android.R.id.activationCode, 16);
        VIEW_IDS.put(com.fendanix.android.R.id.activation_about, 17);
        VIEW_IDS.put(com.fendanix.android.R.id.agreement_checkbox, 18);
        VIEW_IDS.put(com.fendanix.android.R.id.agreement_text, 19);
        VIEW_IDS.put(com.fendanix.android.R.id.button_register, 20);
        VIEW_IDS.put(com.fendanix.android.R.id.debug_panel, 21);
        VIEW_IDS.put(com.fendanix.android.R.id.debug_title, 22);
        VIEW_IDS.put(com.fendanix.android.R.id.button_activation_code_set, 23);
        VIEW_IDS.put(com.fendanix.android.R.id.button_activation_code_clear, 24);
        VIEW_IDS.put(com.fendanix.android.R.id.loading_layout, 25);
    }

    /**
     * Slots 0 (the root layout), 2 (the toolbar include) and 3 (the first divider) are kept here;
     * the second divider in slot 4 and the remaining views go to the superclass.
     */
    private ActivityRegistrationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 matches the single local field handled in onFieldChange, the divider at id 0.
        super(bindingComponent, root, 1
                , (Button) bindings[17]
                , (TextInputEditText) bindings[16]
                , (ConstraintLayout) bindings[14]
                , (TextInputLayout) bindings[15]
                , (CheckBox) bindings[18]
                , (TextView) bindings[19]
                , (ScrollView) bindings[5]
                , (Button) bindings[24]
                , (Button) bindings[23]
                , (Button) bindings[20]
                , (LinearLayout) bindings[1]
                , (LinearLayout) bindings[21]
                , (TextView) bindings[22]
                , (ContentBinding) bindings[4]
                , (TextInputEditText) bindings[11]
                , (TextInputLayout) bindings[10]
                , (TextInputEditText) bindings[7]
                , (TextInputLayout) bindings[6]
                , (TextInputEditText) bindings[9]
                , (TextInputLayout) bindings[8]
                , (FendanixLoadingView) bindings[25]
                , (TextInputEditText) bindings[13]
                , (TextInputLayout) bindings[12]
                );
        // Clears the binding tag that the layout placed on the form container, once the view has
        // been mapped.
        this.formContainer.setTag(null);
        // Each nested binding is registered as contained, so its rebind requests are routed
        // through this binding.
        setContainedBinding(this.toolbar);
        this.toolbarBinding = (AbstractToolbarProgressBinding) bindings[2];
        setContainedBinding(this.toolbarBinding);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dividerBinding = (ContentBinding) bindings[3];
        setContainedBinding(this.dividerBinding);
        // Marks the root view with this binding so the binding can be looked up from the view
        // later.
        setRootTag(root);
        // Ends construction by scheduling a first pass for this binding and its nested bindings.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are checked under the lock; the nested bindings are asked after the lock is
        // released, and the first one with work makes the method return true.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (this.dividerBinding.hasPendingBindings()) {
            return true;
        }
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 0x2, the invalidate-all flag, replacing any pending divider bit; the
            // nested bindings are invalidated too, so one pass refreshes all of them.
            this.mDirtyFlags = 2;
        }
        this.toolbarBinding.invalidateAll();
        this.dividerBinding.invalidateAll();
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed field; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeDivider((ContentBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeDivider(ContentBinding divider, int fieldId) {
        // Only field id 0 marks bit 0x1; other property ids return false, so no rebind is
        // requested for them.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the nested bindings run, so a change raised during this
            // pass sets bits for a later pass.
            this.mDirtyFlags = 0;
        }
        // No view of this layout is bound directly; each pass only runs the pending work of the
        // three nested bindings.
        ViewDataBinding.executeBindingsOn(this.toolbarBinding);
        ViewDataBinding.executeBindingsOn(this.dividerBinding);
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }
    /* flag mapping
        flag 0 (0x1L): divider
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
