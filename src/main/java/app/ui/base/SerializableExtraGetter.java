package app.ui.base;

import android.content.Intent;

import java.io.Serializable;

public final class SerializableExtraGetter extends hk.n_2<Serializable> implements gk.p_2<Intent, String, Serializable> {
    public static final SerializableExtraGetter INSTANCE = new SerializableExtraGetter();

    public SerializableExtraGetter() {
        super(2);
    }

    public final Serializable invoke(Intent intent, String it) {
        // Returns null when no extra exists under this key.
        return intent.getSerializableExtra(it);
    }
}
