// Stand-in for the Zendesk Support SDK (zendesk.support), which can't run here (it talks to a
// Zendesk account): a full-text search over titles and bodies, optionally limited to categories, sections or labels.
package zendesk.support;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Keeps only the query, categories, sections and labels, whereas the SDK's builder also takes a
 * locale and paging.
 */
public class HelpCenterSearch {
    private final String query;
    private final List<Long> categoryIds;
    private final List<Long> sectionIds;
    private final List<String> labelNames;

    private HelpCenterSearch(Builder builder) {
        this.query = builder.query;
        this.categoryIds = builder.categoryIds;
        this.sectionIds = builder.sectionIds;
        this.labelNames = builder.labelNames;
    }

    public String getQuery() {
        return query;
    }

    public List<Long> getCategoryIds() {
        return categoryIds;
    }

    public List<Long> getSectionIds() {
        return sectionIds;
    }

    public List<String> getLabelNames() {
        return labelNames;
    }

    public static class Builder {
        private String query;
        private final List<Long> categoryIds = new ArrayList<>();
        private final List<Long> sectionIds = new ArrayList<>();
        private final List<String> labelNames = new ArrayList<>();

        public Builder withQuery(String query) {
            this.query = query;
            return this;
        }

        public Builder withCategoryIds(List<Long> ids) {
            categoryIds.addAll(ids);
            return this;
        }

        public Builder withCategoryId(Long id) {
            categoryIds.add(id);
            return this;
        }

        public Builder withSectionIds(List<Long> ids) {
            sectionIds.addAll(ids);
            return this;
        }

        public Builder withLabelNames(String... names) {
            labelNames.addAll(Arrays.asList(names));
            return this;
        }

        public HelpCenterSearch build() {
            return new HelpCenterSearch(this);
        }
    }
}
