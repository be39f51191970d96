/*
 * Writes a Serializable Intent extra under the given name. It is the write half paired with
 * CurrencyExtraReader in the activity's currency property.
 */
package com.fendanix.android.common.cashout.ui.history;

import android.content.Intent;

import java.io.Serializable;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class CurrencyExtraWriter extends Lambda<Unit> implements Function3<Intent, String, Serializable, Unit> {
  public static final CurrencyExtraWriter INSTANCE = new CurrencyExtraWriter();

  public CurrencyExtraWriter() {
    super(3);
  }

  @Override
  public final Unit invoke(Intent intent, String name, Serializable serializable) {
    intent.putExtra(name, serializable);
    // Unit is returned only to meet the Function3 signature.
    return Unit.INSTANCE;
  }

}
