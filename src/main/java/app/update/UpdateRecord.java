package app.update;

import app.model.Priority;

import hk.g_2;
import hk.m_2;

import za.c_2;

public final class UpdateRecord {

    @c_2("priority")
    private final Priority priority;

    @c_2("processTime")
    private final long processTime;

    @c_2("refused")
    private final boolean refused;

    public UpdateRecord(final Priority priority,
                        final long processTime,
                        final boolean refused) {
        // Priority must be non-null, while the time and flag take any value.
        m_2.f(priority, "priority");
        this.priority = priority;
        this.processTime = processTime;
        this.refused = refused;
    }

    // Uses false for refused when (mask & 4) != 0.
    public UpdateRecord(Priority priority, long processTime, boolean refused, int mask, g_2 marker) {
        this(priority, processTime, (mask & 4) != 0 ? false : refused);
    }

    /**
     * Records from a fresh version check start unrefused.
     */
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
