package app.form;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fendanix.android.ui.widget.autocomplete.InstantAutoComplete;

import app.verification.BaseVerificationViewModel;

/**
 * Abstract binding for the progress form. ProgressFormBindingImpl fills these fields from its
 * mapped bindings array and implements setState.
 */
public abstract class ProgressFormBinding extends ViewDataBinding {
  @NonNull
  public final TextInputLayout nameLayout;

  @NonNull
  public final TextInputEditText nameInput;

  @NonNull
  public final TextInputLayout phoneLayout;

  @NonNull
  public final InstantAutoComplete cityInput;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button submitButton;

  /**
   * Null until setState runs. The two-way text watchers drop edits while this is null.
   */
  protected BaseVerificationViewModel formState;

  protected ProgressFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputLayout nameLayout, TextInputEditText nameInput, TextInputLayout phoneLayout,
      InstantAutoComplete cityInput, LinearLayout footerLayout, ProgressBar progressBar,
      Button submitButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameLayout = nameLayout;
    this.nameInput = nameInput;
    this.phoneLayout = phoneLayout;
    this.cityInput = cityInput;
    this.footerLayout = footerLayout;
    this.progressBar = progressBar;
    this.submitButton = submitButton;
  }

  public abstract void setState(@Nullable BaseVerificationViewModel formState);
}
