package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.fendanix.android.ui.verification.VerifyIdentityActivity;

/**
 * Base for the identity binding. It keeps the selector view that was passed in and the owner item.
 */
public abstract class VerifyIdentityBaseBinding extends ViewDataBinding {

    public final View selector;
    protected VerifyIdentityActivity.OwnerItem mModal;

    protected VerifyIdentityBaseBinding(
            Object obj, View view, int i, View   selector
    ) {
        super(obj, view, i);
        this.selector = selector;
    }
}
