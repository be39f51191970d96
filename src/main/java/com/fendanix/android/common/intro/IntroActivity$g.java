package com.fendanix.android.common.intro;

import android.content.Intent;

import gk.q_2;

import hk.m_2;
import hk.n_2;

import java.io.Serializable;

import tj.v_2;

public final class IntroActivity$g extends n_2 implements q_2 {

  /**
   * Stores the value as a Serializable extra, so it must be read back through
   * getSerializableExtra.
   */
  public final void putExtra(Intent receiver, String name, Serializable serializable) {
    m_2.f(receiver, "$this$$receiver");
    m_2.f(name, "name");
    receiver.putExtra(name, serializable);
  }

  @Override
  public Object p(Object object, Object object2, Object object3) {
    this.putExtra((Intent)object, (String)object2, (Serializable)object3);
    return v_2.a;
  }

  static {
    // One shared stateless instance; the 3 passed to super is its argument count.
    IntroActivity$g lambda = new IntroActivity$g();
    instance = lambda;
  }

  public IntroActivity$g() {
    super(3);
  }

  public static final IntroActivity$g instance;
}
