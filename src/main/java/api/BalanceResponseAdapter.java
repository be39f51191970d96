/*
 * Reads and writes BalanceResponse as a JSON object with one key, passing the number to Gson's
 * double adapter; JSON null maps to null in both directions.
 */
package api;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class BalanceResponseAdapter extends TypeAdapter<BalanceApi.BalanceResponse> {

    private final TypeAdapter<Double> doubleAdapter;

    public BalanceResponseAdapter(Gson gson, TypeToken<BalanceApi.BalanceResponse> type) {
        this.doubleAdapter = gson.getAdapter(double.class);
    }

    @Override
    public BalanceApi.BalanceResponse read(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        }

        // A body without a balance key yields 0.0 instead of failing.
        double balance = 0.0;

        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            switch (name) {
                case "balance":
                    balance = doubleAdapter.read(reader);
                break;
                // The value of any other key is skipped so the loop can read the next name.
                default:
                    reader.skipValue();
            }
        }
        reader.endObject();
        return new BalanceApi.BalanceResponse(balance);
    }

    @Override
    public void write(JsonWriter writer, BalanceApi.BalanceResponse value) throws IOException {
        if (value == null) {
            writer.nullValue();
            return;
        }
        // The only key written is the one read() looks for, so writing and then reading gives back
        // the same amount.
        writer.beginObject();
        writer.name("balance");
        doubleAdapter.write(writer, value.getBalance());

        writer.endObject();
    }
}
