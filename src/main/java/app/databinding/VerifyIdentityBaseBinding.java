package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.fendanix.android.ui.verification.VerifyIdentityActivity;

/**
 * Base for the identity binding. It keeps the root view that was passed in and the owner item.
 */
public abstract class VerifyIdentityBaseBinding extends ViewDataBinding {

    public final View root;
    protected VerifyIdentityActivity.OwnerItem mModal;

    protected VerifyIdentityBaseBinding(
            Object obj, View view, int i, View   root
    ) {
        super(obj, view, i);
        this.root = root;
    }
}
