package app.feedback.di;

import javax.inject.Provider;

import com.fendanix.android.ui.feedback.FeedbackActivity;

import app.support.zendesk.ZendeskHelper;

import dagger.MembersInjector;

public final class FeedbackActivityInjector implements MembersInjector<FeedbackActivity> {
    private final Provider<ZendeskHelper> feedbackFieldProvider;

    public FeedbackActivityInjector(Provider<ZendeskHelper> feedbackFieldProvider) {
        this.feedbackFieldProvider = feedbackFieldProvider;
    }

    @Override
    public void injectMembers(FeedbackActivity instance) {
        injectFeedbackField(instance, feedbackFieldProvider.get());
    }

    /**
     * Writes the field directly from another package, so FeedbackActivity.zendesk must stay
     * public.
     */
    public static void injectFeedbackField(FeedbackActivity instance, ZendeskHelper zendesk) {
        instance.zendesk = zendesk;
    }
}
