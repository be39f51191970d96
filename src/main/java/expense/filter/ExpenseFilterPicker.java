/*
 * Fills a Spinner with four date-range filters (this week, last week, this month, last month) and
 * reports which one the user picks. The ranges are computed from the current time each time bind
 * is called. bind stores the list in the filters field and keeps the spinner. The selection
 * listener and getSelectedFilter both read those fields, so bind must run first; otherwise an
 * uninitialized-property exception is thrown. Each range starts at midnight on its first day and
 * ends at 23:59:59 on its last, in the default time zone that Calendar.getInstance uses.
 */
package expense.filter;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.fendanix.android.R;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public final class ExpenseFilterPicker {
    /**
     * Used to resolve the filter names from string resources.
     */
    private final Context context;
    /**
     * Set by bind and read by getSelectedFilter.
     */
    private Spinner spinner;
    /**
     * Set by bind. Spinner positions map one-to-one to indices here, because the adapter's names
     * are taken from this list in the same order.
     */
    private List<ExpenseFilter> filters;

    public ExpenseFilterPicker(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    /**
     * Rebuilds the filters on every call, so binding again later reflects the current date. A
     * given selected filter is matched with ExpenseFilter.equals, which compares the name and both
     * dates. A filter saved in an earlier week or month therefore no longer matches, and the
     * spinner falls back to position 0.
     */
    public final void bind(Spinner spinner, Function1<? super ExpenseFilter, Unit> callback, ExpenseFilter selected) {
        Intrinsics.checkNotNullParameter(spinner, "spinner");
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.spinner = spinner;
        this.filters = buildFilters();
        // The adapter inflates its rows with the spinner's own context, while the names come from
        // the picker's context.
        Context context = spinner.getContext();
        List<ExpenseFilter> list = this.filters;
        if (list == null) {
            Intrinsics.throwUninitializedPropertyAccessException("filters");
            list = null;
        }

        // Pre-sizes the name list to the number of filters; the default of 10 applies only when
        // the argument is not a collection.
        List<String> names = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (ExpenseFilter filter : list) {
            names.add(filter.getName());
        }

        spinner.setAdapter(new ArrayAdapter<>(context, R.layout.expense_tracker_filter_spinner_text, names));
        // The listener reads filters when the event fires, so it sees the list from the most
        // recent bind and passes the filter at the clicked position to callback.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                List<ExpenseFilter> current = filters;
                if (current == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("filters");
                    current = null;
                }
                callback.invoke(current.get(position));
            }

            // A cleared selection is ignored and callback is not invoked.
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        int index;
        if (selected != null) {
            List<ExpenseFilter> current = this.filters;
            if (current == null) {
                Intrinsics.throwUninitializedPropertyAccessException("filters");
                current = null;
            }
            // indexOf returns -1 when selected is not in the list, and the max with 0 turns that
            // into the first entry, this week.
            index = Math.max(current.indexOf(selected), 0);
        } else {
            index = 0;
        }

        spinner.setSelection(index);
    }

    // The selected filter is optional and defaults to null when bit 4 of mask is set.
    public static void bind$default(ExpenseFilterPicker picker, Spinner spinner, Function1 callback, ExpenseFilter selected, int mask, Object marker) {
        picker.bind(spinner, callback, (mask & 4) != 0 ? null : selected);
    }

    /**
     * Returns the filter at the spinner's current position. If nothing is selected,
     * getSelectedItemPosition gives -1 and list.get throws.
     */
    public final ExpenseFilter getSelectedFilter() {
        List<ExpenseFilter> list = this.filters;
        if (list == null) {
            Intrinsics.throwUninitializedPropertyAccessException("filters");
            list = null;
        }

        Spinner current = this.spinner;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("spinner");
            current = null;
        }

        return list.get(current.getSelectedItemPosition());
    }

    /**
     * The order here fixes the spinner order, so index 0, the fallback selection, is this week.
     */
    private final List<ExpenseFilter> buildFilters() {
        return CollectionsKt.listOf(this.thisWeekFilter(), this.lastWeekFilter(), this.thisMonthFilter(), this.lastMonthFilter());
    }

    private final ExpenseFilter thisWeekFilter() {
        Calendar calendar = Calendar.getInstance();
        Intrinsics.checkNotNull(calendar);
        this.clearTime(calendar);
        // The week starts on Monday. Setting DAY_OF_WEEK moves to that Monday at midnight, and
        // DATE plus 6 reaches Sunday, which ends at 23:59:59.
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        calendar.set(Calendar.DAY_OF_WEEK, calendar.getFirstDayOfWeek());
        // Example: run on Wednesday the 10th, start is Monday the 8th at 00:00:00, and the end
        // below is Sunday the 14th at 23:59:59.
        dates.DateTime start = new dates.DateTime(calendar.getTime());
        calendar.add(Calendar.DATE, 6);
        this.setEndOfDay(calendar);
        dates.DateTime end = new dates.DateTime(calendar.getTime());
        String name = this.context.getString(R.string.expense_tracker_filter_this_week);
        Intrinsics.checkNotNullExpressionValue(name, "getString(...)");
        return new ExpenseFilter(name, start, end);
    }

    /**
     * Uses the same steps as thisWeekFilter, shifted back one week. Run on Wednesday the 10th, it
     * gives Monday the 1st at 00:00:00 through Sunday the 7th at 23:59:59.
     */
    private final ExpenseFilter lastWeekFilter() {
        Calendar calendar = Calendar.getInstance();
        Intrinsics.checkNotNull(calendar);
        this.clearTime(calendar);
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        calendar.set(Calendar.DAY_OF_WEEK, calendar.getFirstDayOfWeek());
        // WEEK_OF_YEAR minus one moves back seven days, even across a year boundary.
        calendar.add(Calendar.WEEK_OF_YEAR, -1);
        dates.DateTime start = new dates.DateTime(calendar.getTime());
        calendar.add(Calendar.DATE, 6);
        this.setEndOfDay(calendar);
        dates.DateTime end = new dates.DateTime(calendar.getTime());
        String name = this.context.getString(R.string.expense_tracker_filter_last_week);
        Intrinsics.checkNotNullExpressionValue(name, "getString(...)");
        return new ExpenseFilter(name, start, end);
    }

    private final ExpenseFilter thisMonthFilter() {
        Calendar calendar = Calendar.getInstance();
        Intrinsics.checkNotNull(calendar);
        this.clearTime(calendar);
        // Setting DATE to 1 gives midnight on the first day of the month.
        calendar.set(Calendar.DATE, 1);
        dates.DateTime start = new dates.DateTime(calendar.getTime());
        // getActualMaximum gives the month's real length of 28 to 31 days, so in April the end is
        // the 30th at 23:59:59.
        calendar.set(Calendar.DATE, calendar.getActualMaximum(Calendar.DATE));
        this.setEndOfDay(calendar);
        dates.DateTime end = new dates.DateTime(calendar.getTime());
        String name = this.context.getString(R.string.expense_tracker_filter_this_month);
        Intrinsics.checkNotNullExpressionValue(name, "getString(...)");
        return new ExpenseFilter(name, start, end);
    }

    private final ExpenseFilter lastMonthFilter() {
        Calendar calendar = Calendar.getInstance();
        Intrinsics.checkNotNull(calendar);
        this.clearTime(calendar);
        // Day 1 is set before MONTH goes back one. Start then lands on the first of last
        // month, and the maximum below is last month's length.
        calendar.set(Calendar.DATE, 1);
        // Example: from 31 March, day 1 gives 1 March and this step gives 1 February, so the end
        // becomes 28 or 29 February. In January the year rolls back as well.
        calendar.add(Calendar.MONTH, -1);
        dates.DateTime start = new dates.DateTime(calendar.getTime());
        calendar.set(Calendar.DATE, calendar.getActualMaximum(Calendar.DATE));
        this.setEndOfDay(calendar);
        dates.DateTime end = new dates.DateTime(calendar.getTime());
        String name = this.context.getString(R.string.expense_tracker_filter_last_month);
        Intrinsics.checkNotNullExpressionValue(name, "getString(...)");
        return new ExpenseFilter(name, start, end);
    }

    /**
     * Changes the calendar in place; callers then read getTime from the same object.
     */
    private final void clearTime(Calendar calendar) {
        // HOUR_OF_DAY goes to 0, and MINUTE, SECOND and MILLISECOND are cleared, giving midnight.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.clear(Calendar.MINUTE);
        calendar.clear(Calendar.SECOND);
        calendar.clear(Calendar.MILLISECOND);
    }

    // Moves the calendar to the last second of its current day.
    private final void setEndOfDay(Calendar calendar) {
        // Goes to midnight, adds one day, then subtracts one second. Milliseconds stay cleared, so
        // the result is 23:59:59.000.
        this.clearTime(calendar);
        // Adding a whole day handles month and year ends. For example, 31 December moves to 1
        // January 00:00:00, then steps back to 31 December 23:59:59.
        calendar.add(Calendar.DATE, 1);
        calendar.add(Calendar.SECOND, -1);
    }
}
