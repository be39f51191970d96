/*
 * Shows a TagItem's title in a selector layout, building on DetailBaseBinding. mapBindings
 * supplies three views: the FrameLayout root, the title text view, and the view under
 * R.id.selector, which becomes detailBackground. setItemViewModel, or setVariable with id 7,
 * stores the item and flags it dirty, and executeBindings later copies getTitle into detailTitle.
 * The item itself is not observed, so later changes inside it appear only after it is set again or
 * the binding is invalidated.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.scan.TagItem;

public class SelectorBinding extends DetailBaseBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sOnlyNullBinding;
    @Nullable
    private static final SparseIntArray selectorIds;
    @NonNull
    private final FrameLayout selectorRoot;
    /**
     * Bit 0x1 marks a new item and 0x2 a full rebind; -1 means all dirty until the constructor's
     * invalidateAll replaces it.
     */
    private long dirtyFlags = -1;
    static {
        sOnlyNullBinding = null;
        selectorIds = new SparseIntArray();
        // R.id.selector is mapped by id alone into slot 2.
        selectorIds.put(com.fendanix.android.R.id.selector, 2);
    }
    public SelectorBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sOnlyNullBinding, selectorIds));
    }
    private SelectorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares zero observable slots, so onFieldChange never has anything to handle.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.selectorRoot = (android.widget.FrameLayout) bindings[0];
        this.selectorRoot.setTag(null);
        this.detailTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }


    public void setItemViewModel(@Nullable TagItem itemViewModel) {
        this.itemViewModel = itemViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String itemViewModeltitle = null;
        TagItem itemViewModel = this.itemViewModel;

        // Either bit reloads the title. With a null item the title stays null and is still written
        // to the view below.
        if ((dirtyFlags & 0x3L) != 0 && itemViewModel != null) {

                itemViewModeltitle = (itemViewModel).getTitle();
        }
        if ((dirtyFlags & 0x3L) != 0) {
        TextViewBindingAdapter.setText(this.detailTitle, itemViewModeltitle );
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 7 is handled; any other id returns false.
        if (7 == variableId) {
            setItemViewModel((TagItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
