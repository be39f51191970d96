/*
 * Function object that returns a Parcelable Intent extra by name, or null when no extra has that
 * name.
 */
package app.ui.base;

import android.content.Intent;
import android.os.Parcelable;

public final class ParcelableExtraGetter extends kotlin.jvm.internal.Lambda<Parcelable> implements kotlin.jvm.functions.Function2<Intent, String, Parcelable> {
    public static final ParcelableExtraGetter INSTANCE = new ParcelableExtraGetter();

    public ParcelableExtraGetter() {
        super(2);
    }

    public final Parcelable invoke(Intent intent, String name) {
        return intent.getParcelableExtra(name);
    }
}
