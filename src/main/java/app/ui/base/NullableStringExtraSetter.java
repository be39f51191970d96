/*
 * Function object that stores a String Intent extra under a name.
 */
package app.ui.base;

import android.content.Intent;

import kotlin.Unit;

public final class NullableStringExtraSetter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
    public static final NullableStringExtraSetter INSTANCE = new NullableStringExtraSetter();

    public NullableStringExtraSetter() {
        super(3);
    }

    public final void putExtra(Intent intent, String name, String value) {
        intent.putExtra(name, value);
    }

    @Override
    public Object invoke(Object intent, Object name, Object value) {
        // The String cast selects the String overload of putExtra. A null value is stored as a
        // null extra, and a non-String value throws ClassCastException.
        putExtra((Intent) intent, (String) name, (String) value);
        return Unit.INSTANCE;
    }
}
