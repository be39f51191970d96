package com.fendanix.android.ui.initial;

import android.content.Intent;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Reads a boolean extra by name and falls back to defaultValue when absent. InitialActivity passes
 * false, so a missing "logout" means a normal start.
 */
public final class InitialActivity$BooleanExtraGetter extends Lambda<Boolean> implements Function2<Intent, String, Boolean> {
    final boolean defaultValue;

    public InitialActivity$BooleanExtraGetter(boolean z) {
        super(2);
        this.defaultValue = z;
    }

    @Override
    public final Boolean invoke(Intent $receiver, String it2) {
        Intrinsics.checkNotNullParameter($receiver, "$this$$receiver");
        Intrinsics.checkNotNullParameter(it2, "it");
        return Boolean.valueOf($receiver.getBooleanExtra(it2, this.defaultValue));
    }
}
