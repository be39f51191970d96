/*
 * Converts Chain values to and from JSON objects with the string keys id and name, using String
 * adapters taken from the given Gson instance. write emits both keys in order. read accepts them
 * in any order, ignores other keys and builds the Chain once the object closes.
 */
package app.coupon;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class ChainTypeAdapter extends TypeAdapter<Chain> {
    private final TypeAdapter<String> idAdapter;
    private final TypeAdapter<String> nameAdapter;

    @Override
    public void write(JsonWriter out, Chain value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        out.beginObject();
        out.name("id");
        idAdapter.write(out, value.getId());
        out.name("name");
        nameAdapter.write(out, value.getName());
        out.endObject();
    }

    @Override
    public Chain read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        // Missing keys stay null, so {"name":"A"} gives a Chain with a null id; a repeated key
        // keeps its last value.
        String id = null;
        String name = null;
        in.beginObject();
        while (in.hasNext()) {
            String nextName = in.nextName();
            switch (nextName) {
                case "id":
                    id = idAdapter.read(in);
                    break;
                case "name":
                    name = nameAdapter.read(in);
                    break;
                // skipValue drops an unknown key's entire value, so the next pass of the loop
                // starts at a key name.
                default:
                    in.skipValue();
            }
        }
        in.endObject();
        return new Chain(id, name);
    }

    public ChainTypeAdapter(Gson gson, TypeToken<Chain> typeToken) {
        this.idAdapter = gson.getAdapter(String.class);
        this.nameAdapter = gson.getAdapter(String.class);
    }
}
