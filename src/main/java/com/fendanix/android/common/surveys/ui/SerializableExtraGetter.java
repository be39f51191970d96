/*
 * Reads a Serializable extra by name and returns null when it is absent. SurveyValidActivity casts
 * the result to ArrayList for its rewards, which buildIntent always stores as an ArrayList.
 */
package com.fendanix.android.common.surveys.ui;

import android.content.Intent;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.io.Serializable;

public final class SerializableExtraGetter extends Lambda implements Function2 {
   public static final SerializableExtraGetter INSTANCE = new SerializableExtraGetter();

   public final Serializable invoke(Intent $this$$receiver, String name) {
      Intrinsics.checkNotNullParameter($this$$receiver, "$this$$receiver");
      Intrinsics.checkNotNullParameter(name, "it");
      return $this$$receiver.getSerializableExtra(name);
   }

   @Override
   public Object invoke(Object receiver, Object name) {
      // Untyped entry point that forwards to the typed overload. The casts fail if the arguments
      // are not an Intent and a String.
      return invoke((Intent) receiver, (String) name);
   }

   public SerializableExtraGetter() {
      super(2);
   }
}
