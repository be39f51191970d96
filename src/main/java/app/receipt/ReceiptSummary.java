/*
 * Immutable receipt summary read from the tag receipts response. Its branch may be null, for
 * example when the JSON has no "branch" key.
 */
package app.receipt;

public final class ReceiptSummary {
    private final Merchant branch;
    private final long id;
    private final double totalValue;

    public ReceiptSummary(long id, double totalValue, Merchant merchant) {
        this.id = id;
        this.totalValue = totalValue;
        this.branch = merchant;
    }

    public final Merchant getBranch() {
        return this.branch;
    }

    public final long getId() {
        return this.id;
    }

    public final double getTotalValue() {
        return this.totalValue;
    }
}
