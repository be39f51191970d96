/*
 * Wraps writing a boolean intent extra as a three-argument function, so it can serve as an
 * ExtraProperty writer. invoke casts its arguments to Intent, String and Boolean, stores the flag
 * under the given name and returns Unit.
 */
package com.fendanix.android.ui.settings;

import android.content.Intent;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class ExtraWriter extends Lambda implements Function3 {
  public static final ExtraWriter instance = new ExtraWriter();

  public ExtraWriter() {
    super(3);
  }

  public final void putExtra(Intent $this$$receiver, String name, boolean value) {
    Intrinsics.checkNotNullParameter($this$$receiver, "$this$$receiver");
    Intrinsics.checkNotNullParameter(name, "name");
    $this$$receiver.putExtra(name, value);
  }

  @Override
  public Object invoke(Object intent, Object name, Object value) {
    // Unboxing the Boolean argument throws if the value passed is null.
    this.putExtra((Intent) intent, (String) name, (Boolean) value);
    return Unit.INSTANCE;
  }
}
