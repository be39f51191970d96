package app.receipt;

/**
 * Per-category total. The adapter reads it from the total_value key.
 */
public final class TagTotal {

    private final MerchantCategory tag;

    private final double total;

    public TagTotal(MerchantCategory tag, double total) {
        hk.m_2.f(tag, "tag");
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
