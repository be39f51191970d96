// Stand-in for the Zendesk Support SDK (zendesk.support), which can't run here (it talks to a
// Zendesk account): one search hit.
package zendesk.support;

public class SearchArticle extends FlatArticle {
    public SearchArticle(Category category, Section section, Article article) {
        super(category, section, article);
    }
}
