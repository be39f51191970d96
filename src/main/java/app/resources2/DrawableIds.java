/*
 * Four consecutive compile-time int constants, named as drawable icon resource ids.
 */
package app.resources2;

public final class DrawableIds {
    public static final int iconOne = 2131231548;
    public static final int iconTwo = 2131231549;
    public static final int iconThree = 2131231550;
    public static final int iconFour = 2131231551;
}
