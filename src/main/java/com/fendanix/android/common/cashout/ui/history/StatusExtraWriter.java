/*
 * Writes a Serializable Intent extra under the given name, paired with StatusExtraReader in the
 * activity's status property.
 */
package com.fendanix.android.common.cashout.ui.history;

import android.content.Intent;

import java.io.Serializable;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class StatusExtraWriter extends Lambda<Unit> implements Function3<Intent, String, Serializable, Unit> {
  public static final StatusExtraWriter INSTANCE = new StatusExtraWriter();

  public StatusExtraWriter() {
    super(3);
  }

  @Override
  public final Unit invoke(Intent intent, String name, Serializable serializable) {
    // A null status still goes through putExtra and reads back as null.
    intent.putExtra(name, serializable);
    return Unit.INSTANCE;
  }

}
