/*
 * Decides whether to prompt for an update from the stored record, the fetched version and a
 * timestamp; isUpdateRequired fills in the current time through isUpdateRequiredDefault.
 */
package app.update;

import dates.DateHelper;

import app.model.Priority;
import app.model.VersionInfo;

import kotlin.jvm.internal.Intrinsics;

/**
 * Runs policy decision for showing an update dialog.
 */
public final class UpdatePolicy {

    public static final UpdatePolicy INSTANCE;

    private UpdatePolicy() {
    }

    public static final boolean isUpdateRequiredAt(final UpdateRecord record,
                                                   final VersionInfo version,
                                                   final long now) {
        Intrinsics.checkNotNullParameter(version, "version");
        final boolean isForcedUpdateRequired =
                version.priority == Priority.HIGH;

        final boolean hasNewerVersion =
                version.priority != Priority.CURRENT;

        // True when no record exists or when its priority differs from the fetched one, meaning
        // this priority has not been handled before.
        final boolean isNewVersionChecked = !(
                record != null && record.getPriority() == version.priority);

        // Order matters: HIGH always prompts whatever the record says, CURRENT never does, and a
        // priority not handled before prompts before the time rules apply.
        if (isForcedUpdateRequired) return true;
        if (!hasNewerVersion) return false;
        if (isNewVersionChecked) return true;

        // This check passes here, since reaching this line needs a record whose priority matches.
        Intrinsics.checkNotNull(record);

        return isRepromptDue(record, now);
    }

    private static final boolean isRepromptDue(final UpdateRecord record,
                                               final long now) {
        // Example: a MEDIUM record prompts again on the same day unless refused, and always on a
        // later day; a LOW record prompts only on a later day and only if not refused.
        if (DateHelper.isSameDay(now, record.getProcessTime())) {
            return record.getPriority() == Priority.MEDIUM && !record.isRefused();
        } else
            return record.getPriority() == Priority.MEDIUM || !record.isRefused();
    }

    public static boolean isUpdateRequired(final UpdateRecord record,
                                           final VersionInfo version) {
        Intrinsics.checkNotNullParameter(version, "version");
        // Mask 4 makes the callee replace the 0 with System.currentTimeMillis().
        return isUpdateRequiredDefault(record, version, 0, 4, null);
    }

    // Uses the current time for now when (mask & 4) != 0.
    public static boolean isUpdateRequiredDefault(UpdateRecord record, VersionInfo version, long now, int mask, Object marker) {
        if ((mask & 4) != 0) {
            now = System.currentTimeMillis();
        }

        return isUpdateRequiredAt(record, version, now);
    }

    static {
        INSTANCE = new UpdatePolicy();
    }
}
