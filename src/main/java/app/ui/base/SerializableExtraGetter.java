/*
 * Function object that returns a Serializable Intent extra by name, or null when no extra has that
 * name.
 */
package app.ui.base;

import android.content.Intent;

import java.io.Serializable;

public final class SerializableExtraGetter extends kotlin.jvm.internal.Lambda<Serializable> implements kotlin.jvm.functions.Function2<Intent, String, Serializable> {
    public static final SerializableExtraGetter INSTANCE = new SerializableExtraGetter();

    public SerializableExtraGetter() {
        super(2);
    }

    public final Serializable invoke(Intent intent, String name) {
        return intent.getSerializableExtra(name);
    }
}
