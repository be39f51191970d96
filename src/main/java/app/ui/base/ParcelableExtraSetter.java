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
    public Object invoke(Object p1, Object p2, Object p3) {
        // The cast selects the Parcelable overload of putExtra. A null p3 is stored as a null
        // extra.
        putExtra((Intent) p1, (String) p2, (Parcelable) p3);
        return Unit.INSTANCE;
    }
}
