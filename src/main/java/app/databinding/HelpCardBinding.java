/*
 * Base binding for a layout with a group, a title, an icon and a button; it exposes one abstract
 * setter for the enabled variable, which a subclass stores and binds.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

public abstract class HelpCardBinding extends ViewDataBinding {

    public abstract void setEnabled(Boolean visibleIf);

    /**
     * The value may be null; the subclass decides how null maps to the group's visibility.
     */
    protected Boolean enabled;
    public final Group group;
    public final TextView title;
    public final ImageView icon;
    public final Button button;

    protected HelpCardBinding(Object _bindingComponent, View root, int _localFieldCount, Group group, TextView title, ImageView icon, Button button) {
        super(_bindingComponent, root, _localFieldCount);
        this.group = group;
        this.title = title;
        this.icon = icon;
        this.button = button;
    }

}
