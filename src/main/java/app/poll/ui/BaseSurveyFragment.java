/*
 * Shared screen logic for one survey step. onCreate reads a PollArgs from the arguments, and
 * onViewCreated wires whichever optional views the subclass layout contains. A confirm tap goes
 * through onNextClicked, which asks for confirmation when a previous answer exists, and then
 * submitPoll. submitPoll disables the button, calls the subclass's requestPoll with the host
 * activity's sessionTracker, turns a poll without a status into an error, and passes the result to
 * the host activity. The button is enabled again on error or an INVALID status, and the request is
 * dropped when the view is destroyed.
 */
package app.poll.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.fendanix.android.common.surveys.ui.SurveyActivity;
import com.fendanix.android.ui.PhotoViewActivity;
import com.squareup.picasso.Picasso;

import errors.DefaultErrorHandler;

import java.io.Serializable;

import app.ui.base.RxFragment;
import app.ui.ids.IdRes;
import app.ui.ids.StringRes;

import com.trello.rxlifecycle.android.FragmentEvent;
import app.log.Log2;

import survey.SurveyApi.Element;
import survey.SurveyApi.Poll;
import survey.SurveyApi.PollStatus;
import survey.SurveyApi.PollStep;
import survey.SurveyRepository;

import rx.Observable;

public abstract class BaseSurveyFragment extends RxFragment {

    /**
     * The layout may omit the button, skip, image and app bar views, so these fields can be null
     * and are checked before use.
     */
    protected Button confirmButton;
    protected Button skipButton;
    /**
     * Set in onCreate and read by every later step for the element and any previous answer.
     */
    protected PollArgs args;
    protected ViewGroup contentContainer;
    protected ImageView imageView;

    /**
     * Bundle key under which each newInstance factory stores the PollArgs that onCreate reads
     * back.
     */
    protected static final String POLL_ARG = "poll_arg";
    protected AppBarLayout appBarLayout;

    /**
     * The public no-arg constructor lets the framework re-create the fragment from its saved
     * state.
     */
    public BaseSurveyFragment() {

    }

    public BaseSurveyFragment(int layoutId) {
        super(layoutId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A PollArgs must be stored under POLL_ARG; a fragment created without arguments has a
        // null getArguments() and fails here.
        args = (PollArgs) getArguments().getSerializable(POLL_ARG);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        confirmButton = view.findViewById(IdRes.confirm_button);
        skipButton = view.findViewById(IdRes.skip_button);
        imageView = view.findViewById(IdRes.poll_image);
        contentContainer = view.findViewById(IdRes.content_container);
        appBarLayout = view.findViewById(IdRes.app_bar);

        if (confirmButton != null) {
            confirmButton.setOnClickListener(this::onConfirmClicked);
        }

        // The image is loaded only when the element has one; the original-size URL goes into the
        // view, and a tap opens the photo viewer.
        if (args.element.image != null) {
            if (imageView != null) {
                imageView.setVisibility(View.VISIBLE);
                Picasso.get().load(args.element.image.original.url).into(imageView);
                imageView.setOnClickListener(this::onImageClicked);
            } else {
                // A layout without poll_image cannot show the element's image, so the case is only
                // logged.
                Log2.verboseFormat("image view empty, but poll requires");
            }
        }

        if (appBarLayout != null) {
            CoordinatorLayout.LayoutParams appBarParams =
                    (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
            // A new Behavior replaces the one set on the layout params so the drag callback can be
            // attached to it.
            AppBarLayout.Behavior behavior = new AppBarLayout.Behavior();
            // Keeps the app bar from being dragged by touch.
            behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
                @Override
                public boolean canDrag(AppBarLayout appBarLayout) {
                    return false;
                }
            });
            appBarParams.setBehavior(behavior);
        }

        if (skipButton != null) {
            // The host must be a SurveyActivity; the cast throws otherwise.
            final SurveyActivity activity = (SurveyActivity) requireActivity();
            SurveyActivity.SurveyState state = activity.state;
            // indexOf returns -1 when the selected item is absent, and that counts as not first.
            boolean isFirstItem = state.items.indexOf(state.selectedItem.get()) == 0;

            // Going back is only offered past the first pager item.
            if (activity.showPager && !isFirstItem) {
                skipButton.setVisibility(View.VISIBLE);
                skipButton.setOnClickListener((v) -> onSkipClicked(activity, v));
            }
        }
    }

    private void onConfirmClicked(View btn) {
        onNextClicked();
    }

    private void onImageClicked(View view) {
        // Passes the element's image and its name to the full-screen photo viewer.
        PhotoViewActivity.launch(
                requireContext(),
                args.element.image,
                args.element.name
        );
    }

    /**
     * A non-null answer means this step was answered before, so the user must confirm the
     * resubmit; Cancel or dismissing the dialog sends nothing. ScrollingSurveyFragment overrides
     * this method to add a scroll step first.
     */
    protected void onNextClicked() {
        if (args.answer != null) {
            new AlertDialog.Builder(requireActivity())
                    .setTitle(StringRes.poll_resubmit_title)
                    .setMessage(StringRes.poll_resubmit_message)
                    .setCancelable(true)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> onConfirmDialogOk(dialog, which))
                    .setNegativeButton(android.R.string.cancel, null)
                    .show();
        } else {
            submitPoll();
        }
    }

    private void onConfirmDialogOk(DialogInterface dialog, int which) {
        submitPoll();
    }

    private static void onSkipClicked(SurveyActivity activity, View btn) {
        activity.goToPrevious();
    }

    private void submitPoll() {
        // The button is disabled before the request so that a second tap cannot send a duplicate
        // while the first is in flight.
        setButtonEnabled(false);

        SurveyActivity activity = (SurveyActivity) requireActivity();
        // Results are switched to the main thread before the callbacks touch views, and
        // bindUntilEvent ends the subscription at DESTROY_VIEW.
        requestPoll(activity.sessionTracker)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .flatMap(BaseSurveyFragment::validateStatus)
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(
                        poll -> onSubmitSuccess(activity, poll),
                        this::onSubmitError
                );
    }

    /**
     * A poll without a status becomes an error here, so it goes to onSubmitError and never reaches
     * the activity.
     */
    private static Observable<Poll> validateStatus(Poll poll) {
        if (poll.status != null) {
            return Observable.just(poll);
        }

        return Observable.error(new IllegalArgumentException("poll.status == null"));
    }

    private void onSubmitSuccess(SurveyActivity activity, Poll poll) {
        Log2.warn(poll);

        // Only an INVALID status enables the button again; for other statuses it stays disabled
        // while the activity handles the result.
        if (poll.status == PollStatus.INVALID) {
            setButtonEnabled(true);
        }

        activity.handleSurveyResult(poll);
    }

    private void onSubmitError(Throwable throwable) {
        setButtonEnabled(true);
        onError2(throwable);
    }

    /**
     * Each subclass builds its commit call from args and its own input; the argument is the
     * activity's sessionTracker.
     */
    protected abstract Observable<Poll> requestPoll(SurveyRepository surveyRepository);

    /**
     * Default error reporting; ZipCodeFragment overrides it to show errors on its input field.
     */
    protected void onError2(Throwable throwable) {
        DefaultErrorHandler.forContext(requireContext()).call(throwable);
    }

    protected void setContentVisible(boolean visible) {
        contentContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    protected void setButtonEnabled(boolean enabled) {
        if (confirmButton != null) {
            confirmButton.setEnabled(enabled);
        }
    }

    /**
     * Implements Serializable so that putSerializable can store it in the arguments Bundle.
     */
    public static class PollArgs implements Serializable {

        public final long pollId;
        public final Element element;
        /**
         * The previous answer for this step, or null. A non-null value triggers the resubmit
         * dialog and lets subclasses prefill their input.
         */
        public final PollStep answer;

        public PollArgs(long pollId, Element element, PollStep answer) {
            this.pollId = pollId;
            this.element = element;
            this.answer = answer;
        }
    }
}
