// Stand-in for the Zendesk Support SDK (zendesk.support), which can't run here (it talks to a
// Zendesk account): a support request (ticket) the user sent.
package zendesk.support;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Carries only what the request was created with, whereas the SDK's Request also has a status and
 * dates set by the account.
 */
public class Request {
    private final String id;
    private final String subject;
    private final String description;
    private final Long ticketFormId;
    private final List<String> tags;
    private final List<CustomField> customFields;

    Request(String id, String subject, String description, Long ticketFormId, List<String> tags,
            List<CustomField> customFields) {
        this.id = id;
        this.subject = subject;
        this.description = description;
        this.ticketFormId = ticketFormId;
        this.tags = new ArrayList<>(tags);
        this.customFields = new ArrayList<>(customFields);
    }

    public String getId() {
        return id;
    }

    public String getSubject() {
        return subject;
    }

    public String getDescription() {
        return description;
    }

    public Long getTicketFormId() {
        return ticketFormId;
    }

    public List<String> getTags() {
        return Collections.unmodifiableList(tags);
    }

    public List<CustomField> getCustomFields() {
        return Collections.unmodifiableList(customFields);
    }
}
