/*
 * Function object that reads an int Intent extra by name. It falls back to the default given at
 * construction when the extra is missing.
 */
package app.ui.base;

import android.content.Intent;

public final class IntExtraGetter extends kotlin.jvm.internal.Lambda<Integer> implements kotlin.jvm.functions.Function2<Intent, String, Integer> {
    final int defaultValue;

    public IntExtraGetter(int defaultValue) {
        super(2);
        this.defaultValue = defaultValue;
    }

    public final Integer invoke(Intent intent, String name) {
        return Integer.valueOf(intent.getIntExtra(name, this.defaultValue));
    }
}
