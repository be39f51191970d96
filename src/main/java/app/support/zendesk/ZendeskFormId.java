/*
 * Enum of Zendesk form IDs, each holding its numeric ID as the string that getValue returns.
 */
package app.support.zendesk;

public enum ZendeskFormId {
    NORTETRO("115001019513");

    private final String value;

    ZendeskFormId(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
