/*
 * Converts CurrencyBalance objects to and from JSON objects with currency and min_value_to_cashout
 * keys. read takes the keys in any order, skipping unknown ones, and write emits currency first. A
 * JSON null and a null value map to each other.
 */
package app.json;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import app.model.Currency;

public class WithdrawalLimitAdapter extends TypeAdapter<CurrencyBalance> {

    private final TypeAdapter<Currency> currencyAdapter;
    private final TypeAdapter<Double> minValueAdapter;

    public WithdrawalLimitAdapter(Gson gson, TypeToken<CurrencyBalance> type) {
        currencyAdapter = gson.getAdapter(Currency.class);
        minValueAdapter = gson.getAdapter(double.class);
    }

    @Override
    public CurrencyBalance read(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        }

        // An absent min_value_to_cashout leaves 0.0, and an absent currency leaves null.
        double minAmount = 0.0;
        Currency currency = null;

        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            switch (name) {
                case "min_value_to_cashout":
                    minAmount = minValueAdapter.read(reader);
                    break;
                case "currency":
                    currency = currencyAdapter.read(reader);
                    break;
                default:
                    reader.skipValue();
            }
        }
        reader.endObject();
        // The constructor takes the currency first and the amount second, the reverse of the
        // default declarations above.
        return new CurrencyBalance(currency, minAmount);
    }

    @Override
    public void write(JsonWriter writer, CurrencyBalance value) throws IOException {
        if (value == null) {
            writer.nullValue();
            return;
        }

        writer.beginObject();
        writer.name("currency");
        currencyAdapter.write(writer, value.getCurrency());
        writer.name("min_value_to_cashout");
        // The amount written under min_value_to_cashout comes from getBalance.
        minValueAdapter.write(writer, value.getBalance());
        writer.endObject();
    }
}
