/*
 * Holds one compile-time int constant, named as a color resource id.
 */
package app.resources2;

public final class ColorIds {
    public static final int resourceId = 2131100477;
}
