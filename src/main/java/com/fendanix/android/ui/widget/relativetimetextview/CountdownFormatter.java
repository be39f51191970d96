/*
 * Formats the time remaining until a reference time as a zero-padded clock string, dropping
 * leading days and hours fields when they are zero. An optional format pattern can wrap the
 * result.
 */
package com.fendanix.android.ui.widget.relativetimetextview;

import java.util.concurrent.TimeUnit;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

public final class CountdownFormatter implements RelativeTimeTextView.TimeFormatter {

    // Format pattern that receives the countdown text, or null to show it as is.
    private final String prefix;

    public CountdownFormatter(String prefix) {
        this.prefix = prefix;
    }

    public CountdownFormatter() {
        this(null);
    }

    private String formatDuration(long duration) {
        // Hours, minutes and seconds are taken modulo their next unit, so only days can exceed two
        // digits.
        long d = TimeUnit.MILLISECONDS.toDays(duration);
        int h = (int) (TimeUnit.MILLISECONDS.toHours(duration) % 24);
        int m = (int) (TimeUnit.MILLISECONDS.toMinutes(duration) % 60);
        int s = (int) (TimeUnit.MILLISECONDS.toSeconds(duration) % 60);

        String days = String.format("%02d", d);
        String hours = String.format("%02d", h);
        String minutes = String.format("%02d", m);
        String seconds = String.format("%02d", s);

        // For example 90,061,000 ms gives "01:01:01:01", 3,725,000 ms gives "01:02:05" and 65,000
        // ms gives "01:05".
        if (d > 0) {
            return days + ":" + hours + ":" + minutes + ":" + seconds;
        } else if (h > 0) {
            return hours + ":" + minutes + ":" + seconds;
        } else {
            return minutes + ":" + seconds;
        }
    }

    // Formats the time left until the reference time, never below zero.
    @Override
    public String format(long referenceTime) {
        long timeDiff = Math.max(referenceTime - System.currentTimeMillis(), 0);
        String formattedTime = formatDuration(timeDiff);
        if (prefix == null) return formattedTime;

        // The pattern receives the time as its argument, so "Ends in %s" with 65,000 ms left
        // yields "Ends in 01:05".
        String formatted = String.format(prefix, formattedTime);
        return formatted != null ? formatted : formattedTime;
    }
}
