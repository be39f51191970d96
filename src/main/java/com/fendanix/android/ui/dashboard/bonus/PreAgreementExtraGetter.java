/*
 * Reads a Serializable extra from an Intent by name and serves as the getter half of the challenge
 * ExtraProperty in PreAgreementActivity. A shared INSTANCE is used; the typed invoke does the
 * lookup, and the Object overload only casts and forwards. A missing extra yields null.
 */
package com.fendanix.android.ui.dashboard.bonus;

import android.content.Intent;

import java.io.Serializable;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PreAgreementExtraGetter extends Lambda implements Function2 {
   public static final PreAgreementExtraGetter INSTANCE = new PreAgreementExtraGetter();

   public PreAgreementExtraGetter() {
      super(2);
   }

   public final Serializable invoke(Intent intent, String name) {
      Intrinsics.checkNotNullParameter(intent, "$this$$receiver");
      Intrinsics.checkNotNullParameter(name, "it");
      return intent.getSerializableExtra(name);
   }

   @Override
   public Object invoke(Object intent, Object name) {
      return invoke((Intent) intent, (String) name);
   }
}
