package app.support.zendesk;

import android.content.Context;

import com.fendanix.android.R;

import java.util.Collections;

import zendesk.core.Zendesk;
import zendesk.support.Support;
import zendesk.support.guide.HelpCenterActivity;
import zendesk.support.guide.ViewArticleActivity;
import zendesk.support.request.RequestActivity;
import zendesk.support.requests.RequestListActivity;

/**
 * Opens the help center screens of the Zendesk SDK: the help center (all of it, a category or the
 * articles with a label), an article, the contact form and the user's requests. A user flag goes
 * with a contact request as its tag, so support sees why the user writes.
 */
public class ZendeskHelper {
    /** Help center articles labelled with this are the FAQ. */
    private static final String FAQ_LABEL = "faq";

    private final ZendeskIdentityManager identityManager;

    public ZendeskHelper(ZendeskIdentityManager identityManager) {
        this.identityManager = identityManager;
    }

    /** Sets the SDK up with the app's help center; App calls it once at start. */
    public void initialize(Context context) {
        Zendesk.INSTANCE.init(context, context.getString(R.string.zendesk_url),
                context.getString(R.string.zendesk_app_id), context.getString(R.string.zendesk_client_id));
        Support.INSTANCE.init(Zendesk.INSTANCE);
    }

    /** Brings the help center's identity up to date with the logged-in user. */
    public void refreshIdentity() {
        identityManager.updateIdentity();
    }

    public void showHelpCenter(Context context) {
        HelpCenterActivity.builder().show(context);
    }

    public void showTopics(Context context) {
        showHelpCenter(context);
    }

    public void openFaq(Context context) {
        showLabelHelpCenter(context, FAQ_LABEL);
    }

    public void showLabelHelpCenter(Context context, String label) {
        HelpCenterActivity.builder().withLabelNames(label).show(context);
    }

    public void showCategory(Context context, long categoryId, String name, String title) {
        HelpCenterActivity.builder()
                .withArticlesForCategoryIds(Collections.singletonList(categoryId))
                .show(context);
    }

    public void showArticleById(Context context, long articleId) {
        ViewArticleActivity.builder(articleId).show(context);
    }

    public void showArticleById(Context context, String articleId) {
        showArticleById(context, Long.parseLong(articleId));
    }

    public void showArticle(Context context, HelpCenterSection section) {
        showLabelHelpCenter(context, section.getLabel());
    }

    /**
     * The section's articles; contacting support from there tags the request with the flag. A null
     * flag adds no tag.
     */
    public void showArticle(Context context, HelpCenterSection section, UserFlag flag) {
        if (flag == null) {
            showArticle(context, section);
            return;
        }
        HelpCenterActivity.builder()
                .withLabelNames(section.getLabel())
                .show(context, RequestActivity.builder().withTags(flag.getValue()).config());
    }

    public void showArticleWithFields(Context context, HelpCenterSection section, UserFlag flag) {
        showArticle(context, section, flag);
    }

    public void openSection(Context context, HelpCenterSection section) {
        showArticle(context, section);
    }

    public void openSectionWithFlag(Context context, HelpCenterSection section, UserFlag flag) {
        showArticle(context, section, flag);
    }

    /** The contact form of the given ticket form. */
    public void showSection(Context context, ZendeskFormId form) {
        RequestActivity.builder()
                .withTicketForm(Long.parseLong(form.getValue()), Collections.emptyList())
                .show(context);
    }

    public void openContactUs(Context context) {
        RequestActivity.builder().show(context);
    }

    public void showRequestList(Context context) {
        RequestListActivity.builder().show(context);
    }

    public void showRequest(Context context, String requestId) {
        RequestActivity.builder().withRequestId(requestId).show(context);
    }
}
