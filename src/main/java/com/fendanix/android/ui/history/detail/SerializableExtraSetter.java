/*
 * Writes a Serializable extra into an Intent; the shared INSTANCE is the setter half of the
 * activity's receipt extra property.
 */
package com.fendanix.android.ui.history.detail;

import android.content.Intent;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Lambda;

import java.io.Serializable;

import kotlin.Unit;

public final class SerializableExtraSetter extends Lambda implements Function3 {
   public static final SerializableExtraSetter INSTANCE = new SerializableExtraSetter();

   public SerializableExtraSetter() {
      super(3);
   }

   public Object invoke(Object intent, Object name, Object value) {
      // The value is cast to Serializable before storing, so a non-serializable object fails here
      // with ClassCastException while a null passes through.
      this.putSerializableExtra((Intent)intent, (String)name, (Serializable)value);
      return Unit.INSTANCE;
   }

   public final void putSerializableExtra(Intent intent, String name, Serializable receipt) {
      intent.putExtra(name, receipt);
   }
}
