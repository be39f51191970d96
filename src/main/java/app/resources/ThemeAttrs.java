package app.resources;

/**
 * Style resources read with Context.obtainStyledAttributes(int, int[]).
 */
public final class ThemeAttrs {

    /** The progress bar style whose indeterminateDrawable is the image loading spinner. */
    public static final int attrs = androidx.appcompat.R.style.Widget_AppCompat_ProgressBar;

    private ThemeAttrs() {
    }
}
