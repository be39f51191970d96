/*
 * Converts a Balance to and from a JSON object with the keys id, currency and value, passing each
 * field to the adapter Gson already has for its type. The three field adapters are fetched once in
 * the constructor and reused on every read and write. A JSON null maps to a null Balance in both
 * directions.
 */
package api;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import app.model.Currency;

public class BalanceAdapter extends TypeAdapter<BalanceApi.Balance> {

    private final TypeAdapter<Long> longAdapter;
    private final TypeAdapter<Currency> currencyAdapter;
    private final TypeAdapter<Double> doubleAdapter;

    public BalanceAdapter(Gson gson, TypeToken<BalanceApi.Balance> type) {
        this.longAdapter = gson.getAdapter(long.class);
        this.currencyAdapter = gson.getAdapter(Currency.class);
        this.doubleAdapter = gson.getAdapter(double.class);
    }

    @Override
    public BalanceApi.Balance read(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        }
        // Defaults for keys missing from the object: id stays 0 and value 0.0, while a missing
        // currency stays null, which the Balance constructor rejects.
        long id = 0;
        Currency currency = null;
        double value = 0.0;

        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            switch (name) {
                case "id":
                    id = longAdapter.read(reader);
                    break;
                case "currency":
                    currency = currencyAdapter.read(reader);
                    break;
                case "value":
                    value = doubleAdapter.read(reader);
                    break;
                // skipValue consumes the value of an unknown key; without it the next nextName
                // call would find a value where a name is expected.
                default:
                    reader.skipValue();
            }
        }
        reader.endObject();
        return new BalanceApi.Balance(id, currency, value);
    }

    @Override
    public void write(JsonWriter writer, BalanceApi.Balance value) throws IOException {
        if (value == null) {
            writer.nullValue();
            return;
        }
        // Keys are written under the same names read() accepts, so a written Balance reads back
        // equal.
        writer.beginObject();
        writer.name("id");
        longAdapter.write(writer, value.getId());

        writer.name("currency");
        currencyAdapter.write(writer, value.getCurrencyInfo());

        writer.name("value");
        doubleAdapter.write(writer, value.getValue());

        writer.endObject();
    }
}
