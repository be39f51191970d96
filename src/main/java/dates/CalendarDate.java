/*
 * Holds a calendar day as three ints and converts it to and from Calendar, Date and the yyyy-MM-dd
 * text the server uses. The Calendar-based factories read the fields in the device's time zone,
 * and toCalendar builds midnight of the day in that zone. GsonAdapter reads and writes the text
 * form through parse and toString, so the same date survives a round trip.
 */
package dates;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * A day without a time of day. The month counts from 0 as in Calendar and DatePicker. The server
 * sends and takes it as yyyy-MM-dd, which is also its toString().
 */
@JsonAdapter(CalendarDate.GsonAdapter.class)
public final class CalendarDate implements Serializable, Comparable<CalendarDate> {
    private static final long serialVersionUID = 1L;

    private final int year;
    private final int month;
    private final int day;

    private CalendarDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    /**
     * Takes the month counting from 0 and checks nothing: of(2024, 0, 5) is 5 January 2024 and
     * prints "2024-01-05". An out-of-range day is only rolled over when converted through
     * Calendar.
     */
    public static CalendarDate of(int year, int month, int day) {
        return new CalendarDate(year, month, day);
    }

    public static CalendarDate now() {
        return fromCalendar(Calendar.getInstance());
    }

    public static CalendarDate fromDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return fromCalendar(calendar);
    }

    private static CalendarDate fromCalendar(Calendar calendar) {
        return new CalendarDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    /** Reads yyyy-MM-dd (anything after the day, such as a time, is ignored). */
    public static CalendarDate parse(String text) {
        // Keeps at most ten characters, so "2024-03-07T10:15:00" becomes "2024-03-07". That splits
        // into three parts and yields month 2 after the minus one. A non-numeric part throws
        // NumberFormatException.
        String[] parts = text.substring(0, Math.min(10, text.length())).split("-");
        if (parts.length != 3) {
            throw new IllegalArgumentException("Not a yyyy-MM-dd date: " + text);
        }
        return new CalendarDate(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]) - 1, Integer.parseInt(parts[2]));
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public CalendarDate minusYears(int years) {
        Calendar calendar = toCalendar();
        // Calendar.add clamps the day, so 29 February 2024 minus one year becomes 28 February
        // 2023.
        calendar.add(Calendar.YEAR, -years);
        return fromCalendar(calendar);
    }

    private Calendar toCalendar() {
        // Midnight in the device's default time zone.
        return new GregorianCalendar(year, month, day);
    }

    public Date toDate() {
        return toCalendar().getTime();
    }

    public String format(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(toDate());
    }

    @Override
    public int compareTo(CalendarDate other) {
        if (year != other.year) return Integer.compare(year, other.year);
        if (month != other.month) return Integer.compare(month, other.month);
        return Integer.compare(day, other.day);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CalendarDate)) return false;
        CalendarDate other = (CalendarDate) o;
        return year == other.year && month == other.month && day == other.day;
    }

    @Override
    public int hashCode() {
        // Built from the same three fields as equals, so equal dates hash alike.
        return (year * 31 + month) * 31 + day;
    }

    @Override
    public String toString() {
        // Adds one back to the month, matching the minus one in parse.
        return String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day);
    }

    public static final class GsonAdapter extends TypeAdapter<CalendarDate> {
        @Override
        public void write(JsonWriter out, CalendarDate value) throws IOException {
            if (value == null) {
                out.nullValue();
            } else {
                out.value(value.toString());
            }
        }

        @Override
        public CalendarDate read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            String text = in.nextString();
            // An empty string reads as null, the same as JSON null.
            return text.isEmpty() ? null : parse(text);
        }
    }
}
