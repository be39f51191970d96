/*
 * Maps the providers response between JSON and ProvidersResult. Reading keeps only the providers
 * array, parsed through Gson's List<Provider> adapter, while writing emits pagination followed by
 * providers.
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

import paging.Pagination;

public class ProvidersResponseAdapter extends TypeAdapter<ProvidersResult> {
    private final TypeAdapter<List<Provider>> providersAdapter;
    private final TypeAdapter<Pagination> paginationAdapter;

    public ProvidersResponseAdapter(final Gson gson, final TypeToken<ProvidersResult> type) {
        // The anonymous TypeToken subclass keeps the generic List<Provider> type at runtime, so
        // Gson returns an adapter that parses each element as a Provider rather than as a raw map.
        this.providersAdapter = gson.getAdapter(new TypeToken<List<Provider>>() {
        });
        paginationAdapter = gson.getAdapter(Pagination.class);
    }

    @Override
    public ProvidersResult read(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        }
        List<Provider> providers = null;
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.nextName()) {
                case "providers":
                    providers = providersAdapter.read(reader);
                    break;
                // Every other key, pagination included, is skipped on read, so the result is built
                // from providers alone and holds null when that key is absent.
                default:
                    reader.skipValue();
            }
        }
        reader.endObject();
        return new ProvidersResult(providers);
    }

    @Override
    public void write(JsonWriter writer, ProvidersResult value) throws IOException {
        if (value == null) {
            writer.nullValue();
            return;
        }
        writer.beginObject();
        writer.name("pagination");
        paginationAdapter.write(writer, value.pagination);
        writer.name("providers");
        providersAdapter.write(writer, value.getProviders());
        writer.endObject();
    }
}
