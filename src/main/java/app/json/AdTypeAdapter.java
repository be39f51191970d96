/*
 * Converts Brand objects to and from JSON objects with the keys ad_url, ad_image and name, handing
 * each key's value to the Gson adapter for its type. Reading accepts the keys in any order and
 * builds a Brand from whatever was found. Writing emits all three keys.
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

public class AdTypeAdapter extends TypeAdapter<Brand> {
    private final TypeAdapter<String> urlAdapter;
    private final TypeAdapter<Image> imageAdapter;
    private final TypeAdapter<String> nameAdapter;

    public AdTypeAdapter(final Gson gson, final TypeToken<Brand> type) {
        this.urlAdapter = gson.getAdapter(String.class);
        this.imageAdapter = gson.getAdapter(Image.class);
        this.nameAdapter = gson.getAdapter(String.class);
    }

    @Override
    public Brand read(JsonReader reader) throws IOException {
        // A JSON null yields a null Brand; nextNull consumes the token so the reader stays
        // positioned for the next value.
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        }

        String url = null;
        Image image = null;
        String name = null;
        reader.beginObject();
        while (reader.hasNext()) {
            final String fieldName = reader.nextName();
            switch (fieldName) {
                case "ad_url":
                    url = urlAdapter.read(reader);
                    break;
                case "ad_image":
                    image = imageAdapter.read(reader);
                    break;
                case "name":
                    name = nameAdapter.read(reader);
                    break;
                // Unknown keys are skipped so extra server fields don't break parsing; a key that
                // never appears leaves its value null in the constructed Brand.
                default:
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        return new Brand(url, image, name);
    }

    @Override
    public void write(JsonWriter writer, Brand value) throws IOException {
        if (value == null) {
            writer.nullValue();
            return;
        }
        // All three keys are always written in this fixed order, whatever their values are.
        writer.beginObject();
        writer.name("ad_url");
        urlAdapter.write(writer, value.getCode());
        writer.name("ad_image");
        imageAdapter.write(writer, value.getImage());
        writer.name("name");
        nameAdapter.write(writer, value.getName());
        writer.endObject();
    }
}
