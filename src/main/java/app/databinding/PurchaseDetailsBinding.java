/*
 * Finds the five two-line text views of a purchase details layout under a given root and keeps
 * them in final fields. bind looks each one up by id in a fixed order and builds the binding only
 * when all five are present.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import com.fendanix.android.R;
import com.fendanix.android.ui.widget.TwoLineTextView;

import androidx.viewbinding.ViewBindings;

public final class PurchaseDetailsBinding {

    public final TwoLineTextView purchaseTimeView;
    public final TwoLineTextView reasonView;
    /**
     * Held privately. bind casts the given view to LinearLayout, so a root of another type fails
     * with ClassCastException.
     */
    private final LinearLayout rootView;
    public final TwoLineTextView tagView;
    public final TwoLineTextView totalValueView;
    public final TwoLineTextView typeView;

    private PurchaseDetailsBinding(LinearLayout rootView, TwoLineTextView purchaseTimeView, TwoLineTextView reasonView, TwoLineTextView tagView, TwoLineTextView totalValueView, TwoLineTextView typeView) {
        this.rootView = rootView;
        this.purchaseTimeView = purchaseTimeView;
        this.reasonView = reasonView;
        this.tagView = tagView;
        this.totalValueView = totalValueView;
        this.typeView = typeView;
    }

    public static PurchaseDetailsBinding bind(View rootView) {
        // id always holds the last id tried, so after a failed lookup it names the missing view
        // for the error message.
        int id;
        id = R.id.purchase_time;
        // Lookups run in the order purchase_time, reason, tag, total_value, type, and the first
        // one missing stops the chain.
        TwoLineTextView purchaseTimeView = ViewBindings.findChildViewById(rootView, id);
        if (purchaseTimeView != null) {
            id = R.id.reason;
            TwoLineTextView reasonView = ViewBindings.findChildViewById(rootView, id);
            if (reasonView != null) {
                id = R.id.tag;
                TwoLineTextView tagView = ViewBindings.findChildViewById(rootView, id);
                if (tagView != null) {
                    id = R.id.total_value;
                    TwoLineTextView totalValueView = ViewBindings.findChildViewById(rootView, id);
                    if (totalValueView != null) {
                        id = R.id.type;
                        TwoLineTextView typeView = ViewBindings.findChildViewById(rootView, id);
                        if (typeView != null) {
                            return new PurchaseDetailsBinding((LinearLayout) rootView, purchaseTimeView, reasonView, tagView, totalValueView, typeView);
                        }
                    }
                }
            }
        }
        // getResourceName turns the missing id into its full resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
