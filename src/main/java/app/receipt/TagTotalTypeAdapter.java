/*
 * Gson TypeAdapter that maps TagTotal to an object with "tag" and "total_value" keys. The category
 * is delegated to Gson's MerchantCategory adapter and the number to its double adapter.
 */
package app.receipt;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class TagTotalTypeAdapter extends TypeAdapter<TagTotal> {
    private final TypeAdapter<MerchantCategory> tagAdapter;
    private final TypeAdapter<Double> doubleAdapter;

    public TagTotalTypeAdapter(Gson gson, TypeToken<TagTotal> typeToken) {
        this.tagAdapter = gson.getAdapter(MerchantCategory.class);
        this.doubleAdapter = gson.getAdapter(Double.TYPE);
    }

    @Override
    public void write(JsonWriter jsonWriter, TagTotal tagTotal) throws IOException {
        // A null entry is written as JSON null. Otherwise both keys are written, with the total
        // under "total_value", the same key that read expects.
        if (tagTotal == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        jsonWriter.name("tag");
        this.tagAdapter.write(jsonWriter, tagTotal.getTag());
        jsonWriter.name("total_value");
        this.doubleAdapter.write(jsonWriter, tagTotal.getTotal());
        jsonWriter.endObject();
    }

    @Override
    public TagTotal read(JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }
        jsonReader.beginObject();
        // Stays null if tag is absent or unmapped; such an entry is read as UNKNOWN below.
        MerchantCategory merchantCategory = null;
        // Stays 0.0 when "total_value" is absent. For example, {"tag":"restaurants"} gives a total
        // of 0.0 for whatever category the adapter resolves.
        double total = 0.0d;
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            if (nextName.equals("total_value")) {
                total = this.doubleAdapter.read(jsonReader).doubleValue();
            } else if (nextName.equals("tag")) {
                merchantCategory = this.tagAdapter.read(jsonReader);
            } else {
                // Unknown keys are skipped whole, so key order and extra fields do not affect the
                // result.
                jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
        // Substituting UNKNOWN keeps the constructor's non-null rule for the tag satisfied.
        return new TagTotal(merchantCategory != null ? merchantCategory : MerchantCategory.UNKNOWN, total);
    }
}
