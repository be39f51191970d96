/*
 * Settings screen that hosts SettingsFragment and tells it, through the fromCamera intent extra,
 * whether it was opened from the camera. The languageChanged flag is set when the fragment reports
 * a language change and survives recreation through the saved-state bundle. While it is set, both
 * the toolbar arrow and the back key leave through Navigator instead of just finishing. The
 * Navigator and toolbar controller are injected in onCreate, and their getters throw if read
 * earlier.
 */
package com.fendanix.android.ui.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.fendanix.android.R;
import com.fendanix.android.app.App;
import app.helpers.ToolbarController;
import app.ui.base.ExtraProperty;
import app.ui.base.BaseActivity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import navigation.Navigator;

import kotlin.reflect.KProperty;

public final class SettingsActivity extends BaseActivity implements SettingsFragment.LanguageManager {

  /**
   * Property metadata that is passed to fromCameraExtra.getValue when fromCamera is read.
   */
  static final KProperty<?>[] delegatedProperties = {
      Reflection.property1(new PropertyReference1Impl(SettingsActivity.class, "fromCamera", "getFromCamera()Z", 0))
  };

  public static final Companion Companion = new Companion(null);
  private boolean languageChanged;
  public Navigator navigator;

  public ToolbarController toolbarHelper;
  /**
   * Reads fromCamera with a false default when the extra is absent, and writes it through
   * ExtraWriter.
   */
  private final ExtraProperty fromCameraExtra = new ExtraProperty(new FromCameraReader(false), ExtraWriter.instance);

  /**
   * Using replace rather than add keeps a single fragment in the container, so calling this again
   * after a language change swaps in a fresh fragment.
   */
  private final void showSettingsFragment() {
    getSupportFragmentManager().beginTransaction()
        .replace(R.id.container, SettingsFragment.Companion.newInstance(getFromCamera()))
        .commit();
  }

  private void setupToolbar() {
    getToolbarHelper().setupToolbar();
    getToolbarHelper().getToolbar().setTitle(R.string.title_settings);
    getToolbarHelper().getToolbar().setNavigationOnClickListener(view -> {
      if (languageChanged) {
        getNavigator().navigateBack(this);
      } else {
        finish();
      }
    });

  }

  @Override
  public void onLanguageChanged() {
    languageChanged = true;
    getToolbarHelper().getToolbar().setTitle(R.string.title_settings);
    showSettingsFragment();
  }

  @Override
  public void onBackPressed() {
    if (languageChanged) {
      getNavigator().navigateBack(this);
    } else {
      super.onBackPressed();
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Restores the flag after recreation; a fresh start begins with false.
    languageChanged = savedInstanceState != null ? savedInstanceState.getBoolean("language_changed") : false;

    setContentView(R.layout.activity_settings);
    // Injection must come before setupToolbar, which reads the injected toolbar controller through
    // a getter that throws when the field is unset.
    App.presenterFor(this).inject(this);
    setupToolbar();
    showSettingsFragment();
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    Intrinsics.checkNotNullParameter(outState, "outState");
    super.onSaveInstanceState(outState);
    outState.putBoolean("language_changed", languageChanged);
  }

  private boolean getFromCamera() {
    return (boolean) fromCameraExtra.getValue(this, delegatedProperties[0]);
  }

  public static void start(Context context, boolean fromCamera) {
    Companion.start(context, fromCamera);
  }

  public static void start(Context context) {
    Companion.start(context);
  }

  /**
   * Throws an uninitialized-property exception when injection has not run, so the return null
   * after that call is never reached.
   */
  public final Navigator getNavigator() {
    Navigator navigator = this.navigator;
    if (navigator != null) {
      return navigator;
    }
    Intrinsics.throwUninitializedPropertyAccessException("navigator");
    return null;
  }

  public final ToolbarController getToolbarHelper() {
    ToolbarController toolbarHelper = this.toolbarHelper;
    if (toolbarHelper != null) {
      return toolbarHelper;
    }
    Intrinsics.throwUninitializedPropertyAccessException("toolbarHelper");
    return null;
  }


  public static final class Companion {

    private Companion() {
    }

    public Companion(DefaultConstructorMarker defaultConstructorMarker) {
      this();
    }

    /**
     * Bit 2 of the mask marks fromCamera as defaulted. For example, mask = 2 gives (2 & 2) != 0, so
     * fromCamera becomes false.
     */
    public static void startDefault(Companion companion, Context context, boolean fromCamera, int mask, Object unused) {
      if ((mask & 2) != 0) {
        fromCamera = false;
      }
      companion.start(context, fromCamera);
    }

    /**
     * Stores the flag under the "fromCamera" key and starts the screen; a null context throws at
     * the parameter check.
     */
    public final void start(Context context, boolean fromCamera) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intent intent = new Intent(context, SettingsActivity.class);
      intent.putExtra("fromCamera", fromCamera);
      context.startActivity(intent);
    }

    public final void start(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      // Passing mask 2 marks fromCamera as defaulted, so startDefault replaces the given false
      // with false and forwards it to start.
      startDefault(this, context, false, 2, null);
    }
  }
}
