/*
 * Converts a ProvinceRef to and from a JSON object holding id and name, with long and String
 * adapters taken from Gson once in the constructor. A JSON null maps to a null ProvinceRef in both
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

public class ProvinceRefAdapter extends TypeAdapter<ProvinceApi.ProvinceRef> {

    private final TypeAdapter<Long> idAdapter;
    private final TypeAdapter<String> nameAdapter;

    public ProvinceRefAdapter(Gson gson, TypeToken<ProvinceApi.ProvinceRef> ref) {
        this.idAdapter = gson.getAdapter(long.class);
        this.nameAdapter = gson.getAdapter(String.class);
    }

    @Override
    public ProvinceApi.ProvinceRef read(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        }
        // A missing id stays 0, and a missing name stays null, which the ProvinceRef constructor
        // rejects.
        long id = 0L;
        String name = null;

        reader.beginObject();
        while (reader.hasNext()) {
            String fieldName = reader.nextName();
            switch (fieldName) {
                case "id":
                    id = idAdapter.read(reader);
                    break;
                case "name":
                    name = nameAdapter.read(reader);
                    break;
                default:
                    // Unknown keys have their values skipped so the loop can go on to the next
                    // name.
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        return new ProvinceApi.ProvinceRef(id, name);
    }

    @Override
    public void write(JsonWriter writer, ProvinceApi.ProvinceRef value) throws IOException {
        if (value == null) {
            writer.nullValue();
            return;
        }
        // Only id and name are written, matching the keys read() accepts.
        writer.beginObject();
        writer.name("id");
        idAdapter.write(writer, value.getId());

        writer.name("name");
        nameAdapter.write(writer, value.getName());

        writer.endObject();
    }
}
