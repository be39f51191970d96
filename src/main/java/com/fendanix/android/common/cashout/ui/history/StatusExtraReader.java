/*
 * Reads a Serializable Intent extra by name for the activity's status property, and the activity
 * casts it to a cashout status.
 */
package com.fendanix.android.common.cashout.ui.history;

import android.content.Intent;

import java.io.Serializable;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class StatusExtraReader extends Lambda<Serializable> implements Function2<Intent, String, Serializable> {

  public static final StatusExtraReader INSTANCE = new StatusExtraReader();

  public StatusExtraReader() {
    super(2);
  }

  @Override
  public final Serializable invoke(Intent intent, String name) {
    // An absent extra gives null, which the fragment treats as no status filter.
    return intent.getSerializableExtra(name);
  }
}
