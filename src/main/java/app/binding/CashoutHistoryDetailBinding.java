/*
 * Data binding for a cashout history detail screen. It shows the fields of one
 * CashoutHistoryDetailActivity.CashoutItem handler as a header of labeled rows, a title and an
 * image button, and drives two included layouts. setHandler stores the item and sets a dirty bit.
 * The framework later calls executeBindings, which snapshots and clears the dirty bits under a
 * lock, walks the handler's cashout down to the provider logo and the account currency with a null
 * check at each step, writes the results into the views, and then runs the included bindings. The
 * list and the action button are passed to the superclass rather than bound here.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.databinding.BindingUtils;
import app.databinding.ImageBindingAdapter;
import app.helpers.NumberFormatter;
import app.ids.BR;
import resources.ViewIds;
import res.IncludeLayouts;
import app.json.Brand;
import app.json.CashoutApi;
import app.json.Variant;
import app.model.Currency;
import app.model.Image;
import app.model.ImageDef;
import binding.AbstractToolbarProgressBinding;
import binding.ContentBinding;

import com.fendanix.android.common.cashout.ui.history.CashoutHistoryDetailActivity;
import com.fendanix.android.ui.widget.TwoLineTextView;

public class CashoutHistoryDetailBinding extends HistoryDetailBinding  {

    /**
     * Twelve slots are mapped: indexes 0 to 7 are tagged views of this layout, 8 and 9 are the
     * bindings of the two included layouts, and 10 and 11 are views found by ID through VIEW_IDS.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES =
        new ViewDataBinding.IncludedLayouts(12);
    private static final SparseIntArray VIEW_IDS;
    static {
        // Declares that the view at index 0 contains the toolbar_actionbar include, whose binding
        // lands at index 8. The next line does the same for the divider include inside index 1,
        // whose binding lands at index 9.
        INCLUDES.setIncludes(0, new String[]{"toolbar_actionbar"}, new int[]{8}, new int[]{IncludeLayouts.toolbarActionbar});
        INCLUDES.setIncludes(1, new String[]{"divider"}, new int[]{9}, new int[]{IncludeLayouts.divider});
        VIEW_IDS = new SparseIntArray();
        // Views with no binding expressions are located by ID and stored at the given indexes,
        // which the constructor reads as the list and the action button.
        VIEW_IDS.put(ViewIds.list, 10);
        VIEW_IDS.put(ViewIds.actionButton, 11);
    }
    // views
    private final AbstractToolbarProgressBinding toolbarBinding;
    private final LinearLayout contentLayout;
    private final LinearLayout headerLayout;
    private final ContentBinding dividerBinding;
    private final ImageView shareButton;
    private final TextView titleText;
    private final TwoLineTextView amountText;
    private final TwoLineTextView dateText;
    private final TwoLineTextView statusText;
    private final TwoLineTextView totalText;
    /**
     * Bit 0x1 marks a new handler and bit 0x2 a full invalidation. Starting at -1 sets every bit
     * until the constructor's invalidateAll call narrows the value to 0x2.
     */
    private long dirtyFlags = -1;

    public CashoutHistoryDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, INCLUDES, VIEW_IDS));
    }
    private CashoutHistoryDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[10]
            , (Button) bindings[11]
            );
        // Included bindings are registered with setContainedBinding. Their invalidation, pending
        // check and execution are then forwarded explicitly from the methods below.
        this.toolbarBinding = (AbstractToolbarProgressBinding) bindings[8];
        setContainedBinding(this.toolbarBinding);
        this.headerLayout = (LinearLayout) bindings[0];
        // The tags are cleared because mapBindings located these views by their binding tags,
        // which are no longer needed once the references are held.
        this.headerLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.dividerBinding = (ContentBinding) bindings[9];
        setContainedBinding(this.dividerBinding);
        this.dateText = (TwoLineTextView) bindings[2];
        this.dateText.setTag(null);
        this.amountText = (TwoLineTextView) bindings[3];
        this.amountText.setTag(null);
        this.statusText = (TwoLineTextView) bindings[4];
        this.statusText.setTag(null);
        this.totalText = (TwoLineTextView) bindings[5];
        this.totalText.setTag(null);
        this.titleText = (TextView) bindings[6];
        this.titleText.setTag(null);
        this.shareButton = (ImageView) bindings[7];
        this.shareButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them in: a full invalidation already covers
                // the handler bit, because executeBindings tests both bits with mask 0x3.
                dirtyFlags = 0x2L;
        }
        this.toolbarBinding.invalidateAll();
        this.dividerBinding.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if this binding has dirty bits or if either included binding reports
            // pending work.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (this.dividerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the handler variable is accepted; any other ID returns false so the caller knows
        // the variable does not belong to this layout.
        if (BR.handler == variableId) {
            setHandler((CashoutHistoryDetailActivity.CashoutItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count is 0), so a field change never
        // requests a rebind.
        return false;
    }

    @Override
    public void setHandler(@Nullable CashoutHistoryDetailActivity.CashoutItem handler) {
        // detailHandler is declared in the superclass. The dirty bit is set under the same lock
        // that executeBindings uses to read and clear it, so a handler set concurrently is not
        // lost.
        this.detailHandler = handler;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags in one locked step means a handler set during execution
        // schedules another pass instead of being cleared unseen.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean contentVisible = false;
        String status = null;
        String timeAgo = null;
        CashoutApi.Cashout detail = null;
        String title = null;
        Variant account = null;
        Image logo = null;
        Brand provider = null;
        boolean hasSupport = false;
        String refId = null;
        double amount = 0.0;
        Currency currency = null;
        ImageDef original = null;
        String logoUrl = null;
        String currencyName = null;
        String totalAmount = null;
        CashoutHistoryDetailActivity.CashoutItem handler = this.detailHandler;

        // Both bits trigger the same work, so a full invalidation and a new handler each recompute
        // every value from scratch.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null handler every text stays null, hasSupport stays false and
                // contentVisible becomes false, so both visibility inputs are false.
                if (handler != null) {
                    // read handler.title
                    title = handler.getStatusLabel();
                    // read handler.shouldShowSupport
                    hasSupport = handler.getHasSupportContact();
                    // read handler.refId
                    refId = handler.getReference();
                    // read handler.timeAgo
                    timeAgo = handler.getDateText();
                    // read handler.detail
                    detail = handler.getCashout();
                    // read handler.status
                    status = handler.getStatusText();
                }
            // read handler != null
            contentVisible = (handler) != (null);


                // Each step of the paths detail to provider to logo to original, and detail to
                // account to currency, is guarded. A missing link leaves the later values null and
                // amount at 0.0 instead of throwing.
                if (detail != null) {
                    // read detail.provider
                    provider = detail.provider;
                    // read detail.account
                    account = detail.variant;
                    // read detail.value
                    amount = detail.value;
                }
                if (provider != null) {
                    // read detail.provider.logo
                    logo = provider.getImage();
                }
                if (account != null) {
                    // read detail.account.currency
                    currency = account.getCurrency();
                }
                if (logo != null) {
                    // read detail.provider.logo.original
                    original = logo.original;
                }

            // read NumberFormatter.format(detail.account.currency,detail.value)
            String formattedAmount = NumberFormatter.format(currency, amount);
            // formattedAmount is computed even when detail or currency is null; in that case
            // format receives a null currency and 0.0.
            if (currency != null) {
                    // read detail.account.currency.name
                    currencyName = currency.name;
            }
            // totalAmount joins the formatted number, a space and currency.name. A formatted 12.50
            // with the name EUR yields 12.50 EUR, while a null name is concatenated by Java as the
            // four letters null.
            if (original != null) {
                    // read detail.provider.logo.original.url
                    logoUrl = original.url;
            }

            // read NumberFormatter.format(detail.account.currency,detail.value) + " " + detail.account.currency.name
            totalAmount = (formattedAmount) + (" ") + (currencyName);
        }
        // Views are written only when a bit in mask 0x3 is set; otherwise only the included
        // bindings below run.
        if ((dirtyFlags & 0x3L) != 0) {
            this.contentLayout.setVisibility(BindingUtils.toVisibility(contentVisible));
            // In this mapping, dateText shows the status text, amountText the date text,
            // statusText the reference and totalText the combined amount.
            this.dateText.setText1(status);
            this.amountText.setText1(timeAgo);
            this.statusText.setText1(refId);
            this.totalText.setText1(totalAmount);
            TextViewBindingAdapter.setText(this.titleText, title);
            // The handler object itself is installed as the share button's click listener. The
            // same button takes its visibility from hasSupport and its image from the provider
            // logo URL, which is passed with a null transform.
            this.shareButton.setOnClickListener(handler);
            this.shareButton.setVisibility(BindingUtils.toVisibility(hasSupport));
            ImageBindingAdapter.loadWithTransform(this.shareButton, logoUrl, null);
        }
        // The included bindings execute on every pass, even when this binding had no dirty bits.
        executeBindingsOn(this.toolbarBinding);
        executeBindingsOn(this.dividerBinding);
    }

}
