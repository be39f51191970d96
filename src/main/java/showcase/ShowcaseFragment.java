package showcase;

import com.fendanix.android.R;

import app.ui.base.BaseFragment;

/**
 * The first notifications tab while the showcase runs: instead of the real list it shows where the
 * result of the receipt just snapped will arrive.
 */
public class ShowcaseFragment extends BaseFragment {

    public ShowcaseFragment() {
        super(R.layout.notifications_showcase_fragment);
    }
}
