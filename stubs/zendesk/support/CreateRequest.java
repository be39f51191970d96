// Stand-in for the Zendesk Support SDK (zendesk.support), which can't run here (it talks to a
// Zendesk account): what a new request holds.
package zendesk.support;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only the subject, description, form, tags and custom fields, whereas the SDK's
 * CreateRequest also takes attachment tokens.
 */
public class CreateRequest {
    private String subject;
    private String description;
    private Long ticketFormId;
    private List<String> tags = new ArrayList<>();
    private List<CustomField> customFields = new ArrayList<>();

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setTicketFormId(Long ticketFormId) {
        this.ticketFormId = ticketFormId;
    }

    public void setTags(List<String> tags) {
        this.tags = tags == null ? new ArrayList<>() : new ArrayList<>(tags);
    }

    public void setCustomFields(List<CustomField> customFields) {
        this.customFields = customFields == null ? new ArrayList<>() : new ArrayList<>(customFields);
    }

    String getSubject() {
        return subject;
    }

    String getDescription() {
        return description;
    }

    Long getTicketFormId() {
        return ticketFormId;
    }

    List<String> getTags() {
        return tags;
    }

    List<CustomField> getCustomFields() {
        return customFields;
    }
}
