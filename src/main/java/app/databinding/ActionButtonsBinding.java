/*
 * Holds typed references to a toolbar container, two button views and three icon images for a
 * data-binding layout; the class is abstract, so a concrete subclass supplies the views and any
 * binding logic.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActionButtonsBinding extends ViewDataBinding {
    @NonNull
    public final View firstButton;
    @NonNull
    public final ImageView iconFirst;
    @NonNull
    public final ImageView iconSecond;
    @NonNull
    public final ImageView iconThird;
    @NonNull
    public final View secondButton;
    @NonNull
    public final View toolbarContainer;

    /**
     * Arguments arrive as firstButton, toolbarContainer, secondButton, then the three icons, which
     * is not the field order, so callers must pass them in exactly this sequence.
     */
    protected ActionButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount, View firstButton, View toolbarContainer, View secondButton, ImageView iconFirst, ImageView iconSecond, ImageView iconThird) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.toolbarContainer = toolbarContainer;
        this.secondButton = secondButton;
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.iconThird = iconThird;
    }
}
