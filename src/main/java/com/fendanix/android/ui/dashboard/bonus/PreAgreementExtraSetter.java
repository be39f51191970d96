/*
 * Writes a Serializable value into an Intent under a given name and serves as the setter half of
 * the challenge ExtraProperty in PreAgreementActivity. The typed invoke performs putExtra after
 * checking the intent and name for null. The Object overload casts its three arguments, forwards
 * them and returns Unit.INSTANCE, as a Function3 must return an object.
 */
package com.fendanix.android.ui.dashboard.bonus;

import android.content.Intent;

import java.io.Serializable;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PreAgreementExtraSetter extends Lambda implements Function3 {
   public static final PreAgreementExtraSetter INSTANCE = new PreAgreementExtraSetter();

   public PreAgreementExtraSetter() {
      super(3);
   }

   public final void invoke(Intent intent, String name, Serializable value) {
      Intrinsics.checkNotNullParameter(intent, "$this$$receiver");
      Intrinsics.checkNotNullParameter(name, "name");
      intent.putExtra(name, value);
   }

   @Override
   public Object invoke(Object intent, Object name, Object value) {
      // A value that is not Serializable fails with ClassCastException before anything is written.
      invoke((Intent) intent, (String) name, (Serializable) value);
      return Unit.INSTANCE;
   }
}
