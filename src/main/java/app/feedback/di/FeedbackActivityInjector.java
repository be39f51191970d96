package app.feedback.di;

import com.fendanix.android.ui.feedback.FeedbackActivity;

import app.support.zendesk.ZendeskHelper;

import dagger.MembersInjector;

public final class FeedbackActivityInjector implements MembersInjector<FeedbackActivity> {

    /**
     * Writes the field directly from another package, so FeedbackActivity.zendesk must stay
     * public.
     */
    public static void injectFeedbackField(FeedbackActivity instance, ZendeskHelper zendesk) {
        instance.zendesk = zendesk;
    }
}
