package gson.adapters;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

final class RuntimeTypeAdapter<T> extends TypeAdapter<T> {
    private final Gson gson;
    private final Type declaredType;
    private final TypeAdapter<T> delegate;

    RuntimeTypeAdapter(Gson gson, TypeAdapter<T> delegate, Type declaredType) {
        this.gson = gson;
        this.delegate = delegate;
        this.declaredType = declaredType;
    }

    @Override
    public void write(JsonWriter out, T value) throws IOException {
        // Order of preference for choosing type adapters
        // First preference: a type adapter registered for the runtime type
        // Second preference: a type adapter registered for the declared type
        // Third preference: reflective type adapter for the runtime type
        // We do this so that user-registered type adapters are given preference over
        // reflective type adapters.
        TypeAdapter<T> chosen = delegate;
        // Only a non-null value can replace the declared type, e.g. declared Number with an
        // Integer value gives Integer.class.
        Type runtimeType = getRuntimeType(declaredType, value);
        // Compared by identity; an unchanged type keeps the declared-type delegate without a new
        // lookup.
        if (runtimeType != declaredType) {
            TypeAdapter<T> runtimeTypeAdapter = (TypeAdapter<T>) gson.getAdapter(TypeToken.get(runtimeType));
            // A reflective adapter for the runtime type only wins when the declared-type delegate
            // is reflective too.
            if (!(runtimeTypeAdapter instanceof ReflectiveTypeAdapterFactory.Adapter)) {
                // The user registered a type adapter for the runtime type, so we will use that
                chosen = runtimeTypeAdapter;
            } else if (!(delegate instanceof ReflectiveTypeAdapterFactory.Adapter)) {
                // The user registered a type adapter for Base class, so we prefer it over the
                // reflective type adapter for the runtime type
                chosen = delegate;
            } else {
                // Use the type adapter for runtime type
                chosen = runtimeTypeAdapter;
            }
        }
        chosen.write(out, value);
    }

    @Override
    public T read(JsonReader in) throws IOException {
        // Reads always use the declared-type delegate, since no runtime value exists before
        // reading.
        return delegate.read(in);
    }

    /**
     * Finds a compatible runtime type if it is more specific
     */
    private Type getRuntimeType(Type type, Object value) {
        // Parameterized and other non-Class types are kept as declared, even when a value is
        // present.
        if (value != null
                && (type == Object.class
                || type instanceof TypeVariable<?>
                || type instanceof Class<?>)) {
            type = value.getClass();
        }
        return type;
    }
}
