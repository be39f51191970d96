/*
 * Gson TypeAdapter that writes a Merchant as the one-key object {"name": ...} and reads it back,
 * skipping any other keys.
 */
package app.receipt;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class MerchantTypeAdapter extends TypeAdapter<Merchant> {

    private final TypeAdapter<String> stringAdapter;

    public MerchantTypeAdapter(Gson gson, TypeToken<Merchant> typeToken) {
        // The String adapter comes from the same Gson instance, so string handling follows that
        // instance's configuration.
        this.stringAdapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, Merchant merchant) throws IOException {
        if (merchant == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        jsonWriter.name("name");
        this.stringAdapter.write(jsonWriter, merchant.getName());
        jsonWriter.endObject();
    }

    @Override
    public Merchant read(JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }
        jsonReader.beginObject();
        // Stays null unless a "name" key appears, and with duplicate keys the last value wins. A
        // null name makes the Merchant constructor throw.
        String name = null;
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            if (nextName.equals("name")) {
                name = this.stringAdapter.read(jsonReader);
            } else {
                // Skipping the whole value leaves the reader on the next name.
                jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
        return new Merchant(name);
    }
}
