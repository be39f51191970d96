/*
 * Reads a Serializable extra from an Intent by name, giving null when it is missing. The shared
 * INSTANCE backs the activity's receipt property, and that null case makes onCreate fall back to
 * receiptId.
 */
package com.fendanix.android.ui.history.detail;

import android.content.Intent;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import java.io.Serializable;

public final class SerializableExtraGetter extends Lambda<Serializable> implements Function2<Intent, String, Serializable> {
   public static final SerializableExtraGetter INSTANCE = new SerializableExtraGetter();

   public SerializableExtraGetter() {
      super(2);
   }

   public final Serializable invoke(Intent intent, String name) {
      return intent.getSerializableExtra(name);
   }
}
