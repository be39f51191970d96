package app.dashboard;

import ak.a_2;
import ak.b_2;

/**
 * Screen to show when the dashboard is opened.
 */
public enum DashboardScreen {
    REWARD,
    BONUS;

    /**
     * Cached entries accessor
     */
    private static final a_2<DashboardScreen> ENTRIES = b_2.a(
            values()
    );

    /**
     * Returns entries built once from values(), in declaration order.
     */
    public static a_2<DashboardScreen> getEntries() {
        return ENTRIES;
    }
}
