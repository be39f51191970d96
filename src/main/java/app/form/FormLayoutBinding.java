package app.form;

import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fendanix.android.ui.widget.autocomplete.InstantAutoComplete;

import app.verification.FullFormViewModel;

/**
 * Abstract binding for the full form layout. A subclass implements setState. Every view field is
 * assigned once in the constructor and never reassigned.
 */
public abstract class FormLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final Spinner countrySpinner;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputLayout phoneLayout;

  @NonNull
  public final InstantAutoComplete cityInput;

  @NonNull
  public final TextInputLayout streetLayout;

  @NonNull
  public final TextInputLayout zipLayout;

  @NonNull
  public final TextInputLayout stateLayout;

  @NonNull
  public final TextInputLayout countryLayout;

  @NonNull
  public final TextInputLayout nameLayout;

  @NonNull
  public final TextInputLayout addressLayout;

  @NonNull
  public final Spinner typeSpinner;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextInputEditText nameInput;

  @NonNull
  public final TextInputLayout dateLayout;

  @NonNull
  public final TextInputEditText notesInput;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextInputEditText phoneInput;

  @NonNull
  public final TextInputLayout noteLayout;

  /**
   * Current view model. It stays null until setState is called and can be set back to null.
   */
  protected FullFormViewModel state;

  protected FormLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView headerText, TextView subtitleText, TextInputLayout emailLayout,
      TextInputLayout passwordLayout, Spinner countrySpinner, TextView errorText,
      TextInputEditText emailInput, TextInputLayout phoneLayout, InstantAutoComplete cityInput,
      TextInputLayout streetLayout, TextInputLayout zipLayout, TextInputLayout stateLayout,
      TextInputLayout countryLayout, TextInputLayout nameLayout, TextInputLayout addressLayout,
      Spinner typeSpinner, TextView hintText, Button submitButton, TextInputEditText nameInput,
      TextInputLayout dateLayout, TextInputEditText notesInput, TextView statusText,
      TextInputEditText phoneInput, TextInputLayout noteLayout) {
    // _localFieldCount tells the base class how many observable slots the subclass registers
    // listeners in.
    super(_bindingComponent, _root, _localFieldCount);
    this.headerText = headerText;
    this.subtitleText = subtitleText;
    this.emailLayout = emailLayout;
    this.passwordLayout = passwordLayout;
    this.countrySpinner = countrySpinner;
    this.errorText = errorText;
    this.emailInput = emailInput;
    this.phoneLayout = phoneLayout;
    this.cityInput = cityInput;
    this.streetLayout = streetLayout;
    this.zipLayout = zipLayout;
    this.stateLayout = stateLayout;
    this.countryLayout = countryLayout;
    this.nameLayout = nameLayout;
    this.addressLayout = addressLayout;
    this.typeSpinner = typeSpinner;
    this.hintText = hintText;
    this.submitButton = submitButton;
    this.nameInput = nameInput;
    this.dateLayout = dateLayout;
    this.notesInput = notesInput;
    this.statusText = statusText;
    this.phoneInput = phoneInput;
    this.noteLayout = noteLayout;
  }

  /**
   * Null is accepted and detaches the binding from the current view model.
   */
  public abstract void setState(@Nullable FullFormViewModel state);
}
