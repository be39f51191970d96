/*
 * Kotlin function object of three arguments that stores a Serializable under a name on an Intent.
 * It is the writer paired with the reader in IntroActivity's ExtraProperty.
 */
package com.fendanix.android.common.intro;

import android.content.Intent;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.io.Serializable;

import kotlin.Unit;

public final class IntroActivity$g extends Lambda implements Function3 {

  /**
   * Only the receiver and the name are checked for null; the value is passed on without a check.
   */
  public final void putExtra(Intent receiver, String name, Serializable serializable) {
    Intrinsics.checkNotNullParameter(receiver, "$this$$receiver");
    Intrinsics.checkNotNullParameter(name, "name");
    receiver.putExtra(name, serializable);
  }

  @Override
  public Object invoke(Object object, Object object2, Object object3) {
    this.putExtra((Intent)object, (String)object2, (Serializable)object3);
    // The generic Function3 entry point must return an object, so it returns Unit.INSTANCE after
    // the void putExtra.
    return Unit.INSTANCE;
  }

  static {
    instance = new IntroActivity$g();
  }

  public IntroActivity$g() {
    super(3);
  }

  public static final IntroActivity$g instance;
}
