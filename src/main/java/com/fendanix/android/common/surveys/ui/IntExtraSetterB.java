/*
 * Writes an int extra into an Intent under the given name. SurveyValidActivity uses the shared
 * INSTANCE as the setter for colorRes, paired with IntExtraGetterB.
 */
package com.fendanix.android.common.surveys.ui;

import android.content.Intent;

import kotlin.jvm.functions.Function3;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class IntExtraSetterB extends Lambda implements Function3 {
   public static final IntExtraSetterB INSTANCE = new IntExtraSetterB();

   public final void putIntExtra(Intent $this$$receiver, String name, int value) {
      Intrinsics.checkNotNullParameter($this$$receiver, "$this$$receiver");
      Intrinsics.checkNotNullParameter(name, "name");
      $this$$receiver.putExtra(name, value);
   }

   @Override
   public Object invoke(Object receiver, Object name, Object value) {
      // Narrows any Number through intValue(); for example a Long 3L becomes 3. A null value
      // throws before putIntExtra runs, and so does a non-Number value.
      this.putIntExtra((Intent) receiver, (String) name, ((Number) value).intValue());
      return Unit.INSTANCE;
   }

   public IntExtraSetterB() {
      super(3);
   }
}
