/*
 * Converts a CashoutAmount to and from a JSON object for Gson. read collects five stored numbers
 * by key and builds the CashoutAmount from them. write emits those five numbers plus three derived
 * amounts taken from the object's getters. Every field delegate is looked up once from the Gson
 * instance in the constructor and reused for each call.
 */
package app.json;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * ModelAdapterFactory creates one of these whenever Gson asks for an adapter for exactly
 * CashoutAmount.
 */
public class BalanceTypeAdapter extends TypeAdapter<CashoutAmount> {
    /**
     * Most delegates are resolved from double.class, but the two limit delegates use Double.class,
     * matching the nullable limits in read.
     */
    private final TypeAdapter<Double> balanceAdapter;
    private final TypeAdapter<Double> dailyLimitAdapter;
    private final TypeAdapter<Double> dayWithdrawnAdapter;
    private final TypeAdapter<Double> monthlyLimitAdapter;
    private final TypeAdapter<Double> monthWithdrawnAdapter;
    private final TypeAdapter<Double> availableDailyAdapter;
    private final TypeAdapter<Double> availableMonthlyAdapter;
    private final TypeAdapter<Double> availableDailyImmediateAdapter;

    /**
     * The type token is accepted to match the factory's calling shape, but only gson is used.
     */
    public BalanceTypeAdapter(Gson gson, TypeToken<CashoutAmount> type) {
        this.balanceAdapter = gson.getAdapter(double.class);
        this.dailyLimitAdapter = gson.getAdapter(Double.class);
        this.dayWithdrawnAdapter = gson.getAdapter(double.class);
        this.monthlyLimitAdapter = gson.getAdapter(Double.class);
        this.monthWithdrawnAdapter = gson.getAdapter(double.class);
        this.availableDailyAdapter = gson.getAdapter(double.class);
        this.availableMonthlyAdapter = gson.getAdapter(double.class);
        this.availableDailyImmediateAdapter = gson.getAdapter(double.class);
    }

    @Override
    public CashoutAmount read(JsonReader reader) throws IOException {
        // A JSON null yields a null CashoutAmount instead of an empty object.
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        }
        reader.beginObject();
        // Keys missing from the JSON leave the three amounts at 0.0 and both limits null. For
        // example, {"balance":5,"foo":1} yields CashoutAmount(5.0, null, 0.0, null, 0.0).
        double balance = 0.0d;
        double dayWithdrawn = 0.0d;
        double monthWithdrawn = 0.0d;
        Double dailyLimit = null;
        Double monthlyLimit = null;
        while (reader.hasNext()) {
            String name = reader.nextName();
            switch (name) {
                case "balance":
                    balance = balanceAdapter.read(reader).doubleValue();
                    break;
                case "day_withdrawn_amount":
                    dayWithdrawn = dayWithdrawnAdapter.read(reader).doubleValue();
                    break;
                case "month_withdrawn_amount":
                    monthWithdrawn = monthWithdrawnAdapter.read(reader).doubleValue();
                    break;
                case "daily_limit":
                    dailyLimit = dailyLimitAdapter.read(reader);
                    break;
                case "monthly_limit":
                    monthlyLimit = monthlyLimitAdapter.read(reader);
                    break;
                // The availableDaily* keys that write emits land here and are skipped. A write
                // followed by a read therefore keeps only the five stored values.
                default:
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        // Argument order is balance, daily limit, day withdrawn, monthly limit, month withdrawn.
        // It differs from the key order in the switch, so match by name when editing.
        return new CashoutAmount(balance, dailyLimit, dayWithdrawn, monthlyLimit, monthWithdrawn);
    }

    @Override
    public void write(JsonWriter writer, CashoutAmount value) throws IOException {
        if (value == null) {
            writer.nullValue();
            return;
        }
        // Stored values use snake_case keys and derived values use camelCase keys. Any client that
        // reads them depends on these exact spellings.
        writer.beginObject();
        writer.name("balance");
        balanceAdapter.write(writer, value.getAmount());
        writer.name("daily_limit");
        dailyLimitAdapter.write(writer, value.getFirstLimit());
        writer.name("day_withdrawn_amount");
        dayWithdrawnAdapter.write(writer, value.getFirstOffset());
        writer.name("monthly_limit");
        monthlyLimitAdapter.write(writer, value.getSecondLimit());
        writer.name("month_withdrawn_amount");
        monthWithdrawnAdapter.write(writer, value.getSecondOffset());
        writer.name("availableDailyAmount");
        availableDailyAdapter.write(writer, value.getFirstLimitedAmount());
        writer.name("availableMonthlyAmount");
        availableMonthlyAdapter.write(writer, value.getSecondLimitedAmount());
        writer.name("availableDailyAmountImmediate");
        availableDailyImmediateAdapter.write(writer, value.getAvailableAmount());
        writer.endObject();
    }
}
