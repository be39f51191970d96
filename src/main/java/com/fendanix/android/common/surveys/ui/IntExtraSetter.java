/*
 * Writes an int extra into an Intent under a given name. The shared INSTANCE is the setter half of
 * SurveyValidActivity's message delegate, paired with IntExtraGetter.
 */
package com.fendanix.android.common.surveys.ui;

import android.content.Intent;

import kotlin.jvm.functions.Function3;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class IntExtraSetter extends Lambda implements Function3 {
   public static final IntExtraSetter INSTANCE = new IntExtraSetter();

   public final void putIntExtra(Intent $this$$receiver, String name, int value) {
      Intrinsics.checkNotNullParameter($this$$receiver, "$this$$receiver");
      Intrinsics.checkNotNullParameter(name, "name");
      $this$$receiver.putExtra(name, value);
   }

   @Override
   public Object invoke(Object receiver, Object name, Object value) {
      // Any Number is accepted and narrowed with intValue(), so a Long 5L stores the int 5. A null
      // value fails on the cast or the unboxing before putExtra is reached.
      this.putIntExtra((Intent) receiver, (String) name, ((Number) value).intValue());
      return Unit.INSTANCE;
   }

   public IntExtraSetter() {
      super(3);
   }
}
