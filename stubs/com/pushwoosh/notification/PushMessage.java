// Stand-in for the Pushwoosh push SDK (com.pushwoosh), which can't run here (pushes come from
// Pushwoosh's servers): a received push, read from its bundle.
package com.pushwoosh.notification;

import android.os.Bundle;

public class PushMessage {
    private final Bundle bundle;

    public PushMessage(Bundle bundle) {
        this.bundle = bundle == null ? new Bundle() : new Bundle(bundle);
    }

    public Bundle toBundle() {
        return new Bundle(bundle);
    }

    public String getHeader() {
        return bundle.getString("header");
    }

    public String getMessage() {
        return bundle.getString("title");
    }

    public String getIconBackgroundColor() {
        return bundle.getString("ibc");
    }
}
