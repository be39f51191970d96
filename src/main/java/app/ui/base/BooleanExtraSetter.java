package app.ui.base;

import android.content.Intent;

import kotlin.Unit;

public final class BooleanExtraSetter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
    public static final BooleanExtraSetter INSTANCE = new BooleanExtraSetter();

    public BooleanExtraSetter() {
        super(3);
    }

    public final void putExtra(Intent intent, String name, boolean value) {
        intent.putExtra(name, value);
    }

    @Override
    public Object invoke(Object intent, Object name, Object value) {
        // value must be a non-null Boolean. A null throws NullPointerException on unboxing; any other
        // type throws ClassCastException.
        putExtra((Intent) intent, (String) name, ((Boolean) value).booleanValue());
        return Unit.INSTANCE;
    }
}
