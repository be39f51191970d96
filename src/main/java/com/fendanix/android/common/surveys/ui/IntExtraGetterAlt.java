/*
 * Reads an int extra by name, returning the constructor's default when the Intent lacks it.
 * SurveyValidActivity builds it with 0 for imageRes, and onCreate then keeps the drawable chosen
 * from isInvalid.
 */
package com.fendanix.android.common.surveys.ui;

import android.content.Intent;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class IntExtraGetterAlt extends Lambda<Integer> implements Function2<Intent, String, Integer> {
   final int $defaultValue;

   @Override
   public final Integer invoke(Intent $this$$receiver, String name) {
      Intrinsics.checkNotNullParameter($this$$receiver, "$this$$receiver");
      Intrinsics.checkNotNullParameter(name, "it");
      return $this$$receiver.getIntExtra(name, this.$defaultValue);
   }

   public IntExtraGetterAlt(int defaultValue) {
      super(2);
      this.$defaultValue = defaultValue;
   }
}
