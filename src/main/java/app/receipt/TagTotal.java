/*
 * Immutable pair of a merchant category and its total as read from the tag totals response; the
 * category must be non-null.
 */
package app.receipt;

public final class TagTotal {

    private final MerchantCategory tag;

    private final double total;

    public TagTotal(MerchantCategory tag, double total) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tag, "tag");
        this.tag = tag;
        this.total = total;
    }

    public final MerchantCategory getTag() {
        return this.tag;
    }

    public final double getTotal() {
        return this.total;
    }
}
