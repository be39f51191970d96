/*
 * Writes a non-null String extra. Unlike NullableStringExtraSetter it also rejects a null value,
 * which keeps the rule StringExtraGetter enforces when it reads the value.
 */
package com.fendanix.android.common.surveys.ui;

import android.content.Intent;

import kotlin.jvm.functions.Function3;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StringExtraSetter extends Lambda implements Function3 {
   public static final StringExtraSetter INSTANCE = new StringExtraSetter();

   public final void putStringExtra(Intent $this$$receiver, String name, String value) {
      Intrinsics.checkNotNullParameter($this$$receiver, "$this$$receiver");
      Intrinsics.checkNotNullParameter(name, "name");
      // Rejecting null here fails at write time, rather than later when the title is read back in
      // onCreate.
      Intrinsics.checkNotNullParameter(value, "value");
      $this$$receiver.putExtra(name, value);
   }

   @Override
   public Object invoke(Object receiver, Object name, Object value) {
      this.putStringExtra((Intent) receiver, (String) name, (String) value);
      return Unit.INSTANCE;
   }

   public StringExtraSetter() {
      super(3);
   }
}
