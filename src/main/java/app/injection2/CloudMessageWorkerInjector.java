package app.injection2;

import com.fendanix.android.cashback.data.prefs.AppPrefs;
import com.fendanix.android.cashback.data.prefs.UserPrefs;
import com.fendanix.android.fcm.CloudMessageRegistrationWorker;

import app.support.zendesk.ZendeskHelpService;

import app.user.data.UserRepository;

import oj.MembersInjector;

/**
 * Sets the injected fields of a CloudMessageRegistrationWorker. Each static setter writes exactly
 * one field and nothing else, so the calls can run in any order.
 */
public final class CloudMessageWorkerInjector implements MembersInjector<CloudMessageRegistrationWorker> {
    
    public static void injectProfileApi(com.fendanix.android.fcm.CloudMessageRegistrationWorker instance, UserRepository profileApi) {
        instance.profileApi = profileApi;
    }
    
    public static void injectZendesk(com.fendanix.android.fcm.CloudMessageRegistrationWorker instance, ZendeskHelpService zendesk) {
        instance.zendesk = zendesk;
    }
    
    public static void injectAppPrefs(com.fendanix.android.fcm.CloudMessageRegistrationWorker instance, AppPrefs appPrefs) {
        instance.appPrefs = appPrefs;
    }
    
    public static void injectUserPrefs(com.fendanix.android.fcm.CloudMessageRegistrationWorker instance, UserPrefs userPrefs) {
        instance.userPrefs = userPrefs;
    }
    
}
