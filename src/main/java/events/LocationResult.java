package events;

/**
 * Outcome of ForceLocationHelper's location flow. Declines are reported through its onCancel
 * callback instead, so READY is the only value.
 */
public enum LocationResult {
    READY
}
