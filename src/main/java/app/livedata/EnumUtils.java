/*
 * Returns the enum constant whose name matches exactly; unknown names throw
 * IllegalArgumentException.
 */
package app.livedata;

public class EnumUtils {

    public static <T extends Enum<T>> T enumValueOf(Class<T> type, String value) {

        return Enum.valueOf(type, value);
    }
}
