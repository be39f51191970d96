/*
 * Writes a String extra that may be null into an Intent. Only the Intent and the name are checked,
 * so a null value is stored as given, which matches the nullable buttonText that
 * NullableStringExtraGetter reads.
 */
package com.fendanix.android.common.surveys.ui;

import android.content.Intent;

import kotlin.jvm.functions.Function3;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NullableStringExtraSetter extends Lambda implements Function3 {
   public static final NullableStringExtraSetter INSTANCE = new NullableStringExtraSetter();

   public final void putStringExtra(Intent $this$$receiver, String name, String value) {
      Intrinsics.checkNotNullParameter($this$$receiver, "$this$$receiver");
      Intrinsics.checkNotNullParameter(name, "name");
      $this$$receiver.putExtra(name, value);
   }

   @Override
   public Object invoke(Object receiver, Object name, Object value) {
      // A cast of null to String succeeds, so a null value reaches putStringExtra unchanged.
      this.putStringExtra((Intent) receiver, (String) name, (String) value);
      return Unit.INSTANCE;
   }

   public NullableStringExtraSetter() {
      super(3);
   }
}
