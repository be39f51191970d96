// Stand-in for the Zendesk Support SDK (zendesk.support), which can't run here (it talks to a
// Zendesk account): reads the in-memory help center (HelpCenterContent); answers arrive on the main thread.
package zendesk.support;

import com.zendesk.service.ErrorResponseAdapter;
import com.zendesk.service.ZendeskCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import zendesk.core.MainThread;

/**
 * Answers every call from the in-memory HelpCenterContent, with each callback passed to
 * MainThread; the SDK fetches the same answers from the account over the network.
 */
public class HelpCenterProvider {
    HelpCenterProvider() {
    }

    public void getCategories(ZendeskCallback<List<Category>> callback) {
        MainThread.success(callback, HelpCenterContent.categories());
    }

    public void getSections(Long categoryId, ZendeskCallback<List<Section>> callback) {
        MainThread.success(callback, HelpCenterContent.sections(categoryId));
    }

    public void getArticles(Long sectionId, ZendeskCallback<List<Article>> callback) {
        MainThread.success(callback, HelpCenterContent.articles(sectionId));
    }

    public void getArticle(Long articleId, ZendeskCallback<Article> callback) {
        Article article = HelpCenterContent.article(articleId);
        if (article == null) {
            MainThread.error(callback, new ErrorResponseAdapter("Article " + articleId + " not found"));
        } else {
            MainThread.success(callback, article);
        }
    }

    /** One page of all articles; a null page size means all of them. */
    public void listArticlesFlat(ListArticleQuery query, ZendeskCallback<List<FlatArticle>> callback) {
        List<String> labels = query.getLabelNames() == null || query.getLabelNames().isEmpty()
                ? null : Arrays.asList(query.getLabelNames().split(","));
        List<FlatArticle> all = HelpCenterContent.filter(null, null, labels, null);
        int perPage = query.getResultsPerPage() == null ? all.size() : query.getResultsPerPage();
        int page = query.getPage() == null ? 1 : query.getPage();
        int from = Math.min(all.size(), Math.max(0, (page - 1) * perPage));
        int to = Math.min(all.size(), from + perPage);
        MainThread.success(callback, new ArrayList<>(all.subList(from, to)));
    }

    public void searchArticles(HelpCenterSearch search, ZendeskCallback<List<SearchArticle>> callback) {
        List<SearchArticle> hits = new ArrayList<>();
        // The query is matched as one lowercase substring of title plus body, with no word
        // splitting or relevance order, unlike the service's full-text search.
        for (FlatArticle fa : HelpCenterContent.filter(search.getCategoryIds(), search.getSectionIds(),
                search.getLabelNames(), search.getQuery())) {
            hits.add(new SearchArticle(fa.getCategory(), fa.getSection(), fa.getArticle()));
        }
        MainThread.success(callback, hits);
    }
}
