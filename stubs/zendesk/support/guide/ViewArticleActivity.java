// Stand-in for the Zendesk Support SDK (zendesk.support), which can't run here (it talks to a
// Zendesk account): the article screen: title and body of one article from the in-memory help center, with a
// contact footer the app may show.
package zendesk.support.guide;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import zendesk.configurations.Configuration;
import zendesk.support.FlatArticle;
import zendesk.support.HelpCenterContent;
import zendesk.support.request.RequestActivity;

/**
 * Shows the article's HTML body converted to styled text in a TextView, whereas the SDK renders it
 * in a web view.
 */
public class ViewArticleActivity extends Activity {
    static final String EXTRA_ARTICLE_ID = "zendesk.extra.article_id";
    static final String EXTRA_CONTACT_US = "zendesk.extra.contact_us_visible";

    public static Builder builder(long articleId) {
        return new Builder(articleId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        long articleId = getIntent().getLongExtra(EXTRA_ARTICLE_ID, -1L);
        FlatArticle article = null;
        for (FlatArticle candidate : HelpCenterContent.flatArticles()) {
            if (candidate.getId() == articleId) {
                article = candidate;
            }
        }

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setId(StandInScreens.id(this, "article_title"));
        title.setTextSize(20f);
        TextView body = new TextView(this);
        body.setId(StandInScreens.id(this, "article_body"));
        if (article != null) {
            title.setText(article.getTitle());
            String html = article.getArticle().getBody();
            body.setText(html == null ? "" : Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT));
        } else {
            title.setText("Article not found");
        }
        ScrollView scroll = new ScrollView(this);
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(title);
        content.addView(body);
        scroll.addView(content);
        root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        // Hidden unless the app shows it; the icon opens the contact screen.
        LinearLayout footer = new LinearLayout(this);
        footer.setId(StandInScreens.id(this, "contact_us_footer"));
        // The contact-us choice put in the intent is never read here, so the footer always stays
        // hidden, whereas in the SDK withContactUsButtonVisible decides whether the contact button
        // shows.
        footer.setVisibility(View.GONE);
        TextView footerText = new TextView(this);
        footerText.setText("Still need help? Contact us");
        ImageView icon = new ImageView(this);
        icon.setId(StandInScreens.id(this, "icon"));
        icon.setImageResource(android.R.drawable.ic_dialog_email);
        icon.setOnClickListener(v -> showContactZendesk());
        footer.addView(footerText);
        footer.addView(icon);
        root.addView(footer);
        setContentView(root);
    }

    /** Opens the screen for a new request. */
    public void showContactZendesk() {
        RequestActivity.builder().show(this);
    }

    public static class Builder {
        private final long articleId;
        private boolean contactUsVisible = true;

        Builder(long articleId) {
            this.articleId = articleId;
        }

        public Builder withContactUsButtonVisible(boolean visible) {
            contactUsVisible = visible;
            return this;
        }

        /**
         * Returns an empty Configuration, whereas the SDK's config() carries the builder's
         * settings.
         */
        public Configuration config() {
            return new Configuration() {
            };
        }

        /**
         * The configurations are dropped here, whereas the SDK attaches them to the intent.
         */
        public Intent intent(Context context, Configuration... configurations) {
            return new Intent(context, ViewArticleActivity.class)
                    .putExtra(EXTRA_ARTICLE_ID, articleId)
                    .putExtra(EXTRA_CONTACT_US, contactUsVisible);
        }

        public void show(Context context, Configuration... configurations) {
            Intent intent = intent(context, configurations);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
}
