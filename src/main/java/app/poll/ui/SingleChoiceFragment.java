/*
 * Survey step that shows the question's options as radio buttons and lets the user pick one. One
 * button is inflated per option, with dividers between them. Checking a button records its option
 * as the answer, which the saved instance state keeps and requestPoll sends as a one-element list.
 * A previously submitted answer is shown by checking the matching button.
 */
package app.poll.ui;

import android.os.Bundle;
import android.text.Spanned;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import survey.binding.SurveyRadioBinding;

import java.util.List;

import lists.Lists;

import app.ui.ids.LayoutRes;
import app.ui.ids.StringRes;

import survey.SurveyApi;
import survey.SurveyRepository;

import rx.Observable;

import app.util.ViewExtensionsKt;

public class SingleChoiceFragment extends ScrollingSurveyFragment {

  private SurveyApi.Option answer;

  public SingleChoiceFragment() {
    super(LayoutRes.fragment_single_choice);
  }

  public static SingleChoiceFragment newInstance(BaseSurveyFragment.PollArgs args) {
    SingleChoiceFragment fragment = new SingleChoiceFragment();
    Bundle bundle = new Bundle();
    bundle.putSerializable("poll_arg", args);
    fragment.setArguments(bundle);
    return fragment;
  }

  /**
   * Only the first option of a saved answer counts; the result is null when there is no saved
   * answer or it has no options.
   */
  private SurveyApi.Option findPreselectedOption() {
    SurveyApi.PollStep savedAnswer = args.answer;
    SurveyApi.Option option = null;
    if (savedAnswer != null) {
      List<SurveyApi.Option> options = ((SurveyApi.PollStepDetail) savedAnswer).options;
      if (options != null && !options.isEmpty()) {
        option = options.get(0);
      }
    }
    return option;
  }

  /**
   * Records the chosen option and reveals the step's content.
   */
  private void selectAnswer(SurveyApi.Option answer) {
    setContentVisible(true);
    this.answer = answer;
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putSerializable("answer_key", answer);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    if (savedInstanceState != null) {
      answer = (SurveyApi.Option) savedInstanceState.getSerializable("answer_key");
    }
    SurveyRadioBinding binding = SurveyRadioBinding.bind(view);
    SurveyApi.MultipleChoiceQuestion question =
        (SurveyApi.MultipleChoiceQuestion) ((SurveyApi.QuestionElement) args.element).question;
    Spanned caption = HtmlCompat.fromHtml(question.caption, HtmlCompat.FROM_HTML_MODE_LEGACY);
    binding.toolbar.titleView.setTextWithType(caption, TextView.BufferType.SPANNABLE);
    binding.toolbar.titleView.setText2(StringRes.single_choice_hint);
    SurveyApi.Option preselected = findPreselectedOption();
    for (int i = 0; i < question.options.size(); i++) {
      SurveyApi.Option option = question.options.get(i);
      RadioButton radioButton = (RadioButton) ViewExtensionsKt.inflateLayout(binding.radioGroup,
          LayoutRes.item_radio_button);
      radioButton.setText(option.title);
      // Each listener captures its own option, so the callback needs no lookup by position.
      radioButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
        onOptionChecked(option, buttonView, isChecked);
      });
      binding.radioGroup.addView(radioButton);
      // Dividers go only between buttons, so n options get n - 1 dividers.
      if (i != question.options.size() - 1) {
        ViewExtensionsKt.inflate(binding.radioGroup, LayoutRes.item_radio_divider, true);
      }
      // The match uses Option.equals; checking the button fires the listener set above, which
      // records the answer.
      if (preselected != null && preselected.equals(option)) {
        radioButton.setChecked(true);
      }
    }
  }

  private void onOptionChecked(SurveyApi.Option option, CompoundButton button, boolean isChecked) {
    // Uncheck events are ignored; the newly checked button sets the answer.
    if (isChecked) {
      selectAnswer(option);
    }
  }

  @Override
  protected Observable<SurveyApi.Poll> requestPoll(SurveyRepository repository) {
    // answerOptions takes a list, so the single choice is wrapped in a one-element list.
    return repository.answerOptions(args, Lists.of(new SurveyApi.Option[]{answer}));
  }
}
