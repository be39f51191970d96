/*
 * Binds three values, a card color, an image and a text, onto a card layout through fields
 * inherited from CardBinding. Each setter stores its value, sets one dirty bit and requests a
 * rebind. executeBindings later takes and clears all bits under the lock and pushes only the
 * values whose bit, or the rebind-all bit, is set. The constructor calls invalidateAll, so the
 * first pass applies every value.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fendanix.android.R;

import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class CardBinding2 extends CardBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        // The button is found by its id, not by a binding tag, so this table tells mapBindings to
        // put it in slot 3; slots 0 to 2 come from tags.
        VIEWS_WITH_IDS.put(R.id.btn, 3);
    }

    // Dirty bits: 1 = color, 2 = image, 4 = text, 8 = rebind all.
    private long dirtyFlags = -1;
    @NonNull
    private final CardView cardView;

    public CardBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns an array of 4 slots, which the private
        // constructor unpacks by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4,
                INCLUDES, VIEWS_WITH_IDS));
    }

    private CardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[3]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        // Removes the binding tags that mapBindings used to locate these views; the card root is
        // tagged separately by setRootTag.
        this.imageView.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Each id is the one its setter passes to notifyPropertyChanged. Any other id changes
        // nothing and returns false, and a value of the wrong type throws ClassCastException at
        // the cast.
        if (2 == variableId) {
            setColor((Integer) variable);
        } else if (6 == variableId) {
            setImage((Drawable) variable);
        } else if (15 == variableId) {
            setText((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setColor(@Nullable Integer color) {
        this.color = color;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setImage(@Nullable Drawable image) {
        this.image = image;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setText(@Nullable String text) {
        this.text = text;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked step means a setter that runs during this
        // pass sets a fresh bit and gets another pass, so its change is not lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Integer color = this.color;
        android.graphics.drawable.Drawable image = this.image;
        java.lang.String text = this.text;
        int colorValue = 0;

        // Each mask joins a value's own bit with the rebind-all bit 0x8: 0x9 for color, 0xa for
        // image and 0xc for text. After only setText the flags are 0x4, so the color and image
        // masks give 0 and only the text is set.
        long bitColor = dirtyFlags & 0x9L;
        if (bitColor != 0) {

            // A null color unboxes to 0.
            colorValue = ViewDataBinding.safeUnbox(color);
        }
        long bitText = dirtyFlags & 0xcL;

        if ((dirtyFlags & 0xaL) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.imageView, image);
        }
        if (bitColor != 0) {

            this.cardView.setCardBackgroundColor(colorValue);
        }
        if (bitText != 0) {

            TextViewBindingAdapter.setText(this.textView, text);
        }
    }
}
