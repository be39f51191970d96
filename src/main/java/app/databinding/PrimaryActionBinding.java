/*
 * Abstract base for a primary-action layout binding that exposes eight views as public final
 * fields and holds a Boolean enabled variable. A concrete subclass passes the views to the
 * constructor, which hands the component, root and local field count to ViewDataBinding, and
 * implements setEnabled.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

public abstract class PrimaryActionBinding extends ViewDataBinding {
    public final Button actionButton;
    public final Button primaryButton;
    public final Group group;
    public final TextView messageText;
    public final Button secondaryButton;
    public final View divider;
    public final ImageView iconView;
    public final View spacer;

    /**
     * The value is boxed, so it can hold null as well as true or false.
     */
    protected Boolean enabled;

    protected PrimaryActionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button primaryButton, Button secondaryButton, Group group, TextView messageText, Button actionButton
        , View divider, View spacer, ImageView iconView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.group = group;
        this.messageText = messageText;
        this.actionButton = actionButton;
        this.divider = divider;
        this.spacer = spacer;
        this.iconView = iconView;
    }
    public abstract void setEnabled(Boolean enabled);
}
