/*
 * Reports whether a character sequence is null or has zero length.
 */
package app.mask;

public class CharSequences {
    public static boolean isNullOrEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }
}
