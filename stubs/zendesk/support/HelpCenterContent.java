// Stand-in for the Zendesk Support SDK (zendesk.support), which can't run here (it talks to a
// Zendesk account): the help center's categories, sections and articles, kept in memory. The SDK loads them from the
// account; here Support.init puts in the seed content (the categories and articles the app and the
// backend stand-in's configuration name by id), and a test may add more with the add* methods.
package zendesk.support;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class HelpCenterContent {
    private static final Map<Long, Category> categories = new LinkedHashMap<>();
    private static final Map<Long, Section> sections = new LinkedHashMap<>();
    private static final Map<Long, Article> articles = new LinkedHashMap<>();

    private HelpCenterContent() {
    }

    public static synchronized void addCategory(long id, String name, String description) {
        categories.put(id, new Category(id, name, description));
    }

    public static synchronized void addSection(long id, long categoryId, String name) {
        sections.put(id, new Section(id, categoryId, name));
    }

    public static synchronized void addArticle(long id, long sectionId, String title, String body, String... labelNames) {
        articles.put(id, new Article(id, sectionId, title, body, Arrays.asList(labelNames)));
    }

    /** The help center the app starts with: the categories and articles that are named by id. */
    static synchronized void seed() {
        clear();
        addCategory(360000658493L, "Receipts", "Scanning receipts and their review");
        addSection(3600006584931L, 360000658493L, "Receipt review");
        addArticle(3600006584932L, 3600006584931L, "Why was my receipt rejected?",
                "<p>A receipt is rejected when its store, date or total can't be read, or when it was sent before.</p>");
        addCategory(360000658513L, "Cashouts", "Getting your rewards paid out");
        addSection(3600006585131L, 360000658513L, "Cashouts");
        addArticle(3600006585132L, 3600006585131L, "How long does a cashout take?",
                "<p>A cashout is paid within a few working days of the request.</p>");
        // The dashboard's help cards (the configuration's rewardActivitiesPageId, earningsPageId, tipsAndTricksPageId).
        addSection(3600006585133L, 360000658513L, "Earning points");
        addArticle(360001L, 3600006585133L, "Reward activities", "<p>Scan receipts, answer surveys and play to earn points.</p>");
        addArticle(360002L, 3600006585133L, "Your earnings", "<p>Points become your balance once a receipt is accepted.</p>");
        addArticle(360003L, 3600006585133L, "Tips and tricks", "<p>Lay the receipt flat in good light, with its total in the picture.</p>");
    }

    public static synchronized void clear() {
        categories.clear();
        sections.clear();
        articles.clear();
    }

    static synchronized List<Category> categories() {
        return new ArrayList<>(categories.values());
    }

    static synchronized List<Section> sections(long categoryId) {
        List<Section> result = new ArrayList<>();
        for (Section s : sections.values()) {
            if (s.getCategoryId() == categoryId) {
                result.add(s);
            }
        }
        return result;
    }

    static synchronized Article article(long id) {
        return articles.get(id);
    }

    static synchronized List<Article> articles(long sectionId) {
        List<Article> result = new ArrayList<>();
        for (Article a : articles.values()) {
            if (a.getSectionId() == sectionId) {
                result.add(a);
            }
        }
        return result;
    }

    /** Every article with its section and category; articles without a known section are left out. */
    public static synchronized List<FlatArticle> flatArticles() {
        List<FlatArticle> result = new ArrayList<>();
        for (Article a : articles.values()) {
            Section s = sections.get(a.getSectionId());
            if (s == null) {
                continue;
            }
            Category c = categories.get(s.getCategoryId());
            if (c == null) {
                continue;
            }
            result.add(new FlatArticle(c, s, a));
        }
        return result;
    }

    /** The flat articles that match all the given filters (null or empty filters match all). */
    public static List<FlatArticle> filter(List<Long> categoryIds, List<Long> sectionIds, List<String> labelNames,
                                           String query) {
        String needle = query == null ? "" : query.trim().toLowerCase(Locale.ROOT);
        List<FlatArticle> result = new ArrayList<>();
        for (FlatArticle fa : flatArticles()) {
            if (categoryIds != null && !categoryIds.isEmpty() && !categoryIds.contains(fa.getCategory().getId())) {
                continue;
            }
            if (sectionIds != null && !sectionIds.isEmpty() && !sectionIds.contains(fa.getSection().getId())) {
                continue;
            }
            if (labelNames != null && !labelNames.isEmpty()) {
                boolean any = false;
                for (String label : labelNames) {
                    any |= fa.getArticle().getLabelNames().contains(label);
                }
                if (!any) {
                    continue;
                }
            }
            if (!needle.isEmpty()) {
                String text = (fa.getTitle() + " " + fa.getArticle().getBody()).toLowerCase(Locale.ROOT);
                if (!text.contains(needle)) {
                    continue;
                }
            }
            result.add(fa);
        }
        return result;
    }
}
