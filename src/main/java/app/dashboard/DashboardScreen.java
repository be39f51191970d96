package app.dashboard;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Screen to show when the dashboard is opened.
 */
public enum DashboardScreen {
    REWARD,
    BONUS;

    /**
     * Cached entries accessor
     */
    private static final EnumEntries<DashboardScreen> ENTRIES = EnumEntriesKt.enumEntries(
            values()
    );

    /**
     * Returns entries built once from values(), in declaration order.
     */
    public static EnumEntries<DashboardScreen> getEntries() {
        return ENTRIES;
    }
}
