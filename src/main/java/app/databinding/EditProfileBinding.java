/*
 * Binds the edit-profile screen: a toolbar plus a form whose two name areas each include a
 * separate layout. It stores no variables. Its only own work is setting the save button's text
 * from a string resource on a full invalidation. Every other step forwards to the three included
 * bindings, which are invalidated, checked for pending work and executed together with this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fendanix.android.R;
import com.fendanix.android.ui.widget.profilepicture.CircleView;

import binding.AbstractBaseBinding;
import binding.AbstractToolbarProgressBinding;

public class EditProfileBinding extends ProfileBinding3  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final AbstractToolbarProgressBinding toolbarBinding;
    private final LinearLayout rootLayout;
    private final AbstractBaseBinding firstNameBinding;
    private final AbstractBaseBinding lastNameBinding;
    /**
     * Bit 1 alone means full invalidation, and no setter here sets any other bit.
     */
    private long mDirtyFlags = -1L;

    public EditProfileBinding(DataBindingComponent bindingComponent, View root) {
        // Thirteen slots: the included bindings sit at 4 to 6 and the id-mapped views at 7 to 12.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }

        if (this.firstNameBinding.hasPendingBindings()) {
            return true;
        }

        return this.lastNameBinding.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        this.toolbarBinding.invalidateAll();
        this.firstNameBinding.invalidateAll();
        this.lastNameBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Only a full invalidation sets this text; the included bindings below run on every pass.
        if ((dirtyFlags & 1L) != 0L)
            BindingUtils.setTextString(this.saveButton, this.saveButton.getResources().getString(R.string.profile_edit_change_photo));

        ViewDataBinding.executeBindingsOn(this.toolbarBinding);
        ViewDataBinding.executeBindingsOn(this.firstNameBinding);
        ViewDataBinding.executeBindingsOn(this.lastNameBinding);
    }

    /**
     * Passes 0 observable fields, then the form's button, layouts, text fields, header and picture
     * view taken from their slots.
     */
    private EditProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
                bindingComponent,
                root,
                0,
                (Button)bindings[12],
                (LinearLayout)bindings[1],
                (TextInputEditText)bindings[9],
                (TextInputLayout)bindings[3],
                (TextInputEditText)bindings[11],
                (TextInputLayout)bindings[10],
                (LinearLayout)bindings[7],
                (CircleView)bindings[8],
                (Button)bindings[2]);

        this.saveButton.setTag(null);
        this.formLayout.setTag(null);
        this.nameLayout.setTag(null);

        this.toolbarBinding = (AbstractToolbarProgressBinding)bindings[4];
        this.setContainedBinding(this.toolbarBinding);

        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag(null);

        this.firstNameBinding = (AbstractBaseBinding)bindings[5];
        this.setContainedBinding(this.firstNameBinding);

        this.lastNameBinding = (AbstractBaseBinding)bindings[6];
        this.setContainedBinding(this.lastNameBinding);

        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Accepts any id and ignores the value, always returning true, since this binding has no
     * variable to store.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    static {
        (sIncludes = new IncludedLayouts(13))
                .setIncludes(0,
                        new String[]{"toolbar_actionbar"},
                        new int[]{4},
                        new int[]{R.layout.toolbar_actionbar});

        // cancel_focus_hack is included twice, under view 1 as slot 5 and under view 3 as slot 6,
        // and each gives its own binding.
        sIncludes.setIncludes(1, new String[]{"cancel_focus_hack"}, new int[]{5}, new int[]{R.layout.cancel_focus_hack});
        sIncludes.setIncludes(3, new String[]{"cancel_focus_hack"}, new int[]{6}, new int[]{R.layout.cancel_focus_hack});
        (sViewsWithIds = new SparseIntArray()).put(R.id.profile_header, 7);
        sViewsWithIds.put(R.id.profile_picture, 8);
        sViewsWithIds.put(R.id.firstName, 9);
        sViewsWithIds.put(R.id.lastNameWrapper, 10);
        sViewsWithIds.put(R.id.lastName, 11);
        sViewsWithIds.put(R.id.submit_button, 12);
    }
}
