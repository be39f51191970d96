/*
 * Maps each MerchantCategory to a localized display label from the app's string resources, using
 * the Context supplied at construction.
 */
package app.receipt;

import android.content.Context;

import com.fendanix.android.R;

public final class CategoryLabelProvider {
    /**
     * Kept for the provider's whole lifetime and used only to resolve string resources.
     */
    private final Context context;

    public CategoryLabelProvider(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "c");
        this.context = context;
    }

    /**
     * Picks one resource id per category and resolves it through the Context, so the text follows
     * that Context's current resources. The check below makes the returned label non-null.
     */
    public final String getCategoryLabel(MerchantCategory merchantCategory) {
        int labelRes;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(merchantCategory, "tag");
        switch (merchantCategory) {
            case SUPERMARKET:
                labelRes = R.string.expense_tag_supermarket_minimarket_pharmacies;
                break;
            case RESTAURANTS:
                labelRes = R.string.expense_tag_restaurants;
                break;
            case APPAREL_CLOTHING:
                labelRes = R.string.expense_tag_apparel_clothing;
                break;
            case PETROL_TRANSPORTATION:
                labelRes = R.string.expense_tag_petrol_transportation;
                break;
            case ELECTRONICS:
                labelRes = R.string.expense_tag_electronics;
                break;
            case OTHERS:
                labelRes = R.string.expense_tag_others;
                break;
            case ECOMMERCE:
                labelRes = R.string.expense_tag_ecommerce;
                break;
            // Of the current constants, only UNKNOWN reaches this branch. A constant added later
            // would also land here and show the unknown label until it gets its own case.
            default:
                labelRes = R.string.expense_tag_unknown;
                break;
        }
        String label = this.context.getString(labelRes);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(label, "getString(...)");
        return label;
    }
}
