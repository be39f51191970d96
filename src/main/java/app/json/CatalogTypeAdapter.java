/*
 * Gson adapter that maps a Catalog to and from a JSON object with id, name and image keys. read
 * fills local defaults, overwrites them from whichever known keys appear, skips the rest and
 * builds the Catalog. write always emits all three keys in a fixed order. Delegate adapters for
 * each field are resolved once per adapter instance.
 */
package app.json;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import app.model.Image;

public class CatalogTypeAdapter extends TypeAdapter<Catalog> {
    private final TypeAdapter<Long> idAdapter;
    private final TypeAdapter<String> nameAdapter;
    private final TypeAdapter<Image> imageAdapter;

    public CatalogTypeAdapter(Gson gson, TypeToken<Catalog> type) {
        this.idAdapter = gson.getAdapter(long.class);
        this.nameAdapter = gson.getAdapter(String.class);
        this.imageAdapter = gson.getAdapter(Image.class);
    }

    @Override
    public Catalog read(JsonReader reader) throws IOException {
        // A JSON null becomes a null Catalog.
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        }
        // Defaults used when a key is absent: id 0, name null, image null. For example, {"id":7}
        // yields Catalog(7, null, null).
        long id = 0L;
        String name = null;
        Image image = null;
        reader.beginObject();
        while (reader.hasNext()) {
            String field = reader.nextName();
            switch (field) {
                case "id":
                    // idAdapter comes from long.class and returns a boxed Long, which is unboxed
                    // here.
                    id = idAdapter.read(reader).longValue();
                    break;
                case "name":
                    name = nameAdapter.read(reader);
                    break;
                case "image":
                    // Image parsing is delegated to whatever adapter Gson holds for Image.
                    image = imageAdapter.read(reader);
                    break;
                default:
                    // Unknown keys are consumed so the reader stays positioned for the next name.
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        return new Catalog(id, name, image);
    }

    @Override
    public void write(JsonWriter writer, Catalog value) throws IOException {
        if (value == null) {
            writer.nullValue();
            return;
        }
        writer.beginObject();
        writer.name("id");
        // The long id is boxed to pass through the delegate.
        idAdapter.write(writer, value.getId());
        writer.name("name");
        nameAdapter.write(writer, value.getName());
        writer.name("image");
        imageAdapter.write(writer, value.getImage());
        writer.endObject();
    }
}
