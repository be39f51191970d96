/*
 * Reads a boolean Intent extra by name and returns the default set at construction when the extra
 * is missing. The activity pairs it with BooleanExtraWriter in an extra-backed property.
 */
package com.fendanix.android.common.cashout.ui.history;

import android.content.Intent;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class BooleanExtraReader extends Lambda<Boolean> implements Function2<Intent, String, Boolean> {

  final boolean defaultValue;

  public BooleanExtraReader(boolean defaultValue) {
    super(2);
    this.defaultValue = defaultValue;
  }

  @Override
  public final Boolean invoke(Intent intent, String name) {
    return intent.getBooleanExtra(name, this.defaultValue);
  }
}
