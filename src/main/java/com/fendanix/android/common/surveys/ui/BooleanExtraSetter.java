/*
 * Writes a boolean extra into an Intent under a given name. SurveyValidActivity uses the single
 * shared INSTANCE as the setter half of its isInvalid delegate, next to BooleanExtraGetter.
 */
package com.fendanix.android.common.surveys.ui;

import android.content.Intent;

import kotlin.jvm.functions.Function3;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BooleanExtraSetter extends Lambda implements Function3 {
   public static final BooleanExtraSetter INSTANCE = new BooleanExtraSetter();

   public final void putBooleanExtra(Intent $this$$receiver, String name, boolean value) {
      Intrinsics.checkNotNullParameter($this$$receiver, "$this$$receiver");
      Intrinsics.checkNotNullParameter(name, "name");
      $this$$receiver.putExtra(name, value);
   }

   @Override
   public Object invoke(Object receiver, Object name, Object value) {
      // The value is cast to Boolean and unboxed, so a null or non-Boolean argument fails here,
      // before putExtra runs.
      this.putBooleanExtra((Intent) receiver, (String) name, (Boolean) value);
      return Unit.INSTANCE;
   }

   public BooleanExtraSetter() {
      super(3);
   }
}
