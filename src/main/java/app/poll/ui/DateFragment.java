/*
 * Survey step that asks for one calendar date. The user picks it in a DatePickerFragment dialog,
 * opened from the text field or its icon. onDateSet stores the pick, shows it in short form and
 * keeps an ISO date-time string as the answer. A previously submitted answer from args is loaded
 * in onViewCreated, and requestPoll sends the ISO string to the repository under the "extra[date]"
 * key.
 */
package app.poll.ui;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.Spanned;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import survey.binding.SurveyInputBinding;

import com.fendanix.android.ui.widget.DatePickerFragment;

import dates.CalendarDate;
import dates.DateHelper;

import java.util.Date;

import app.ui.ids.LayoutRes;
import app.ui.ids.StringRes;

import survey.SurveyApi;
import survey.SurveyRepository;

import rx.Observable;

public class DateFragment extends ScrollingSurveyFragment
    implements DatePickerDialog.OnDateSetListener {

  private SurveyInputBinding binding;
  private CalendarDate date;
  private String answerText;

  public DateFragment() {
    super(LayoutRes.fragment_date);
    // The picker starts thirty years before today unless onViewCreated replaces the date with a
    // saved answer.
    date = CalendarDate.now().minusYears(30);
  }

  /**
   * Stores the step arguments in the fragment's argument Bundle under "poll_arg", which the
   * framework keeps when it recreates the fragment.
   */
  public static DateFragment newInstance(BaseSurveyFragment.PollArgs args) {
    DateFragment fragment = new DateFragment();
    Bundle bundle = new Bundle();
    bundle.putSerializable("poll_arg", args);
    fragment.setArguments(bundle);
    return fragment;
  }

  /**
   * Refreshes both forms of the date: the visible field gets the short format, and answerText gets
   * the ISO date-time form that requestPoll submits.
   */
  private void updateDateText() {
    String shortDate = date.format(DateHelper.SHORT_DATE);
    binding.inputEdit.setText(shortDate);
    answerText = date.format(DateHelper.ISO_DATE_TIME);
    setContentVisible(true);
  }

  private void showDatePicker() {
    // Opens the dialog at the current value of date, so a second opening starts from the last
    // pick.
    DatePickerFragment.newInstance(this, date.getYear(), date.getMonth(), date.getDay())
        .show(requireActivity().getSupportFragmentManager(),
            "datePicker");
  }

  @Override
  public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
    // The dialog can report after the fragment has left its activity, where getString would throw,
    // so a late pick is dropped.
    if (getActivity() != null) {
      binding.inputLayout.setHint(getString(StringRes.date_label));
      date = CalendarDate.of(year, month, dayOfMonth);
      setContentVisible(true);
      updateDateText();
    }
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putSerializable("answer_key", answerText);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Restores answerText so a recreated view still has the value requestPoll sends.
    if (savedInstanceState != null) {
      answerText = savedInstanceState.getString("answer_key");
    }
    binding = SurveyInputBinding.bind(view);
    SurveyApi.CaptionQuestion question =
        (SurveyApi.CaptionQuestion) ((SurveyApi.QuestionElement) args.element).question;
    Spanned caption = HtmlCompat.fromHtml(question.caption, HtmlCompat.FROM_HTML_MODE_LEGACY);
    binding.toolbar.titleView.setTextWithType(caption, TextView.BufferType.SPANNABLE);
    binding.toolbar.titleView.setText2(StringRes.date_hint);
    // The keyboard is suppressed because the field only triggers the picker, through focus, a
    // click or the icon.
    binding.inputEdit.setShowSoftInputOnFocus(false);
    binding.inputEdit.setOnFocusChangeListener(this::onDateFieldFocusChanged);
    binding.inputEdit.setOnClickListener(this::onImageClicked);
    binding.inputIcon.setOnClickListener(this::onDateButtonClicked);
    SurveyApi.PollStep savedAnswer = args.answer;
    if (savedAnswer != null) {
      SurveyApi.PollStepDetail pollAnswer = (SurveyApi.PollStepDetail) savedAnswer;
      // A saved answer replaces the default date and is rebuilt from its millisecond time.
      date = CalendarDate.fromDate(new Date(pollAnswer.date.getTime()));
      updateDateText();
    }
  }

  private void onImageClicked(View v) {
    showDatePicker();
  }

  private void onDateFieldFocusChanged(View v, boolean hasFocus) {
    if (hasFocus) {
      showDatePicker();
    }
  }

  private void onDateButtonClicked(View v) {
    showDatePicker();
  }

  @Override
  protected Observable<SurveyApi.Poll> requestPoll(SurveyRepository repository) {
    // answerText stays null until a date is picked, restored from state or loaded from a saved
    // answer.
    return repository.answerText(args, "extra[date]", answerText);
  }
}
