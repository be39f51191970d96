/*
 * Declares what the application-wide object graph offers. It has methods that fill the injected
 * members of objects the system creates rather than the graph, such as activities, a view, workers
 * and a messaging service. It also has getters for shared objects and for the factories of the
 * login and user-panel graphs. An instance comes only from Factory.create, which takes the App.
 */
package di;

import app.config.AppDependencies;
import app.inject.login.LoginComponent;

import com.fendanix.android.app.App;
import com.fendanix.android.cashback.data.prefs.AppPrefs;
import com.fendanix.android.fcm.FendanixFcmListenerService;
import com.fendanix.android.fcm.PushDispatchActivity;
import com.fendanix.android.service.workmanager.AgreementUpdateWorker;
import com.fendanix.android.service.workmanager.CoreDataRefreshWorker;
import com.fendanix.android.service.workmanager.DataPrefetchWorker;
import com.fendanix.android.service.workmanager.ReceiptUploadWorker;
import com.fendanix.android.ui.ValidHelpActivity;
import com.fendanix.android.ui.deeplink.DeepLinkProxyActivity;
import com.fendanix.android.ui.feedback.FeedbackActivity;
import com.fendanix.android.ui.feedback.RateActivity;
import com.fendanix.android.ui.history.detail.ReceiptRejectedFragment;
import com.fendanix.android.ui.history.detail.ReceiptValidFragment;
import com.fendanix.android.ui.initial.InitialActivity;
import com.fendanix.android.ui.initial.LocationChooserView;
import com.fendanix.android.ui.location.SnapForceLocationActivity;
import com.fendanix.android.ui.scan.NotInHouseholdActivity;

import userpanel.UserPanelComponent;

/**
 * The application-wide graph, one per process: App builds it in onCreate. It injects the screens
 * and workers that need no logged-in user, and creates the per-URL login and user-panel
 * components.
 */
public interface AppComponent {

    /**
     * Each inject method takes an instance that already exists and fills its members. The
     * overloads are chosen by the argument's compile-time type, and the named variants below avoid
     * overloads for the messaging service, the push activity and the two receipt fragments.
     */
    void inject(App app);

    void inject(InitialActivity activity);

    void inject(LocationChooserView view);

    void inject(SnapForceLocationActivity activity);

    void inject(ValidHelpActivity activity);

    void inject(FeedbackActivity activity);

    void inject(RateActivity activity);

    void inject(NotInHouseholdActivity activity);

    void inject(DeepLinkProxyActivity activity);

    void inject(DataPrefetchWorker worker);

    void inject(CoreDataRefreshWorker worker);

    void inject(ReceiptUploadWorker worker);

    void inject(AgreementUpdateWorker worker);

    void injectFcmListenerService(FendanixFcmListenerService service);

    void injectPushDispatchActivity(PushDispatchActivity activity);

    void injectValidFragment(ReceiptValidFragment fragment);

    void injectRejectedFragment(ReceiptRejectedFragment fragment);

    /**
     * Lets code that is not injected reach AppPrefs.
     */
    AppPrefs getPrefs();

    /**
     * The login screens' shared objects; callers use both names.
     */
    AppDependencies dependencies();

    AppDependencies appDependencies();

    /**
     * These return a builder and a factory rather than ready graphs, so each caller can create a
     * login or user-panel graph with its own inputs.
     */
    LoginComponent.Builder loginComponentFactory();

    UserPanelComponent.Factory userPanelComponentFactory();

    interface Factory {
        AppComponent create(App app);
    }
}
