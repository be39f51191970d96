/*
 * Function object that reads a String Intent extra by name and requires it to be present.
 */
package app.ui.base;

import android.content.Intent;

public final class StringExtraGetter extends kotlin.jvm.internal.Lambda<String> implements kotlin.jvm.functions.Function2<Intent, String, String> {
    public static final StringExtraGetter INSTANCE = new StringExtraGetter();

    public StringExtraGetter() {
        super(2);
    }

    public final String invoke(Intent intent, String name) {
        // The only difference from NullableStringExtraGetter is this kotlin.jvm.internal.Intrinsics.c call on the result.
        String stringExtra = intent.getStringExtra(name);
        // A missing extra makes checkNotNull throw NullPointerException instead of returning null.
        kotlin.jvm.internal.Intrinsics.checkNotNull(stringExtra);
        return stringExtra;
    }
}
