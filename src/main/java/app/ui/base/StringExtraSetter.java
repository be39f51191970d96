/*
 * Function object that stores a String Intent extra under a name and returns Unit, matching
 * Kotlin's three-argument function type.
 */
package app.ui.base;

import android.content.Intent;

import kotlin.Unit;

public final class StringExtraSetter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
    public static final StringExtraSetter INSTANCE = new StringExtraSetter();

    public StringExtraSetter() {
        super(3);
    }

    public final void putExtra(Intent intent, String name, String value) {
        intent.putExtra(name, value);
    }

    @Override
    public Object invoke(Object intent, Object name, Object value) {
        // A non-String value throws ClassCastException at the cast, while null passes through and
        // is stored as a null extra.
        putExtra((Intent) intent, (String) name, (String) value);
        return Unit.INSTANCE;
    }
}
