/*
 * Immutable set of four sizes for a bonus item view: three are in dp (lock image, badge, count
 * indicator view) and one is the count indicator's text size in sp. The shared presets Factory
 * hands out two fixed configurations, large and small, and builds a new object on every call.
 * Equality, hashing and toString all cover the four fields, so two configs with the same numbers
 * compare equal.
 */
package com.fendanix.android.common.surveys.ui;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BonusItemConfig {

    /**
     * This is the only size in sp; the other three are in dp, so this value must not be mixed with
     * them.
     */
    private final int countIndicatorSizeSp;
    private final int badgeSizeDp;
    private final int lockImageSizeDp;
    private final int countIndicatorViewSizeDp;

    /**
     * One shared Factory; callers get the presets as BonusItemConfig.presets.large() or
     * presets.small().
     */
    public static final Factory presets = new Factory(null);

    public final int getBadgeSizeDp() {
        return this.badgeSizeDp;
    }

    public final int getCountIndicatorSizeSp() {
        return this.countIndicatorSizeSp;
    }

    public final int getCountIndicatorViewSizeDp() {
        return this.countIndicatorViewSizeDp;
    }

    public final int getLockImageSizeDp() {
        return this.lockImageSizeDp;
    }

    /**
     * The argument order differs from the field order: lock image, badge, count text, count view.
     * Swapped ints still compile, so callers must keep to this order.
     */
    public BonusItemConfig(int lockImageSizeDp, int badgeSizeDp, int countIndicatorSizeSp, int countIndicatorViewSizeDp) {
        this.lockImageSizeDp = lockImageSizeDp;
        this.badgeSizeDp = badgeSizeDp;
        this.countIndicatorSizeSp = countIndicatorSizeSp;
        this.countIndicatorViewSizeDp = countIndicatorViewSizeDp;
    }

    public static final class Factory {
        private Factory() {
        }

        public final BonusItemConfig large() {
            // Large preset: lock 48dp, badge 60dp, count text 14sp, count view 28dp.
            return new BonusItemConfig(48, 60, 14, 28);
        }

        public final BonusItemConfig small() {
            // Small preset: lock 36dp, badge 50dp, count text 12sp, count view 22dp.
            return new BonusItemConfig(36, 50, 12, 22);
        }

        /**
         * The marker argument is ignored. This public constructor only delegates to the private
         * one so that the static presets field can be created.
         */
        public Factory(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof com.fendanix.android.common.surveys.ui.BonusItemConfig)) {
            return false;
        }
        com.fendanix.android.common.surveys.ui.BonusItemConfig other = (com.fendanix.android.common.surveys.ui.BonusItemConfig) o;
        if (this.lockImageSizeDp != other.lockImageSizeDp) {
            return false;
        }
        if (this.badgeSizeDp != other.badgeSizeDp) {
            return false;
        }
        if (this.countIndicatorSizeSp != other.countIndicatorSizeSp) {
            return false;
        }
        if (this.countIndicatorViewSizeDp != other.countIndicatorViewSizeDp) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields with multiplier 31 in constructor order. For large() this gives
        // ((48*31+60)*31+14)*31+28 = 1488090.
        return ((this.lockImageSizeDp * 31 + this.badgeSizeDp) * 31 + this.countIndicatorSizeSp) * 31 + this.countIndicatorViewSizeDp;
    }

    @Override
    public java.lang.String toString() {
        return "BonusItemConfig(lockImageSizeDp=" + this.lockImageSizeDp + ", badgeSizeDp=" + this.badgeSizeDp + ", countIndicatorSizeSp=" + this.countIndicatorSizeSp + ", countIndicatorViewSizeDp=" + this.countIndicatorViewSizeDp + ")";
    }
}
