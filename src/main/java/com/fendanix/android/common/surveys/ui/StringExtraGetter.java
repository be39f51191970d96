/*
 * Reads a String extra that must be present: when getStringExtra returns null, checkNotNull throws
 * rather than return it. SurveyValidActivity uses it for title, which buildIntent always sets from
 * a checked non-null argument.
 */
package com.fendanix.android.common.surveys.ui;

import android.content.Intent;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StringExtraGetter extends Lambda<String> implements Function2<Intent, String, String> {
   public static final StringExtraGetter INSTANCE = new StringExtraGetter();

   @Override
   public final String invoke(Intent $this$$receiver, String name) {
      Intrinsics.checkNotNullParameter($this$$receiver, "$this$$receiver");
      Intrinsics.checkNotNullParameter(name, "it");
      String stringExtra = $this$$receiver.getStringExtra(name);
      Intrinsics.checkNotNull(stringExtra);
      return stringExtra;
   }

   public StringExtraGetter() {
      super(2);
   }
}
