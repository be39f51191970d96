/*
 * Runs one survey session on screen: reads a serialized argument from the launching intent,
 * creates a poll for the survey at the stored location, and shows the poll's current element in a
 * fragment. Each poll reply goes through handleSurveyResult: a draft is stored in state and its
 * current element opened, while a valid or sent poll goes to SurveyResultNavigator, sometimes
 * after a suggested survey is fetched. When the pager is on, two adapters share one PageItem list;
 * they are rebuilt whenever state.results changes and re-bound whenever state.selectedItem
 * changes. surveyRepository and pendingRequests are never assigned here, so every network step
 * relies on the component inject call in onCreate having run first.
 */
package com.fendanix.android.common.surveys.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spanned;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.base.BaseActivity;
import survey.binding.NumberItemBinding;
import survey.binding.SurveyHeaderBinding;
import survey.binding.SurveyScreenBinding;
import app.survey4.AppComponentHolder;
import app.feedback.SurveyFragment;
import app.survey3.ActivityResultListener;
import app.survey3.IntentHandler;
import app.survey3.SurveyFragmentFactory;
import app.model.GeoPoint;
import app.ui.ids.ColorRes;
import app.ui.ids.IdRes;
import app.ui.ids.LayoutRes;
import app.ui.ids.StringRes;
import app.ui.ids.ThemeAttributes;
import com.trello.rxlifecycle.android.ActivityEvent;
import location.LocationStore;
import app.log.Log2;
import app.databinding.BindingUtils;
import app.poll.ui.BaseSurveyFragment;
import app.poll.ui.VideoFragment;
import api.ProvinceApi;
import survey.AnswerSink;
import survey.Coupon;
import survey.SurveyApi;
import survey.SurveyRepository;
import survey.SuggestedSurvey;
import androidx.transition.TransitionManager;
import errors.DefaultErrorHandler;
import common.ItemAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.HttpException;

public class SurveyActivity extends BaseActivity {
    /**
     * Shared observable state; the callbacks registered in setupRecyclerViews react to results
     * (rebuild pages) and selectedItem (re-bind and scroll), and goToPrevious walks items.
     */
    public final SurveyState state = new SurveyState();
    public ProvinceApi analytics;
    public SurveyRepository sessionTracker;
    public SurveyIntents.SurveyArg arguments;
    /**
     * Copied from isEditable; when false the page lists get no adapters or callbacks, so selection
     * changes update nothing on screen.
     */
    public boolean showPager;
    protected long surveyId;
    SurveyApi surveyRepository;
    LocationStore pendingRequests;
    protected AnswerSink listener;
    /**
     * Built in onCreate with request code 19, the same code onActivityResult answers by finishing.
     */
    private SurveyResultNavigator resultHandler;
    private final SurveyFragmentFactory fragmentFactory = new SurveyFragmentFactory();
    private SurveyScreenBinding binding;

    /**
     * Plain page entry, used for the poll's current element at the end of the list; titles are
     * parsed as HTML when shown in the page list.
     */
    public static class PageItem {

        public final String title;

        PageItem(String title) {
            this.title = title;
        }
    }

    /**
     * Entry for an earlier step; it keeps the step so a click can fetch it again by pollId and id.
     */
    public static class QuestionItem extends PageItem {

        public final SurveyApi.PollStep question;

        QuestionItem(SurveyApi.PollStep question) {
            super(question.element.name);
            this.question = question;
        }
    }

    public static class SurveyState {
        public final ObservableField<PageItem> selectedItem = new ObservableField<>();
        public final ObservableList<PageItem> items = new ObservableArrayList<>();
        public final ObservableField<SurveyApi.Poll> results = new ObservableField<>();
    }

    /**
     * The boolean is the direction flag from submitAnswer, not a validity result; the fetched step
     * supplies the poll id, the element and the answer data.
     */
    private void applyAnswer(QuestionItem question, boolean isValid, SurveyApi.PollStep result) {
        state.selectedItem.set(question);
        openSurvey(new BaseSurveyFragment.PollArgs(result.pollId, result.element, result), isValid);
    }

    /**
     * If the suggested survey cannot be loaded, the result is still shown, just without a survey
     * event.
     */
    private void onSaveError(SurveyApi.Poll poll, Throwable error) {
        Log2.warnThrowable(error);

        handleResult(poll, null);
    }

    private void loadSurveyById(SurveyApi.Poll poll, long surveyId) {
        surveyRepository.getSurvey(surveyId)
                .compose(bindUntilEventSingle(ActivityEvent.DESTROY))
                .compose(DefaultErrorHandler.fragmentManagerTransformer(getSupportFragmentManager()))
                .subscribe(
                        survey -> handleResultCallback(poll, survey),
                        error -> onSaveError(poll, error)
                );
    }

    /**
     * Only VALID and SENT do anything; any other status is ignored here, and the onSurveyReady
     * hook runs only for VALID.
     */
    private void handleResult(SurveyApi.Poll poll, SurveyUiEvent event) {
        SurveyApi.PollStatus status = poll.status;
        if (status == SurveyApi.PollStatus.VALID) {
            resultHandler.showResult(poll, event);
            onSurveyReady(poll);
        } else if (status == SurveyApi.PollStatus.SENT) {
            resultHandler.showProcessing(poll, event);
        }
    }

    /**
     * A suggested survey wins over a coupon and needs one more network call; a coupon is turned
     * into an event straight away.
     */
    private void handleStatus(SurveyApi.Poll poll) {
        SuggestedSurvey suggestedSurvey = poll.suggestedSurvey;
        Coupon suggestedCoupon = poll.suggestedCoupon;

        if (suggestedSurvey != null) {
            loadSurveyById(poll, suggestedSurvey.getId());
        } else if (suggestedCoupon != null) {
            handleResult(poll, new SurveyUiEvent.Coupon(suggestedCoupon.getId(), suggestedCoupon.getName()));
        } else {
            handleResult(poll, null);
        }
    }

    /**
     * Without a poll there is nothing to show, so the activity finishes after either the not-found
     * toast or the default handler.
     */
    private void handleError(Throwable error) {
        if ((error instanceof HttpException) && (((HttpException) error).code() == 404)) {
            Toast.makeText(this, StringRes.surveyNotFound, Toast.LENGTH_LONG).show();
        } else {
            DefaultErrorHandler.forContext(this).call(error);
        }

        finish();
    }

    /**
     * Returns false when the "survey_arg" extra is absent, which makes onCreate close the task.
     */
    private boolean readArguments() {
        arguments = (SurveyIntents.SurveyArg) getIntent().getSerializableExtra("survey_arg");

        if (arguments != null) {
            listener = arguments.getInterceptor();
            showPager = arguments.isEditable();
            surveyId = arguments.getSurveyId();

            return true;
        }

        return false;
    }

    /**
     * SurveyFragment instances get no custom animations; for the rest, true picks the
     * primary/accent pair and false the secondary/highlight pair. The "current" tag is what
     * handleBackNavigation looks up.
     */
    private void showFragment(Fragment fragment, boolean validAnswer) {
        FragmentTransaction transaction = getSupportFragmentManager()
                .beginTransaction();

        if (!(fragment instanceof SurveyFragment)) {

            if (validAnswer) {
                transaction
                        .setCustomAnimations(
                                ThemeAttributes.ATTR_PRIMARY,
                                ThemeAttributes.ATTR_ACCENT
                        );
            } else {
                transaction
                        .setCustomAnimations(
                                ThemeAttributes.ATTR_SECONDARY,
                                ThemeAttributes.ATTR_HIGHLIGHT
                        );
            }
        }

        transaction
                .replace(
                        IdRes.fragmentContainer,
                        fragment,
                        "current"
                )
                .commit();
    }

    /**
     * The footer appears only with more than one item; a poll with no finished steps gives one
     * item (the current page), so the footer stays hidden.
     */
    private void updateVisibility(List<PageItem> items) {
        if (!binding.list.isShown()) {
            TransitionManager.beginDelayedTransition(binding.container);
            binding.list.setVisibility(View.VISIBLE);
        }

        if (!binding.footerFrame.isShown() && items.size() > 1) {
            TransitionManager.beginDelayedTransition(binding.container);
            binding.footerFrame.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The circle is centred on the footer's centre, e.g. x 100 and width 56 give cx 128. The
     * radius is the page list's larger side. true grows it from 0 and shows the view at once;
     * false shrinks it and hides the view only when the animation ends.
     */
    private void animateReveal(boolean sourceVisibility) {

        int cx = (int) (binding.footerFrame.getX() + (binding.footerFrame.getWidth() / 2));
        int cy = (int) (binding.footerFrame.getY() + (binding.footerFrame.getHeight() / 2));

        int radius = Math.max(binding.secondaryList.getWidth(), binding.secondaryList.getHeight());

        Animator circularReveal = ViewAnimationUtils.createCircularReveal(
                binding.emptyState,
                cx,
                cy,
                sourceVisibility ? 0 : radius,
                sourceVisibility ? radius : 0
        );

        if (sourceVisibility) {
            binding.emptyState.setVisibility(View.VISIBLE);
        } else {
            circularReveal.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    binding.emptyState.setVisibility(View.INVISIBLE);
                }
            });
        }

        circularReveal.start();
    }


    /**
     * Steps keep their order and the current element is always appended, so the list has steps + 1
     * entries and its last entry is the current page.
     */
    private List<SurveyActivity.PageItem> buildItems(SurveyApi.Poll poll) {
        List<PageItem> items = new ArrayList<>();

        for (SurveyApi.PollStep question : poll.steps) {
            items.add(new QuestionItem(question));
        }

        items.add(new PageItem(poll.currentElement.name));

        return items;
    }

    /**
     * Both click callbacks and both state callbacks capture the same two adapters, so these must
     * be created once, before any poll arrives.
     */
    private void setupRecyclerViews() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);

        binding.list.setLayoutManager(layoutManager);

        final ItemAdapter<PageItem, NumberItemBinding> numberAdapter = createNumberAdapter();
        binding.list.setAdapter(numberAdapter);

        final ItemAdapter<PageItem, SurveyHeaderBinding> pageAdapter = createPageAdapter();
        binding.secondaryList.setAdapter(pageAdapter);

        binding.footerFrame.setOnClickListener(v -> onPreviousClick(numberAdapter, v));
        binding.divider.setOnClickListener(this::onFabClick);

        BindingUtils.registerCallback(state.results, () -> initData(pageAdapter, numberAdapter));
        BindingUtils.registerCallback(state.selectedItem, () -> refreshAdapters(numberAdapter, pageAdapter));
    }

    /**
     * Orientation is requested before the fragment is replaced, so a video step opens in landscape
     * and every other type in portrait.
     */
    private void openSurvey(BaseSurveyFragment.PollArgs pollArgs, boolean forward) {
        // Video questions are shown in landscape
        setRequestedOrientation((pollArgs.element.type == SurveyApi.ElementType.VIDEO) ?
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE :
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        );

        Fragment fragment = fragmentFactory.createPollFragment(pollArgs);

        showFragment(fragment, forward);
    }

    /**
     * The poll is created at the stored location's coordinates; a successful reply goes to
     * handleSurveyResult and any failure to handleError, which finishes the activity.
     */
    private void loadSurvey() {
        GeoPoint location = new GeoPoint(pendingRequests.getLocation());

        surveyRepository
                .createPoll(
                        surveyId,
                        location.latitude,
                        location.longitude
                )
                .compose(bindActivity2())
                .compose(DefaultErrorHandler.fragmentManagerTransformer(getSupportFragmentManager()))
                .subscribe(
                        this::handleSurveyResult,
                        this::handleError
                );
    }

    /**
     * An open page list is closed even when the clicked item is already selected. Picking the last
     * entry re-applies the stored poll instead of fetching a step.
     */
    private void selectItem(List<PageItem> items, PageItem item) {
        if (binding.emptyState.isShown()) {
            animateReveal(false);
        }

        if (item == state.selectedItem.get()) {
            // Current item clicked
            return;
        }

        if (item instanceof QuestionItem) {
            submitAnswer(items, (QuestionItem) item);
        } else {
            handleSurveyResult(state.results.get());
        }
    }

    private void submitAnswer(List<PageItem> items, QuestionItem item) {
        // Compares positions in the shared list, e.g. items Q1, Q2, Q3, page with the page
        // selected (3) and Q2 clicked (1) gives true.
        boolean beforeCurrent = items.indexOf(item) <= items.indexOf(state.selectedItem.get());

        surveyRepository
                .getPollStep(item.question.pollId, item.question.id)
                .compose(bindUntilEventSingle(ActivityEvent.DESTROY))
                .compose(DefaultErrorHandler.fragmentManagerTransformer(getSupportFragmentManager()))
                .subscribe(
                        (step) -> {
                            applyAnswer(item, beforeCurrent, step);
                        },
                        DefaultErrorHandler.forContext(this)
                );
    }

    /**
     * Opens the page list and scrolls it to the selected entry; the number adapter holds the same
     * list, so the indexes match.
     */
    private void onPreviousClick(ItemAdapter<PageItem, NumberItemBinding> adapter, View view) {
        animateReveal(true);

        int index = adapter.getItems().indexOf(state.selectedItem.get());

        binding.secondaryList.scrollToPosition(index);
    }

    /**
     * Runs on every change to state.results; buildItems always yields at least one entry, so
     * taking the last one is never out of range.
     */
    private void initData(final ItemAdapter<PageItem, SurveyHeaderBinding> pageAdapter, ItemAdapter<PageItem, NumberItemBinding> numberAdapter) {
        List<PageItem> items = buildItems(state.results.get());

        // Default to last item
        PageItem last = items.get(items.size() - 1);

        pageAdapter.setItems(items);
        numberAdapter.setItems(items);

        // state.items is the copy goToPrevious works on, so it is replaced together with the
        // adapters' lists.
        state.items.clear();
        state.items.addAll(items);

        // Selecting the last entry fires the selectedItem callback, so both lists are re-bound and
        // scrolled to the current page.
        state.selectedItem.set(last);

        updateVisibility(items);
    }

    /**
     * Every row is re-bound because each row's highlight depends on selectedItem; both lists then
     * scroll to the same index.
     */
    private void refreshAdapters(ItemAdapter<PageItem, NumberItemBinding> numberAdapter, final ItemAdapter<PageItem, SurveyHeaderBinding> pageAdapter) {
        numberAdapter.notifyDataSetChanged();
        pageAdapter.notifyDataSetChanged();

        int index = numberAdapter.getItems().indexOf(state.selectedItem.get());

        binding.secondaryList.scrollToPosition(index);

        binding.list.scrollToPosition(index);
    }

    public void handleSurveyResult(SurveyApi.Poll poll) {
        // A null element type means the survey cannot be shown, and this is checked before the
        // status.
        if (poll.currentElement.type == null) {
            Toast.makeText(this, StringRes.surveyUnavailable, Toast.LENGTH_SHORT).show();
        } else if (poll.status == SurveyApi.PollStatus.DRAFT) {
            state.results.set(poll);
            // set does not notify when the same poll object is set again, as when the last page
            // entry is clicked; the explicit notify makes initData rebuild the pages and reselect
            // the last entry.
            state.results.notifyChange();

            openSurvey(new BaseSurveyFragment.PollArgs(poll.id, poll.currentElement, null), false);
        } else if (poll.status == SurveyApi.PollStatus.INVALID) {
            resultHandler.showValidation();
        } else if ((poll.status == SurveyApi.PollStatus.VALID) || (poll.status == SurveyApi.PollStatus.SENT)) {
            handleStatus(poll);
        } else {
            Log2.warnThrowable(new IllegalStateException("Unknown status"));

            Toast.makeText(this, StringRes.unknownStatus, Toast.LENGTH_SHORT).show();
        }
    }

    private void handleResultCallback(SurveyApi.Poll poll, SurveyApi.Survey survey) {
        handleResult(poll, new SurveyUiEvent.ShowSurvey(survey));
    }

    /**
     * FLAG_SECURE is only ever added, never cleared, and it is set before the content view is
     * created.
     */
    private void setSecureFlag(boolean confidential) {
        if (confidential) {
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE
            );
        }
    }

    private ItemAdapter<PageItem, SurveyHeaderBinding> createPageAdapter() {
        return new ItemAdapter<PageItem, SurveyHeaderBinding>(LayoutRes.pageItem) {

            @Override
            protected void bind(PageItem item, SurveyHeaderBinding binding) {
                boolean selected = (item == state.selectedItem.get());

                binding.label.setOnClickListener((v) -> {
                    onItemClick(item, v);
                });

                // The shown number is the position in the adapter's list plus one, so the first
                // step shows "1. " before its title; the whole string then goes through HTML
                // parsing.
                int number = items.indexOf(item) + 1;
                String withNumber = String.format("%d. %s", number, item.title);

                Spanned htmlString = HtmlCompat.fromHtml(withNumber, HtmlCompat.FROM_HTML_MODE_LEGACY);

                binding.label.setText(htmlString, TextView.BufferType.SPANNABLE);

                // Selection is shown by color, bold type and the binding's selected flag together.
                int colorId = (selected ? ColorRes.selectedColor : android.R.color.tertiary_text_light);
                int color = ContextCompat.getColor(SurveyActivity.this, colorId);

                binding.label.setTextColor(color);
                binding.label.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
                binding.setSelected(selected);
            }

            private void onItemClick(SurveyActivity.PageItem item, View v) {
                selectItem(items, item);
            }

        };
    }

    private ItemAdapter<PageItem, NumberItemBinding> createNumberAdapter() {
        return new ItemAdapter<PageItem, NumberItemBinding>(LayoutRes.numberItem) {

            @Override
            protected void bind(PageItem item, NumberItemBinding binding) {
                // Same numbering as the page list, so the strip and the page list agree for each
                // entry.
                int number = items.indexOf(item) + 1;

                binding.label.setText(String.format("%d", number));

                boolean selected = (item == state.selectedItem.get());

                binding.label.setOnClickListener((v) -> {
                    onItemClick(item, v);
                });

                // The activated state drives the selected look of the number label.
                binding.label.setActivated(selected);
                binding.setSelected(selected);
            }

            private void onItemClick(SurveyActivity.PageItem item, View v) {
                selectItem(items, item);
            }

        };
    }

    private void onFabClick(View v) {
        animateReveal(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every fragment that implements ActivityResultListener gets the result before the
        // activity checks the request code.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ActivityResultListener) {
                ((ActivityResultListener) fragment).onActivityResult(requestCode, resultCode, data);
            }
        }

        switch (requestCode) {
            // 19 is the code passed to SurveyResultNavigator; its result code is returned to the
            // caller and the activity closes, with no data intent passed along.
            case 19:
                // Pass result back
                setResult(resultCode);
                finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Default back handling runs only when handleBackNavigation does not consume the press.
        boolean listHandled = handleBackNavigation();

        if (!listHandled) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (readArguments()) {

            ((AppComponentHolder) getApplication())
                    .getComponent()
                    .inject(this);

            resultHandler = new SurveyResultNavigator(this, arguments, 19);

            setSecureFlag(arguments.isConfidential());

            binding = SurveyScreenBinding.inflate(getLayoutInflater());

            setContentView(binding.getRoot());

            // The interceptor, when present, gets the survey id before any poll is requested.
            if (listener != null) {
                listener.putPollId(surveyId);
            }

            // The tracker gets the same repository and interceptor that this activity uses.
            sessionTracker = new SurveyRepository(this, surveyRepository, listener);

            // The poll is created only on a fresh start; on recreation the restored fragments are
            // kept and no new poll is requested.
            if (savedInstanceState == null) {
                loadSurvey();
            }

            // Runs after loadSurvey only subscribes; the state callbacks are registered before the
            // reply can be handled.
            if (showPager) {
                setupRecyclerViews();
            }

        } else {
            Log2.info("Invalid input arguments");

            // Without arguments nothing has been injected or inflated, so the task is closed right
            // away.
            finishAndRemoveTask();
        }

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Each new intent is given to every fragment that implements IntentHandler; the activity
        // itself does nothing else with it.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof IntentHandler) {
                ((IntentHandler) fragment).handle(intent);
            }
        }
    }

    /**
     * Moves one entry back, e.g. from index 2 to index 1; at the first entry, or with no match
     * (-1), nothing happens.
     */
    public void goToPrevious() {
        int index = state.items.indexOf(state.selectedItem.get());

        if (index >= 1) {
            selectItem(state.items, state.items.get(index - 1));
        }
    }

    /**
     * Empty hook called after a VALID poll's result is shown.
     */
    protected void onSurveyReady(SurveyApi.Poll poll) {
    }

    /**
     * Returns true when the back press is consumed: an open page list is closed first, and back is
     * ignored while a video fragment is current.
     */
    protected boolean handleBackNavigation() {
        if (binding.emptyState.isShown()) {
            // Hide reveal animation
            animateReveal(false);

            return true;

        } else {
            Fragment fragment = getSupportFragmentManager()
                    .findFragmentByTag("current");

            if (fragment instanceof VideoFragment) {
                return true;
            }
        }

        // Otherwise the interceptor, if any, gets the survey id before the default back handling
        // runs.
        if (listener != null) {
            listener.putElementId(surveyId);
        }

        return false;
    }

}
