/*
 * Reads a boolean extra from an Intent by name and returns the default given at construction when
 * the extra is absent. SurveyValidActivity pairs it with BooleanExtraSetter for its isInvalid
 * value, built with default false.
 */
package com.fendanix.android.common.surveys.ui;

import android.content.Intent;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BooleanExtraGetter extends Lambda<Boolean> implements Function2<Intent, String, Boolean> {
   final boolean $defaultValue;

   @Override
   public final Boolean invoke(Intent $this$$receiver, String name) {
      Intrinsics.checkNotNullParameter($this$$receiver, "$this$$receiver");
      Intrinsics.checkNotNullParameter(name, "it");
      return $this$$receiver.getBooleanExtra(name, this.$defaultValue);
   }

   public BooleanExtraGetter(boolean defaultValue) {
      super(2);
      this.$defaultValue = defaultValue;
   }
}
