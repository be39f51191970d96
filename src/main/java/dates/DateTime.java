/*
 * Wraps epoch milliseconds and converts them to and from text. parse tries a list of ISO-8601
 * patterns in UTC, and toString always writes whole seconds in UTC with a trailing Z. GsonAdapter
 * uses both for JSON and also takes a bare number as milliseconds. Comparison, equality and
 * hashing all use the millisecond value alone.
 */
package dates;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Serializable;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * An instant in time, in milliseconds since the epoch. The server sends and takes it as an
 * ISO-8601 string in UTC, which is also its toString() (so it can be a Retrofit query value).
 */
@JsonAdapter(DateTime.GsonAdapter.class)
public final class DateTime implements Serializable, Comparable<DateTime> {
    private static final long serialVersionUID = 1L;
    private static final String ISO_FORMAT = "yyyy-MM-dd'T'HH:mm:ss'Z'";
    /**
     * Order matters: SimpleDateFormat.parse need not consume the whole text, so a shorter pattern
     * placed earlier would accept a longer string and drop its fraction or offset. Zoned patterns
     * come before unzoned ones, and the bare date comes last.
     */
    private static final String[] PARSE_FORMATS = {
            "yyyy-MM-dd'T'HH:mm:ss.SSSXXX", "yyyy-MM-dd'T'HH:mm:ssXXX", "yyyy-MM-dd'T'HH:mm:ss.SSS",
            "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd'T'HH:mmXXX", "yyyy-MM-dd"};

    private final long millis;

    public DateTime(long millis) {
        this.millis = millis;
    }

    public DateTime(Date date) {
        this(date.getTime());
    }

    public static DateTime now() {
        return new DateTime(System.currentTimeMillis());
    }

    /** Reads an ISO-8601 date-time; without a zone it is taken as UTC. */
    public static DateTime parse(String text) {
        for (String pattern : PARSE_FORMATS) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
            // Affects only patterns without an offset. "2024-01-05T10:00:00" is taken as 10:00
            // UTC. "2024-01-05T10:00:00+02:00" fails the first pattern, matches the second and
            // gives 08:00 UTC.
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            // Strict parsing rejects out-of-range fields such as month 13 instead of rolling them
            // over.
            format.setLenient(false);
            try {
                return new DateTime(format.parse(text));
            } catch (ParseException | IllegalArgumentException e) {
                // try the next pattern
            }
        }
        // Reached only when every pattern has failed, including the bare date.
        throw new IllegalArgumentException("Not an ISO-8601 date: " + text);
    }

    public long getTime() {
        return millis;
    }

    public Date toDate() {
        return new Date(millis);
    }

    public boolean isAfter(DateTime other) {
        return millis > other.millis;
    }

    public boolean isBefore(DateTime other) {
        return millis < other.millis;
    }

    /** The date in the device's locale and time zone, medium length (e.g. "Jan 5, 2024"). */
    public String toDateString() {
        return DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault()).format(toDate());
    }

    public String format(String pattern, TimeZone timeZone) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        format.setTimeZone(timeZone);
        return format.format(toDate());
    }

    @Override
    public int compareTo(DateTime other) {
        return Long.compare(millis, other.millis);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DateTime && ((DateTime) o).millis == millis;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(millis);
    }

    @Override
    public String toString() {
        // No milliseconds are written, so a value read back from this text equals the original
        // only when its millis fall on a whole second.
        SimpleDateFormat format = new SimpleDateFormat(ISO_FORMAT, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(toDate());
    }

    public static final class GsonAdapter extends TypeAdapter<DateTime> {
        @Override
        public void write(JsonWriter out, DateTime value) throws IOException {
            if (value == null) {
                out.nullValue();
            } else {
                out.value(value.toString());
            }
        }

        @Override
        public DateTime read(JsonReader in) throws IOException {
            JsonToken token = in.peek();
            if (token == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            if (token == JsonToken.NUMBER) {
                // A JSON number is taken as epoch milliseconds as it stands.
                return new DateTime(in.nextLong());
            }
            String text = in.nextString();
            return text.isEmpty() ? null : parse(text);
        }
    }
}
