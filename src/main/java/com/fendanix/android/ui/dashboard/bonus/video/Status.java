package com.fendanix.android.ui.dashboard.bonus.video;

enum Status {
    IDLE,
    LOADING,
    ERROR;

    /**
     * Built once from values(), which returns a new array on every call.
     */
    private static final ak.a_2<Status> $ENTRIES = ak.b_2.a(values());

    public static ak.a_2<Status> getEntries() {
        return $ENTRIES;
    }
}
