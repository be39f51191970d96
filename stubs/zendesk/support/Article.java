// Stand-in for the Zendesk Support SDK (zendesk.support), which can't run here (it talks to a
// Zendesk account): a help center article, inside a section.
package zendesk.support;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Article {
    private final Long id;
    private final Long sectionId;
    private final String title;
    private final String body;
    private final List<String> labelNames;

    public Article(Long id, Long sectionId, String title, String body, List<String> labelNames) {
        this.id = id;
        this.sectionId = sectionId;
        this.title = title;
        this.body = body;
        this.labelNames = labelNames == null ? Collections.<String>emptyList() : new ArrayList<>(labelNames);
    }

    public Long getId() {
        return id;
    }

    public Long getSectionId() {
        return sectionId;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public List<String> getLabelNames() {
        return Collections.unmodifiableList(labelNames);
    }
}
