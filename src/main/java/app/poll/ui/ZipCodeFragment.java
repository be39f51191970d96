/*
 * Collects a zip code whose length must lie between the element's minimum and maximum. On each
 * text change the field error is cleared and the length is checked. The content container is then
 * shown or hidden, and a valid text is stored as the answer that requestPoll sends under
 * extra[zipcode]. The answer is kept across state saves, typing is capped at the maximum length, a
 * previous answer prefills the field, and server errors are shown on the zipcode field.
 */
package app.poll.ui;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import forms.FormBuilder;
import app.helpers.ApiErrors;

import com.google.android.material.textfield.TextInputLayout;
import com.fendanix.android.ui.widget.TwoLineTextView;

import com.trello.rxlifecycle.android.FragmentEvent;

import app.ui.ids.IdRes;
import app.ui.ids.LayoutRes;
import app.ui.ids.StringRes;

import app.widget.rx.TextChangeObservable;

import survey.SurveyApi.Poll;
import survey.SurveyApi.PollStep;
import survey.SurveyApi.ZipcodeElement;
import survey.SurveyRepository;

import rx.Observable;

public class ZipCodeFragment extends BaseSurveyFragment {

    private EditText zipCodeInput;
    private TextInputLayout zipCodeLayout;
    /**
     * The last valid input. It keeps its earlier value while the text is invalid and is null until
     * a valid value is entered or restored.
     */
    private String answer;

    private static final String ANSWER_KEY = "answer_key";

    public static ZipCodeFragment newInstance(PollArgs args) {
        ZipCodeFragment fragment = new ZipCodeFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(POLL_ARG, args);
        fragment.setArguments(bundle);
        return fragment;
    }

    public ZipCodeFragment() {
        super(LayoutRes.fragment_poll_zipcode);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the last valid answer so that it survives re-creation of the fragment.
        outState.putString(ANSWER_KEY, answer);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (savedInstanceState != null) {
            answer = savedInstanceState.getString(ANSWER_KEY);
        }

        TwoLineTextView captionView = view.findViewById(IdRes.zipcode_caption);
        zipCodeInput = view.findViewById(IdRes.zipcode_input);
        zipCodeLayout = view.findViewById(IdRes.zipcode_layout);
        // The element must be a ZipcodeElement; the cast throws otherwise.
        ZipcodeElement element = (ZipcodeElement) args.element;

        Spanned spanned = HtmlCompat.fromHtml(element.name, HtmlCompat.FROM_HTML_MODE_LEGACY);
        captionView.setTextWithType(spanned, TextView.BufferType.SPANNABLE);
        captionView.setText2(StringRes.poll_zipcode_footer);

        int min = element.minZipcodeLength;
        int max = element.maxZipcodeLength;

        // Equal bounds use the exact-length hint, such as 5 for min 5 and max 5; otherwise the
        // range hint gets both bounds, such as 4 and 6.
        if (min == max) {
            zipCodeLayout.setHint(getString(StringRes.poll_zipcode_hint_exact, max));
        } else {
            zipCodeLayout.setHint(getString(StringRes.poll_zipcode_hint_range, min, element.maxZipcodeLength));
        }

        // clearError runs before validation so that a shown server error disappears on the next
        // edit.
        TextChangeObservable.textChanges(zipCodeInput)
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .doOnNext(this::clearError)
                .map(it -> isLengthValid(element, it))
                .subscribe(this::onValidityChanged);

        // LengthFilter stops input beyond the maximum, so while typing only the minimum check can
        // fail.
        zipCodeInput.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(element.maxZipcodeLength)
        });

        PollStep previousAnswer = this.args.answer;

        if (previousAnswer != null) {
            // The text is set after the listener is attached, so a prefilled value is validated
            // and becomes the answer when its length fits.
            zipCodeInput.setText(previousAnswer.zipcode);
        }
    }

    private void clearError(CharSequence input) {
        zipCodeLayout.setError(null);
    }

    private static Boolean isLengthValid(ZipcodeElement element, CharSequence input) {
        // Both bounds are inclusive: with min 4 and max 6, lengths 4, 5 and 6 pass.
        return input.length() >= element.minZipcodeLength
                && input.length() <= element.maxZipcodeLength;
    }

    private void onValidityChanged(Boolean isValid) {
        setContentVisible(isValid);

        if (isValid) {
            // Only valid text replaces the stored answer.
            answer = zipCodeInput.getText().toString();
        }
    }

    @Override
    protected Observable<Poll> requestPoll(SurveyRepository surveyRepository) {
        // Sends the stored valid answer rather than the current field text.
        return surveyRepository.answerText(
                args,
                "extra[zipcode]",
                answer
        );
    }

    @Override
    protected void onError2(Throwable error) {
        // Maps server field errors for the zipcode key onto zipCodeLayout, which the text listener
        // clears on the next edit.
        ApiErrors.fieldErrorHandler(
                requireActivity(),
                FormBuilder.build("zipcode", zipCodeLayout)
        ).call(error);
    }
}
