/*
 * Receipt history screen that merges four receipt sections into one RecyclerView and opens
 * per-status list screens from four divider views. loadSections combines three ReceiptRepository
 * streams with network pages that the EndlessScrollListener requests. Every update from any source
 * builds a new SectionsHolder, and showSections clears and refills the SectionAdapter with a
 * header and the items of each non-empty section. Upload header buttons start
 * ImmediateUploadService unless it is already running. onCreate must inject dependencies and
 * attach the scroll listener before onStart, because loadSections uses both.
 */
package com.fendanix.android.ui.history.list;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.TransitionManager;

import app.receipt.ReceiptApi;
import app.ui.base.BaseActivity;
import errors.DefaultErrorHandler;
import common.ItemAdapter;
import app.databinding.ScanPaddingLayoutBinding;
import app.helpers.DebouncedClickListener;
import app.helpers.DeviceCapabilities;
import app.helpers.ToolbarController;
import app.log.Log2;
import app.receipts.Receipt;
import app.receipts.ReceiptRepository;
import app.result.ResultOperators;
import app.util.ViewExtensionsKt;

import com.fendanix.android.R;
import com.fendanix.android.app.App;
import com.fendanix.android.service.ImmediateUploadService;
import com.fendanix.android.ui.widget.EndlessScrollListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import androidx.transition.Transition;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class ReceiptHistoryActivity extends BaseActivity {

    /**
     * Scan accumulator: pages holds everything loaded so far and currentItems holds the newest
     * page, so items keep load order. For example, 20 items followed by 5 give a 25-item list. A
     * new list is built on each call.
     */
    private static List<HistoryListItem> concatLists(List<HistoryListItem> pages, List<HistoryListItem> currentItems) {
        ArrayList<HistoryListItem> items = new ArrayList<>(pages);
        items.addAll(currentItems);
        return items;
    }

    /**
     * Each of these factories marks its section as finished (loading false), which lets
     * showSections consider showing the empty view.
     */
    private static Section toPendingSection(List items) {
        return new Section(false, items);
    }

    private static Section toLatestSection(List items) {
        return new Section(false, items);
    }

    private static Section toExceedLimitSection(List items) {
        return new Section(false, items);
    }

    private static Section toFailedSection(List items) {
        return new Section(false, items);
    }

    /**
     * Set by ReceiptHistoryActivityMembersInjector. onCreate requests injection before
     * toolbarHelper is first used.
     */
    ToolbarController toolbarHelper;
    ReceiptApi receiptApi;
    ReceiptRepository receiptRepository;
    ReceiptMapper receiptMapper;

    private RecyclerView recyclerView;
    private View loadingView;
    private EndlessScrollListener loadingScrollListener;
    private ScanPaddingLayoutBinding binding;
    private final Set<View> clickableViews = new HashSet<>();
    /**
     * Created once with the activity and reused across onStart calls; showSections clears it
     * before each refill.
     */
    private final SectionAdapter adapter = new SectionAdapter();

    /**
     * Turns one repository emission into a single finished Section. Each receipt becomes a pending
     * HistoryListItem, and toList waits for the whole emitted list, so an empty list yields a
     * Section with no items.
     */
    private static Observable pendingSections(List<Receipt> items) {
        return Observable.from(items)
                .map(HistoryListItem::pending)
                .toList()
                .map(ReceiptHistoryActivity::toPendingSection);
    }

    /**
     * Same shape as pendingSections, but the result is wrapped by toExceedLimitSection.
     */
    private static Observable exceedLimitSections(List<Receipt> items) {
        return Observable.from(items)
                .map(HistoryListItem::pending)
                .toList()
                .map(ReceiptHistoryActivity::toExceedLimitSection);
    }

    /**
     * Same shape as pendingSections, but the result is wrapped by toFailedSection.
     */
    private static Observable failedSections(List<Receipt> items) {
        return Observable.from(items)
                .map(HistoryListItem::pending)
                .toList()
                .map(ReceiptHistoryActivity::toFailedSection);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.receipt_history_activity);

        // Injection must run before setupToolbar, and before loadSections reads receiptRepository
        // and receiptApi in onStart.
        App.presenterFor(this).inject(this);

        toolbarHelper.setupToolbar();

        recyclerView = binding.paddingContent.recyclerView;
        loadingView = binding.paddingContent.empty;
        loadingScrollListener = EndlessScrollListener.attach(recyclerView);
        recyclerView.setAdapter(adapter);

        // Each divider opens a ReceiptHistoryListActivity for one status, and each uses a
        // DebouncedClickListener.
        clickableViews.add(binding.leftDivider);
        clickableViews.add(binding.rightDivider);
        clickableViews.add(binding.topDivider);
        clickableViews.add(binding.bottomDivider);
        DebouncedClickListener.setOnClickListener(binding.leftDivider,
                this::onPendingClick);
        DebouncedClickListener.setOnClickListener(binding.rightDivider,
                this::onExceedLimitClick);
        DebouncedClickListener.setOnClickListener(binding.topDivider,
                this::onFailedClick);
        DebouncedClickListener.setOnClickListener(binding.bottomDivider,
                this::onLatestClick);
    }

    /**
     * Builds the click handler for a section header button: allPending selects processAllPending,
     * otherwise processExceededLimits. The running check happens at click time, so a tap while an
     * upload runs shows a toast instead.
     */
    private View.OnClickListener createUploadListener(boolean allPending) {
        return v -> {
            boolean uploadRunning = ImmediateUploadService.isRunning(ReceiptHistoryActivity.this);
            if (uploadRunning) {
                Toast.makeText(this, R.string.receipt_upload_already_started, Toast.LENGTH_LONG).show();
            } else if (allPending) {
                ImmediateUploadService.processAllPending(ReceiptHistoryActivity.this);
            } else {
                ImmediateUploadService.processExceededLimits(ReceiptHistoryActivity.this);
            }
        };
    }

    /**
     * Sections are reloaded on every start, so returning to the screen refreshes both the local
     * data and the network data.
     */
    @Override
    protected void onStart() {
        super.onStart();
        loadSections();
    }

    /**
     * Builds the combined stream that feeds showSections. combineLatest emits only after each
     * source has emitted once, so every source starts with an empty Section marked as loading.
     * This lets the list render at once, and the empty view stays hidden while any source is
     * loading. The fourth source turns each requested page into UI items, and scan appends them to
     * the items from earlier pages. The SectionsHolder constructor's argument order decides which
     * field each source fills.
     */
    private void loadSections() {
        // Shows the list and hides the empty view before any data arrives; the scroll listener is
        // reset before its page stream is subscribed again below.
        showLoading(false);
        loadingScrollListener.reset();
        Observable<SectionsHolder> sectionsObservable = Observable.combineLatest(
                receiptRepository
                        .observePendingReceipts()
                        .doOnNext(Log2::error)
                        .flatMap(ReceiptHistoryActivity::pendingSections)
                        .startWith(new Section(true, Collections.emptyList())),
                receiptRepository
                        .observeAllReceipts()
                        .doOnNext(Log2::error)
                        .flatMap(ReceiptHistoryActivity::exceedLimitSections)
                        .startWith(new Section(true, Collections.emptyList())),
                receiptRepository
                        .observeSubmittedReceipts()
                        .doOnNext(Log2::error)
                        .flatMap(ReceiptHistoryActivity::failedSections)
                        .startWith(new Section(true, Collections.emptyList())),
                loadingScrollListener.getPageStream()
                        .flatMap(it -> loadReceipts(it.intValue()))
                        .scan(ReceiptHistoryActivity::concatLists)
                        .map(ReceiptHistoryActivity::toLatestSection)
                        .startWith(new Section(true, Collections.emptyList()))
                        .compose(ResultOperators.wrapResults())
                        .compose(ResultOperators.unwrapResults(this::onError)),
                SectionsHolder::new);
        // Results are delivered on the main thread because showSections changes views;
        // bindToLifecycle ties the subscription to this activity, and any error that reaches the
        // subscriber goes to onError.
        sectionsObservable
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(this::showSections, this::onError);
    }

    /**
     * When loading is true, loadingView (the empty view) is shown and the list is hidden; false
     * does the opposite. The transition starts only when visibility is about to change. For
     * example, loading false with the list already shown skips it, so section updates do not
     * animate each time.
     */
    private void showLoading(boolean loading) {
        if (!loading && !recyclerView.isShown() || loading && !loadingView.isShown()) {
            Transition transition = new androidx.transition.AutoTransition();
            if (DeviceCapabilities.isSdkExactly(Build.VERSION_CODES.M)) {
                // Leave the list out of the transition on SDK 23
                transition = transition.excludeTarget(recyclerView, true);
            }
            TransitionManager.beginDelayedTransition(findViewById(R.id.empty_container), transition);
        }
        loadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(loading ? View.GONE : View.VISIBLE);
    }

    /**
     * Reports the error through DefaultErrorHandler, then ends the scroll listener's current load.
     */
    private void onError(Throwable throwable) {
        DefaultErrorHandler.forContext(this).call(throwable);
        loadingScrollListener.finishLoading();
    }

    /**
     * Rebuilds the whole list on every combined emission. It clears the adapter, then adds a
     * header and the items for each non-empty section, in the order pending, exceed limits,
     * failed, latest. Empty sections get no header.
     */
    private void showSections(SectionsHolder sections) {
        adapter.clear();
        if (!sections.pending.items.isEmpty()) {
            adapter.add(HistoryListItem.headerWithButton(R.string.receipt_history_pending,
                    createUploadListener(true)));
            adapter.addAll(sections.pending.items);
        }
        if (!sections.exceedLimits.items.isEmpty()) {
            adapter.add(HistoryListItem.headerWithButton(R.string.receipt_history_exceed_limits,
                    createUploadListener(false)));
            adapter.addAll(sections.exceedLimits.items);
        }
        if (!sections.failed.items.isEmpty()) {
            adapter.add(HistoryListItem.textHeader(R.string.receipt_history_failed_to_upload));
            adapter.addAll(sections.failed.items);
        }
        if (!sections.latest.items.isEmpty()) {
            adapter.add(HistoryListItem.textHeader(R.string.receipt_history_label_latest));
            adapter.addAll(sections.latest.items);
        }
        // The empty view is shown only when nothing was added and every section has finished
        // loading. For example, a pending section that is still loading keeps the list visible,
        // even with no items.
        boolean showEmpty = adapter.getItems().isEmpty()
                && !sections.exceedLimits.loading
                && !sections.pending.loading
                && !sections.latest.loading
                && !sections.failed.loading;
        showLoading(showEmpty);
    }

    /**
     * Fetches one page and emits it as a single list of UI items. onReceiptsPage runs on the raw
     * response before it is flattened, so paging state and statistics update even for a page with
     * no receipts. toList then gathers the mapped receipts back into one list per page.
     */
    private Observable<List<HistoryListItem>> loadReceipts(int page) {
        return receiptApi
                .getReceipts(page)
                .compose(DefaultErrorHandler.transformer())
                .doOnNext(this::onReceiptsPage)
                .flatMapIterable(ReceiptHistoryActivity::sectionItems)
                .map(this::toUiModel)
                .toList()
                .compose(DefaultErrorHandler.withProgress(toolbarHelper));
    }

    /**
     * Tells the scroll listener which page arrived, re-enables the four divider views and binds
     * the response statistics to the layout.
     */
    private void onReceiptsPage(ReceiptApi.ReceiptsResponse response) {
        loadingScrollListener.onPageLoaded(response.pagination.page);
        for (View view : clickableViews) {
            view.setEnabled(true);
        }
        binding.setViewModel(response.statistics);
    }

    private HistoryListItem toUiModel(ReceiptApi.ReceiptDetail item) {
        return receiptMapper.mapReceiptItem(item);
    }

    private void onPendingClick(View view) {
        openSentList();
    }

    private void onExceedLimitClick(View view) {
        openValidList();
    }

    private void onFailedClick(View view) {
        openCompletedList();
    }

    private void onLatestClick(View view) {
        openRejectedList();
    }

    public static void start(Context context) {
        context.startActivity(createIntent(context));
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, ReceiptHistoryActivity.class);
    }

    void openCompletedList() {
        ReceiptHistoryListActivity.start(this, ReceiptApi.ReceiptStatus.COMPLETED);
    }

    void openRejectedList() {
        ReceiptHistoryListActivity.start(this, ReceiptApi.ReceiptStatus.REJECTED);
    }

    void openSentList() {
        ReceiptHistoryListActivity.start(this, ReceiptApi.ReceiptStatus.SENT);
    }

    void openValidList() {
        ReceiptHistoryListActivity.start(this, ReceiptApi.ReceiptStatus.VALID);
    }

    /**
     * loading is true only for the placeholder that each source starts with; items are shown as
     * given.
     */
    private static class Section {
        final boolean loading;
        final List<HistoryListItem> items;

        private Section(boolean loading, List<HistoryListItem> items) {
            this.loading = loading;
            this.items = items;
        }
    }

    /**
     * Holds all four sections from one combineLatest emission.
     */
    private static class SectionsHolder {
        final Section exceedLimits;
        final Section failed;
        final Section pending;
        final Section latest;

        SectionsHolder(Section exceedLimits,
                       Section failed,
                       Section pending,
                       Section latest) {
            this.exceedLimits = exceedLimits;
            this.failed = failed;
            this.pending = pending;
            this.latest = latest;
        }
    }

    private static class SectionAdapter extends ItemAdapter<HistoryListItem, ViewDataBinding> {

        public SectionAdapter() {
            super(0);
        }

        // The view type is the item's layout id
        @Override
        public int getItemViewType(int position) {
            return items.get(position).getLayoutId();
        }

        /**
         * Inflates viewType as a layout resource, which works only because getItemViewType returns
         * a layout id, so every HistoryListItem must report a valid one.
         */
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ItemAdapter.ItemViewHolder(ViewExtensionsKt.inflateLayout(parent, viewType));
        }
    }

    private static Iterable<ReceiptApi.ReceiptDetail> sectionItems(ReceiptApi.ReceiptsResponse response) {
        return response.receipts;
    }
}
