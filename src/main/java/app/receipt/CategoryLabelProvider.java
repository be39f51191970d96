package app.receipt;

import android.content.Context;

import app.res.TagStrings;

public final class CategoryLabelProvider {
    private final Context context;

    public CategoryLabelProvider(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "c");
        this.context = context;
    }

    /**
     * The label is resolved from the context at call time, so it follows the current resources.
     */
    public final String getCategoryLabel(MerchantCategory merchantCategory) {
        int i;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(merchantCategory, "tag");
        switch (merchantCategory) {
            case SUPERMARKET:
                i = TagStrings.supermarket;
                break;
            case RESTAURANTS:
                i = TagStrings.restaurants;
                break;
            case APPAREL_CLOTHING:
                i = TagStrings.apparelClothing;
                break;
            case PETROL_TRANSPORTATION:
                i = TagStrings.petrolTransportation;
                break;
            case ELECTRONICS:
                i = TagStrings.electronics;
                break;
            case OTHERS:
                i = TagStrings.others;
                break;
            case ECOMMERCE:
                i = TagStrings.ecommerce;
                break;
            // UNKNOWN, and any constant added later without its own case, gets the unknown label.
            default:
                i = TagStrings.unknown;
                break;
        }
        String string = this.context.getString(i);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }
}
