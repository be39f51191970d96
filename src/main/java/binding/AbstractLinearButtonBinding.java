/*
 * Abstract binding that exposes a layout's LinearLayout and camera Button as public final fields.
 * Subclasses look both views up and pass them in, and the remaining arguments go to
 * ViewDataBinding.
 */
package binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractLinearButtonBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final Button cameraButton;

    protected AbstractLinearButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout linearLayout, Button cameraButton) {
        // Both view references are fixed here and never reassigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.linearLayout = linearLayout;
        this.cameraButton = cameraButton;
    }

}
