/*
 * Builds the two adapter delegates of the coupon list, one for coupon rows and one for the sorting
 * header. Each delegate pairs a matcher that picks items by subclass, an initializer that runs
 * once per created view holder, and an inflater. The initializer wires click listeners and
 * installs a binder through holder.bind. The delegate library then calls that binder on every
 * bind, so per-row state is written by the binders rather than by the initializers.
 */
package app.coupon.list;

import com.fendanix.android.R;

import app.coupon.Coupon;

import coupons.CouponExpiry;

import app.databinding.CouponItemBinding;
import app.databinding.TitleTextBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import handler.JobHandler;

import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import kotlin.collections.ArraysKt;

import app.util.ContextExtensionsKt;
import app.databinding.BindingUtils;
import app.util.ViewExtensionsKt;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder;

public final class CouponAdapterDelegates {

    /**
     * The expiry helper is shared by the countdown formatter and the binder, and showExpiring is
     * handed to each binder to allow or suppress the expiring-soon banner.
     */
    public static final AdapterDelegate<List<CouponListItem>> createCouponDelegate(CouponExpiry dateHelper,
            JobHandler<Coupon> clickCallback, JobHandler<Coupon> addCallback, boolean showExpiring) {
        final class CouponViewInitializer implements Function1 {
            @SuppressWarnings("unchecked")
            @Override
            public Object invoke(Object o) {
                AdapterDelegateViewHolder<CouponListItem.CouponItem> holder = (AdapterDelegateViewHolder<CouponListItem.CouponItem>) o;
                CouponItemBinding b = CouponItemBinding.bind(holder.itemView);

                // Taps on the status interceptor go to the add callback, while taps anywhere else
                // on the row go to the click callback.
                ViewExtensionsKt.setOnSingleClickListener(b.statusClickInterceptor, new AddClickListener(holder, addCallback));
                ViewExtensionsKt.setOnSingleClickListener(holder.itemView, new ItemClickListener(clickCallback, holder));

                // The countdown refreshes once a minute, which is fine enough for the hour-based
                // text ExpiryTextFormatter produces.
                b.countdown.setRefreshFrequency(TimeUnit.MINUTES.toMillis(1L));
                b.countdown.setConfig(new ExpiryTextFormatter(dateHelper, holder));

                // Steps used to round the "quantity left" hint up
                int[] amountChoiceLevels = {25, 50, 75, 100};
                // The last level, here 100, becomes the threshold below which the binder shows the
                // quantity-left hint; the levels are ascending so the first level above the stock
                // is also the nearest.
                int maxAmount = ArraysKt.last(amountChoiceLevels);

                // This only stores the binder on the holder; it runs later, each time the row is
                // bound.
                holder.bind(new CouponBinder(holder, b, dateHelper, showExpiring, maxAmount, amountChoiceLevels));
                return Unit.INSTANCE;
            }
        }
        final class CouponItemMatcher implements Function3 {
            @Override
            public Object invoke(Object item, Object items, Object position) {
                // The list and position are ignored, so only the item's subclass decides which
                // delegate handles it.
                return item instanceof CouponListItem.CouponItem;
            }
        }
        return new com.hannesdorfmann.adapterdelegates4.dsl.DslListAdapterDelegate<>(R.layout.coupon_list_item, new CouponItemMatcher(), new CouponViewInitializer(),
                CouponListInflater.INSTANCE);
    }

    public static final AdapterDelegate<List<CouponListItem>> createSortingDelegate(kotlin.jvm.functions.Function0<Unit> callback) {
        final class SortingViewInitializer implements Function1 {
            @SuppressWarnings("unchecked")
            @Override
            public Object invoke(Object o) {
                AdapterDelegateViewHolder<CouponListItem.SortingSectionItem> holder = (AdapterDelegateViewHolder<CouponListItem.SortingSectionItem>) o;
                TitleTextBinding b = TitleTextBinding.bind(holder.itemView);
                // The header carries no data back; a tap just invokes the no-argument sorting
                // callback.
                ViewExtensionsKt.setOnSingleClickListener(b.text, new SortingClickListener(callback));
                // The title's compound drawables are tinted with the theme's colorControlNormal,
                // resolved from the holder's context.
                BindingUtils.tintCompoundDrawables(b.text,
                        ContextExtensionsKt.getThemeColor(holder.getContext(), androidx.appcompat.R.attr.colorControlNormal));
                holder.bind(new SortingBinder(b, holder));
                return Unit.INSTANCE;
            }
        }
        final class SortingItemMatcher implements Function3 {
            @Override
            public Object invoke(Object item, Object items, Object position) {
                // As with coupons, only the subclass is checked.
                return item instanceof CouponListItem.SortingSectionItem;
            }
        }
        return new com.hannesdorfmann.adapterdelegates4.dsl.DslListAdapterDelegate<>(R.layout.coupon_sorting_list_item, new SortingItemMatcher(), new SortingViewInitializer(),
                SortingListInflater.INSTANCE);
    }
}
