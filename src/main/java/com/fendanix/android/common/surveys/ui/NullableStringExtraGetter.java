/*
 * Reads a String extra by name and returns null when it is absent, with no default and no check.
 * SurveyValidActivity uses it for buttonText, where null keeps the button's inflated text.
 */
package com.fendanix.android.common.surveys.ui;

import android.content.Intent;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NullableStringExtraGetter extends Lambda<String> implements Function2<Intent, String, String> {
   public static final NullableStringExtraGetter INSTANCE = new NullableStringExtraGetter();

   @Override
   public final String invoke(Intent $this$$receiver, String name) {
      Intrinsics.checkNotNullParameter($this$$receiver, "$this$$receiver");
      Intrinsics.checkNotNullParameter(name, "it");
      return $this$$receiver.getStringExtra(name);
   }

   public NullableStringExtraGetter() {
      super(2);
   }
}
