/*
 * Four int constants set in a static block rather than at declaration, so they are not
 * compile-time constants and cannot be used as switch case labels.
 */
package app.ui.ids;

public class DisplayModes {
    public final static int MODE_DEFAULT;
    public final static int MODE_ALT;
    public final static int MODE_WIDE;
    public final static int MODE_FULL;
    
    static {
        MODE_DEFAULT = 0x0;
        MODE_ALT = 0x1;
        MODE_WIDE = 0x7;
        MODE_FULL = 0xB;
    }
}
