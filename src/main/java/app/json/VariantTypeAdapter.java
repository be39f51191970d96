/*
 * Converts a Variant to and from a JSON object with id, value and currency keys, using Gson's
 * primitive long and double adapters and its Currency adapter.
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

public class VariantTypeAdapter extends TypeAdapter<Variant> {

    private final TypeAdapter<Long> longAdapter;
    private final TypeAdapter<Double> doubleAdapter;
    private final TypeAdapter<Currency> currencyAdapter;

    public VariantTypeAdapter(final Gson gson, final TypeToken<Variant> type) {
        this.longAdapter = gson.getAdapter(Long.TYPE);
        this.doubleAdapter = gson.getAdapter(Double.TYPE);
        this.currencyAdapter = gson.getAdapter(Currency.class);
    }

    @Override
    public Variant read(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        }

        // Missing id or value keys leave 0 and 0.0. A missing currency stays null, and the Variant
        // constructor then throws, so the JSON object must carry a currency.
        long id = 0;
        double value = 0.0d;
        Currency currency = null;
        reader.beginObject();
        while (reader.hasNext()) {
            final String fieldName = reader.nextName();
            switch (fieldName) {
                case "id":
                    id = longAdapter.read(reader);
                    break;
                case "value":
                    value = doubleAdapter.read(reader);
                    break;
                case "currency":
                    currency = currencyAdapter.read(reader);
                    break;
                // Unknown keys are skipped so extra fields don't break parsing.
                default:
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        return new Variant(id, value, currency);
    }

    @Override
    public void write(JsonWriter writer, Variant value) throws IOException {
        if (value == null) {
            writer.nullValue();
            return;
        }
        // Writing emits all three keys in the order id, value, currency; the primitive getters'
        // results are boxed for the adapters.
        writer.beginObject();
        writer.name("id");
        longAdapter.write(writer, value.getId());
        writer.name("value");
        doubleAdapter.write(writer, value.getValue());
        writer.name("currency");
        currencyAdapter.write(writer, value.getCurrency());
        writer.endObject();
    }
}
