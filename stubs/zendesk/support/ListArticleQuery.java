// Stand-in for the Zendesk Support SDK (zendesk.support), which can't run here (it talks to a
// Zendesk account): the paging and filters of listArticlesFlat.
package zendesk.support;

public class ListArticleQuery {
    private String labelNames;
    private Integer page;
    private Integer resultsPerPage;

    public void setLabelNames(String labelNames) {
        this.labelNames = labelNames;
    }

    public String getLabelNames() {
        return labelNames;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public Integer getPage() {
        return page;
    }

    public void setResultsPerPage(Integer resultsPerPage) {
        this.resultsPerPage = resultsPerPage;
    }

    public Integer getResultsPerPage() {
        return resultsPerPage;
    }
}
