/*
 * Kotlin three-argument function object that stores a Serializable value in an Intent under a
 * name. Its single INSTANCE is the writer that ReceiptHistoryListActivity gives to ExtraProperty.
 */
package com.fendanix.android.ui.history.list;

import android.content.Intent;

import java.io.Serializable;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ExtraPutter extends Lambda implements Function3 {
    public static final ExtraPutter INSTANCE = new ExtraPutter();

    public ExtraPutter() {
        super(3);
    }

    public final void putExtra(Intent receiver, String name, Serializable value) {
        Intrinsics.checkNotNullParameter(receiver, "$this$$receiver");
        Intrinsics.checkNotNullParameter(name, "name");
        receiver.putExtra(name, value);
    }

    /**
     * Untyped bridge: casts the three arguments and writes the extra, then returns Unit.INSTANCE
     * because a Kotlin function type must yield a value.
     */
    @Override
    public Object invoke(Object receiver, Object name, Object value) {
        putExtra((Intent) receiver, (String) name, (Serializable) value);
        return Unit.INSTANCE;
    }
}
