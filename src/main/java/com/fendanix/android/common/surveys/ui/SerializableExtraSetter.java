/*
 * Stores a Serializable extra in an Intent under a given name. SurveyValidActivity uses the shared
 * INSTANCE as the setter half of its rewards delegate.
 */
package com.fendanix.android.common.surveys.ui;

import android.content.Intent;

import kotlin.jvm.functions.Function3;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.io.Serializable;

public final class SerializableExtraSetter extends Lambda implements Function3 {
   public static final SerializableExtraSetter INSTANCE = new SerializableExtraSetter();

   public final void putSerializableExtra(Intent $this$$receiver, String name, Serializable value) {
      Intrinsics.checkNotNullParameter($this$$receiver, "$this$$receiver");
      Intrinsics.checkNotNullParameter(name, "name");
      $this$$receiver.putExtra(name, value);
   }

   @Override
   public Object invoke(Object receiver, Object name, Object value) {
      // The value is cast to Serializable, so null passes through. Any object that is not
      // Serializable throws ClassCastException before putExtra runs.
      this.putSerializableExtra((Intent) receiver, (String) name, (Serializable) value);
      return Unit.INSTANCE;
   }

   public SerializableExtraSetter() {
      super(3);
   }
}
