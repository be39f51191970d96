/*
 * Function that writes a boolean extra under a given name into an Intent, shared through the
 * single instance field. The boxed invoke unboxes the value and delegates to the primitive
 * overload, so a null value throws NullPointerException. It returns Unit.
 */
package com.fendanix.android.ui.initial;

import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class InitialActivity$BooleanExtraSetter extends Lambda<Unit> implements Function3<Intent, String, Boolean, Unit> {
    public static final InitialActivity$BooleanExtraSetter instance = new InitialActivity$BooleanExtraSetter();

    public InitialActivity$BooleanExtraSetter() {
        super(3);
    }

    @Override
    public Unit invoke(Intent intent, String name, Boolean value) {
        invoke(intent, name, value.booleanValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Intent $receiver, String name, boolean value) {
        Intrinsics.checkNotNullParameter($receiver, "$this$$receiver");
        Intrinsics.checkNotNullParameter(name, "name");
        $receiver.putExtra(name, value);
    }
}
