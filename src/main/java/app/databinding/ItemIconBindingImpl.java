/*
 * Concrete binding for the icon row: mapBindings fills a three-slot array, setItem marks the item
 * dirty and schedules a rebind, and executeBindings later copies the item's image and country name
 * into the icon and label. Dirty bits are read and cleared under the binding's lock, and the views
 * are updated outside it.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import api.CountryApi;

public class ItemIconBindingImpl extends ItemIconBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    private static final android.util.SparseIntArray viewIds;
    static {
        includes = null;
        // With no id map, mapBindings locates all three slots from the layout itself; the
        // constructor treats slot 0 as the root, 1 as the icon and 2 as the label.
        viewIds = null;
    }
    // views
    private final ConstraintLayout root;

    public ItemIconBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIds));
    }
    private ItemIconBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.icon.setTag(null);
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 marks a full refresh with no variable change; executeBindings tests the same
            // 0x3 mask as for 0x1, so the views are rebound from the current item.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (7 == variableId) {
            setItem((api.CountryApi.CountryInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(CountryApi.CountryInfo item) {
        this.item = item;
        synchronized(this) {
            // Bit 0x1 records an item change; notifyPropertyChanged then tells observers of
            // property 7 before the rebind is scheduled.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        api.CountryApi.CountryInfo item = this.item;
        java.lang.String itemCountry = null;
        java.lang.String itemImage = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves both strings null, so the next step clears the label text and
                // passes a null image to the loader.
                if (item != null) {
                    // read item.country
                    itemCountry = item.country;
                    // read item.image
                    itemImage = item.image;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The image goes through the project's ImageBindingAdapter with a null third argument,
            // and the label uses the standard TextView adapter.
            ImageBindingAdapter.loadWithTransform(this.icon, itemImage, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, itemCountry);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
