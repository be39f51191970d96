// Stand-in for the Zendesk Support SDK (zendesk.support), which can't run here (it talks to a
// Zendesk account): an article with its section and category.
package zendesk.support;

public class FlatArticle {
    private final Category category;
    private final Section section;
    private final Article article;

    public FlatArticle(Category category, Section section, Article article) {
        this.category = category;
        this.section = section;
        this.article = article;
    }

    public Long getId() {
        return article.getId();
    }

    public String getTitle() {
        return article.getTitle();
    }

    public Category getCategory() {
        return category;
    }

    public Section getSection() {
        return section;
    }

    public Article getArticle() {
        return article;
    }
}
