/*
 * Reads and writes a CurrencyWrapper as a JSON object whose only kept key is currency, delegating
 * the nested value to Gson's Currency adapter.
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

public class CurrencyWrapperAdapter extends TypeAdapter<CurrencyWrapper> {
    private final TypeAdapter<Currency> currencyAdapter;

    public CurrencyWrapperAdapter(final Gson gson, final TypeToken<CurrencyWrapper> type) {
        this.currencyAdapter = gson.getAdapter(Currency.class);
    }

    @Override
    public CurrencyWrapper read(JsonReader reader) throws IOException {
        // A JSON null becomes a null wrapper after the token is consumed.
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        }

        Currency currency = null;
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.nextName()) {
                case "currency":
                    currency = currencyAdapter.read(reader);
                    break;
                // Other keys are skipped; if currency is absent, the wrapper is built with a null
                // currency.
                default:
                    reader.skipValue();
            }
        }
        reader.endObject();
        return new CurrencyWrapper(currency);
    }

    @Override
    public void write(final JsonWriter writer, final CurrencyWrapper value) throws IOException {
        if (value == null) {
            writer.nullValue();
            return;
        }
        // Writing always emits a single currency key, so keys dropped on read are not reproduced.
        writer.beginObject();
        writer.name("currency");
        currencyAdapter.write(writer, value.getCurrency());
        writer.endObject();
    }
}
