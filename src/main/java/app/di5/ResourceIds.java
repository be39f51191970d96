/*
 * Holds one public compile-time integer constant for other code to read.
 */
package app.di5;

public final class ResourceIds {
    public static final int themeResId = 2131689480;
}
