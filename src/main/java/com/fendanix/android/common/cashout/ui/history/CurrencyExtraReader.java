/*
 * Reads a Serializable Intent extra by name for the activity's currency property, and the activity
 * casts the result to Currency.
 */
package com.fendanix.android.common.cashout.ui.history;

import android.content.Intent;

import java.io.Serializable;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class CurrencyExtraReader extends Lambda<Serializable> implements Function2<Intent, String, Serializable> {

  public static final CurrencyExtraReader INSTANCE = new CurrencyExtraReader();

  public CurrencyExtraReader() {
    super(2);
  }

  @Override
  public final Serializable invoke(Intent intent, String name) {
    // Returns null when the extra is absent.
    return intent.getSerializableExtra(name);
  }
}
