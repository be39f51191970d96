/*
 * Function that reads a boolean Intent extra by name; InitialActivity uses it for its logout
 * property. invoke returns the stored value, or the defaultValue given to the constructor when the
 * extra is absent. Both arguments must be non-null.
 */
package com.fendanix.android.ui.initial;

import android.content.Intent;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class InitialActivity$BooleanExtraGetter extends Lambda<Boolean> implements Function2<Intent, String, Boolean> {
    final boolean defaultValue;

    public InitialActivity$BooleanExtraGetter(boolean defaultValue) {
        super(2);
        this.defaultValue = defaultValue;
    }

    @Override
    public final Boolean invoke(Intent $receiver, String name) {
        Intrinsics.checkNotNullParameter($receiver, "$this$$receiver");
        Intrinsics.checkNotNullParameter(name, "it");
        return Boolean.valueOf($receiver.getBooleanExtra(name, this.defaultValue));
    }
}
