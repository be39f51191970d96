/*
 * Binds one balance to a two-text layout. The title gets the string resource current_balance
 * filled with the currency name. The subtitle gets the value formatted by PriceTextFormatter. Both
 * take the currency's color, or a default when there is no color. setBalanceItem or setVariable
 * stores the balance, sets a dirty bit and requests a rebind. executeBindings then takes and
 * clears the flags under the object lock and writes the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import api.BalanceApi;
import app.model.Color2;
import app.model.Currency;
import com.fendanix.android.R;
import ui.pricetext.PriceTextFormatter;

public class BalanceBinding extends TwoTextViewsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout rootLayout;
    /**
     * Dirty bits: 1 means a new balance was set, 2 means a full rebind was requested. Reads and
     * writes happen inside synchronized (this) because setters and the binding pass may run on
     * different threads.
     */
    private long mDirtyFlags;

    public BalanceBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots are mapped: index 0 is the root LinearLayout, and 1 and 2 are the title and
        // subtitle TextViews passed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private BalanceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (TextView) bindings[2]
        );
        // The constructor starts with all bits set, and invalidateAll just below narrows this to
        // bit 2 before the first rebind.
        this.mDirtyFlags = -1L;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings report true until executeBindings clears
            // it.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 7, the balance, is accepted; any other id returns false so the caller
        // knows it was not handled here.
        if (7 == variableId) {
            setBalanceItem((BalanceApi.Balance) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setBalanceItem(BalanceApi.Balance balanceItem) {
        // The balance is kept in the inherited mDataListener field, and executeBindings reads it
        // back from there.
        this.mDataListener = balanceItem;
        synchronized (this) {
            mDirtyFlags |= 1L;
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
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        double dataListenerValue = 0;
        Color2 dataListenerCurrencyInfoColorCode = null;
        String dataListenerCurrencyInfoName = null;
        BalanceApi.Balance dataListener = this.mDataListener;
        Currency dataListenerCurrencyInfo = null;
        String titleViewResourcesGetStringJavaLangStringDataListenerCurrencyInfoName = null;

        // Mask 3 covers both bits, so a new balance and a full rebind both refresh every view.
        // With a null balance the value stays 0 and the currency, name and color stay null.
        if ((dirtyFlags & 3L) != 0) {

            if (dataListener != null) {
                dataListenerValue = dataListener.getValue();
                dataListenerCurrencyInfo = dataListener.getCurrencyInfo();
            }
            if (dataListenerCurrencyInfo != null) {
                dataListenerCurrencyInfoColorCode = dataListenerCurrencyInfo.colorCode;
                dataListenerCurrencyInfoName = dataListenerCurrencyInfo.name;
            }


            // The title is built even when the name is null, so the resource string is always
            // formatted with whatever name was resolved.
            titleViewResourcesGetStringJavaLangStringDataListenerCurrencyInfoName = titleView.getResources().getString(R.string.current_balance, dataListenerCurrencyInfoName);
        }
        if ((dirtyFlags & 3L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, titleViewResourcesGetStringJavaLangStringDataListenerCurrencyInfoName);
            // Title and subtitle get the same color from BindingUtils.getColorOrDefault, which
            // receives null when the balance has no currency.
            this.titleView.setTextColor(BindingUtils.getColorOrDefault(dataListenerCurrencyInfoColorCode));
            this.subtitleView.setTextColor(BindingUtils.getColorOrDefault(dataListenerCurrencyInfoColorCode));
            // The subtitle receives the raw value and the currency object, so it is formatted by
            // the shared price formatter rather than here.
            PriceTextFormatter.setPriceWithDefaults(this.subtitleView, dataListenerValue, dataListenerCurrencyInfo, 20, null);
        }
    }
}
