/*
 * Fixed set of expense tags, each pairing a title string resource, a MerchantCategory and a
 * drawable resource. One constant therefore gives a screen both what to show and which category to
 * store. Entries are exposed in declaration order through getEntries.
 */
package app.scan;

import app.receipt.MerchantCategory;

import com.fendanix.android.R;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ExpenseTag {

    SUPERMARKET(R.string.expense_tag_supermarket_minimarket_pharmacies, MerchantCategory.SUPERMARKET, R.drawable.receipt_type_supermarket_minimarket_pharmacies),
    RESTAURANTS(R.string.expense_tag_restaurants, MerchantCategory.RESTAURANTS, R.drawable.receipt_type_restaurants),
    APPAREL_CLOSING(R.string.expense_tag_apparel_clothing, MerchantCategory.APPAREL_CLOTHING, R.drawable.receipt_type_apparel_clothing),
    PETROL_TRANSPORTATION(R.string.expense_tag_petrol_transportation, MerchantCategory.PETROL_TRANSPORTATION, R.drawable.receipt_type_petrol_transportation),
    ELECTRONICS(R.string.expense_tag_electronics, MerchantCategory.ELECTRONICS, R.drawable.receipt_type_electronics),
    OTHER(R.string.expense_tag_others, MerchantCategory.OTHERS, R.drawable.receipt_type_others);

    /**
     * Built once from values(), so getEntries returns the same list in declaration order, with
     * SUPERMARKET first and OTHER last.
     */
    private static final EnumEntries<ExpenseTag> $ENTRIES = EnumEntriesKt.enumEntries(values());

    private final int title;

    private final MerchantCategory tag;

    private final int image;

    /**
     * Resource ids are stored as given, and nothing checks that they resolve.
     */
    ExpenseTag(int title, MerchantCategory tag, int image) {
        this.title = title;
        this.tag = tag;
        this.image = image;
    }

    public static EnumEntries<ExpenseTag> getEntries() {
        return $ENTRIES;
    }

    public final int getTitle() {
        return title;
    }

    public final int getImage() {
        return image;
    }

    public final MerchantCategory getTag() {
        return tag;
    }
}
