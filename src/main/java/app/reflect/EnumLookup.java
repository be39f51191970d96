/*
 * Resolves an enum constant by name; Enum.valueOf throws when none matches.
 */
package app.reflect;

class EnumLookup {
    public static Object valueOf(Class<? extends Enum<?>> clazz, String enm) {
        return Enum.valueOf((Class) clazz, enm);
    }
}
