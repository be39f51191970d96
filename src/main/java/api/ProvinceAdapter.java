/*
 * Converts a Province to and from a JSON object with the keys id, name and slug, using Gson's own
 * long and String adapters, which are fetched once in the constructor. A JSON null maps to a null
 * Province in both directions.
 */
package api;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class ProvinceAdapter extends TypeAdapter<ProvinceApi.Province> {

    private final TypeAdapter<Long> longAdapter;
    private final TypeAdapter<String> stringAdapter;
    private final TypeAdapter<String> slugAdapter;

    public ProvinceAdapter(Gson gson, TypeToken<ProvinceApi.Province> type) {
        this.longAdapter = gson.getAdapter(long.class);
        this.stringAdapter = gson.getAdapter(String.class);
        // slugAdapter comes from the same getAdapter(String.class) call as stringAdapter, so both
        // handle strings the same way.
        this.slugAdapter = gson.getAdapter(String.class);
    }

    @Override
    public ProvinceApi.Province read(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        }
        // Missing keys leave id at 0 and name or slug null; a null slug is accepted, but the
        // Province constructor rejects a null name.
        long id = 0L;
        String name = null;
        String slug = null;

        reader.beginObject();
        while (reader.hasNext()) {
            String fieldName = reader.nextName();
            switch (fieldName) {
                case "id":
                    id = longAdapter.read(reader);
                    break;
                case "name":
                    name = stringAdapter.read(reader);
                    break;
                case "slug":
                    slug = slugAdapter.read(reader);
                    break;
                default:
                    // Skipping the unknown key's value leaves the reader at the next name.
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        return new ProvinceApi.Province(id, name, slug);
    }

    @Override
    public void write(JsonWriter writer, ProvinceApi.Province value) throws IOException {
        if (value == null) {
            writer.nullValue();
            return;
        }
        // Keys are written under the names read() expects, so a written Province reads back equal.
        writer.beginObject();
        writer.name("id");
        longAdapter.write(writer, value.getId());

        writer.name("name");
        stringAdapter.write(writer, value.getName());

        writer.name("slug");
        slugAdapter.write(writer, value.getSlug());

        writer.endObject();
    }
}
