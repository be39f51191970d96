/*
 * Declares the per-activity injection entry points that ActivityComponent inherits, plus one
 * provision method for a Navigator. Each entry point takes a single activity parameter and returns
 * void, and they are told apart only by parameter type. Three of them use names other than inject,
 * which does not change how Dagger treats them.
 */
package app.di;

import com.fendanix.android.ui.EarningsActivity;
import com.fendanix.android.ui.dashboard.DashboardActivity;
import com.fendanix.android.ui.dashboard.bonus.video.VideoAdsActivity;
import com.fendanix.android.ui.dashboard.reward.RankingsActivity;
import com.fendanix.android.ui.dashboard.reward.RankingsHistoryActivity;
import com.fendanix.android.ui.deeplink.DeepLinkActivity;
import com.fendanix.android.ui.history.detail.PendingReceiptHistoryDetailActivity;
import com.fendanix.android.ui.history.detail.ReceiptHistoryDetailActivity;
import com.fendanix.android.ui.history.list.ReceiptHistoryActivity;
import com.fendanix.android.ui.history.list.ReceiptHistoryListActivity;
import com.fendanix.android.ui.location.ForceLocationActivity;
import com.fendanix.android.ui.login.LoginEmailActivity;
import com.fendanix.android.ui.login.RegisterActivity;
import com.fendanix.android.ui.login.RegisterFacebookActivity;
import com.fendanix.android.ui.notification.NotificationsActivity;
import com.fendanix.android.ui.profile.EditBankActivity;
import com.fendanix.android.ui.profile.EditEmailActivity;
import com.fendanix.android.ui.profile.EditPasswordActivity;
import com.fendanix.android.ui.profile.EditPhoneNumberActivity;
import com.fendanix.android.ui.profile.PhoneNumbersActivity;
import com.fendanix.android.ui.scan.ScanActivity;
import com.fendanix.android.ui.settings.SettingsActivity;
import com.fendanix.android.ui.showcase.ShowcaseCameraActivity;
import com.fendanix.android.ui.showcase.ShowcaseNortetroActivity;
import com.fendanix.android.ui.nortetro.NortetroActivity;
import com.fendanix.android.ui.survey.SurveyListActivity;
import com.fendanix.android.ui.verification.SpecificVerificationActivity;
import com.fendanix.android.ui.verification.VerificationActivity;

import navigation.Navigator;

/**
 * Members-injection entry points, one per activity type. Each method fills the injected fields of
 * the instance it is given. The login and registration screens are injected right after the user
 * is in, through onUserLoggedIn, onEmailRegistered and onFacebookRegistered. Dagger injects only
 * the members of the declared parameter type, so a new activity needs its own method taking its
 * concrete class. A method that takes a supertype would leave the subclass's own fields unset.
 */
public interface ActivityInjector {
    /**
     * Provision method: returns a Navigator from the graph without needing an activity instance to
     * inject.
     */
    Navigator getDispatcher();

    /**
     * Overloads are chosen at compile time from the argument's static type, so the argument must
     * be typed as the concrete activity, or a subclass of it, for the intended overload to be
     * picked.
     */
    void inject(ReceiptHistoryActivity receiptHistoryActivity);

    void inject(DashboardActivity dashboardActivity);

    void inject(PhoneNumbersActivity phoneNumbersActivity);

    void inject(ReceiptHistoryDetailActivity receiptHistoryDetailActivity);

    void inject(EditPhoneNumberActivity editPhoneNumberActivity);

    void inject(EditEmailActivity editEmailActivity);

    void inject(EditPasswordActivity editPasswordActivity);

    void inject(SettingsActivity settingsActivity);

    void onUserLoggedIn(LoginEmailActivity loginEmailActivity);

    void inject(EditBankActivity editDebitActivity);

    void onEmailRegistered(RegisterActivity registerActivity);

    void onFacebookRegistered(RegisterFacebookActivity registerFacebookActivity);

    void inject(PendingReceiptHistoryDetailActivity activity);

    void inject(RankingsActivity rankingsActivity);

    void inject(RankingsHistoryActivity rankingsHistoryActivity);

    void inject(ForceLocationActivity forceLocationActivity);

    void inject(EarningsActivity earningsActivity);

    void inject(NotificationsActivity notificationsActivity);

    void inject(ShowcaseNortetroActivity showcaseNortetroActivity);

    void inject(ShowcaseCameraActivity showcaseCameraActivity);

    void inject(ReceiptHistoryListActivity receiptHistoryListActivity);

    void inject(ScanActivity scanActivity);

    void inject(SpecificVerificationActivity specificVerificationActivity);

    /**
     * Dagger treats a single-parameter void method as members injection whatever its name, so this
     * behaves like the inject overloads.
     */
    void injectMembers(DeepLinkActivity deepLinkActivity);

    void inject(NortetroActivity nortetroActivity);

    void inject(VerificationActivity verificationActivity);

    void inject(VideoAdsActivity videoAdsActivity);

    void inject(SurveyListActivity surveyListActivity);
}
