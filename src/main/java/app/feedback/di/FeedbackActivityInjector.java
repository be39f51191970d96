/*
 * Dagger members injector that sets a FeedbackActivity's zendesk field. injectMembers pulls a
 * ZendeskHelper from the provider on every call and hands it to the static injectZendesk, which
 * assigns it directly to the field.
 */
package app.feedback.di;

import javax.inject.Provider;

import com.fendanix.android.ui.feedback.FeedbackActivity;

import app.support.zendesk.ZendeskHelper;

import dagger.MembersInjector;

public final class FeedbackActivityInjector implements MembersInjector<FeedbackActivity> {
    private final Provider<ZendeskHelper> zendeskProvider;

    public FeedbackActivityInjector(Provider<ZendeskHelper> zendeskProvider) {
        this.zendeskProvider = zendeskProvider;
    }

    @Override
    public void injectMembers(FeedbackActivity instance) {
        injectZendesk(instance, zendeskProvider.get());
    }

    public static void injectZendesk(FeedbackActivity instance, ZendeskHelper zendesk) {
        instance.zendesk = zendesk;
    }
}
