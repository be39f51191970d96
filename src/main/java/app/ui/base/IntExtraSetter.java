/*
 * Kotlin function object that stores an int Intent extra under a name and returns Unit.
 */
package app.ui.base;

import android.content.Intent;

import kotlin.Unit;

public final class IntExtraSetter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
    public static final IntExtraSetter INSTANCE = new IntExtraSetter();

    public IntExtraSetter() {
        super(3);
    }

    public final void putExtra(Intent intent, String name, int value) {
        intent.putExtra(name, value);
    }

    @Override
    public Object invoke(Object intent, Object name, Object value) {
        // Going through Number accepts any boxed numeric type, but a Long beyond the int range is
        // narrowed and loses its high bits.
        putExtra((Intent) intent, (String) name, ((Number) value).intValue());
        return Unit.INSTANCE;
    }
}
