/*
 * Binds a maintenance layout with several root views to the HelpCardBinding views and their
 * enabled flag. setEnabled stores the Boolean and sets bit 1; invalidateAll sets bit 2.
 * executeBindings shows or hides the group whenever either bit is set. It fills the title with the
 * maintenance description string only on a full invalidation.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fendanix.android.R;

public class MaintenanceBinding extends HelpCardBinding {

    private long pendingFlags = -1;

    public MaintenanceBinding(DataBindingComponent _bindingComponent, View[] roots) {
        // All four slots come from the layout's binding tags, because neither includes nor an id
        // map is passed.
        this(_bindingComponent, roots, ViewDataBinding.mapBindings(_bindingComponent, roots, 4, null, null));
    }

    private MaintenanceBinding(DataBindingComponent _bindingComponent, View[] roots, Object[] _bindings) {
        // roots[0] serves as the superclass's root view; slot 0 is the icon, slot 1 the title,
        // slot 2 the button and slot 3 the group.
        super(_bindingComponent, roots[0], 0, (Group) _bindings[3], (TextView) _bindings[1], (ImageView) _bindings[0], (Button) _bindings[2]);
        this.group.setTag(null);
        this.title.setTag(null);
        this.icon.setTag(null);
        this.button.setTag(null);
        this.setRootTag(roots);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.pendingFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (18 == variableId) {
            this.setEnabled((Boolean) variable);
        }
        else
            variableSet = false;
        return variableSet;
    }

    @Override
    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
        synchronized (this) {
            this.pendingFlags |= 1L;
        }
        this.notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int fieldIndex, Object object, int methodName) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long pendingFlags;
        boolean enabledIsVisible = false;
        synchronized (this) {
            pendingFlags = this.pendingFlags;
            this.pendingFlags = 0L;
        }
        Boolean enabled = this.enabled;
        // Mask 3 covers both bits, so a full invalidation also recomputes visibility from the
        // current enabled value; a null value unboxes to false.
        long enabledDirty = pendingFlags & 3L;
        if (enabledDirty != 0L) {
            enabledIsVisible = ViewDataBinding.safeUnbox(enabled);
        }
        if (enabledDirty != 0L)
            this.group.setVisibility(BindingUtils.toVisibility(enabledIsVisible));
        // Only bit 2 rewrites the title. After setEnabled alone the flags are 1, so only the
        // group's visibility changes.
        if ((pendingFlags & 2L) != 0L) {
            TextView title = this.title;
            BindingUtils.setTextString(title, title.getResources().getString(R.string.splash_maintenance_description));
        }
    }

}
