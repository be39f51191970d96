/*
 * Fragment offering two actions: starting the demographics survey and opening a help section.
 * onCreate injects the helper and zendesk fields through the app's user panel provider.
 * onViewCreated binds the layout and sends clicks on each action's button and root view to static
 * handlers. Those handlers read the fields through getters that throw if injection has not run, so
 * injection must finish before any click arrives.
 */
package app.nortetro;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.fendanix.android.R;
import com.fendanix.android.analytics.AnalyticsTracker;
import com.fendanix.android.app.App;
import com.fendanix.android.ui.survey.demographics.DemographicsHelper;

import app.databinding.CompleteProfileBinding;

import app.support.zendesk.ZendeskFormId;
import app.support.zendesk.ZendeskHelper;

import app.ui.base.RxFragment;

import kotlin.jvm.internal.Intrinsics;

public final class NortetroNotVerifiedFragment extends RxFragment {
    public DemographicsHelper helper;

    public ZendeskHelper zendesk;

    /**
     * The host activity is required to be non-null before being passed to showSection with the
     * NORTETRO form id.
     */
    private static final void onHelpClick(NortetroNotVerifiedFragment fragment, View it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        ZendeskHelper zendesk = fragment.getZendesk();
        FragmentActivity requireActivity = fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
        zendesk.showSection(requireActivity, ZendeskFormId.NORTETRO);
    }

    /**
     * The stage 3 start event is tracked before the survey is launched. Afterwards the host
     * activity is finished, so this screen closes once the survey has started.
     */
    private static final void onStartSurvey(NortetroNotVerifiedFragment fragment, View it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        AnalyticsTracker.trackDemogsStage3Start(AnalyticsTracker.AuthChannel.NORTETRO);
        DemographicsHelper helper = fragment.getHelper();
        FragmentActivity requireActivity = fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
        helper.launchSurvey(requireActivity);
        fragment.requireActivity().finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs here, before onViewCreated registers the listeners, so the getters used
        // by the click handlers find their fields set.
        App.from(requireActivity()).getUserPanelProvider().inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        CompleteProfileBinding binding = CompleteProfileBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(binding, "bind(...)");
        // One listener is shared by the button and its surrounding root, so a tap on either area
        // starts the survey.
        View.OnClickListener onClickListener = view2 -> onStartSurvey(NortetroNotVerifiedFragment.this, view2);
        binding.completeButton.setOnClickListener(onClickListener);
        binding.completeRoot.setOnClickListener(onClickListener);
        // The help action uses the same pattern, with one listener on both the help button and its
        // root.
        View.OnClickListener onClickListener2 = view2 -> onHelpClick(NortetroNotVerifiedFragment.this, view2);
        binding.helpButton.setOnClickListener(onClickListener2);
        binding.helpRoot.setOnClickListener(onClickListener2);
    }

    /**
     * Throws through Intrinsics.t when injection has not run, instead of returning a usable helper.
     */
    public final DemographicsHelper getHelper() {
        DemographicsHelper demographicsHelper = this.helper;
        if (demographicsHelper != null) {
            return demographicsHelper;
        }
        Intrinsics.throwUninitializedPropertyAccessException("helper");
        // This line is never reached, because the preceding Kotlin intrinsic always throws.
        return null;
    }

    public final ZendeskHelper getZendesk() {
        ZendeskHelper zendeskHelper = this.zendesk;
        if (zendeskHelper != null) {
            return zendeskHelper;
        }
        // Same pattern as getHelper: the uninitialized-property error names zendesk when injection
        // has not run.
        Intrinsics.throwUninitializedPropertyAccessException("zendesk");
        return null;
    }

    public NortetroNotVerifiedFragment() {
        // The layout id goes to the superclass constructor. The view given to onViewCreated is
        // bound with CompleteProfileBinding, so this layout must contain the four views used
        // there.
        super(R.layout.nortetro_not_verified_fragment);
    }
}
