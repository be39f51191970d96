package app.ui.base;

import android.content.Intent;

public final class IntExtraGetter extends kotlin.jvm.internal.Lambda<Integer> implements kotlin.jvm.functions.Function2<Intent, String, Integer> {
    final int defaultValue;

    public IntExtraGetter(int i) {
        super(2);
        this.defaultValue = i;
    }

    public final Integer invoke(Intent intent, String it) {
        // Returns defaultValue when the intent holds no int extra under this key.
        return Integer.valueOf(intent.getIntExtra(it, this.defaultValue));
    }
}
