/*
 * Kotlin function object of two arguments that reads the Serializable extra named by the second
 * argument from the Intent given as the first. IntroActivity gives its shared instance to
 * ExtraProperty as the reader.
 */
package com.fendanix.android.common.intro;

import android.content.Intent;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.io.Serializable;

public final class IntroActivity$f extends Lambda implements Function2 {

  public final Serializable invoke(Intent receiver, String name) {
    Intrinsics.checkNotNullParameter(receiver, "$this$$receiver");
    Intrinsics.checkNotNullParameter(name, "it");
    return receiver.getSerializableExtra(name);
  }

  static {
    // The lambda holds no state, so one instance created at class load serves every caller.
    instance = new IntroActivity$f();
  }

  public IntroActivity$f() {
    super(2);
  }

  public static final IntroActivity$f instance;

  @Override
  public Object invoke(Object o, Object o1) {
    return this.invoke((Intent)o, (String)o1);
  }
}
