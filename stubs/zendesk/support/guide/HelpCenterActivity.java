// Stand-in for the Zendesk Support SDK (zendesk.support), which can't run here (it talks to a
// Zendesk account): the help center screen: a toolbar and the list of articles of the chosen categories, sections
// or labels; a tap opens the article.
package zendesk.support.guide;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import zendesk.configurations.Configuration;
import zendesk.support.FlatArticle;
import zendesk.support.HelpCenterContent;
import zendesk.support.requests.RequestListActivity;

/**
 * Shows the matching articles as one flat list of titles, filtered by the ids and labels in the
 * intent, whereas the SDK's screen groups articles under their categories and sections.
 */
public class HelpCenterActivity extends Activity {
    static final String EXTRA_CATEGORY_IDS = "zendesk.extra.category_ids";
    static final String EXTRA_SECTION_IDS = "zendesk.extra.section_ids";
    static final String EXTRA_LABEL_NAMES = "zendesk.extra.label_names";
    static final String EXTRA_CONTACT_US = "zendesk.extra.contact_us_visible";

    private final List<FlatArticle> shown = new ArrayList<>();

    public static Builder builder() {
        return new Builder();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        StandInScreens.ensureAppCompatTheme(this);
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);

        Toolbar toolbar = new Toolbar(this);
        toolbar.setId(StandInScreens.id(this, "support_toolbar"));
        toolbar.setTitle("Help Center");
        // The search item gets no handler here, so tapping it does nothing, unlike the SDK, whose
        // search item opens article search.
        toolbar.getMenu().add(0, StandInScreens.id(this, "fragment_help_menu_search"), 0, "Search");
        if (getIntent().getBooleanExtra(EXTRA_CONTACT_US, true)) {
            toolbar.getMenu().add(0, StandInScreens.id(this, "fragment_help_menu_contact"), 1, "Contact us");
            toolbar.setOnMenuItemClickListener(item -> {
                if (item.getTitle() != null && "Contact us".contentEquals(item.getTitle())) {
                    showRequestList();
                    return true;
                }
                return false;
            });
        }
        root.addView(toolbar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        Intent intent = getIntent();
        shown.addAll(HelpCenterContent.filter(toList(intent.getLongArrayExtra(EXTRA_CATEGORY_IDS)),
                toList(intent.getLongArrayExtra(EXTRA_SECTION_IDS)),
                intent.getStringArrayExtra(EXTRA_LABEL_NAMES) == null ? null
                        : Arrays.asList(intent.getStringArrayExtra(EXTRA_LABEL_NAMES)),
                null));
        List<String> titles = new ArrayList<>();
        for (FlatArticle article : shown) {
            titles.add(article.getTitle());
        }
        ListView list = new ListView(this);
        list.setId(StandInScreens.id(this, "help_center_article_list"));
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
        list.setOnItemClickListener((parent, view, position, id) ->
                ViewArticleActivity.builder(shown.get(position).getId()).show(this));
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
    }

    /** Opens the list of the user's requests. */
    public void showRequestList() {
        RequestListActivity.builder().show(this);
    }

    private static List<Long> toList(long[] ids) {
        if (ids == null) {
            return null;
        }
        List<Long> result = new ArrayList<>();
        for (long id : ids) {
            result.add(id);
        }
        return result;
    }

    public static class Builder {
        private long[] categoryIds;
        private long[] sectionIds;
        private String[] labelNames;
        private boolean contactUsVisible = true;

        public Builder withArticlesForCategoryIds(List<Long> ids) {
            categoryIds = toArray(ids);
            return this;
        }

        public Builder withArticlesForCategoryIds(Long... ids) {
            return withArticlesForCategoryIds(Arrays.asList(ids));
        }

        public Builder withArticlesForSectionIds(List<Long> ids) {
            sectionIds = toArray(ids);
            return this;
        }

        public Builder withArticlesForSectionIds(Long... ids) {
            return withArticlesForSectionIds(Arrays.asList(ids));
        }

        public Builder withLabelNames(String... names) {
            labelNames = names;
            return this;
        }

        public Builder withLabelNames(List<String> names) {
            labelNames = names.toArray(new String[0]);
            return this;
        }

        public Builder withContactUsButtonVisible(boolean visible) {
            contactUsVisible = visible;
            return this;
        }

        /**
         * Returns an empty Configuration that carries none of the builder's choices, whereas the
         * SDK's config() holds them for a screen opened later.
         */
        public Configuration config() {
            return new Configuration() {
            };
        }

        /**
         * The configurations are ignored here, whereas the SDK puts them in the intent for the
         * screens opened from this one.
         */
        public Intent intent(Context context, Configuration... configurations) {
            Intent intent = new Intent(context, HelpCenterActivity.class)
                    .putExtra(EXTRA_CONTACT_US, contactUsVisible);
            if (categoryIds != null) {
                intent.putExtra(EXTRA_CATEGORY_IDS, categoryIds);
            }
            if (sectionIds != null) {
                intent.putExtra(EXTRA_SECTION_IDS, sectionIds);
            }
            if (labelNames != null) {
                intent.putExtra(EXTRA_LABEL_NAMES, labelNames);
            }
            return intent;
        }

        public void show(Context context, Configuration... configurations) {
            Intent intent = intent(context, configurations);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }

        private static long[] toArray(List<Long> ids) {
            long[] result = new long[ids.size()];
            for (int i = 0; i < result.length; i++) {
                result[i] = ids.get(i);
            }
            return result;
        }
    }
}
