/*
 * Gson TypeAdapter that streams a Feature to and from a JSON object of the form {"id": ...,
 * "name": ...}. Each field is handed to the adapter this Gson instance already holds for long and
 * for FeatureType, so the name mapping follows whatever FeatureType adapter that instance uses.
 */
package app.features;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class FeatureAdapter extends TypeAdapter<Feature> {

    private final TypeAdapter<FeatureType> featureTypeAdapter;
    private final TypeAdapter<Long> longAdapter;

    public FeatureAdapter(Gson gson, TypeToken<Feature> type) {
        longAdapter = gson.getAdapter(long.class);
        featureTypeAdapter = gson.getAdapter(FeatureType.class);
    }

    @Override
    public Feature read(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        }

        // Defaults used when a key is absent: a missing id stays 0, and a missing name leaves the
        // type null.
        long id = 0;
        FeatureType featureType = null;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            switch (name) {
                case "id":
                    id = longAdapter.read(reader);
                    break;
                case "name":
                    featureType = featureTypeAdapter.read(reader);
                    break;
                // Unknown keys are skipped, so {"id":7,"name":"video","extra":1} still yields
                // Feature(7, VIDEO) under the enum's serialized names.
                default:
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();

        return new Feature(id, featureType);
    }

    @Override
    public void write(JsonWriter out, Feature feature) throws IOException {
        if (feature == null) {
            out.nullValue();
            return;
        }

        out.beginObject();
        out.name("id");
        longAdapter.write(out, feature.getId());
        out.name("name");
        featureTypeAdapter.write(out, feature.getType());
        out.endObject();
    }
}
