/*
 * Multiple-choice survey step that shows one checkbox per option, with dividers between them.
 * Selected options are held in a deque, newest first. Picking beyond the question's maximum drops
 * the oldest choice, and an option flagged block clears and disables every other option while it
 * is selected. The content is shown once the count reaches the minimum, and requestPoll submits
 * the selection.
 */
package app.poll.ui;

import android.os.Bundle;
import android.text.Spanned;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import lists.Lists;
import app.ui.ids.LayoutRes;
import app.ui.ids.StringRes;
import app.util.ViewExtensionsKt;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import survey.SurveyApi;
import survey.SurveyRepository;
import survey.binding.SurveyScrollBinding;

public class CheckboxAnswerFragment extends ScrollingSurveyFragment {

  /**
   * Pairs an option with the checkbox that shows it. It has no equals override, so deque lookups
   * and removals match by instance.
   */
  static class OptionHolder {
    final SurveyApi.Option option;
    final CheckBox checkBox;

    OptionHolder(SurveyApi.Option option, CheckBox checkBox) {
      this.option = option;
      this.checkBox = checkBox;
    }
  }

  public CheckboxAnswerFragment() {
    super(LayoutRes.CHECKBOX_ANSWER);
  }

  /**
   * Kept newest first by addFirst, which lets pollLast evict the oldest choice.
   */
  private final ArrayDeque<OptionHolder> selectedOptions = new ArrayDeque<>();
  private final List<OptionHolder> options = new ArrayList<>();

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    SurveyScrollBinding binding = SurveyScrollBinding.bind(view);

    SurveyApi.MultipleChoiceQuestion question = (SurveyApi.MultipleChoiceQuestion) ((SurveyApi.QuestionElement) this.args.element).question;
    Spanned title = HtmlCompat.fromHtml(question.caption, HtmlCompat.FROM_HTML_MODE_LEGACY);
    binding.toolbar.titleView.setTextWithType(title, TextView.BufferType.SPANNABLE);

    int min = question.minimumChoices;
    int max = question.maximumChoices;

    // The subtitle shows a range such as 1 to 3 when the bounds differ, and a single count when
    // they are equal.
    if (min != max) {
      binding.toolbar.titleView.setText2(getString(StringRes.OPTIONS_RANGE, min, max));
    } else {
      binding.toolbar.titleView.setText2(getString(StringRes.OPTIONS_EXACT, min));
    }

    Set<SurveyApi.Option> preselectedOptions = getPreselectedOptions();

    for (int i = 0; i < question.options.size(); i++) {
      SurveyApi.Option option = question.options.get(i);
      CheckBox checkBox = (CheckBox) ViewExtensionsKt.inflateLayout(binding.content, LayoutRes.OPTION_CHECKBOX);

      checkBox.setText(option.title);
      OptionHolder holder = new OptionHolder(option, checkBox);
      this.options.add(holder);
      // A blocking option preselected earlier in this loop is already in the deque, so later boxes
      // start disabled and the preselection check below skips them.
      for (OptionHolder selectedHolder : selectedOptions) {
        if (selectedHolder.option.block) {
          checkBox.setEnabled(false);
        }
      }
      checkBox.setOnClickListener(view1 -> onOptionClicked(holder, question, view1));
      binding.content.addView(checkBox);
      if (i != question.options.size() - 1) {
        ViewExtensionsKt.inflate(binding.content, LayoutRes.DIVIDER, true);
      }

      // The box is checked here explicitly because toggleOption only ever unchecks; on a tap, the
      // widget has already changed its own state.
      if (preselectedOptions.contains(option) && checkBox.isEnabled()) {
        checkBox.setChecked(true);
        toggleOption(holder, question);
      }
    }
  }

  private Set<SurveyApi.Option> getPreselectedOptions() {
    Set<SurveyApi.Option> options = new HashSet<>();
    SurveyApi.PollStep answer = this.args.answer;
    if (answer != null) {
      // A saved answer for this step is assumed to be a PollStepDetail. Its options are matched
      // against the question's options through Option equals and hashCode.
      List<SurveyApi.Option> answerOptions = ((SurveyApi.PollStepDetail) answer).options;
      if (answerOptions != null) {
        options.addAll(answerOptions);
      }
    }
    return options;
  }

  private void onOptionClicked(OptionHolder holder, SurveyApi.MultipleChoiceQuestion question, View _view) {
    toggleOption(holder, question);
  }

  private void toggleOption(OptionHolder holder, SurveyApi.MultipleChoiceQuestion question) {
    boolean selected = selectedOptions.contains(holder);
    if (selected) {
      holder.checkBox.setChecked(false);
      selectedOptions.remove(holder);
      updateOtherOptions(holder, false);
    } else {
      selectedOptions.addFirst(holder);
      // Example with maximum 2: selecting A, then B, then C leaves the deque as [C, B] and
      // unchecks A.
      if (selectedOptions.size() > question.maximumChoices) {
        OptionHolder last = selectedOptions.pollLast();
        if (last != null) {
          last.checkBox.setChecked(false);
        }
      }
      updateOtherOptions(holder, true);
    }
    // Recomputed after both adding and removing, so the content hides again if a deselection falls
    // below the minimum.
    setContentVisible(selectedOptions.size() >= question.minimumChoices);
  }

  private void updateOtherOptions(OptionHolder holder, boolean disabled) {
    // Only a block option affects the others; for any other option this returns at once.
    if (!holder.option.block) {
      return;
    }

    for (OptionHolder otherHolder : this.options) {
      // Compares by option id, so the block option keeps its own state. Disabling also unchecks
      // the others and removes them from the selection.
      if (otherHolder.option.id != holder.option.id) {
        otherHolder.checkBox.setEnabled(!disabled);
        if (disabled) {
          otherHolder.checkBox.setChecked(false);
          selectedOptions.remove(otherHolder);
        }
      }
    }
  }

  @Override
  protected rx.Observable<SurveyApi.Poll> requestPoll(SurveyRepository repository) {
    // Options are sent in deque order, newest selection first.
    return repository.answerOptions(
        this.args,
        Lists.map(new ArrayList<>(this.selectedOptions), CheckboxAnswerFragment::getOption)
    );
  }

  private static SurveyApi.Option getOption(OptionHolder optionHolder) {
    return optionHolder.option;
  }

  public static CheckboxAnswerFragment newInstance(PollArgs pollArgs) {
    CheckboxAnswerFragment fragment = new CheckboxAnswerFragment();
    Bundle args = new Bundle();
    args.putSerializable("poll_arg", pollArgs);
    fragment.setArguments(args);
    return fragment;
  }
}
