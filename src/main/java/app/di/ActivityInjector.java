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
 * the instance it is given. Dagger injects only the members of the declared parameter type, so a
 * new activity needs its own method taking its concrete class. A method that takes a supertype
 * would leave the subclass's own fields unset.
 */
public interface ActivityInjector {
    /**
     * Exposes this component's Navigator.
     */
    Navigator getDispatcher();

    void injectReceiptHistory(ReceiptHistoryActivity receiptHistoryActivity);

    void injectDashboard(DashboardActivity dashboardActivity);

    void injectPhoneNumbers(PhoneNumbersActivity phoneNumbersActivity);

    void injectReceiptHistoryDetail(ReceiptHistoryDetailActivity receiptHistoryDetailActivity);

    void injectEditPhoneNumber(EditPhoneNumberActivity editPhoneNumberActivity);

    void injectEditEmail(EditEmailActivity editEmailActivity);

    void injectEditPassword(EditPasswordActivity editPasswordActivity);

    void injectSettings(SettingsActivity settingsActivity);

    void injectLoginEmail(LoginEmailActivity loginEmailActivity);

    void injectEditBank(EditBankActivity editDebitActivity);

    void injectRegister(RegisterActivity registerActivity);

    void injectRegisterFacebook(RegisterFacebookActivity registerFacebookActivity);

    void injectPendingReceiptHistoryDetail(PendingReceiptHistoryDetailActivity activity);

    void injectRankings(RankingsActivity rankingsActivity);

    void injectRankingsHistory(RankingsHistoryActivity rankingsHistoryActivity);

    void injectForceLocation(ForceLocationActivity forceLocationActivity);

    void injectEarnings(EarningsActivity earningsActivity);

    void injectNotifications(NotificationsActivity notificationsActivity);

    void injectShowcaseNortetro(ShowcaseNortetroActivity showcaseNortetroActivity);

    void injectShowcaseCamera(ShowcaseCameraActivity showcaseCameraActivity);

    void injectReceiptHistoryList(ReceiptHistoryListActivity receiptHistoryListActivity);

    void injectScan(ScanActivity scanActivity);

    void injectSpecificVerification(SpecificVerificationActivity specificVerificationActivity);

    void injectDeepLink(DeepLinkActivity deepLinkActivity);

    void injectNortetro(NortetroActivity nortetroActivity);

    void injectVerification(VerificationActivity verificationActivity);

    void injectVideoAds(VideoAdsActivity videoAdsActivity);

    void injectSurveyList(SurveyListActivity surveyListActivity);
}
