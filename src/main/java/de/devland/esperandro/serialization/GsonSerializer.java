/*
 * Converts objects to JSON strings and back with Gson, using either a default Gson or one passed
 * to the constructor.
 */
package de.devland.esperandro.serialization;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class GsonSerializer implements Serializer {
    private Gson gson;

    public GsonSerializer() {
        this.gson = new GsonBuilder().create();
    }

    public GsonSerializer(Gson gson) {
        this.gson = gson;
    }

    @Override
    public <T> T deserialize(String value, Class<T> clazz) {
        // A null input string yields null without calling Gson.
        if (value == null) {
            return null;
        }
        return this.gson.fromJson(value, clazz);
    }

    @Override
    public String serialize(Object object) {
        return this.gson.toJson(object);
    }
}
