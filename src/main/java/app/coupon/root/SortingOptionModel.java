/*
 * Pairs a sort option with two int label ids, a full one and a short one, as produced by
 * toSortingOptionModel from string resource ids. Equality and hashing use all three fields, so two
 * models with the same labels but different options are unequal.
 */
package app.coupon.root;

import kotlin.jvm.internal.Intrinsics;

import app.coupon.CouponSort;

public final class SortingOptionModel {
    private final int name;
    private final CouponSort option;
    private final int shortName;

    public SortingOptionModel(int name, int shortName, CouponSort option) {
        Intrinsics.checkNotNullParameter(option, "option");
        this.name = name;
        this.shortName = shortName;
        this.option = option;
    }

    public final int getName() {
        return this.name;
    }

    public final int getShortName() {
        return this.shortName;
    }

    public final CouponSort getOption() {
        return this.option;
    }

    @Override
    public String toString() {
        return "SortingOptionModel(name=" + this.name + ", shortName=" + this.shortName + ", option=" + this.option + ")";
    }

    @Override
    public int hashCode() {
        // Mixes the fields with multiplier 31. For name 1, shortName 2 and option hash h, the
        // result is (1*31+2)*31+h = 1023+h, and int overflow wraps silently.
        return (((this.name * 31) + this.shortName) * 31) + this.option.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SortingOptionModel)) {
            return false;
        }
        SortingOptionModel sortingOptionModel = (SortingOptionModel) other;
        if (this.name != sortingOptionModel.name) {
            return false;
        }
        if (this.shortName != sortingOptionModel.shortName) {
            return false;
        }
        // Enum values compare by identity, so != gives the same result as equals here.
        if (this.option != sortingOptionModel.option) {
            return false;
        }
        return true;
    }
}
