/*
 * Writes a boolean Intent extra under the given name and returns Unit. It holds no state, so one
 * shared INSTANCE serves every caller.
 */
package com.fendanix.android.common.cashout.ui.history;

import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class BooleanExtraWriter extends Lambda<Unit>
    implements Function3<Intent, String, Boolean, Unit> {

  public static final BooleanExtraWriter INSTANCE = new BooleanExtraWriter();

  public BooleanExtraWriter() {
    super(3);
  }

  @Override
  public final Unit invoke(Intent intent, String name, Boolean value) {
    // The Boolean is unboxed here, so a null value throws NullPointerException.
    intent.putExtra(name, value.booleanValue());
    return Unit.INSTANCE;
  }
}
