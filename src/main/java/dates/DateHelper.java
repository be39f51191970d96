package dates;

import android.content.Context;
import android.text.format.DateUtils;

import java.util.Calendar;

/**
 * Date patterns and helpers shared by the screens.
 */
public final class DateHelper {
    /** Day, month and year as shown to the user. */
    public static final String SHORT_DATE = "dd.MM.yyyy";
    /** ISO-8601 date with a time, as the server takes answers. */
    public static final String ISO_DATE_TIME = "yyyy-MM-dd'T'HH:mm:ss";

    private DateHelper() {
    }

    /** "5 minutes ago", "yesterday, 10:15" and the like; "" for a missing date. */
    public static CharSequence getRelativeDateTimeString(Context context, DateTime dateTime) {
        if (dateTime == null) {
            return "";
        }
        return DateUtils.getRelativeDateTimeString(context, dateTime.getTime(), DateUtils.MINUTE_IN_MILLIS,
                DateUtils.WEEK_IN_MILLIS, 0);
    }

    /** Whether both times fall on the same day in the device's time zone. */
    public static boolean isSameDay(long first, long second) {
        Calendar a = Calendar.getInstance();
        a.setTimeInMillis(first);
        Calendar b = Calendar.getInstance();
        b.setTimeInMillis(second);
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }
}
