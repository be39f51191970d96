/*
 * Converts Booking values to and from flat JSON objects with the keys id, booked_at, expires_at
 * and remaining_quantity. The constructor fetches one delegate adapter per field from the supplied
 * Gson instance, so DateTime encoding follows whatever that instance provides. write emits the
 * keys in a fixed order. read gathers them in any order into locals and builds the Booking once
 * the object closes.
 */
package app.coupon;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import dates.DateTime;

import java.io.IOException;

public class BookingTypeAdapter extends TypeAdapter<Booking> {
    private final TypeAdapter<Long> idAdapter;
    private final TypeAdapter<DateTime> bookedAtAdapter;
    private final TypeAdapter<DateTime> expiresAtAdapter;
    private final TypeAdapter<Integer> remainingQuantityAdapter;

    @Override
    public void write(JsonWriter out, Booking value) throws IOException {
        // A null Booking becomes JSON null, which the peek check in read turns back into null.
        if (value == null) {
            out.nullValue();
            return;
        }
        out.beginObject();
        out.name("id");
        idAdapter.write(out, value.getId());
        out.name("booked_at");
        bookedAtAdapter.write(out, value.getBookedAt());
        out.name("expires_at");
        expiresAtAdapter.write(out, value.getExpiresAt());
        out.name("remaining_quantity");
        remainingQuantityAdapter.write(out, value.getRemainingQuantity());
        out.endObject();
    }

    @Override
    public Booking read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        // Absent keys keep these defaults, so {"id": 5} alone yields a Booking with both times
        // null and quantity 0.
        long id = 0;
        DateTime bookedAt = null;
        DateTime expiresAt = null;
        int remainingQuantity = 0;
        in.beginObject();
        while (in.hasNext()) {
            String nextName = in.nextName();
            switch (nextName) {
                case "id":
                    // The Long from the delegate is unboxed here, so a JSON null for id throws
                    // NullPointerException; remaining_quantity behaves the same way, and a
                    // repeated key keeps its last value.
                    id = idAdapter.read(in);
                    break;
                case "booked_at":
                    bookedAt = bookedAtAdapter.read(in);
                    break;
                case "expires_at":
                    expiresAt = expiresAtAdapter.read(in);
                    break;
                case "remaining_quantity":
                    remainingQuantity = remainingQuantityAdapter.read(in);
                    break;
                // Unknown keys are skipped together with their whole value, nested or not.
                default:
                    in.skipValue();
            }
        }
        in.endObject();
        return new Booking(id, bookedAt, expiresAt, remainingQuantity);
    }

    public BookingTypeAdapter(Gson gson, TypeToken<Booking> typeToken) {
        this.idAdapter = gson.getAdapter(long.class);
        this.bookedAtAdapter = gson.getAdapter(DateTime.class);
        this.expiresAtAdapter = gson.getAdapter(DateTime.class);
        this.remainingQuantityAdapter = gson.getAdapter(int.class);
    }

}
