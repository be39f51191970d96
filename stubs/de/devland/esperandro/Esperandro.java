// Stand-in for the Esperandro library (de.devland.esperandro), which no registry here serves:
// only the members the project calls. The $$Impl classes are checked in beside their interfaces.
package de.devland.esperandro;

import android.content.Context;

import java.lang.reflect.Constructor;

import de.devland.esperandro.serialization.Serializer;

public final class Esperandro {
    private static final String IMPL_SUFFIX = "$$Impl";
    private static final String GSON_SERIALIZER = "de.devland.esperandro.serialization.GsonSerializer";

    private static Serializer serializer;

    private Esperandro() {
    }

    /**
     * Creates the generated implementation {@code <Interface>$$Impl} of a preferences interface,
     * passing the context its constructor takes.
     */
    @SuppressWarnings("unchecked")
    public static <T> T getPreferences(Class<T> preferencesClass, Context context) {
        String implName = preferencesClass.getName() + IMPL_SUFFIX;
        try {
            Class<?> implClass = Class.forName(implName, true, preferencesClass.getClassLoader());
            Constructor<?> constructor = implClass.getConstructor(Context.class);
            return (T) constructor.newInstance(context);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create preferences " + implName, e);
        }
    }

    public static void setSerializer(Serializer serializer) {
        Esperandro.serializer = serializer;
    }

    /** The serializer set with setSerializer, else the Gson one when it is on the class path. */
    public static synchronized Serializer getSerializer() {
        if (serializer == null) {
            try {
                serializer = (Serializer) Class.forName(GSON_SERIALIZER).getConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Tried to use serialization without a serializer", e);
            }
        }
        return serializer;
    }
}
