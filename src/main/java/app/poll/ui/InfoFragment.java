/*
 * Shows an informational survey step. The title is the element's name parsed as HTML, with a fixed
 * footer, and the content appears at once. Submitting commits the poll with no extra answer data.
 * While the view exists, a scroll observer sets the content container's elevation: zero when it
 * reports true, the scroll_elevation size when it reports false.
 */
package app.poll.ui;

import android.os.Bundle;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;

import errors.DefaultErrorHandler;
import com.trello.rxlifecycle.android.FragmentEvent;
import app.scroll.ScrollEndObserver;
import app.ui.ids.DimenRes;
import app.ui.ids.IdRes;
import app.ui.ids.LayoutRes;
import app.ui.ids.StringRes;

import survey.SurveyApi.Poll;
import survey.SurveyRepository;
import survey.binding.SurveyHeaderScrollBinding;

import rx.Observable;

public class InfoFragment extends BaseSurveyFragment {

    /**
     * The factory stores the args under POLL_ARG, which BaseSurveyFragment.onCreate requires.
     */
    public static InfoFragment newInstance(PollArgs args) {
        InfoFragment fragment = new InfoFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(POLL_ARG, args);
        fragment.setArguments(bundle);
        return fragment;
    }

    public InfoFragment() {
        super(LayoutRes.fragment_poll_info);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SurveyHeaderScrollBinding binding = SurveyHeaderScrollBinding.bind(view);
        // Legacy HTML mode turns markup in the name into styled spans.
        Spanned message = HtmlCompat.fromHtml(args.element.name, HtmlCompat.FROM_HTML_MODE_LEGACY);
        binding.titleView.setTextWithType(message, TextView.BufferType.SPANNABLE);
        binding.titleView.setText2(StringRes.poll_info_footer);
        // This step has no input to wait for, so the content is shown right away.
        setContentVisible(true);
        bindScrollFade();
    }

    private void bindScrollFade() {
        // Pixel elevation applied while the observer reports false, taken from the
        // scroll_elevation dimension.
        int hideDistance = getResources().getDimensionPixelSize(DimenRes.scroll_elevation);
        NestedScrollView scrollView = requireView().findViewById(IdRes.scroll_view);
        // The subscription ends at DESTROY_VIEW, and errors go to the default handler instead of
        // crashing.
        new ScrollEndObserver(scrollView)
                .observe()
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(
                        it -> applyScrollFade(hideDistance, it),
                        DefaultErrorHandler.forContext(requireActivity())
                );
    }

    private void applyScrollFade(int hideDistance, Boolean visible) {
        ViewCompat.setElevation(contentContainer, visible ? 0f : hideDistance);
    }

    @Override
    protected Observable<Poll> requestPoll(SurveyRepository surveyRepository) {
        // No user input is collected here, so only the args are committed.
        return surveyRepository.commitPoll2(args);
    }
}
