/*
 * Writes a long extra into an Intent; the shared INSTANCE is the setter half of the activity's
 * receiptId extra property.
 */
package com.fendanix.android.ui.history.detail;

import android.content.Intent;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class LongExtraSetter extends Lambda implements Function3 {
   public static final LongExtraSetter INSTANCE = new LongExtraSetter();

   public LongExtraSetter() {
      super(3);
   }

   public Object invoke(Object intent, Object name, Object value) {
      // The value arrives boxed, so any Number is narrowed with longValue before it is stored.
      this.putLongExtra((Intent)intent, (String)name, ((Number)value).longValue());
      return Unit.INSTANCE;
   }

   public final void putLongExtra(Intent intent, String name, long receiptId) {
      intent.putExtra(name, receiptId);
   }
}
