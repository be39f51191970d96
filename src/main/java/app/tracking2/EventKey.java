/*
 * Event attribute keys whose string form is the lowercase constant name, such as placement_id.
 */
package app.tracking2;

public enum EventKey {
    PLACEMENT_ID, TIMESTAMP, SUCCESS, EVENT_ID, ORIENTATION, VIDEO_CACHED, USED, URL, MUTED, ENABLED, REASON;

    @Override
    public String toString() {
        return name().toLowerCase();
    }
}
