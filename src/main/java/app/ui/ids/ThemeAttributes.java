package app.ui.ids;

/**
 * These are assigned in a static block, so other classes read them at run time instead of inlining
 * them. They cannot be switch case labels.
 */
public final class ThemeAttributes {
    public final static int ATTR_PRIMARY;
    public final static int ATTR_SECONDARY;
    public final static int ATTR_ACCENT;
    public final static int ATTR_HIGHLIGHT;
    
    static {
        ATTR_PRIMARY = 2130772009;
        ATTR_SECONDARY = 2130772010;
        ATTR_ACCENT = 2130772012;
        ATTR_HIGHLIGHT = 2130772013;
    }
}
