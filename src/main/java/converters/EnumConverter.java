package converters;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/**
 * Room type converter that stores an enum constant as its name in a TEXT column, and reads the
 * name back. null stays null both ways.
 */
public abstract class EnumConverter<E extends Enum<E>> {

    private final KClass<E> enumClass;

    protected EnumConverter(KClass<E> enumClass) {
        this.enumClass = enumClass;
    }

    public String toDbValue(E value) {
        return value == null ? null : value.name();
    }

    public E fromDbValue(String value) {
        return value == null ? null : Enum.valueOf(JvmClassMappingKt.getJavaClass(enumClass), value);
    }
}
