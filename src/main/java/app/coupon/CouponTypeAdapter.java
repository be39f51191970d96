/*
 * Converts Coupon objects to and from JSON objects with snake_case keys, field by field, for Gson.
 * The constructor looks up one delegate adapter per field from the given Gson instance, so nested
 * values such as Position, Image, Booking, Chain lists and DateTime are encoded by whatever
 * adapters that instance provides. read and write only drive the JsonReader and JsonWriter and
 * hand each value to its delegate. read collects values into locals and builds the Coupon after
 * the closing brace, so key order in the input does not matter.
 */
package app.coupon;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import dates.DateTime;

import app.model.Image;
import app.model.Position;

import java.io.IOException;
import java.util.List;

public class CouponTypeAdapter extends TypeAdapter<Coupon> {
    private final TypeAdapter<Long> idAdapter;
    private final TypeAdapter<String> nameAdapter;
    private final TypeAdapter<Position> rewardAdapter;
    private final TypeAdapter<DateTime> startDateAdapter;
    private final TypeAdapter<DateTime> endDateAdapter;
    private final TypeAdapter<Integer> minimumItemsAdapter;
    private final TypeAdapter<Integer> maxCouponsPerUserAdapter;
    private final TypeAdapter<Image> smallImageAdapter;
    /**
     * Typed with a wildcard so that write can pass the result of getImages as it is; read hands
     * the list to the Coupon constructor through a cast.
     */
    private final TypeAdapter<List<? extends Image>> imagesAdapter;
    private final TypeAdapter<Booking> bookingAdapter;
    private final TypeAdapter<Integer> remainingQuantityAdapter;
    private final TypeAdapter<Boolean> featuredAdapter;
    private final TypeAdapter<String> howToEarnAdapter;
    private final TypeAdapter<String> productDetailsAdapter;
    private final TypeAdapter<List<Chain>> chainsAdapter;
    private final TypeAdapter<Boolean> excludeChainsAdapter;
    private final TypeAdapter<Boolean> geoCouponAdapter;
    private final TypeAdapter<Boolean> bookedAdapter;

    @Override
    public void write(JsonWriter out, Coupon value) throws IOException {
        // A null Coupon is written as JSON null, and the peek check in read returns it as null
        // again.
        if (value == null) {
            out.nullValue();
            return;
        }
        // Eighteen keys are written in a fixed order; each one that read handles must keep the
        // same spelling as its case label there, or its value is lost on the way back.
        out.beginObject();
        out.name("id");
        idAdapter.write(out, value.getId());
        out.name("name");
        nameAdapter.write(out, value.getName());
        out.name("reward");
        rewardAdapter.write(out, value.getReward());
        out.name("start_date");
        startDateAdapter.write(out, value.getStartDate());
        out.name("end_date");
        endDateAdapter.write(out, value.getEndDate());
        out.name("minimum_items");
        minimumItemsAdapter.write(out, value.getMinimumItems());
        out.name("max_coupons_per_user");
        maxCouponsPerUserAdapter.write(out, value.getMaxCouponsPerUser());
        out.name("small_image");
        smallImageAdapter.write(out, value.getSmallImage());
        out.name("images");
        imagesAdapter.write(out, value.getImages());
        out.name("booking");
        // The booking is nested as an object encoded by the Booking adapter resolved from the Gson
        // instance.
        bookingAdapter.write(out, value.getBooking());
        out.name("remaining_quantity");
        remainingQuantityAdapter.write(out, value.getRemainingQuantity());
        out.name("featured");
        featuredAdapter.write(out, value.isFeatured());
        out.name("how_to_earn");
        howToEarnAdapter.write(out, value.getHowToEarn());
        out.name("product_details");
        productDetailsAdapter.write(out, value.getProductDetails());
        out.name("chains");
        chainsAdapter.write(out, value.getChains());
        out.name("exclude_chains");
        excludeChainsAdapter.write(out, value.isExcludeChains());
        out.name("geo_coupon");
        geoCouponAdapter.write(out, value.isGeoCoupon());
        // "booked" is output-only. It is written from hasBooking(), but read has no case for it
        // and skips it, and the Coupon constructor takes no such argument, so the value does not
        // survive a round trip.
        out.name("booked");
        bookedAdapter.write(out, value.hasBooking());
        out.endObject();
    }

    @Override
    public Coupon read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }

        // Defaults for keys absent from the input: {"id": 7} alone yields a Coupon with id 7, a
        // null name and dates, zero counts and every flag false.
        long id = 0;
        String name = null;
        Position reward = null;
        DateTime startDate = null;
        DateTime endDate = null;
        int minimumItems = 0;
        int maxCouponsPerUser = 0;
        Image smallImage = null;
        List<? extends Image> images = null;
        Booking booking = null;
        int remainingQuantity = 0;
        boolean featured = false;
        String howToEarn = null;
        String productDetails = null;
        List<Chain> chains = null;
        boolean excludeChains = false;
        boolean geoCoupon = false;

        in.beginObject();
        // Keys may arrive in any order; a key seen twice keeps its last value, so
        // {"featured":true,"featured":false} reads as false.
        while (in.hasNext()) {
            String nextName = in.nextName();

            switch (nextName) {
                case "id":
                    // Delegates return boxed values that are unboxed on assignment, so a JSON null
                    // here, or for any int or boolean field, throws NullPointerException.
                    id = idAdapter.read(in);
                    break;
                case "name":
                    name = nameAdapter.read(in);
                    break;
                case "reward":
                    reward = rewardAdapter.read(in);
                    break;
                case "start_date":
                    startDate = startDateAdapter.read(in);
                    break;
                case "end_date":
                    endDate = endDateAdapter.read(in);
                    break;
                case "minimum_items":
                    minimumItems = minimumItemsAdapter.read(in);
                    break;
                case "max_coupons_per_user":
                    maxCouponsPerUser = maxCouponsPerUserAdapter.read(in);
                    break;
                case "small_image":
                    smallImage = smallImageAdapter.read(in);
                    break;
                case "images":
                    // The list adapter reads the whole array and decodes each element with the
                    // Image adapter.
                    images = imagesAdapter.read(in);
                    break;
                case "booking":
                    booking = bookingAdapter.read(in);
                    break;
                case "remaining_quantity":
                    remainingQuantity = remainingQuantityAdapter.read(in);
                    break;
                case "featured":
                    featured = featuredAdapter.read(in);
                    break;
                case "how_to_earn":
                    howToEarn = howToEarnAdapter.read(in);
                    break;
                case "product_details":
                    productDetails = productDetailsAdapter.read(in);
                    break;
                case "chains":
                    chains = chainsAdapter.read(in);
                    break;
                case "exclude_chains":
                    excludeChains = excludeChainsAdapter.read(in);
                    break;
                case "geo_coupon":
                    geoCoupon = geoCouponAdapter.read(in);
                    break;
                // skipValue consumes an unknown key's complete value, arrays and nested objects
                // included, so the next pass of the loop starts at a key name.
                default:
                    in.skipValue();
                    break;
            }
        }
        // Consuming the closing brace before returning leaves the reader just after this object,
        // so a caller reading an enclosing array can go on to the next element.
        in.endObject();

        // The cast from List<? extends Image> to List<Image> is unchecked; it passes the same list
        // object on rather than a new one.
        return new Coupon(
            id, name, reward, startDate, endDate, minimumItems, maxCouponsPerUser,
            smallImage, (List<Image>) images, booking, remainingQuantity,
            featured, howToEarn, productDetails, chains, excludeChains, geoCoupon
        );
    }

    /**
     * Resolves every delegate once; for long, int and boolean, getAdapter returns the adapters for
     * their boxed types, which is why the fields are typed Long, Integer and Boolean.
     */
    public CouponTypeAdapter(Gson gson, TypeToken<Coupon> typeToken) {
        idAdapter = gson.getAdapter(long.class);
        nameAdapter = gson.getAdapter(String.class);
        rewardAdapter = gson.getAdapter(Position.class);
        startDateAdapter = gson.getAdapter(DateTime.class);
        endDateAdapter = gson.getAdapter(DateTime.class);
        minimumItemsAdapter = gson.getAdapter(int.class);
        maxCouponsPerUserAdapter = gson.getAdapter(int.class);
        smallImageAdapter = gson.getAdapter(Image.class);
        // The anonymous TypeToken subclass keeps the generic list type at runtime, so Gson can
        // build a list adapter that knows the element type; chains uses the same pattern.
        imagesAdapter = gson.getAdapter(new TypeToken<List<? extends Image>>() {});
        bookingAdapter = gson.getAdapter(Booking.class);
        remainingQuantityAdapter = gson.getAdapter(int.class);
        featuredAdapter = gson.getAdapter(boolean.class);
        howToEarnAdapter = gson.getAdapter(String.class);
        productDetailsAdapter = gson.getAdapter(String.class);
        chainsAdapter = gson.getAdapter(new TypeToken<List<Chain>>() {});
        excludeChainsAdapter = gson.getAdapter(boolean.class);
        geoCouponAdapter = gson.getAdapter(boolean.class);
        bookedAdapter = gson.getAdapter(boolean.class);
    }

}
