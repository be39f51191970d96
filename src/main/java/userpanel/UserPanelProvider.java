package userpanel;

import androidx.appcompat.app.AppCompatActivity;

import app.coupon.root.CouponListFragment;
import app.dashboard2.DashboardFragment;
import app.helpcenter.HelpCenterFragment;
import app.inject.ConfigRefresher;
import app.nortetro.NortetroNotVerifiedFragment;
import app.notifications.AnnouncementsFragment;
import app.notifications.NotificationsFragment;
import app.pager.CouponDetailFragment;
import app.search.CashoutSearchFragment;
import app.search3.SearchFragment;

import com.fendanix.android.common.cashout.ui.CashoutActivity;
import com.fendanix.android.common.cashout.ui.history.CashoutHistoryCurrencyActivity;
import com.fendanix.android.common.cashout.ui.history.StatisticsFragment;
import com.fendanix.android.common.nortetro.ui.game.GameFragment;
import com.fendanix.android.common.surveys.ui.SurveyActivity;
import com.fendanix.android.common.surveys.ui.SurveyRedirectActivity;
import com.fendanix.android.fcm.CloudMessageRegistrationWorker;
import com.fendanix.android.service.ImmediateUploadService;
import com.fendanix.android.service.ReceiptHelpService;
import com.fendanix.android.ui.ActivationActivity;
import com.fendanix.android.ui.coupon.root.CouponsActivity;
import com.fendanix.android.ui.dashboard.bonus.playtime.PlaytimeActivity;
import com.fendanix.android.ui.dashboard.bonus.DashboardBonusFragment;
import com.fendanix.android.ui.dashboard.bonus.PreAgreementActivity;
import com.fendanix.android.ui.initial.LoginView;
import com.fendanix.android.ui.login.AuthActivity;
import com.fendanix.android.ui.profile.EditProfileActivity;
import com.fendanix.android.ui.profile.ProfileActivity;
import com.fendanix.android.ui.scan.ScanCaptureFragment;
import com.fendanix.android.ui.scan.ScanSubmitActivity;
import com.fendanix.android.ui.settings.SettingsFragment;
import com.fendanix.android.ui.survey.demographics.DemographicSurveyActivity;
import com.fendanix.android.ui.survey.demographics.DemographicsIntroActivity;
import com.fendanix.android.ui.survey.demographics.DemographicsProxyActivity;
import com.fendanix.android.ui.verification.VerifyIdentityActivity;
import com.fendanix.android.util.help.ZendeskFieldsWorker;

/**
 * What screens reach through App.getUserPanelProvider(): the members injection of the logged-in
 * user's screens, services and workers.
 */
public interface UserPanelProvider {

    void inject(LoginView view);

    void inject(AuthActivity activity);

    void inject(ActivationActivity activity);

    void inject(ProfileActivity activity);

    void inject(EditProfileActivity activity);

    void inject(DemographicsIntroActivity activity);

    void inject(DemographicSurveyActivity activity);

    void inject(DemographicsProxyActivity activity);

    void inject(PreAgreementActivity activity);

    void inject(CouponsActivity activity);

    void inject(ScanSubmitActivity activity);

    /**
     * The capture view has no injected fields of its own.
     */
    void inject(ScanCaptureFragment view);

    void inject(DashboardFragment fragment);

    void inject(DashboardBonusFragment fragment);

    void inject(NortetroNotVerifiedFragment fragment);

    void inject(NotificationsFragment fragment);

    void inject(AnnouncementsFragment fragment);

    void inject(ImmediateUploadService service);

    void inject(ReceiptHelpService service);

    void inject(ZendeskFieldsWorker worker);

    void inject(app.expense.list.ExpenseListFragment fragment);

    void inject(ui.expenses.list.ExpenseListFragment fragment);

    void inject(CouponDetailFragment fragment);

    void inject(CouponListFragment fragment);

    void inject(HelpCenterFragment fragment);

    void inject(SettingsFragment fragment);

    void inject(VerifyIdentityActivity activity);

    void inject(PlaytimeActivity activity);

    void inject(CashoutActivity activity);

    void inject(CashoutSearchFragment fragment);

    void inject(cashout.catalog.CatalogFragment fragment);

    void inject(app.cashout.CashoutDetailFragment fragment);

    void inject(com.fendanix.android.common.cashout.ui.currency.CurrenciesListActivity activity);

    void inject(com.fendanix.android.common.cashout.ui.history.CashoutHistoryDetailActivity activity);

    void inject(app.coupon.root.CouponsFragment fragment);

    void inject(SearchFragment fragment);

    void inject(CashoutHistoryCurrencyActivity activity);

    void inject(StatisticsFragment fragment);

    void inject(GameFragment fragment);

    void inject(SurveyActivity activity);

    void inject(SurveyRedirectActivity activity);

    void injectCloudMessageRegistrationWorker(CloudMessageRegistrationWorker worker);

    /**
     * The core-data refresher of this user panel.
     */
    ConfigRefresher createCashbackProvider();

    /**
     * Opens the user's bonus dashboard, where the offers to earn more are.
     */
    void showUserPanel(AppCompatActivity activity);
}
