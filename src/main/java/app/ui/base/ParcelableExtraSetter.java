package app.ui.base;

import android.content.Intent;
import android.os.Parcelable;

import kotlin.Unit;

public final class ParcelableExtraSetter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
    public static final ParcelableExtraSetter INSTANCE = new ParcelableExtraSetter();

    public ParcelableExtraSetter() {
        super(3);
    }

    public final void putExtra(Intent intent, String name, Parcelable value) {
        intent.putExtra(name, value);
    }

    @Override
    public Object invoke(Object intent, Object name, Object value) {
        // The cast selects the Parcelable overload of putExtra. A null value is stored as a null
        // extra.
        putExtra((Intent) intent, (String) name, (Parcelable) value);
        return Unit.INSTANCE;
    }
}
