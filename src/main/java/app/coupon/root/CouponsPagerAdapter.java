/*
 * Supplies a ViewPager2 with three fixed coupon list pages, one per CouponFilter. Positions 0, 1
 * and 2 map to ALL, EXPIRING and BOOKED, and CouponListArgs.Companion.newInstance builds each
 * page.
 */
package app.coupon.root;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CouponsPagerAdapter extends FragmentStateAdapter {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    public CouponsPagerAdapter(Fragment fragment) {
        super(fragment);
        Intrinsics.checkNotNullParameter(fragment, "fragment");
    }

    @Override
    public Fragment createFragment(int position) {
        if (position == 0) {
            return CouponListArgs.Companion.newInstance(CouponFilter.ALL);
        }
        if (position == 1) {
            return CouponListArgs.Companion.newInstance(CouponFilter.EXPIRING);
        }
        // Any position outside 0 to 2 throws IllegalStateException. Because getItemCount returns
        // 3, the pager asks only for positions 0 through 2.
        if (position != 2) {
            throw new IllegalStateException("Invalid adapter position");
        }
        return CouponListArgs.Companion.newInstance(CouponFilter.BOOKED);
    }

    @Override
    public int getItemCount() {
        // Must match the number of branches in createFragment. Raising it without adding a branch
        // makes position 3 throw.
        return 3;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
