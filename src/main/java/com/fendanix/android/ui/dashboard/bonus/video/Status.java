/*
 * Lists the three states IDLE, LOADING and ERROR; getEntries returns them in declaration order as
 * a list built once.
 */
package com.fendanix.android.ui.dashboard.bonus.video;

enum Status {
    IDLE,
    LOADING,
    ERROR;

    private static final kotlin.enums.EnumEntries<Status> $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries<Status> getEntries() {
        return $ENTRIES;
    }
}
