package anim;

import com.fendanix.android.R;

/**
 * The enter and exit animations of an activity transition.
 */
public final class ActivityTransitions {
    public static final int enter = R.anim.fade_in;
    public static final int exit = R.anim.fade_out;

    private ActivityTransitions() {
    }
}
