/*
 * Models the two kinds of rows in the coupon list, a coupon and a sorting header, as a closed
 * hierarchy. The differ uses class identity for its item check and value equality for its content
 * check. The adapter uses instanceof on the subclasses to choose delegates and item types.
 */
package app.coupon.list;

import app.coupon.Coupon;

import app.coupon.root.SortingOptionModel;

public abstract class CouponListItem {
    /**
     * The private constructor limits subclasses to the nested ones, so checks against the two
     * kinds cover every item.
     */
    private CouponListItem() {
    }

    public static final class CouponItem extends CouponListItem {
        private final Coupon coupon;

        public CouponItem(Coupon coupon) {
            this.coupon = coupon;
        }

        public final Coupon getCoupon() {
            return coupon;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof CouponItem)) {
                return false;
            }
            CouponItem other = (CouponItem) o;
            // Equality defers entirely to Coupon.equals, so the differ sees a content change only
            // where Coupon compares the changed field.
            return coupon.equals(other.coupon);
        }

        @Override
        public int hashCode() {
            return coupon.hashCode();
        }

        @Override
        public String toString() {
            return "CouponItem(coupon=" + coupon + ")";
        }
    }

    public static final class SortingSectionItem extends CouponListItem {
        private final SortingOptionModel model;

        public SortingSectionItem(SortingOptionModel model) {
            this.model = model;
        }

        /**
         * The current model is not consulted; the given one is simply wrapped in a new item.
         */
        public final SortingSectionItem copy(SortingOptionModel model) {
            return new SortingSectionItem(model);
        }

        public final SortingOptionModel getModel() {
            return model;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof SortingSectionItem)) {
                return false;
            }
            SortingSectionItem other = (SortingSectionItem) o;
            // Equality defers to the sorting model, which lets the differ redraw the header when
            // the option changes.
            return model.equals(other.model);
        }

        @Override
        public int hashCode() {
            return model.hashCode();
        }

        @Override
        public String toString() {
            return "SortingSectionItem(model=" + model + ")";
        }
    }
}
