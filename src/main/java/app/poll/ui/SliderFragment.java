/*
 * Survey step that rates on a slider whose positions are the question's options in order. The rate
 * view gets one position per option; sliding updates selectedOption and its label, and requestPoll
 * sends that option as a one-element list. The start position comes from the saved instance state,
 * else from a previously submitted answer, else the first option. The first and last option titles
 * label the two ends.
 */
package app.poll.ui;

import android.os.Bundle;
import android.text.Spanned;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import survey.binding.SurveyRateBinding;

import java.util.List;

import lists.Lists;

import app.ui.ids.LayoutRes;
import app.ui.ids.StringRes;

import survey.SurveyApi;
import survey.SurveyRepository;

import rx.Observable;

public class SliderFragment extends ScrollingSurveyFragment {

  private SurveyRateBinding binding;
  private SurveyApi.Option selectedOption;

  public SliderFragment() {
    super(LayoutRes.fragment_slider);
  }

  /**
   * Returns the position of the saved answer's first option in the question's list. It returns -1
   * when there is no saved answer, the answer has no options, or its option is not in the list,
   * since indexOf compares with equals.
   */
  private int findInitialIndex(SurveyApi.RankQuestion question) {
    SurveyApi.PollStep savedAnswer = args.answer;
    if (savedAnswer != null) {
      List<SurveyApi.Option> options = ((SurveyApi.PollStepDetail) savedAnswer).options;
      if (options != null && !options.isEmpty()) {
        SurveyApi.Option selected = options.get(0);
        return question.options.indexOf(selected);
      }
    }

    return -1;
  }

  public static SliderFragment newInstance(BaseSurveyFragment.PollArgs args) {
    SliderFragment fragment = new SliderFragment();
    Bundle bundle = new Bundle();
    bundle.putSerializable("poll_arg", args);
    fragment.setArguments(bundle);
    return fragment;
  }

  /**
   * index must lie within the options list, or get throws; callers pass positions from the rate
   * view or a start index of zero or more.
   */
  void selectOption(SurveyApi.RankQuestion question, int index) {
    selectedOption = question.options.get(index);
    binding.titleText.setText(selectedOption.title);
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Keeps the current choice so a recreated view starts from it.
    outState.putSerializable("answer_key", selectedOption);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    if (savedInstanceState != null) {
      selectedOption = (SurveyApi.Option) savedInstanceState.getSerializable(
          "answer_key");
    }
    binding = SurveyRateBinding.bind(view);
    SurveyApi.RankQuestion question =
        (SurveyApi.RankQuestion) ((SurveyApi.QuestionElement) args.element).question;
    Spanned caption = HtmlCompat.fromHtml(question.caption, HtmlCompat.FROM_HTML_MODE_LEGACY);
    binding.footer.titleView.setTextWithType(caption, TextView.BufferType.SPANNABLE);
    binding.footer.titleView.setText2(StringRes.slider_hint);
    binding.rateView.setRangeCount(question.options.size());
    binding.rateView.setOnSlideListener(it -> onSlide(question, it));
    setContentVisible(true);
    // A choice restored from the saved state comes before the saved answer.
    int initialIndex = selectedOption != null ? question.options.indexOf(selectedOption) : findInitialIndex(question);
    // A -1 from either source falls back to the first position.
    if (initialIndex == -1) {
      initialIndex = 0;
    }
    binding.rateView.setInitialIndex(initialIndex);
    selectOption(question, initialIndex);
    // The container's weight sum equals the option count and the spacer takes the count minus 2,
    // leaving 2 weight units for the other children; with 5 options the sum is 5 and the spacer's
    // weight is 3.
    binding.ratingContainer.setWeightSum(question.options.size());
    LinearLayout.LayoutParams params =
        (LinearLayout.LayoutParams) binding.spacer.getLayoutParams();
    params.weight = question.options.size() - 2;
    binding.spacer.setLayoutParams(params);
    // The first and last option titles label the two ends of the scale.
    binding.descriptionText.setText(question.options.get(0).title);
    binding.valueText.setText(question.options.get(question.options.size() - 1).title);
  }

  private void onSlide(SurveyApi.RankQuestion question, int index) {
    selectOption(question, index);
  }

  @Override
  protected Observable<SurveyApi.Poll> requestPoll(SurveyRepository repository) {
    return repository.answerOptions(args, Lists.of(new SurveyApi.Option[]{selectedOption}));
  }
}
