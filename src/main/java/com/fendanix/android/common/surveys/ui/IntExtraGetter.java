/*
 * Reads an int extra from an Intent by name, falling back to the default passed to the constructor
 * when it is absent. SurveyValidActivity builds it with 0 for message, and onCreate reads 0 as no
 * message supplied.
 */
package com.fendanix.android.common.surveys.ui;

import android.content.Intent;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class IntExtraGetter extends Lambda<Integer> implements Function2<Intent, String, Integer> {
   final int $defaultValue;

   @Override
   public final Integer invoke(Intent $this$$receiver, String name) {
      Intrinsics.checkNotNullParameter($this$$receiver, "$this$$receiver");
      Intrinsics.checkNotNullParameter(name, "it");
      return $this$$receiver.getIntExtra(name, this.$defaultValue);
   }

   public IntExtraGetter(int defaultValue) {
      super(2);
      this.$defaultValue = defaultValue;
   }
}
