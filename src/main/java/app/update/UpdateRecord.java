/*
 * Immutable record of the last update check: the priority seen, the time it was handled, and
 * whether the user refused. SerializedName fixes the Gson field names. The two-argument
 * constructor sets refused to false by passing mask 4 to the masked constructor.
 */
package app.update;

import app.model.Priority;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class UpdateRecord {

    @SerializedName("priority")
    private final Priority priority;

    @SerializedName("processTime")
    private final long processTime;

    @SerializedName("refused")
    private final boolean refused;

    public UpdateRecord(final Priority priority,
                        final long processTime,
                        final boolean refused) {
        // priority must be non-null; a null throws before any field is set.
        Intrinsics.checkNotNullParameter(priority, "priority");
        this.priority = priority;
        this.processTime = processTime;
        this.refused = refused;
    }

    // Uses false for refused when (mask & 4) != 0.
    public UpdateRecord(Priority priority, long processTime, boolean refused, int mask, DefaultConstructorMarker marker) {
        // Only bit 4 of the mask is checked; any other mask keeps the given refused value.
        this(priority, processTime, (mask & 4) != 0 ? false : refused);
    }

    public UpdateRecord(final Priority priority,
                        final long processTime) {
        this(priority, processTime, false, 4, null);
    }

    public final Priority getPriority() {
        return this.priority;
    }

    public final long getProcessTime() {
        return this.processTime;
    }

    public final boolean isRefused() {
        return this.refused;
    }
}
