/*
 * Binds a login action layout that has several root views. Its buttons, message, group, divider,
 * spacer and icon go to PrimaryActionBinding, and only the progress bar is kept here. Two dirty
 * flags drive it. 0x2, set by invalidateAll, fills the fixed texts and the action button's start
 * drawable. 0x1, set whenever setEnabled runs, recomputes which of the group and the progress bar
 * is shown. setVariable routes binding id 9 to setEnabled.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fendanix.android.R;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;

public class LoginBindingImpl extends PrimaryActionBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    private final ProgressBar progressBar;

    public LoginBindingImpl(DataBindingComponent bindingComponent, View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 9, sIncludes, sViewsWithIds));
    }
    private LoginBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The superclass gets only the first of the roots as its root; setRootTag below still tags
        // all of them.
        super(bindingComponent, roots[0], 0
            , (Button) bindings[7]
            , (Button) bindings[6]
            , (Group) bindings[8]
            , (TextView) bindings[3]
            , (Button) bindings[2]
            , (View) bindings[4]
            , (View) bindings[5]
            , (ImageView) bindings[0]
            );
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.group.setTag(null);
        this.messageText.setTag(null);
        this.actionButton.setTag(null);
        this.divider.setTag(null);
        this.spacer.setTag(null);
        this.progressBar = (ProgressBar) bindings[1];
        this.progressBar.setTag(null);
        this.iconView.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 9 is the binding id of the enabled variable
        if (9 == variableId) {
            // A null value is stored as is; executeBindings unboxes it with safeUnbox, which turns
            // null into false.
            setEnabled((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEnabled(Boolean enabled) {
        // Stores the value, sets the enabled flag, notifies listeners of property 9 and asks for a
        // rebind; the views change only when executeBindings runs later.
        this.enabled = enabled;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean enabled = this.enabled;
        boolean enabledBoolean = false;
        boolean notEnabled = false;

        // Mask 0x3 covers both flags, so a pass after invalidateAll computes the visibilities as
        // well as the texts.
        if ((dirtyFlags & 0x3L) != 0) {
                // read ViewDataBinding.safeUnbox(enabled)
                enabledBoolean = safeUnbox(enabled);
                // read ViewDataBinding.safeUnbox(!enabled)
                notEnabled = safeUnbox(!enabledBoolean);
        }
        // Only the invalidateAll flag reaches here, so changing enabled never reloads the strings
        // or the drawable.
        if ((dirtyFlags & 0x2L) != 0) {

            TextViewBindingAdapter.setText(this.primaryButton, this.primaryButton.getResources().getString(R.string.login_sign_in));
            TextViewBindingAdapter.setText(this.secondaryButton, this.secondaryButton.getResources().getString(R.string.login_button_register));
            TextViewBindingAdapter.setText(this.messageText, this.messageText.getResources().getString(R.string.login_register_question));
            android.graphics.drawable.Drawable facebookLogo = AppCompatResources.getDrawable(this.actionButton.getContext(), R.drawable.register_fb_logo);
            TextViewBindingAdapter.setDrawableStart(this.actionButton, facebookLogo);
            TextViewBindingAdapter.setText(this.actionButton, this.actionButton.getResources().getString(R.string.button_login_facebook));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The two views take opposite states: with enabled true, group gets
            // toVisibility(false) and the progress bar toVisibility(true); with enabled null or
            // false it is the other way round.
            this.group.setVisibility(BindingUtils.toVisibility(notEnabled));
            this.progressBar.setVisibility(BindingUtils.toVisibility(enabledBoolean));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): enabled
        flag 1 (0x2L): null
    flag mapping end*/
}
