/*
 * Function object that returns a String Intent extra by name, or null when no extra has that name.
 */
package app.ui.base;

import android.content.Intent;

public final class NullableStringExtraGetter extends kotlin.jvm.internal.Lambda<String> implements kotlin.jvm.functions.Function2<Intent, String, String> {
    public static final NullableStringExtraGetter INSTANCE = new NullableStringExtraGetter();

    public NullableStringExtraGetter() {
        super(2);
    }

    public final String invoke(Intent intent, String name) {
        return intent.getStringExtra(name);
    }
}
