/*
 * Four int constants set in a static block, holding survey step animation resource ids: in from
 * left, in from right, out to right and out to left.
 */
package app.ui.ids;

public final class ThemeAttributes {
    public final static int ATTR_PRIMARY;
    public final static int ATTR_SECONDARY;
    public final static int ATTR_ACCENT;
    public final static int ATTR_HIGHLIGHT;
    
    static {
        ATTR_PRIMARY = com.fendanix.android.R.anim.survey_step_in_left;
        ATTR_SECONDARY = com.fendanix.android.R.anim.survey_step_in_right;
        ATTR_ACCENT = com.fendanix.android.R.anim.survey_step_out_right;
        ATTR_HIGHLIGHT = com.fendanix.android.R.anim.survey_step_out_left;
    }
}
