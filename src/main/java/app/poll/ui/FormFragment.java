/*
 * Location survey step that collects a province, a city within it, and a zipcode. Provinces load
 * once when the view is created. Each change of province clears the city; if a province is still
 * set, it pushes a signal whose switchMap loads that province's cities and drops any older load
 * still running. A saved answer is replayed along the same chain: the zipcode at once, the
 * province by slug when provinces arrive, and the city by slug when cities arrive. Any change to
 * the three values re-checks isValid to show or hide the content.
 */
package app.poll.ui;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;
import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;

import app.autocomplete.AutoCompleteBinder;
import app.autocomplete.FilterableArrayAdapter;
import app.databinding.BindingUtils;
import app.helpers.ApiErrors;
import app.helpers.ObservableString;
import api.ProvinceApi;
import errors.DefaultErrorHandler;
import app.ui.ids.LayoutRes;
import app.ui.ids.StringRes;
import app.util.ViewExtensionsKt;

import com.fendanix.android.common.surveys.ui.SurveyActivity;

import survey.SurveyApi;
import survey.SurveyRepository;
import survey.binding.AutoCompleteSurveyBinding;

import java.util.List;

public class FormFragment extends ScrollingSurveyFragment {

  public static class FormState extends BaseObservable {
    private final int minLength;
    private final int maxLength;

    /**
     * Valid only when the zipcode length lies within [minLength, maxLength] and both selections
     * are set. For example, bounds of 5..5 reject "1234" even with a province and city chosen.
     */
    public boolean isValid() {
      return zipcode.getNonNullValue().length() >= minLength
          && zipcode.getNonNullValue().length() <= maxLength
          && secondarySelection.get() != null
          && primarySelection.get() != null;
    }

    public final ObservableArrayList<ProvinceApi.City> secondaryOptions = new ObservableArrayList<>();
    public final ObservableField<ProvinceApi.City> secondarySelection = new ObservableField<>();
    public final ObservableString secondaryLabel = new ObservableString();

    public final ObservableArrayList<ProvinceApi.Province> primaryOptions = new ObservableArrayList<>();
    public final ObservableField<ProvinceApi.Province> primarySelection = new ObservableField<>();
    public final ObservableString primaryLabel = new ObservableString();

    public final ObservableString zipcode = new ObservableString();

    FormState(int minLength, int maxLength) {
      this.minLength = minLength;
      this.maxLength = maxLength;
    }
  }

  public static FormFragment newInstance(PollArgs pollArgs) {
    FormFragment formFragment = new FormFragment();
    Bundle bundle = new Bundle();
    bundle.putSerializable("poll_arg", pollArgs);
    formFragment.setArguments(bundle);
    return formFragment;
  }

  private AutoCompleteSurveyBinding binding;
  private ArrayAdapter<ProvinceApi.Province> primaryAdapter;
  private ArrayAdapter<ProvinceApi.City> secondaryAdapter;
  private FormState viewModel;

  public FormFragment() {
    super(LayoutRes.FORM_FRAGMENT);
  }

  private boolean hasPreselected;
  /**
   * Carries no data, only triggers. Each emitted Signal asks for the cities of whatever province
   * is selected at that moment.
   */
  private final rx.subjects.BehaviorSubject<signal.Signal> selections = rx.subjects.BehaviorSubject.create();

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    binding = AutoCompleteSurveyBinding.bind(view);

    SurveyApi.ZipcodeInputElement zipcodeElement = (SurveyApi.ZipcodeInputElement) this.args.element;

    // View model binding
    viewModel = new FormState(zipcodeElement.minZipcodeLength, zipcodeElement.maxZipcodeLength);
    binding.setListener(viewModel);

    // Requires the host to be a SurveyActivity, whose analytics field supplies the province and
    // city lookups.
    ProvinceApi provinceApi = ((SurveyActivity) requireActivity()).analytics;

    // Load up our UI based on the content before the network
    Spanned title = HtmlCompat.fromHtml(zipcodeElement.name, HtmlCompat.FROM_HTML_MODE_LEGACY);
    binding.toolbar.titleView.setTextWithType(title, TextView.BufferType.SPANNABLE);
    binding.toolbar.titleView.setText2(StringRes.SUBTITLE);

    // Must run after viewModel is assigned, because it writes the saved zipcode into it.
    applyPreselection();

    primaryAdapter = new FilterableArrayAdapter<>(requireActivity(), viewModel.primaryOptions);
    secondaryAdapter = new FilterableArrayAdapter<>(requireActivity(), viewModel.secondaryOptions);

    new AutoCompleteBinder<>(viewModel.primaryOptions, viewModel.primarySelection, viewModel.primaryLabel)
        .bind(primaryAdapter, binding.secondaryInput);

    new AutoCompleteBinder<ProvinceApi.City>(viewModel.secondaryOptions, viewModel.secondarySelection, viewModel.secondaryLabel)
        .bind(secondaryAdapter, binding.primaryInput, this::showKeyboard);


    // The province load disables the two autocomplete inputs while it runs and re-enables them
    // when it ends, whether it succeeds or fails. A failure goes to the default error handler and
    // ends this subscription.
    provinceApi.fetchProvinces()
        .compose(DefaultErrorHandler.ioScheduler())
        .compose(bindUntilEvent(com.trello.rxlifecycle.android.FragmentEvent.DESTROY_VIEW))
        .doOnSubscribe(this::disableInputOnStart)
        .doOnTerminate(this::enableInput)
        .subscribe(this::onFirstListLoaded, DefaultErrorHandler.errorHandler(requireContext()));

    // Errors are handled inside loadChoices, so this outer chain never sees one and keeps serving
    // later province changes.
    selections.switchMap(selection -> loadChoices(provinceApi, selection))
        .compose(bindUntilEvent(com.trello.rxlifecycle.android.FragmentEvent.DESTROY_VIEW))
        .subscribe(this::onSecondListLoaded, DefaultErrorHandler.errorHandler(requireContext()));

    // Any change to the province, including clearing it, resets the city before a new city load
    // can start.
    BindingUtils.registerCallback(viewModel.primarySelection, this::onSelectionCleared);
    BindingUtils.registerCallback(viewModel.zipcode, this::updateZipcodeError);
    BindingUtils.registerCallbacks(
        this::submitAnswer,
        viewModel.zipcode,
        viewModel.secondarySelection,
        viewModel.primarySelection
    );

    // zipcode input filter: only letters, digits and '-' are accepted
    InputFilter alphaNumericFilter = (source, start, end, dest, dstart, dend) -> {
      for (int i = start; i < end; i++) {
        // One bad character rejects the whole inserted chunk. Returning "" drops it, so pasting
        // "12 34" inserts nothing, while returning null keeps the input as typed.
        if (!Character.isLetterOrDigit(source.charAt(i)) && source.charAt(i) != '-') {
          return "";
        }
      }
      return null;
    };

    // The length filter caps typing at the maximum, leaving only the minimum bound for isValid to
    // enforce.
    binding.textInput.setFilters(new InputFilter[]{alphaNumericFilter, new InputFilter.LengthFilter(zipcodeElement.maxZipcodeLength)});
    if (zipcodeElement.minZipcodeLength == zipcodeElement.maxZipcodeLength) {
      binding.inputLayout.setHint(getString(StringRes.ZIPCODE_HINT_EXACT, zipcodeElement.maxZipcodeLength));
    } else {
      binding.inputLayout.setHint(getString(StringRes.ZIPCODE_HINT_RANGE, zipcodeElement.minZipcodeLength, zipcodeElement.maxZipcodeLength));
    }
  }

  private void applyPreselection() {
    SurveyApi.PollStep answer = this.args.answer;
    if (answer != null) {
      this.viewModel.zipcode.set(answer.zipcode);
    }
  }

  private void disableInputOnStart() {
    setButtonsEnabled(false);
  }

  private void enableInputAfterDone() {
    setButtonsEnabled(true);
  }

  private void disableInput() {
    setButtonsEnabled(false);
  }

  private void enableInput() {
    setButtonsEnabled(true);
  }

  private void setButtonsEnabled(boolean enabled) {
    binding.secondaryInput.setEnabled(enabled);
    binding.primaryInput.setEnabled(enabled);
  }

  /**
   * Sets the province whose slug matches the saved answer, which through the registered province
   * callback starts the city load. hasPreselected is not set here; it is set only once the city
   * matches too.
   */
  private void preselectFirst(List<ProvinceApi.Province> body) {
    SurveyApi.PollStep answer = this.args.answer;
    if (answer != null && !hasPreselected) {
      for (ProvinceApi.Province province : body) {
        if (province.getSlug().equals(answer.provinceSlug)) {
          viewModel.primarySelection.set(province);
          return;
        }
      }
    }
  }

  /**
   * Replaces both the observable option list and the adapter contents, so the two stay in step
   * before preselection runs.
   */
  private void onFirstListLoaded(List<ProvinceApi.Province> provinces) {
    viewModel.primaryOptions.clear();
    viewModel.primaryOptions.addAll(provinces);

    primaryAdapter.clear();
    primaryAdapter.addAll(provinces);

    preselectFirst(provinces);
  }

  public void preselectSecond(List<ProvinceApi.City> body) {
    SurveyApi.PollStep answer = this.args.answer;
    if (answer != null && !hasPreselected) {
      for (ProvinceApi.City city : body) {
        if (city.getSlug().equals(answer.citySlug)) {
          viewModel.secondarySelection.set(city);
          // Once set, later city loads no longer reapply the saved answer, so the user's own
          // changes are kept.
          hasPreselected = true;
          return;
        }
      }
    }
  }

  private rx.Observable<List<ProvinceApi.City>> loadChoices(ProvinceApi provinceApi, signal.Signal selection) {
    // Reads the province at call time rather than from the signal; onSelectionCleared only emits
    // while a province is set. A failed request is reported and turned into an empty completion,
    // so one error does not end the outer selections stream.
    return provinceApi.fetchCities(viewModel.primarySelection.get().getId())
        .compose(DefaultErrorHandler.ioScheduler())
        .doOnError(DefaultErrorHandler.errorHandler(requireContext()))
        .onErrorResumeNext(rx.Observable.empty())
        .doOnSubscribe(this::disableInput)
        .doOnTerminate(this::enableInputAfterDone);
  }

  private void onSecondListLoaded(List<ProvinceApi.City> cities) {
    viewModel.secondaryOptions.clear();
    viewModel.secondaryOptions.addAll(cities);
    secondaryAdapter.clear();
    secondaryAdapter.addAll(cities);

    preselectSecond(cities);

    View focus;
    // Moves focus to the city field while no city is chosen, and otherwise on to the zipcode
    // field.
    if (viewModel.secondarySelection.get() == null) {
      focus = binding.primaryInput;
    } else {
      focus = binding.textInput;
    }

    focus.requestFocus();
  }

  private void submitAnswer() {
    setContentVisible(viewModel.isValid());
  }

  /**
   * Runs on every province change, not only on clearing. The city is reset first, so a city from
   * the previous province never survives.
   */
  private void onSelectionCleared() {
    viewModel.secondarySelection.set(null);
    viewModel.secondaryOptions.clear();

    // if you clear the first box, you require
    // to reselect both the first and second
    if (viewModel.primarySelection.get() != null) {
      selections.onNext(signal.Signal.INSTANCE);
    }
  }

  private void updateZipcodeError() {
    // Only an empty zipcode shows this error; length problems are left to isValid.
    binding.inputLayout.setError(viewModel.zipcode.isEmpty() ? getString(StringRes.ZIPCODE_ERROR) : null);
  }

  @Override
  protected rx.Observable<SurveyApi.Poll> requestPoll(SurveyRepository repository) {
    FormState f = viewModel;
    // Expects both selections to be set, the same condition isValid checks.
    SurveyRepository.Location2 data = new SurveyRepository.Location2(
        f.primarySelection.get().getSlug(),
        f.secondarySelection.get().getSlug(),
        f.zipcode.getNonNullValue()
    );

    return repository.answerLocation(this.args, data)
        .compose(DefaultErrorHandler.ioScheduler())
        .doOnError(this::showError);
  }

  private void showError(Throwable e) {
    ApiErrors.consumerErrorHandler(requireActivity(), this::showFieldError)
        .call(e);
  }

  private Boolean showFieldError(String field, String message) {
    // Only server errors keyed to zipcode are shown inline. Errors for other fields are not
    // displayed here, and every call returns true.
    if (field.equals("zipcode")) {
      binding.inputLayout.setError(message);
    }
    return true;
  }

  private void showKeyboard() {
    ViewExtensionsKt.focusAndShowKeyboard(binding.textInput);
  }
}
