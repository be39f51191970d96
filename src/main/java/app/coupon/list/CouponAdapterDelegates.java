package app.coupon.list;

import com.fendanix.android.R;

import app.coupon.Coupon;

import coupons.CouponExpiry;

import app.databinding.CouponItemBinding;
import app.databinding.TitleTextBinding;

import gk.l_2;
import gk.q_2;

import handler.JobHandler;

import java.util.List;
import java.util.concurrent.TimeUnit;

import tj.v_2;

import app.util2.i_2;

import app.util.ContextExtensionsKt;
import app.util.UiExtensionsKt;
import app.util.ViewExtensionsKt;

import xb.b_2;

import yb.a_2;

/**
 * Builds the two list delegates: one for coupon rows and one for the sorting header row.
 */
public final class CouponAdapterDelegates {

    /**
     * Listeners and the countdown formatter are created once per view. They read the coupon from
     * the holder when they fire, so a recycled row reports the coupon it shows now.
     */
    public static final b_2<List<CouponListItem>> createCouponDelegate(CouponExpiry dateHelper,
            JobHandler<Coupon> clickCallback, JobHandler<Coupon> addCallback, boolean showExpiring) {
        final class CouponViewInitializer implements l_2 {
            @SuppressWarnings("unchecked")
            @Override
            public Object invoke(Object o) {
                a_2<CouponListItem.CouponItem> holder = (a_2<CouponListItem.CouponItem>) o;
                CouponItemBinding b = CouponItemBinding.bind(holder.itemView);

                ViewExtensionsKt.onSingleClick(b.statusClickInterceptor, new AddClickListener(holder, addCallback));
                ViewExtensionsKt.onSingleClick(holder.itemView, new ItemClickListener(clickCallback, holder));

                // Refreshes every 60000 ms. The formatter only shows whole hours, so a finer rate
                // would not change the text.
                b.countdown.setRefreshFrequency(TimeUnit.MINUTES.toMillis(1L));
                b.countdown.setConfig(new ExpiryTextFormatter(dateHelper, holder));

                // Steps used to round the "quantity left" hint up
                int[] amountChoiceLevels = {25, 50, 75, 100};
                // The binder must find a level above any quantity below maxAmount. If maxAmount
                // exceeds the largest level, binding throws NoSuchElementException.
                int maxAmount = i_2.L(amountChoiceLevels);

                holder.a(new CouponBinder(holder, b, dateHelper, showExpiring, maxAmount, amountChoiceLevels));
                return v_2.a;
            }
        }
        final class CouponItemMatcher implements q_2 {
            @Override
            public Object p(Object item, Object items, Object position) {
                // Only the item type is checked; the list and the position are not used.
                return item instanceof CouponListItem.CouponItem;
            }
        }
        // Coupon rows use coupon_list_item, inflated through CouponListInflater.
        return new yb.b_2<>(R.layout.coupon_list_item, new CouponItemMatcher(), new CouponViewInitializer(),
                CouponListInflater.INSTANCE);
    }

    public static final b_2<List<CouponListItem>> createSortingDelegate(gk.a_2<v_2> callback) {
        final class SortingViewInitializer implements l_2 {
            @SuppressWarnings("unchecked")
            @Override
            public Object invoke(Object o) {
                a_2<CouponListItem.SortingSectionItem> holder = (a_2<CouponListItem.SortingSectionItem>) o;
                TitleTextBinding b = TitleTextBinding.bind(holder.itemView);
                ViewExtensionsKt.onSingleClick(b.text, new SortingClickListener(callback));
                UiExtensionsKt.setDrawableTint(b.text,
                        ContextExtensionsKt.themeColor(holder.b(), com.applovin.sdk.R.attr.colorControlNormal));
                // Click handling and tint are set up once here, but the title text is set on every
                // bind.
                holder.a(new SortingBinder(b, holder));
                return v_2.a;
            }
        }
        final class SortingItemMatcher implements q_2 {
            @Override
            public Object p(Object item, Object items, Object position) {
                return item instanceof CouponListItem.SortingSectionItem;
            }
        }
        return new yb.b_2<>(R.layout.coupon_sorting_list_item, new SortingItemMatcher(), new SortingViewInitializer(),
                SortingListInflater.INSTANCE);
    }
}
