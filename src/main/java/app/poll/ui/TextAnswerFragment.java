/*
 * Free-text survey step that shows the question caption and prefills any saved answer. It tracks
 * the text so the content is visible only while the field is non-empty. requestPoll sends the last
 * non-empty text under the "extra[content]" key.
 */
package app.poll.ui;

import android.os.Bundle;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import app.ui.ids.IdRes;
import app.ui.ids.LayoutRes;
import app.ui.ids.StringRes;
import app.widget.rx.TextChangeObservable;

import com.fendanix.android.ui.widget.TwoLineTextView;

import survey.SurveyApi;
import survey.SurveyRepository;

public class TextAnswerFragment extends ScrollingSurveyFragment {

    public static TextAnswerFragment newInstance(PollArgs pollArgs) {
        TextAnswerFragment fragment = new TextAnswerFragment();
        Bundle args = new Bundle();
        args.putSerializable("poll_arg", pollArgs);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Last non-empty text entered. It is kept across recreation by onSaveInstanceState and
     * restored in onViewCreated.
     */
    private String answer;

    public TextAnswerFragment() {
        super(LayoutRes.TEXT_ANSWER);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("answer_key", answer);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Restores the text saved before recreation; later edits replace it.
        if (savedInstanceState != null) {
            this.answer = savedInstanceState.getString("answer_key");
        }

        TwoLineTextView titleView = view.findViewById(IdRes.TITLE);
        EditText editText = view.findViewById(IdRes.INPUT);

        SurveyApi.TextQuestion question = (SurveyApi.TextQuestion) ((SurveyApi.QuestionElement) this.args.element).question;

        Spanned title = HtmlCompat.fromHtml(question.caption, HtmlCompat.FROM_HTML_MODE_LEGACY);
        titleView.setTextWithType(title, TextView.BufferType.SPANNABLE);
        titleView.setText2(StringRes.TEXT_QUESTION_TITLE);

        SurveyApi.PollStep answer = this.args.answer;
        // A saved answer for this step is assumed to be a PollStepDetail, and its content prefills
        // the field.
        if (answer != null) {
            editText.setText(((SurveyApi.PollStepDetail) answer).content);
        }

        // The subscription ends with the view, so no callback touches a destroyed EditText.
        TextChangeObservable.textChanges(editText)
                .compose(bindUntilEvent(com.trello.rxlifecycle.android.FragmentEvent.DESTROY_VIEW))
                .map(TextUtils::isEmpty)
                .subscribe(empty -> onEditingChanged(editText, empty));
    }

    private void onEditingChanged(EditText editText, Boolean empty) {
        // Emptying the field hides the content but leaves answer holding the previous non-empty
        // text rather than clearing it.
        if (empty) {
            setContentVisible(false);
        } else {
            setContentVisible(true);
            answer = editText.getText().toString();
        }
    }

    @Override
    protected rx.Observable<SurveyApi.Poll> requestPoll(SurveyRepository repository) {
        return repository.answerText(this.args, "extra[content]", answer);
    }
}
