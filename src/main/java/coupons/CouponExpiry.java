/*
 * Turns an expiry DateTime into localized text for expired, hours-left or days-left, and answers
 * whether it falls within the next week or how many hours remain, rounded up. Each method reads
 * the current clock itself.
 */
package coupons;

import android.content.Context;

import com.fendanix.android.R;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import dates.DateTime;

public final class CouponExpiry {
	private final Context context;

	/**
	 * TimeUnit conversion truncates, so 47 hours gives 1 day.
	 */
	private final long daysBetween(final Calendar start, final Calendar end) {
        final long millis = end.getTimeInMillis() - start.getTimeInMillis();
        return TimeUnit.MILLISECONDS.toDays(millis);
	}

	private final long hoursBetween(final Calendar start, final Calendar end) {
		final long millis = end.getTimeInMillis() - start.getTimeInMillis();
		return TimeUnit.MILLISECONDS.toHours(millis);
	}

	public final String expiryText(final DateTime end) {
        String text;
        final Calendar now = Calendar.getInstance();
        final Calendar endTime = Calendar.getInstance();
        endTime.setTimeInMillis(end.getTime());
        if (endTime.before(now)) {
            text = this.context.getString(R.string.coupons_expired);
        } else {
            // With at least one full day left the text counts whole days; below that it switches
            // to hours.
            final int diff = (int)CouponExpiry.this.daysBetween(now, endTime);
            if (diff == 0) {
                // Less than a day left: show hours, at least one
                text = String.valueOf(Math.max(1L, CouponExpiry.this.hoursBetween(now, endTime)));
                text = this.context.getString(R.string.coupons_expire_in_hours, text);
            } else {
                text = String.valueOf(diff);
                text = this.context.getString(R.string.coupons_expire_in_days, text);
            }
        }
        return text;
	}

	/**
	 * Already expired dates also count as expiring soon, since they fall before now plus seven
	 * days.
	 */
	public final boolean isExpiringSoon(final DateTime end) {
		final Calendar plusWeek = Calendar.getInstance();
		plusWeek.add(Calendar.DAY_OF_MONTH, 7);
		final Calendar endTime = Calendar.getInstance();
		endTime.setTimeInMillis(end.getTime());
		return endTime.before(plusWeek);
	}

	public final long hoursUntil(final long millis) {
		final long diff = millis - System.currentTimeMillis();
		final TimeUnit milliseconds = TimeUnit.MILLISECONDS;
		final long totalHours = milliseconds.toHours(diff);
		// For 90 minutes ahead, totalHours is 1 and diffMinutes is 30, so the result rounds up to
		// 2.
		final long diffMinutes = milliseconds.toMinutes(diff) - TimeUnit.HOURS.toMinutes(totalHours);
		// Past times give 0. Two hours ago makes totalHours -2, and 30 minutes ago makes
		// totalHours 0 with diffMinutes -30, which is not rounded up.
		if (totalHours < 0L) {
			return 0L;
		} else {
			// Round up partial hours
			return diffMinutes > 0L ? totalHours + 1L : totalHours;
		}
	}

	public static final class Companion {
		private Companion() {
		}
	}

	public CouponExpiry(Context context) {
		this.context = context;
	}

	public static final Companion Companion = new Companion();

}
