/*
 * Reads a boolean extra by name from an intent and falls back to the value given at construction
 * when the extra is absent. SettingsActivity builds it with false as that default.
 */
package com.fendanix.android.ui.settings;

import android.content.Intent;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FromCameraReader extends Lambda<Boolean> implements Function2<Intent, String, Boolean> {
  final boolean fromCamera;

  public FromCameraReader(boolean fromCamera) {
    super(2);
    this.fromCamera = fromCamera;
  }

  @Override
  public final Boolean invoke(Intent $this$$receiver, String name) {
    Intrinsics.checkNotNullParameter($this$$receiver, "$this$$receiver");
    Intrinsics.checkNotNullParameter(name, "it");
    return $this$$receiver.getBooleanExtra(name, fromCamera);
  }
}
