package app.ui.base;

import android.content.Intent;

import java.io.Serializable;

import kotlin.Unit;

public final class SerializableExtraSetter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
    public static final SerializableExtraSetter INSTANCE = new SerializableExtraSetter();

    public SerializableExtraSetter() {
        super(3);
    }

    public final void putExtra(Intent intent, String name, Serializable value) {
        intent.putExtra(name, value);
    }

    @Override
    public Object invoke(Object intent, Object name, Object value) {
        // The cast selects the Serializable overload, even for a value that is also Parcelable. A
        // null value is stored as null.
        putExtra((Intent) intent, (String) name, (Serializable) value);
        return Unit.INSTANCE;
    }
}
