package app.ui.base;

import android.content.Intent;

public final class StringExtraGetter extends hk.n_2<String> implements gk.p_2<Intent, String, String> {
    public static final StringExtraGetter INSTANCE = new StringExtraGetter();

    public StringExtraGetter() {
        super(2);
    }

    public final String invoke(Intent intent, String it) {
        // The only difference from NullableStringExtraGetter is this hk.m_2.c call on the result.
        String stringExtra = intent.getStringExtra(it);
        hk.m_2.c(stringExtra);
        return stringExtra;
    }
}
