// Stand-in for the Esperandro library (de.devland.esperandro), which no registry here serves:
// turns non-primitive preference values into strings and back.
package de.devland.esperandro.serialization;

public interface Serializer {
    String serialize(Object object);

    <T> T deserialize(String serializedObject, Class<T> clazz);
}
