/*
 * Kotlin function object that reads a long intent extra by name and falls back to the default id
 * it was built with when no long is stored under that name.
 */
package com.fendanix.android.ui.scan;

import android.content.Intent;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class ReceiptIdGetter extends Lambda<Long> implements Function2<Intent, String, Long> {
    final long defaultId;

    public ReceiptIdGetter(long defaultId) {super(2);
        this.defaultId = defaultId;
    }

    @Override
    public final Long invoke(Intent $this$$receiver, String name) {
        Intrinsics.checkNotNullParameter($this$$receiver, "$this$$receiver");
        Intrinsics.checkNotNullParameter(name, "it");
        return $this$$receiver.getLongExtra(name, this.defaultId);
    }
}
