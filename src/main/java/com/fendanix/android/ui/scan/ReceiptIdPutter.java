/*
 * Shared, stateless Kotlin function object that stores a long in an Intent under a given key;
 * ScanSubmitActivity passes it to ExtraProperty next to ReceiptIdGetter as the write side.
 */
package com.fendanix.android.ui.scan;

import android.content.Intent;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class ReceiptIdPutter extends Lambda implements Function3 {
    public static final ReceiptIdPutter INSTANCE;

    public ReceiptIdPutter() {super(3);
    }

    public final void invoke(Intent $this$$receiver, String key, long value) {
        Intrinsics.checkNotNullParameter($this$$receiver, "$this$$receiver");
        Intrinsics.checkNotNullParameter(key, "name");
        $this$$receiver.putExtra(key, value);
    }

    @Override
    public Object invoke(Object intent, Object key, Object value) {
        invoke((Intent) intent, (String) key, ((Number) value).longValue());
        return Unit.INSTANCE;
    }

    static {INSTANCE = new ReceiptIdPutter();
    }
}
