/*
 * Public entry point for registering the model adapters with Gson. create returns the
 * package-private ModelAdapterFactory.
 */
package app.json;

import com.google.gson.TypeAdapterFactory;

public abstract class GsonAdapterFactory implements TypeAdapterFactory {
    public static GsonAdapterFactory create() {
        return new ModelAdapterFactory();
    }
}
