/*
 * Kotlin two-argument function object that returns an Intent's Serializable extra for a name. Its
 * single INSTANCE is the reader that ReceiptHistoryListActivity gives to ExtraProperty.
 */
package com.fendanix.android.ui.history.list;

import android.content.Intent;

import java.io.Serializable;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ExtraGetter extends Lambda implements Function2 {
    public static final ExtraGetter INSTANCE = new ExtraGetter();

    public ExtraGetter() {
        super(2);
    }

    public final Serializable invoke(Intent receiver, String name) {
        Intrinsics.checkNotNullParameter(receiver, "$this$$receiver");
        Intrinsics.checkNotNullParameter(name, "it");
        return receiver.getSerializableExtra(name);
    }

    /**
     * Untyped bridge for Function2 callers: casts both arguments and delegates, so a non-Intent or
     * non-String argument throws ClassCastException.
     */
    @Override
    public Object invoke(Object receiver, Object name) {
        return invoke((Intent) receiver, (String) name);
    }
}
