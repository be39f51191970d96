/*
 * Fills a coupon row each time the delegate binds it, reading the current coupon and its booking
 * from the holder. It derives the quantity limit, the minimum-items label, the near-limit hint,
 * the out-of-stock overlay, the expiring banner and the booking countdown. The visibility of each
 * optional view is set on every bind, since rows are reused and a previous coupon's state would
 * otherwise stay visible. Payloads are ignored, so every bind redraws the whole row.
 */
package app.coupon.list;

import com.fendanix.android.R;
import com.squareup.picasso.Picasso;

import app.coupon.Booking;
import app.coupon.Coupon;

import coupons.CouponExpiry;

import app.databinding.CouponItemBinding;

import kotlin.jvm.functions.Function1;

import java.util.List;
import java.util.NoSuchElementException;

import app.model.ImageDef;
import app.model.Position;

import ui.pricetext.PriceTextFormatter;

import kotlin.Unit;

import app.util.UiExtensionsKt;
import app.util.ViewExtensionsKt;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder;

import dates.DateTime;

final class CouponBinder implements Function1 {
    final AdapterDelegateViewHolder<CouponListItem.CouponItem> holder;
    final CouponItemBinding binding;
    final CouponExpiry dateHelper;
    final boolean showExpiring;
    final int maxAmount;
    final int[] amountChoiceLevels;

    public final void bind(List<? extends Object> it) {
        Coupon coupon = holder.getItem().getCoupon();
        Booking booking = coupon.getBooking();

        binding.name.setText(coupon.getName());

        Position reward = coupon.getReward();
        PriceTextFormatter.setPriceWithDefaults(binding.value, reward.value, reward.currency, 16, Boolean.TRUE);
        ImageDef smallImage = coupon.getSmallImage().medium;
        Picasso.get().load(smallImage != null ? smallImage.url : null).into(binding.image);

        // With a booking the limit is what remains on that booking, otherwise the per-user
        // maximum; a value of 0 hides the limit label.
        int maxQuantity;
        if (booking != null) {
            maxQuantity = booking.getRemainingQuantity();
        } else {
            maxQuantity = coupon.getMaxCouponsPerUser();
        }
        UiExtensionsKt.setVisible(binding.limit, maxQuantity != 0);
        binding.limit.setText(holder.getString(R.string.coupons_list_item_max_items, String.valueOf(maxQuantity)));

        // A minimum of 1 is no restriction, so the label shows only from 2 items up, for example
        // "minimum 3".
        boolean showMinLabel = coupon.getMinimumItems() > 1;
        UiExtensionsKt.setVisible(binding.mustBuy, showMinLabel);
        binding.mustBuy.setText(holder.getString(R.string.coupons_list_item_min_items,
                String.valueOf(coupon.getMinimumItems())));

        binding.status.setSelected(coupon.hasBooking());

        // This is the coupon's overall stock, separate from the booking's remaining quantity used
        // for the limit label.
        int remainingQuantity = holder.getItem().getCoupon().getRemainingQuantity();
        boolean noMoreLeft = remainingQuantity == 0;
        // The banner needs all three conditions; an out-of-stock coupon shows the out-of-stock
        // overlay instead.
        boolean showExpiringLabel = dateHelper.isExpiringSoon(coupon.getEndDate())
                && showExpiring
                && !noMoreLeft;
        UiExtensionsKt.setVisible(binding.expiringContainer, showExpiringLabel);
        if (showExpiringLabel) {
            binding.expiringLabel.setText(dateHelper.expiryText(coupon.getEndDate()));
            ViewExtensionsKt.setTextColorRes(binding.expiringLabel, R.color.white);
        }

        binding.currency.setText(coupon.getReward().currency.name);
        UiExtensionsKt.setVisible(binding.outOfStockLabel, noMoreLeft);
        UiExtensionsKt.setVisible(binding.outOfStockOverlay, noMoreLeft);

        // Example: with maxAmount 100, a stock of 30 is near the limit; 0 is excluded because the
        // out-of-stock label covers it, and 100 or more shows no hint.
        boolean nearLimit = !noMoreLeft && remainingQuantity < maxAmount;
        UiExtensionsKt.setVisible(binding.remainingQuantityLabel, nearLimit);
        if (nearLimit) {
            // Shows the first level above the remaining quantity
            int index = 0;
            while (true) {
                // Because maxAmount is passed as the last level and nearLimit requires the stock
                // to be below it, a matching level is found before this point.
                if (index >= amountChoiceLevels.length) {
                    throw new NoSuchElementException("Array contains no element matching the predicate.");
                }
                int level = amountChoiceLevels[index];
                if (level > remainingQuantity) {
                    binding.remainingQuantityLabel.setText(
                            holder.getString(R.string.coupons_quantity_left, Integer.valueOf(level)));
                    break;
                }
                index++;
            }
        }

        DateTime expiresAt;
        boolean showTimeLeft;
        // Without a booking expiry, or when the expiry is not after now, the reference time is cleared so
        // a reused row stops counting down.
        if (booking != null && (expiresAt = booking.getExpiresAt()) != null) {
            showTimeLeft = expiresAt.isAfter(DateTime.now());
        } else {
            showTimeLeft = false;
        }
        if (showTimeLeft) {
            binding.countdown.setReferenceTime(booking.getExpiresAt().getTime());
            // When the countdown completes it hides itself; the listener is set again on each bind
            // that shows a countdown.
            binding.countdown.setCompleteListener(() -> UiExtensionsKt.setVisible(binding.countdown, false));
        } else {
            binding.countdown.clearReferenceTime();
        }
        // Visibility follows only whether a booking exists, so a booking that has already expired
        // keeps the view shown with its reference time cleared.
        UiExtensionsKt.setVisible(binding.countdown, booking != null);

        UiExtensionsKt.setVisible(binding.hotLabel, coupon.isFeatured());
        UiExtensionsKt.setVisible(binding.geoCouponBadge, coupon.isGeoCoupon());
    }

    CouponBinder(AdapterDelegateViewHolder<CouponListItem.CouponItem> holder, CouponItemBinding binding, CouponExpiry dateHelper,
            boolean showExpiring, int maxAmount, int[] amountChoiceLevels) {
        this.holder = holder;
        this.binding = binding;
        this.dateHelper = dateHelper;
        this.showExpiring = showExpiring;
        this.maxAmount = maxAmount;
        this.amountChoiceLevels = amountChoiceLevels;
    }

    @Override
    public Object invoke(Object payloads) {
        bind((List) payloads);
        return Unit.INSTANCE;
    }
}
