/*
 * Shows a choice question as a slider whose positions map to choices by placement value. The
 * options are sorted by placement, the smallest and largest titles label the two ends, and each
 * placement is a key in a TreeMap. The slider runs from 0 to the largest placement and starts at
 * the middle or at a previous answer's placement. Any position maps to the choice with the nearest
 * placement at or above it, both for the label and for the option id, which is submitted with the
 * raw progress as extras.
 */
package app.poll.ui;

import android.os.Bundle;
import android.text.Spanned;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.NavigableMap;
import java.util.Objects;
import java.util.TreeMap;

import app.ui.ids.LayoutRes;
import app.ui.ids.StringRes;

import survey.SurveyApi.Choice;
import survey.SurveyApi.ChoiceQuestion;
import survey.SurveyApi.Poll;
import survey.SurveyApi.PollStep;
import survey.SurveyApi.QuestionElement;
import survey.SurveyRepository;
import survey.binding.SurveySliderBinding;

import rx.Observable;

public class SliderFragment2 extends ScrollingSurveyFragment {

    /**
     * Keyed by placement; ceilingEntry maps a progress value to the first choice at or above it.
     * With placements 0, 5 and 10, progress 3 and progress 5 both give the choice at 5.
     */
    private final NavigableMap<Integer, Choice> optionsByProgress = new TreeMap<>();

    private SurveySliderBinding binding;

    public static SliderFragment2 newInstance(PollArgs args) {
        SliderFragment2 fragment = new SliderFragment2();
        Bundle bundle = new Bundle();
        bundle.putSerializable(POLL_ARG, args);
        fragment.setArguments(bundle);
        return fragment;
    }

    public SliderFragment2() {
        super(LayoutRes.fragment_poll_slider);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = SurveySliderBinding.bind(view);

        // The element must be a QuestionElement holding a ChoiceQuestion; the casts throw
        // otherwise.
        ChoiceQuestion question = (ChoiceQuestion) ((QuestionElement) args.element).question;
        Spanned message = HtmlCompat.fromHtml(question.caption, HtmlCompat.FROM_HTML_MODE_LEGACY);
        binding.footer.titleView.setTextWithType(message, TextView.BufferType.SPANNABLE);
        binding.footer.titleView.setText2(StringRes.poll_slider_footer);

        List<Choice> sortedByValue = question.options;
        // Sorts by ascending placement so that the first and last entries are the two ends of the
        // scale.
        Collections.sort(sortedByValue, (first, second) -> first.placement < second.placement ? -1 : 1);
        // At least one option is required; get(0) throws on an empty list.
        Choice leftChoice = sortedByValue.get(0);
        Choice rightChoice = sortedByValue.get(sortedByValue.size() - 1);
        binding.hintLabel.setText(leftChoice.title);
        binding.maxLabel.setText(rightChoice.title);

        for (Choice choice : sortedByValue) {
            // Only one choice is kept per placement key.
            optionsByProgress.put(choice.placement, choice);
        }

        // The slider starts at 0, so with a largest placement of 10 the range is 0 to 10 and the
        // start is 5; integer division gives 3 for a maximum of 7.
        int sliderMax = sortedByValue.get(sortedByValue.size() - 1).placement;
        binding.slider.setMax(sliderMax);
        // No label is set for this default position, and the content visibility is left unchanged
        // until the user moves the slider.
        binding.slider.setProgress(sliderMax / 2);

        PollStep lastAnswer = args.answer;
        if (lastAnswer != null && lastAnswer.placement != null) {
            int progress = lastAnswer.placement;
            binding.slider.setProgress(progress);
            // Passing true makes a restored answer show its label and content as if the user had
            // picked it.
            updateLabel(progress, true);
        }

        binding.slider.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Changes made by code arrive with fromUser false and leave the label alone.
                updateLabel(progress, fromUser);
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    private void updateLabel(int progress, boolean fromUser) {
        if (fromUser) {
            // Progress never goes above the largest key, so a ceiling entry always exists for it.
            Map.Entry<Integer, Choice> entry = optionsByProgress.ceilingEntry(progress);
            Objects.requireNonNull(entry);
            Choice choice = entry.getValue();
            binding.valueLabel.setText(choice.title);
            // The content is revealed after the first move by the user.
            setContentVisible(true);
        }
    }

    @Override
    protected Observable<Poll> requestPoll(SurveyRepository surveyRepository) {
        // The current position is submitted even if the slider was never moved.
        int progress = binding.slider.getProgress();

        Map.Entry<Integer, Choice> entry = optionsByProgress.ceilingEntry(progress);
        Objects.requireNonNull(entry);
        Choice choice = entry.getValue();

        // Sends the mapped choice's id and the raw progress, not that choice's placement. For
        // example, progress 3 with placements 0, 5 and 10 sends the id of the choice at 5 together
        // with placement 3.
        return surveyRepository.commitPollWithExtras(args, kotlin.collections.MapsKt.mapOf(
                new kotlin.Pair<>("extra[options][0]", String.valueOf(choice.id)),
                new kotlin.Pair<>("extra[placement]", String.valueOf(progress))
        ));
    }
}
