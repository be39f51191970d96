/*
 * Binds a country-and-language chooser form to a LocationChooserView.ViewState. The country
 * spinner lists the view model's countries, the language spinner lists the languages of whichever
 * country is selected, and the submit button appears once a language is chosen. Setting the view
 * model, or a change in one of its three registered fields, sets bits in mDirtyFlags and requests
 * a rebind. executeBindings then takes and clears those bits and updates only the views whose
 * inputs changed. Two inverse listeners write spinner picks back into the view model, and that
 * field change marks the flags for the next pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableList;

import com.fendanix.android.R;
import com.fendanix.android.ui.initial.LocationChooserView;

import java.util.List;

import api.CountryApi;

public class ChooseCountryBinding extends InitialFormBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  /**
   * Bit set of pending work: 0x1 countries, 0x2 selectedLanguage, 0x4 selectedCountry, 0x8 view
   * model replaced, 0x10 full rebind. It starts at -1, but the constructor's invalidateAll
   * replaces that with 0x10 before the first pass.
   */
  private long mDirtyFlags = -1;

  public ChooseCountryBinding(DataBindingComponent bindingComponent,
      View[] roots) {
     this(bindingComponent, roots, mapBindings(bindingComponent, roots, 7, sIncludes, sViewsWithIds));
  }
  private ChooseCountryBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
    // Binding slots map as follows: 5 and 6 are the groups, 0 and 2 the title and subtitle, 1 and
    // 3 the country and language spinners, and 4 the submit button. The 3 is the number of
    // observable slots this binding can register.
    super(bindingComponent, roots[0], 3
        , (Group) bindings[5]
        , (Group) bindings[6]
        , (TextView) bindings[0]
        , (TextView) bindings[2]
        , (Spinner) bindings[1]
        , (Spinner) bindings[3]
        , (Button) bindings[4]
        );
    // Field initializers for the two inverse listeners have already run by this point, after
    // super() returned, so both exist when invalidateAll schedules the first pass.
    this.firstGroup.setTag(null);
    this.secondGroup.setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    this.firstSpinner.setTag(null);
    this.secondSpinner.setTag(null);
    this.submitButton.setTag(null);
    setRootTag(roots);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs: 0x10 alone is enough, because every mask tested in
        // executeBindings includes it, so a full rebind refreshes every view.
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (11 == variableId) {
      setViewModel((LocationChooserView.ViewState) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setViewModel(LocationChooserView.ViewState viewModel) {
    // Only the flag is set here; the new model's observable fields are registered during the next
    // executeBindings, and are watched from then on.
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration: 0 countries, 1 selectedLanguage, 2
    // selectedCountry. Each handler reacts only to fieldId 0 and returns true, so the library
    // schedules a rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeCountries((ObservableList<CountryApi.CountryInfo>) object, fieldId);
      case 1 :
        return onChangeSelectedLanguage((ObservableField<CountryApi.Language>) object, fieldId);
      case 2 :
        return onChangeSelectedCountry((ObservableField<CountryApi.CountryInfo>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeCountries(ObservableList<CountryApi.CountryInfo> countries, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeSelectedLanguage(ObservableField<CountryApi.Language> selectedLanguage, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeSelectedCountry(ObservableField<CountryApi.CountryInfo> selectedCountry, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock means that changes arriving during this pass set fresh
      // bits for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    LocationChooserView.ViewState viewModel = this.mViewModel;
    List<CountryApi.Language> spinnerBoundEntries = null;
    boolean languagesHasMany = true;
    boolean countriesIsNotEmpty;
    boolean countriesHasMany;
    CountryApi.Language viewModelSelectedLanguageGetValue;
    boolean selectedLanguageIsNotNull;
    CountryApi.CountryInfo viewModelSelectedCountryGetValue;
    ObservableList<CountryApi.CountryInfo> viewModelCountries;

    // 0x1f is any of the five input bits. 0x1d covers the inputs that affect the country side
    // (countries, selectedCountry, model, full), and 0x1e covers those that affect the language
    // side.
    if ((dirtyFlags & 0x1fL) != 0) {
        if ((dirtyFlags & 0x1dL) != 0) {
            // read viewModel.countries
            viewModelCountries = (viewModel != null) ? viewModel.countries : null;
            updateRegistration(0, viewModelCountries);
            // read !(viewModel.countries.isEmpty())
            countriesIsNotEmpty = !((viewModelCountries != null) ? viewModelCountries.isEmpty() : false);
            if (countriesIsNotEmpty) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
            // read viewModel.countries.size() > 1
            countriesHasMany = (dirtyFlags & 0x19L) != 0 && ((viewModelCountries != null) ? viewModelCountries.size() : 0) > 1;
        }
        else {
            viewModelCountries = null;
            countriesIsNotEmpty = false;
            countriesHasMany = false;
        }
        if ((dirtyFlags & 0x1eL) != 0) {
            // read viewModel.selectedLanguage
            ObservableField<CountryApi.Language> viewModelSelectedLanguage = (viewModel != null) ? viewModel.selectedLanguage : null;
            updateRegistration(1, viewModelSelectedLanguage);
            // read viewModel.selectedLanguage.get()
            viewModelSelectedLanguageGetValue = (viewModelSelectedLanguage != null) ? viewModelSelectedLanguage.get() : null;
            // read viewModel.selectedLanguage.get() != null
            selectedLanguageIsNotNull = (dirtyFlags & 0x1aL) != 0 && viewModelSelectedLanguageGetValue != null;
        }
        else {
            viewModelSelectedLanguageGetValue = null;
            selectedLanguageIsNotNull = false;
        }

        // read viewModel.selectedCountry
        ObservableField<CountryApi.CountryInfo> viewModelSelectedCountry = (viewModel != null) ? viewModel.selectedCountry : null;
        updateRegistration(2, viewModelSelectedCountry);
        // read viewModel.selectedCountry.get()
        viewModelSelectedCountryGetValue = (viewModelSelectedCountry != null) ? viewModelSelectedCountry.get() : null;

        if ((dirtyFlags & 0x1eL) != 0 && viewModelSelectedCountryGetValue != null) {
            // read viewModel.selectedCountry.get().languages
            spinnerBoundEntries = viewModelSelectedCountryGetValue.languages;
        }
    }
    else {
        viewModelSelectedCountryGetValue = null;
        viewModelSelectedLanguageGetValue = null;
        viewModelCountries = null;
        countriesIsNotEmpty = false;
        countriesHasMany = false;
        selectedLanguageIsNotNull = false;
    }

    // a country is selected while the country list is not empty
    boolean hasSelectedCountry = (dirtyFlags & 0x100L) != 0 && viewModelSelectedCountryGetValue != null;
    if ((dirtyFlags & 0x1dL) != 0) {
        if (!countriesIsNotEmpty) {
            hasSelectedCountry = false;
        }
        if (hasSelectedCountry) {
                dirtyFlags |= 0x40L;
        }
        else {
                dirtyFlags |= 0x20L;
        }
    }
    else {
        hasSelectedCountry = false;
    }

    if ((dirtyFlags & 0x40L) != 0) {
        if (viewModelSelectedCountryGetValue != null) {
            spinnerBoundEntries = viewModelSelectedCountryGetValue.languages;
        }
        // read viewModel.selectedCountry.get().languages.size() > 1
        if (((spinnerBoundEntries != null) ? spinnerBoundEntries.size() : 0) <= 1) {
            languagesHasMany = false;
        }
    }
    else {
        languagesHasMany = false;
    }
    // The language group shows only when a country is selected and that country offers more than
    // one language.
    boolean secondGroupVisible = ((dirtyFlags & 0x1dL) != 0) ? (hasSelectedCountry ? languagesHasMany : false) : false;

    if ((dirtyFlags & 0x19L) != 0) {
        this.firstGroup.setVisibility(BindingUtils.toVisibility(countriesHasMany));
    }
    if ((dirtyFlags & 0x1dL) != 0) {
        this.secondGroup.setVisibility(BindingUtils.toVisibility(secondGroupVisible));
        SpinnerBindings.bindSpinnerWithLayout(this.firstSpinner, viewModelCountries, R.layout.choose_country_nothing_selected, R.layout.login_choose_country_listitem, viewModelSelectedCountryGetValue, this.countryListener);
    }
    // The tint does not depend on the view model, so it is applied only on a full rebind.
    if ((dirtyFlags & 0x10L) != 0) {
        BindingUtils.setTint(this.firstSpinner, ViewDataBinding.getColorStateListFromResource(this.firstSpinner, R.color.primary));
        BindingUtils.setTint(this.secondSpinner, ViewDataBinding.getColorStateListFromResource(this.secondSpinner, R.color.primary));
    }
    if ((dirtyFlags & 0x1eL) != 0) {
        SpinnerBindings.bindSpinnerWithLayout(this.secondSpinner, spinnerBoundEntries, R.layout.choose_language_nothing_selected, R.layout.login_choose_language_listitem, viewModelSelectedLanguageGetValue, this.languageListener);
    }
    if ((dirtyFlags & 0x1aL) != 0) {
        this.submitButton.setVisibility(BindingUtils.toVisibility(selectedLanguageIsNotNull));
    }
  }
  // Inverse binding listeners
  private InverseBindingListener countryListener = new InverseBindingListener() {

    @Override
    public void onChange() {
      // Writes the spinner's selection back to viewModel.selectedCountry
      Object viewModelSelectedCountryValue = SpinnerBindings.getSelectedSpinnerItem(firstSpinner);
      LocationChooserView.ViewState viewModel = ChooseCountryBinding.this.mViewModel;
      if (viewModel != null) {
        ObservableField<CountryApi.CountryInfo> viewModelSelectedCountry = viewModel.selectedCountry;
        if (viewModelSelectedCountry != null) {
          // Setting selectedCountry fires slot 2, which sets 0x4 and rebinds both spinners and the
          // second group. Nothing is written when the model or its field is null.
          viewModelSelectedCountry.set((CountryApi.CountryInfo) viewModelSelectedCountryValue);
        }
      }
    }
  };
  private InverseBindingListener languageListener = new InverseBindingListener() {

    @Override
    public void onChange() {
      // Writes the spinner's selection back to viewModel.selectedLanguage
      Object viewModelSelectedLanguageValue = SpinnerBindings.getSelectedSpinnerItem(secondSpinner);
      LocationChooserView.ViewState viewModel = ChooseCountryBinding.this.mViewModel;
      if (viewModel != null) {
        ObservableField<CountryApi.Language> viewModelSelectedLanguage = viewModel.selectedLanguage;
        if (viewModelSelectedLanguage != null) {
          // The selectedLanguage change fires slot 1 and sets 0x2, which rebinds the language
          // spinner and the submit button's visibility.
          viewModelSelectedLanguage.set((CountryApi.Language) viewModelSelectedLanguageValue);
        }
      }
    }
  };
  static {
      sIncludes = null;
      sViewsWithIds = null;
  }

}
