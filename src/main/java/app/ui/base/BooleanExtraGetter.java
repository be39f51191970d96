/*
 * Kotlin function object of arity 2 that reads a boolean Intent extra by name. It returns the
 * default given at construction when the extra is absent.
 */
package app.ui.base;

import android.content.Intent;

public final class BooleanExtraGetter extends kotlin.jvm.internal.Lambda<Boolean> implements kotlin.jvm.functions.Function2<Intent, String, Boolean> {
    final boolean defaultValue;

    public BooleanExtraGetter(boolean defaultValue) {
        super(2);
        this.defaultValue = defaultValue;
    }

    public final Boolean invoke(Intent intent, String name) {
        return Boolean.valueOf(intent.getBooleanExtra(name, this.defaultValue));
    }
}
