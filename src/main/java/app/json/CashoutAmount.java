/*
 * Computes how much of a currency can be cashed out by capping a raw amount with up to two
 * optional limits, each reduced by its own offset.
 */
package app.json;

import kotlin.ranges.RangesKt;

/**
 * Available amount for specific currency
 */
public final class CashoutAmount {

    private final double amount;
    private final Double firstLimit;
    private final double firstOffset;
    private final Double secondLimit;
    private final double secondOffset;

    public CashoutAmount(final double amount, final Double firstLimit, final double firstOffset,
                         final Double secondLimit, final double secondOffset) {
        this.amount = amount;
        this.firstLimit = firstLimit;
        this.firstOffset = firstOffset;
        this.secondLimit = secondLimit;
        this.secondOffset = secondOffset;
    }

    /**
     * With no first limit the full amount passes; otherwise the result is the smaller of amount
     * and firstLimit minus firstOffset, floored at zero.
     */
    public double getFirstLimitedAmount() {
        if (firstLimit == null) {
            return amount;
        }
        return RangesKt.coerceAtLeast(Math.min(amount, firstLimit - firstOffset), 0.0);
    }

    public double getSecondLimitedAmount() {
        if (secondLimit == null) {
            return amount;
        }
        return RangesKt.coerceAtLeast(Math.min(amount, secondLimit
                - secondOffset), 0.0);
    }

    /**
     * Example: amount 100, firstLimit 80 and firstOffset 30 give min(100, 50) = 50; secondLimit 40
     * and secondOffset 50 give min(100, -10) = -10, raised to 0; the available amount is min(50,
     * 0) = 0.
     */
    public double getAvailableAmount() {
        return Math.min(getFirstLimitedAmount(), getSecondLimitedAmount());
    }

    public double getAmount() {
        return amount;
    }

    public Double getFirstLimit() {
        return firstLimit;
    }

    public double getFirstOffset() {
        return firstOffset;
    }

    public double getSecondOffset() {
        return secondOffset;
    }

    public Double getSecondLimit() {
        return secondLimit;
    }
}
