/*
 * Converts Product objects to and from JSON objects holding id, name and variants, using field
 * adapters resolved once from the Gson instance. read accepts keys in any order and skips unknown
 * ones; write emits the three keys in fixed order. A JSON null and a null Product map to each
 * other.
 */
package app.json;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

public class ProductGroupAdapter extends TypeAdapter<Product> {

    private final TypeAdapter<Long> idAdapter;
    private final TypeAdapter<String> nameAdapter;
    private final TypeAdapter<List<Variant>> variantsAdapter;

    public ProductGroupAdapter(Gson gson, TypeToken<Product> type) {
        idAdapter = gson.getAdapter(long.class);
        nameAdapter = gson.getAdapter(String.class);
        // The anonymous TypeToken keeps the Variant element type, so each list entry goes through
        // Gson's adapter for Variant.
        variantsAdapter = gson.getAdapter(new TypeToken<List<Variant>>() {});
    }

    @Override
    public Product read(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        }

        // Without an id key the product gets 0; without name or variants those stay null.
        long id = 0;
        String name = null;
        List<Variant> variants = null;

        reader.beginObject();
        while (reader.hasNext()) {
            String nextName = reader.nextName();
            switch (nextName) {
                case "id":
                    id = idAdapter.read(reader);
                    break;
                case "name":
                    name = nameAdapter.read(reader);
                    break;
                case "variants":
                    variants = variantsAdapter.read(reader);
                    break;
                // Unknown keys are skipped whole, including nested values.
                default:
                    reader.skipValue();
            }
        }
        reader.endObject();
        return new Product(id, name, variants);
    }

    @Override
    public void write(JsonWriter writer, Product value) throws IOException {
        if (value == null) {
            writer.nullValue();
            return;
        }

        // Keys are written in a fixed order, and the variants list is handed to the list adapter
        // even when null.
        writer.beginObject();
        writer.name("id");
        idAdapter.write(writer, value.getId());
        writer.name("name");
        nameAdapter.write(writer, value.getName());
        writer.name("variants");
        variantsAdapter.write(writer, value.getVariants());
        writer.endObject();
    }

}
