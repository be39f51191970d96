package app.di3;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Reads a declared base type as the subclass its "type" member (or another key member) names, so
 * callers can cast the result to that subclass. An unknown or missing type gives the base class itself. Writing uses the
 * runtime class of the value.
 */
final class TypeKeyedAdapterFactory<B> implements TypeAdapterFactory {
    private final Class<B> baseType;
    private final String key;
    private final Map<String, Class<? extends B>> subtypes = new LinkedHashMap<>();

    TypeKeyedAdapterFactory(Class<B> baseType) {
        this(baseType, "type");
    }

    TypeKeyedAdapterFactory(Class<B> baseType, String key) {
        this.baseType = baseType;
        this.key = key;
    }

    TypeKeyedAdapterFactory<B> with(String type, Class<? extends B> subtype) {
        subtypes.put(type, subtype);
        return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        // Only the base type itself: the subclasses are read by Gson's own adapters.
        if (type.getRawType() != baseType) {
            return null;
        }
        final TypeAdapter<B> baseAdapter = gson.getDelegateAdapter(this, TypeToken.get(baseType));
        final Map<String, TypeAdapter<? extends B>> adapters = new LinkedHashMap<>();
        for (Map.Entry<String, Class<? extends B>> entry : subtypes.entrySet()) {
            adapters.put(entry.getKey(), gson.getAdapter(entry.getValue()));
        }
        return (TypeAdapter<T>) new TypeAdapter<B>() {
            @Override
            public void write(JsonWriter out, B value) throws IOException {
                if (value == null || value.getClass() == baseType) {
                    baseAdapter.write(out, value);
                    return;
                }
                TypeAdapter<B> adapter = (TypeAdapter<B>) gson.getAdapter(value.getClass());
                adapter.write(out, value);
            }

            @Override
            public B read(JsonReader in) throws IOException {
                JsonElement tree = JsonParser.parseReader(in);
                if (!tree.isJsonObject()) {
                    return baseAdapter.fromJsonTree(tree);
                }
                JsonObject object = tree.getAsJsonObject();
                JsonElement typeName = object.get(key);
                TypeAdapter<? extends B> adapter = typeName == null || !typeName.isJsonPrimitive()
                        ? null : adapters.get(typeName.getAsString());
                return adapter != null ? adapter.fromJsonTree(tree) : baseAdapter.fromJsonTree(tree);
            }
        }.nullSafe();
    }
}
