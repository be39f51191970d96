/*
 * Converts ReservedCoupon values to and from JSON objects with id, booked_at, expires_at,
 * remaining_quantity and a nested coupon object. Delegate adapters come from the supplied Gson
 * instance at construction, so the nested coupon is encoded by whatever Coupon adapter that
 * instance resolves. read collects keys in any order and builds the value only after the object
 * closes.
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

public class ReservedCouponTypeAdapter extends TypeAdapter<ReservedCoupon> {
    private final TypeAdapter<Long> idAdapter;
    private final TypeAdapter<DateTime> bookedAtAdapter;
    private final TypeAdapter<DateTime> expiresAtAdapter;
    private final TypeAdapter<Integer> remainingQuantityAdapter;
    private final TypeAdapter<Coupon> couponAdapter;

    @Override
    public void write(JsonWriter out, ReservedCoupon value) throws IOException {
        // A null value is written as JSON null, and the peek check in read maps it back to null.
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
        out.name("coupon");
        couponAdapter.write(out, value.getCoupon());
        out.endObject();
    }

    @Override
    public ReservedCoupon read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        // Defaults for absent keys. The null ones matter because the constructor rejects a null
        // bookedAt, expiresAt or coupon, so an object missing any of those three keys fails in
        // read.
        long id = 0;
        DateTime bookedAt = null;
        DateTime expiresAt = null;
        int remainingQuantity = 0;
        Coupon coupon = null;
        in.beginObject();
        while (in.hasNext()) {
            String nextName = in.nextName();
            switch (nextName) {
                case "id":
                    // Unboxed from Long, so a JSON null id throws NullPointerException; a
                    // duplicate key keeps the last value read.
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
                case "coupon":
                    // The whole nested object is consumed here, leaving the reader at the next
                    // name of this object.
                    coupon = couponAdapter.read(in);
                    break;
                default:
                    // Unknown keys are skipped along with their full value.
                    in.skipValue();
            }
        }
        in.endObject();
        return new ReservedCoupon(id, bookedAt, expiresAt, remainingQuantity, coupon);
    }

    /**
     * Adapters are resolved once here and reused by every read and write on this instance.
     */
    public ReservedCouponTypeAdapter(Gson gson, TypeToken<ReservedCoupon> typeToken) {
        this.idAdapter = gson.getAdapter(long.class);
        this.bookedAtAdapter = gson.getAdapter(DateTime.class);
        this.expiresAtAdapter = gson.getAdapter(DateTime.class);
        this.remainingQuantityAdapter = gson.getAdapter(int.class);
        this.couponAdapter = gson.getAdapter(Coupon.class);
    }
}
