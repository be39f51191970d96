/*
 * Lists the user's enabled synced email accounts, with a switch to disable each one and buttons to
 * start a sync, change an account, or open the sites, rewards and help links. Loading fetches the
 * email list and the sync status together. Once both succeed, the status is kept in state, the
 * list is filtered to enabled accounts and shown, the visibility is updated, and any sync-result
 * URI on the intent is handled. A sync result arrives as an intent URI, either on the launch
 * intent or through onNewIntent, which stores the intent and reloads before the URI is processed.
 * confirmThenRun and handleSyncResponse read state.syncInfo, so they rely on a load or a disable
 * having set it first.
 */
package com.fendanix.android.ui.dashboard.emailsync;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import errors.DefaultErrorHandler;
import app.log.Log2;
import com.fendanix.android.R;
import com.fendanix.android.analytics.Analytics;
import com.fendanix.android.app.App;
import com.fendanix.android.databinding.SyncEmailItemBinding;
import com.fendanix.android.cashback_data.api.config.Localization;
import com.fendanix.android.cashback_data.api.email.EmailModels.EmailAccount;
import com.fendanix.android.cashback_data.api.email.EmailModels.EmailStatus;
import com.fendanix.android.cashback_data.api.email.EmailModels.SyncStatus;
import com.fendanix.android.cashback_data.api.email.EmailRepository;
import com.fendanix.android.cashback_data.prefs.AppPrefs;
import com.fendanix.android.cashback_data.prefs.LoginState;
import com.fendanix.android.cashback_data.prefs.UserPrefs;
import com.fendanix.android.common_surveys.ui.SurveyValidActivity_;
import com.fendanix.android.ui.result.LoadResult;
import app.helpers.ToolbarController;
import com.fendanix.android.util.collections.CollectionUtils;
import com.fendanix.android.util.source.SourceResolver;
import com.fendanix.android.util.navigation.EmailSyncNavigator;
import com.fendanix.android.util.help.HelpLauncher;
import com.fendanix.android.util.help.HelpTopic;

import java.util.ArrayList;
import java.util.List;

import k.e.b.k_2;
import app.ui.base.BaseActivity;

public class SyncEmailActivity extends BaseActivity {

    EmailSyncNavigator navigator;
    ToolbarController toolbarHelper;
    EmailRepository emailRepository;
    UserPrefs userPrefs;
    AppPrefs appPrefs;

    EmailSyncRouter emailSyncRouter;
    HelpLauncher helpLauncher;

    private com.github.a.c_2<EmailAccount, SyncEmailItemBinding> adapter;
    /**
     * The latest sync status. It is null until onDataLoaded or onDisabled assigns it.
     */
    private final StateHolder state = new StateHolder();

    private static class StateHolder {
        SyncStatus syncInfo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sync_email_activity);
        // Runs after the layout is set and before setupViews, which uses toolbarHelper, appPrefs,
        // helpLauncher and the other fields.
        App.component(this).injectSyncEmail(this);
        setupViews();
        loadData();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupViews() {
        toolbarHelper.setupToolbar();
        toolbarHelper.toolbar.setNavigationOnClickListener(SyncEmailActivity.this::onBackClicked);
        findViewById(R.id.sync_button).setOnClickListener(SyncEmailActivity.this::onSyncClicked);
        // Read once, and the sites and rewards listeners keep using this captured value.
        Localization localization = appPrefs.localization();
        findViewById(R.id.btn1).setOnClickListener(view -> onSitesClicked(localization, view));
        findViewById(R.id.btn2).setOnClickListener(view -> onRewardsClicked(localization, view));
        findViewById(R.id.help_button).setOnClickListener(SyncEmailActivity.this::onHelpClicked);
        findViewById(R.id.add_new).setOnClickListener(SyncEmailActivity.this::onAddNewClicked);

        adapter = new com.github.a.c_2<EmailAccount, SyncEmailItemBinding>(R.layout.sync_email_list_item) {
            @Override
            protected void a(EmailAccount item, SyncEmailItemBinding binding) {
                binding.enabledSwitch.setOnTouchListener((view, motionEvent) ->
                        onTouch(binding, item, view, motionEvent)
                );
                // The change button goes through the same confirmation about no reward as a new
                // sync before it opens the change screen.
                View.OnClickListener clickListener = view -> onItemClicked(item, view);
                binding.changeButton.setOnClickListener(clickListener);
            }

            private static void openEmailChange(View view, EmailAccount item) {
                SyncEmailChangeActivity.start(view.getContext(), item.id);
            }

            private void onItemClicked(final EmailAccount item, View view) {
                // The account id is passed as the email id extra that SyncEmailChangeActivity
                // reads.
                SyncEmailActivity.this.confirmThenRun(() -> openEmailChange(view, item));
            }

            // Turning an enabled email off is confirmed in a dialog instead of toggling the switch directly
            private boolean onTouch(SyncEmailItemBinding binding, final EmailAccount item, View view, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (binding.enabledSwitch.isChecked()) {
                        SyncEmailActivity.this.confirmDisable(item);
                        // Consuming the release stops the switch from toggling. An unchecked
                        // switch returns false and toggles normally.
                        return true;
                    }
                }
                return false;
            }
        };

        final RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(null);
    }

    private void onBackClicked(View view) {
        finish();
        navigator.navigateBack();
    }

    private void onSyncClicked(View view) {
        // Starting a sync always passes through the reward check in confirmThenRun.
        confirmThenRun(this::startEmailSync);
    }

    private void onSitesClicked(Localization l, View view) {
        helpLauncher.openLink(this, l.sitesInfo);
        Analytics.logEvent(Analytics.AnalyticsEvent.SITES);
    }

    private void onRewardsClicked(Localization l, View view) {
        helpLauncher.openLink(this, l.rewardsInfo);
        Analytics.logEvent(Analytics.AnalyticsEvent.REWARDS);
    }

    private void onHelpClicked(View view) {
        helpLauncher.openTopic(this, HelpTopic.SYNC_EMAIL);
        Analytics.logEvent(Analytics.AnalyticsEvent.HELP);
    }

    private void onAddNewClicked(View view) {
        // Adding an account uses the same confirmation and sync start as the main sync button.
        confirmThenRun(this::startEmailSync);
    }

    private void updateVisibility(List<EmailAccount> items) {
        TransitionSet set = new TransitionSet()
                .addTransition(new androidx.transition.ChangeBounds())
                .addTransition(new androidx.transition.Fade());
        // The visibility changes below are animated within the root view, with bounds changes and
        // fades.
        TransitionManager.beginDelayedTransition((ViewGroup) findViewById(R.id.root), set);
        findViewById(R.id.recyclerView)
                .setVisibility(!items.isEmpty()
                        ? View.VISIBLE
                        : View.GONE);
        // Add-new shows only for 1 or 2 accounts. With 0 accounts only sync_button shows, and with
        // 3 accounts neither button shows.
        boolean showAddNew = !items.isEmpty() && items.size() < 3;
        findViewById(R.id.add_new).setVisibility(showAddNew ? View.VISIBLE : View.GONE);
        findViewById(R.id.sync_button).setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        View syncedCard = findViewById(R.id.email_synced_card);
        // The synced card is made visible when it is not on screen and is never hidden here.
        if (!syncedCard.isShown()) {
            syncedCard.setVisibility(View.VISIBLE);
        }
    }

    // From the third sync on no reward is given, so the user is told before continuing
    private void confirmThenRun(rx.functions.Action0 callback) {
        // For example, a syncCount of 3 opens the dialog, while 2 runs the callback at once. The
        // dialog has only a positive button, so dismissing it another way skips the callback.
        if (state.syncInfo.syncCount >= 3) {
            new AlertDialog.Builder(SyncEmailActivity.this)
                    .setTitle(R.string.sync_email_no_reward_title)
                    .setMessage(R.string.sync_email_no_reward_message)
                    .setPositiveButton(android.R.string.ok, runCallback(callback))
                    .show();
        } else {
            callback.call();
        }
    }

    private static DialogInterface.OnClickListener runCallback(final rx.functions.Action0 callback) {
        // Adapts the Action0 to a dialog listener and ignores the dialog and which arguments.
        return (dialog, which) -> callback.call();
    }

    private void startEmailSync() {
        Analytics.logEvent(Analytics.AnalyticsEvent.EMAIL_SYNC);
        // Passes null where SyncEmailChangeActivity passes an email id.
        emailSyncRouter.startSync(SyncEmailActivity.this, SourceResolver.resolve(SyncEmailActivity.this), null);
    }

    private void loadData() {
        loadDataSource()
                .a(a(com.trello.rxlifecycle.android.ActivityEvent.DESTROY))
                .a(DefaultErrorHandler.toolbarTransformer(toolbarHelper))
                .a(pair -> onDataLoaded(pair), error -> onLoadError(error));
    }

    private void onDataLoaded(Pair<LoadResult<List<EmailAccount>>, LoadResult<SyncStatus>> pair) {
        // Data is applied only when both parts succeed. Otherwise each failed part is reported on
        // its own, so two failures give two reports, and a part that succeeded alongside a failure
        // is discarded.
        if (pair.first.isSuccess() && pair.second.isSuccess()) {
            state.syncInfo = pair.second.getData();
            // Only accounts with ENABLED status are listed. That count drives updateVisibility and
            // the dialog text in confirmDisable.
            List<EmailAccount> items = CollectionUtils.filter(pair.first.getData(), SyncEmailActivity::isEnabled);
            adapter.a(items);
            updateVisibility(items);
            // The intent URI is handled after syncInfo is set, because handleSyncResponse reads
            // its syncCount and rewards.
            handleIntentData();
        } else {
            if (pair.first.isError()) onLoadError(pair.first.getError());
            if (pair.second.isError()) onLoadError(pair.second.getError());
        }
    }

    private static Boolean isEnabled(EmailAccount item) {
        return item.status == EmailStatus.ENABLED;
    }

    private void onLoadError(Throwable error) {
        // While items are already shown, a later error is only logged. With an empty list, the
        // error goes to DefaultErrorHandler instead.
        if (adapter.getItemCount() != 0) {
            Log2.warnThrowable(error);
        } else {
            DefaultErrorHandler.forContext(this).call(error);
        }
    }

    private void confirmDisable(final EmailAccount item) {
        // With more than one listed account the general text is shown, and with a single account
        // the text for the last email is shown.
        boolean shouldShowAdditionalMessage = adapter.getItemCount() > 1;
        new AlertDialog.Builder(SyncEmailActivity.this)
                .setTitle(R.string.sync_email_disable_title)
                .setMessage(shouldShowAdditionalMessage
                        ? R.string.sync_email_disable_text
                        : R.string.sync_email_disable_last_email_text)
                .setPositiveButton(R.string.sync_email_disable_button, (dialog, which) -> {
                    onDisableConfirmed(item, dialog, which);
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    private void onDisableConfirmed(EmailAccount item, DialogInterface dialog, int which) {
        disableEmail(item);
    }

    private void disableEmail(EmailAccount item) {
        // onDisabled receives a SyncStatus, which loadEmailSource fetches through
        // refreshSyncStatus. Errors go to DefaultErrorHandler directly rather than onLoadError, so
        // they are reported even while the list is not empty.
        emailRepository.disable(item.id)
                .f(this::loadEmailSource)
                .a(a(com.trello.rxlifecycle.android.ActivityEvent.DESTROY))
                .a(DefaultErrorHandler.toolbarTransformer(toolbarHelper))
                .a(status -> onDisabled(item, status), DefaultErrorHandler.forContext(SyncEmailActivity.this));
    }

    /**
     * The Void argument is ignored. Only the fresh sync status matters after disabling.
     */
    private rx.Observable<SyncStatus> loadEmailSource(Void aVoid) {
        return emailRepository.refreshSyncStatus();
    }

    private void onDisabled(EmailAccount account, SyncStatus status) {
        adapter.b(account);
        // Replacing the stored status means the next confirmThenRun sees the updated syncCount.
        state.syncInfo = status;
        updateVisibility(adapter.b());
        Analytics.logEmailSyncEnabled(false);
    }

    private rx.Observable<Pair<LoadResult<List<EmailAccount>>, LoadResult<SyncStatus>>> loadDataSource() {
        return rx.Observable.a(
                emailRepository.loadEmails(),
                emailRepository.loadSyncStatus(),
                Pair::create
        );
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Uri uri = intent.getData();
        // Only URIs that emailSyncRouter matches are acted on, and any other new intent is
        // ignored.
        if (isSyncUri(uri)) {
            Log2.debug(uri);
            if (emailSyncRouter.isSuccessful(uri)) {
                // On success the new intent is stored so that handleIntentData finds its URI after
                // the reload, which has refreshed syncInfo first. A failure shows the failure
                // screen without reloading.
                setIntent(intent);
                loadData();
            } else {
                showFailure();
            }
        }
    }

    private void handleIntentData() {
        Uri uri = getIntent().getData();
        if (isSyncUri(uri)) {
            Log2.debug(uri);
            processSyncResult(uri);
            // Clearing the data keeps the same result from being processed again on a later
            // onDataLoaded.
            getIntent().setData(null);
        }
    }

    private void processSyncResult(Uri uri) {
        // A logged-out user is sent to login and this screen closes, and the result is not shown.
        if (!LoginState.isLoggedIn()) {
            navigator.openLogin();
            finish();
        } else {
            handleSyncResponse(uri);
        }
    }

    private boolean isSyncUri(Uri uri) {
        return uri != null && emailSyncRouter.matches(uri);
    }

    private void handleSyncResponse(Uri uri) {
        final String success = uri.getQueryParameter("success");
        // A missing success parameter is reported as an error. Any other value except "true" in
        // any case, for example "false" or "1", counts as a failed sync.
        if (success == null) {
            DefaultErrorHandler.forContext(this).call(new IllegalStateException("Required params can't be null"));
            return;
        }
        if ("true".equalsIgnoreCase(success)) {
            // The syncCount logged comes from the status loaded together with this result.
            Analytics.logEmailSynced(state.syncInfo.syncCount);
            ArrayList<k_2> results = new ArrayList<>();
            // Null rewards give an empty list, which makes showSuccess show the plain success
            // message.
            if (state.syncInfo.rewards != null) {
                results.addAll(state.syncInfo.rewards);
            }
            showSuccess(results);
        } else {
            Log2.warnThrowable(new IllegalStateException("Can't sync an email with a response: " + uri.toString()));
            showFailure();
        }
    }

    private void showSuccess(ArrayList<k_2> results) {
        SurveyValidActivity_.SurveyValidActivityIntentBuilder builder = SurveyValidActivity_.intentBuilder(SyncEmailActivity.this);
        builder.buttonText(getString(R.string.sync_email_continue));
        builder.title(getString(R.string.sync_email_success_title));
        // Rewards, when present, replace the success message, and the title then comes from the
        // reward string.
        if (!results.isEmpty()) {
            builder.rewards(results);
            builder.rewardTitle(R.string.sync_email_initial_reward);
        } else {
            builder.message(getString(R.string.sync_email_sync_success));
        }
        builder.start();
    }

    private void showFailure() {
        // Shown both for a failed router check in onNewIntent and for a response whose success
        // value is not "true".
        SurveyValidActivity_.intentBuilder(SyncEmailActivity.this)
                .buttonText(getString(R.string.sync_email_continue))
                .title(getString(R.string.sync_email_failed_title))
                .image(R.drawable.failure)
                .failed(true)
                .message(getString(R.string.sync_email_unable_sync_email))
                .start();
    }
}
