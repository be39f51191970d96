package coupon.onboarding;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.fendanix.android.R;

import javax.inject.Inject;

import co.mobiwise.materialintro.view.MaterialIntroView;

/**
 * The coupons tutorial: points at the book button of the first coupon shown. The intro view keeps
 * its usage id, so the hint is shown once; start() may be called on every list update.
 */
public final class CouponShowcaseOnboarding {
    private static final String USAGE_ID = "coupons_book_showcase";
    // Gives the list time to lay out its rows before the target is looked up.
    private static final long SHOW_DELAY_MILLIS = 500L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private View root;
    private Activity activity;

    @Inject
    public CouponShowcaseOnboarding() {
    }

    public void attach(View root, Activity activity) {
        this.root = root;
        this.activity = activity;
    }

    public void start() {
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(this::show, SHOW_DELAY_MILLIS);
    }

    private void show() {
        if (root == null || activity == null || activity.isFinishing()) {
            return;
        }
        View target = root.findViewById(R.id.status_click_interceptor);
        if (target == null || !target.isShown()) {
            return;
        }
        new MaterialIntroView.Builder(activity)
                .enableDotAnimation(false)
                .enableIcon(false)
                .setInfoText(activity.getString(R.string.coupons_showcase_book_text))
                .setTarget(target)
                .setUsageId(USAGE_ID)
                .show();
    }

    public void cancelPendingCallbacks() {
        handler.removeCallbacksAndMessages(null);
    }
}
