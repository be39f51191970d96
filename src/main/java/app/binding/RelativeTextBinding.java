/*
 * Data binding that shows one CashoutApi.Cashout as a status title and a formatted ID subtitle
 * inside a RelativeLayout. setDetails stores the cashout and marks bit 0x1. executeBindings
 * snapshots and clears the flags, takes the title from the status resource ID or from its raw
 * status text, and formats the ID through a string resource.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ids.BR;
import res.StringIds;
import app.json.CashoutApi;

public class RelativeTextBinding extends SubtitleBaseBinding  {

    /**
     * There are no includes or ID-only views: all three views are found by binding tag, with index
     * 0 the layout, 1 the subtitle and 2 the title.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES =null;
    private static final SparseIntArray VIEW_IDS =null;
    // views
    private final RelativeLayout contentLayout;
    private long dirtyFlags = -1;

    public RelativeTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_IDS));
    }
    private RelativeTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[1]);
        this.contentLayout = (RelativeLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // The cashout is registered under BR.handler, so callers pass it with that ID. A value of
        // another type makes the cast throw ClassCastException.
        if (BR.handler == variableId) {
            setDetails((CashoutApi.Cashout) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setDetails(@Nullable CashoutApi.Cashout details) {
        this.details = details;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int textID = 0;
        long idLong = 0;
        String formattedId = null;
        CashoutApi.CashoutStatus status = null;
        CashoutApi.Cashout details = this.details;

        if ((dirtyFlags & 0x3L) != 0) {



                // With null details, idLong stays 0 and status stays null, so the subtitle still
                // shows the format applied to 0 and the title is set to null.
                if (details != null) {
                    // read details.id
                    idLong = details.id;
                    // read details.status
                    status = details.status;
                }

            // read @string/cashoutIdFormat with details.id
            formattedId = subtitleText.getResources().getString(StringIds.cashoutIdFormat, Long.valueOf(idLong));
                if (status != null) {
                    // read details.status.resId
                    textID = status.resId;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A non-zero resId wins: a status with resId set shows that string resource. With
            // resId 0 the raw status string is shown instead, and a null status clears the title.
            if (textID != 0) {
                this.titleText.setText(textID);
            } else {
                this.titleText.setText(status != null ? status.status : null);
            }
            TextViewBindingAdapter.setText(this.subtitleText, formattedId);
        }
    }

}
