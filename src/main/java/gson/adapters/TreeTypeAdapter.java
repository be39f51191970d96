/*
 * Wraps a JsonSerializer and/or a JsonDeserializer as a streaming Gson TypeAdapter. A write builds
 * a JsonElement tree with the serializer and streams it out, and a read parses the next value into
 * a tree and hands it to the deserializer. A direction with no tree handler falls back to the
 * adapter Gson would pick after the creating factory. SingleTypeFactory decides which types get
 * such an adapter.
 */
package gson.adapters;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializer;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonSerializationContext;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;

import gson.internal.JsonStreams;
import gson.internal.Preconditions;

/**
 * Adapts a tree-style serializer/deserializer as a streaming TypeAdapter. Since the tree adapter
 * may be serialization-only or deserialization-only, this class has a facility to look up a
 * delegate type adapter on demand.
 */
public final class TreeTypeAdapter<T> extends TypeAdapter<T> {
    private final JsonSerializer<T> serializer;
    private final JsonDeserializer<T> deserializer;
    final Gson gson;
    private final TypeToken<T> typeToken;
    private final TypeAdapterFactory skipPastFactory;
    /**
     * A single context instance is shared by every call on this adapter and serves both serialize
     * and deserialize callbacks.
     */
    private final TreeTypeAdapter<T>.SerializationContext context = new SerializationContext();
    /**
     * volatile so that a delegate cached by one thread is seen by others; it stays null until
     * first needed.
     */
    private volatile TypeAdapter<T> delegate;

    public TreeTypeAdapter(JsonSerializer<T> serializer,
                           JsonDeserializer<T> deserializer,
                           Gson gson,
                           TypeToken<T> typeToken,
                           TypeAdapterFactory skipPastFactory) {
        this.serializer = serializer;
        this.deserializer = deserializer;
        this.gson = gson;
        this.typeToken = typeToken;
        this.skipPastFactory = skipPastFactory;
    }

    @Override
    public void write(JsonWriter out, T value) throws IOException {
        JsonSerializer<T> localSerializer = serializer;
        if (localSerializer == null) {
            getDelegate().write(out, value);
        } else if (value == null) {
            out.nullValue();
        } else {
            JsonElement tree = localSerializer.serialize(value, typeToken.getType(), context);
            JsonStreams.write(tree, out);
        }
    }

    @Override
    public T read(JsonReader in) throws IOException {
        if (deserializer == null) {
            return getDelegate().read(in);
        }
        // The whole next value is read into a tree first, which consumes it from the stream even
        // when null is then returned.
        JsonElement value = JsonStreams.parse(in);
        // When r() reports true for the parsed element, the deserializer is skipped and null is
        // returned.
        if (value.r()) {
            return null;
        }
        return deserializer.deserialize(value, typeToken.getType(), context);
    }

    private TypeAdapter<T> getDelegate() {
        // Looked up on first use and cached.
        TypeAdapter<T> d = delegate;
        return d != null
                ? d
                : (delegate = gson.getDelegateAdapter(skipPastFactory, typeToken));
    }

    /**
     * Returns a new factory that will match each type against {@code exactType}.
     */
    public static TypeAdapterFactory newFactory(TypeToken<?> exactType, Object typeAdapter) {
        // matchRawType is true only for a non-generic token; TypeToken.get(List.class), for
        // example, then also matches requests such as List<String> whose raw type is List.
        boolean matchRawType = exactType.getType() == exactType.getRawType();
        return new SingleTypeFactory(typeAdapter, exactType, matchRawType, null);
    }

    /**
     * Returns a new factory that will match each type whose raw type is assignable to
     * {@code type}.
     */
    public static TypeAdapterFactory newFactoryForType(Class<?> type, Object typeAdapter) {
        return new SingleTypeFactory(typeAdapter, null, false, type);
    }

    private static final class SingleTypeFactory implements TypeAdapterFactory {
        private final TypeToken<?> typeToken;
        private final boolean matchSubtypes;
        private final Class<?> rawType;
        private final JsonSerializer<?> serializer;
        private final JsonDeserializer<?> deserializer;

        SingleTypeFactory(Object typeAdapter,
                          TypeToken<?> typeToken,
                          boolean matchSubtypes,
                          Class<?> rawType) {
            // typeAdapter may implement both interfaces; whichever it doesn't implement stays
            // null, and the check below rejects an object that implements neither.
            serializer = typeAdapter instanceof JsonSerializer
                    ? (JsonSerializer<?>) typeAdapter
                    : null;
            deserializer = typeAdapter instanceof JsonDeserializer
                    ? (JsonDeserializer<?>) typeAdapter
                    : null;
            Preconditions.checkArgument(serializer != null || deserializer != null);
            this.typeToken = typeToken;
            this.matchSubtypes = matchSubtypes;
            this.rawType = rawType;
        }

        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            // With a token, a type matches on equality, or when matchSubtypes is set and the
            // token's type equals the requested raw type. Without a token, any type whose raw
            // class is assignable to rawType matches; for example, rawType Number matches Integer.
            boolean matches = typeToken != null
                    ? typeToken.equals(type) || (matchSubtypes && typeToken.getType() == type.getRawType())
                    : rawType.isAssignableFrom(type.getRawType());
            // Returning null lets Gson try the next factory, and passing this factory lets the
            // adapter later skip past it when looking up its delegate.
            return matches
                    ? new TreeTypeAdapter<T>((JsonSerializer<T>) serializer, (JsonDeserializer<T>) deserializer, gson, type, this)
                    : null;
        }
    }

    /**
     * Sends nested serialize and deserialize calls back to the owning Gson, so registered
     * adapters, this one included, also apply to nested values.
     */
    private final class SerializationContext implements JsonDeserializationContext, JsonSerializationContext {
        @Override
        public JsonElement serialize(Object src) {
            return gson.toJsonTree(src);
        }

        @Override
        public JsonElement serialize(Object src, Type typeOfSrc) {
            return gson.toJsonTree(src, typeOfSrc);
        }

        @SuppressWarnings("unchecked")
        @Override
        public <R> R deserialize(JsonElement json, Type typeOfT) {
            return (R) gson.fromJson(json, typeOfT);
        }
    }
}
