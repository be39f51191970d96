/*
 * Paged list of receipts with one status, which arrives as an intent extra read through
 * statusDelegate. setupList subscribes to the EndlessScrollListener page stream and fetches each
 * page number with getFilteredReceipts for that status. A failed page is reported and replaced by
 * an empty result so the stream keeps running. Each response is mapped to NetworkItems and
 * appended to ReceiptHistoryAdapter, and then the list or the empty text is shown. The header
 * shows the status label, and tapping a row opens ReceiptHistoryDetailActivity.
 */
package com.fendanix.android.ui.history.list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.receipt.ReceiptApi;
import app.ui.base.ExtraProperty;
import app.ui.base.BaseActivity;
import errors.DefaultErrorHandler;
import app.databinding.ListBinding;
import app.databinding.ReceiptHistoryListBinding;
import app.helpers.ToolbarController;
import app.receipts.labels.ReceiptLabels;
import app.log.Log2;
import app.util.RxExtensionsKt;
import app.util.UiExtensionsKt;
import app.util.ViewExtensionsKt;

import com.fendanix.android.R;
import com.fendanix.android.app.App;
import com.fendanix.android.ui.history.detail.ReceiptHistoryDetailActivity;
import com.fendanix.android.ui.widget.EndlessScrollListener;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import rx.Observable;
import rx.functions.Action1;

public final class ReceiptHistoryListActivity extends BaseActivity implements ReceiptHistoryAdapter.OnItemClickListener {
    public static final Companion Companion = new Companion(null);
    public ReceiptApi receiptApi;
    public ToolbarController toolbarHelper;
    public ReceiptMapper receiptMapper;
    /**
     * Reads through ExtraGetter and writes through ExtraPutter; getStatus passes the status
     * property reference from propertyRefs.
     */
    private final ExtraProperty statusDelegate = new ExtraProperty<>(ExtraGetter.INSTANCE, ExtraPutter.INSTANCE);
    private EndlessScrollListener loadingScrollListener;
    private ReceiptHistoryAdapter adapter;
    private ListBinding binding;

    /**
     * Casts the stored value, so the starting intent must carry a ReceiptStatus; Companion.start
     * stores it under the status key.
     */
    private final ReceiptApi.ReceiptStatus getStatus() {
        return (ReceiptApi.ReceiptStatus) statusDelegate.getValue(this, propertyRefs[0]);
    }

    /**
     * Called by the adapter's header factory; the header text is the validation label for this
     * screen's status.
     */
    private final View createHeader(ViewGroup viewGroup) {
        TextView header = (TextView) ViewExtensionsKt.inflate(viewGroup, R.layout.receipt_history_list_item_header_text, false);
        header.setText(ReceiptLabels.validationLabel(getStatus()));
        return header;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        ReceiptHistoryListBinding rootBinding = ReceiptHistoryListBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(rootBinding, "inflate(...)");
        ListBinding listBinding = rootBinding.historyLayoutList;
        Intrinsics.checkNotNullExpressionValue(listBinding, "historyLayoutList");
        this.binding = listBinding;

        setContentView(rootBinding.getRoot());

        // Injection comes before setupToolbar and setupList because both use the getters, which
        // throw while the injected fields are null.
        App.presenterFor(this).inject(this);

        getToolbarHelper().setupToolbar();

        setupList();
    }

    /**
     * Order matters here: onCreate must already have set binding, the scroll listener is attached
     * before its page stream is read, and the adapter is created before it is installed. Each null
     * check throws UninitializedPropertyAccessException, so the null assignment after it never
     * runs.
     */
    private final void setupList() {
        ListBinding listBinding = this.binding;
        if (listBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("b");
            listBinding = null;
        }
        EndlessScrollListener scrollListener = EndlessScrollListener.attach(listBinding.recyclerView);
        Intrinsics.checkNotNullExpressionValue(scrollListener, "attach(...)");
        this.loadingScrollListener = scrollListener;
        ReceiptHistoryListActivity activity = this;
        this.adapter = new ReceiptHistoryAdapter(this, group -> createHeaderView(activity, group));
        ListBinding listBinding2 = this.binding;
        if (listBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("b");
            listBinding2 = null;
        }
        RecyclerView recyclerView = listBinding2.recyclerView;
        ReceiptHistoryAdapter receiptHistoryAdapter = this.adapter;
        if (receiptHistoryAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            receiptHistoryAdapter = null;
        }
        recyclerView.setAdapter(receiptHistoryAdapter);
        EndlessScrollListener endlessScrollListener = this.loadingScrollListener;
        if (endlessScrollListener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loadingScrollListener");
            endlessScrollListener = null;
        }
        Observable<Integer> pageStream = endlessScrollListener.getPageStream();
        // Maps a page number to the request for that page; checkNotNull rejects a null page from
        // the stream.
        final class PageLoader extends Lambda<Observable<? extends ReceiptApi.ReceiptsResponse>> implements Function1<Integer, Observable<? extends ReceiptApi.ReceiptsResponse>> {
            PageLoader() {
                super(1);
            }

            @Override
            public final Observable<? extends ReceiptApi.ReceiptsResponse> invoke(Integer page) {
                Intrinsics.checkNotNull(page);
                return fetchPage(ReceiptHistoryListActivity.this, page);
            }
        }
        Function1 pageLoader = new PageLoader();
        // Errors are handled inside flatMap for each page, so a failed request ends only its inner
        // stream and later page numbers still load.
        Observable<ReceiptApi.ReceiptsResponse> pages = pageStream.flatMap(o -> invokeFlatMap(pageLoader, o).doOnError((Action1<Throwable>) this::onLoadError).onErrorResumeNext(Observable.empty()));
        Intrinsics.checkNotNullExpressionValue(pages, "flatMap(...)");
        Observable<ReceiptApi.ReceiptsResponse> boundPages = bindActivityLifecycle(RxExtensionsKt.applyIoScheduling(pages));
        // Adapts deliverReceipts to Kotlin's Function1; invoke returns Unit.INSTANCE as a Kotlin
        // function type requires.
        final class ReceiptsConsumer extends Lambda implements Function1 {
            ReceiptsConsumer() {
                super(1);
            }

            public final void deliver(ReceiptApi.ReceiptsResponse receiptsResponse) {
                Intrinsics.checkNotNull(receiptsResponse);
                deliverReceipts(ReceiptHistoryListActivity.this, receiptsResponse);
            }

            @Override
            public Object invoke(Object obj) {
                deliver((ReceiptApi.ReceiptsResponse) obj);
                return Unit.INSTANCE;
            }
        }
        Function1 receiptsConsumer = new ReceiptsConsumer();
        // A failed page is reported by onLoadError and skipped, so scrolling can request it again.
        boundPages.subscribe(o -> invokeSubscriber(receiptsConsumer, o),
                (Action1<Throwable>) error -> handleLoadError(activity, error));
    }

    /**
     * Header factory body: checks both arguments for null, then delegates to createHeader.
     */
    private static final View createHeaderView(ReceiptHistoryListActivity activity, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNull(parent);
        return activity.createHeader(parent);
    }

    /**
     * Static bridge that lets PageLoader reach the private fetchReceipts.
     */
    public static final Observable fetchPage(ReceiptHistoryListActivity activity, int page) {
        return activity.fetchReceipts(page);
    }

    /**
     * Requests one page filtered by the status's status value and passes it through bindToolbar
     * together with the toolbar helper.
     */
    private final Observable<ReceiptApi.ReceiptsResponse> fetchReceipts(int page) {
        Observable<ReceiptApi.ReceiptsResponse> receipts = getReceiptApi().getFilteredReceipts(page, getStatus().status);
        Intrinsics.checkNotNullExpressionValue(receipts, "receipts(...)");
        return bindToolbar(receipts, getToolbarHelper());
    }

    private static final Observable invokeFlatMap(Function1 function, Object value) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        return (Observable) function.invoke(value);
    }

    private static final void invokeSubscriber(Function1 function, Object value) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(value);
    }

    /**
     * Reached only by errors outside the per-page handling, because page errors are already turned
     * into empty results inside flatMap.
     */
    private static final void handleLoadError(ReceiptHistoryListActivity activity, Throwable error) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNull(error);
        activity.onLoadError(error);
    }

    public static final void deliverReceipts(ReceiptHistoryListActivity activity, ReceiptApi.ReceiptsResponse receiptsResponse) {
        activity.renderReceipts(receiptsResponse);
    }

    /**
     * Handles one page: it reports the page number to the scroll listener, maps every receipt to a
     * NetworkItem and appends the items after earlier pages. Emptiness is checked on the whole
     * adapter, not on the page. For example, 10 rows followed by a page with no receipts still
     * shows the list.
     */
    private final void renderReceipts(ReceiptApi.ReceiptsResponse receiptsResponse) {
        Log2.error(receiptsResponse);
        EndlessScrollListener endlessScrollListener = this.loadingScrollListener;
        ListBinding listBinding = null;
        if (endlessScrollListener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loadingScrollListener");
            endlessScrollListener = null;
        }
        endlessScrollListener.onPageLoaded(receiptsResponse.pagination.page);
        Iterable receipts = receiptsResponse.receipts;
        Intrinsics.checkNotNullExpressionValue(receipts, "receipts");
        // collectionSizeOrDefault uses the collection's size for the initial capacity, or 10 when
        // the iterable is not a collection.
        ArrayList itemList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(receipts, 10));
        for (ReceiptApi.ReceiptDetail receipt : (Iterable<ReceiptApi.ReceiptDetail>) receipts) {
            ReceiptMapper receiptMapper = getReceiptMapper();
            Intrinsics.checkNotNull(receipt);
            itemList.add(receiptMapper.toNetworkItem(receipt));
        }
        ReceiptHistoryAdapter receiptHistoryAdapter = this.adapter;
        if (receiptHistoryAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            receiptHistoryAdapter = null;
        }
        receiptHistoryAdapter.addItems(itemList);
        ReceiptHistoryAdapter receiptHistoryAdapter2 = this.adapter;
        if (receiptHistoryAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            receiptHistoryAdapter2 = null;
        }
        boolean empty = receiptHistoryAdapter2.getItems().isEmpty();
        ListBinding listBinding2 = this.binding;
        if (listBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("b");
            listBinding2 = null;
        }
        RecyclerView recyclerView = listBinding2.recyclerView;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerView");
        UiExtensionsKt.setVisible(recyclerView, !empty);
        ListBinding listBinding3 = this.binding;
        if (listBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("b");
        } else {
            listBinding = listBinding3;
        }
        TextView textView = listBinding.empty;
        Intrinsics.checkNotNullExpressionValue(textView, "empty");
        UiExtensionsKt.setVisible(textView, empty);
    }

    /**
     * Shows the error through DefaultErrorHandler, then ends the scroll listener's current load.
     */
    private final void onLoadError(Throwable error) {
        DefaultErrorHandler.forContext(this).call(error);
        EndlessScrollListener scrollListener = this.loadingScrollListener;
        if (scrollListener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loadingScrollListener");
            scrollListener = null;
        }
        scrollListener.finishLoading();
    }

    /**
     * Opens the detail screen for the tapped receipt through the Kotlin default-argument entry
     * point of the detail companion.
     */
    @Override
    public void onItemClick(ReceiptApi.ReceiptDetail item) {
        Intrinsics.checkNotNullParameter(item, "item");
        ReceiptHistoryDetailActivity.Companion.startWithId$default(ReceiptHistoryDetailActivity.Companion, this, item, 0L, 4, null);
    }

    public static final void start(Context context, ReceiptApi.ReceiptStatus status) {
        Companion.start(context, status);
    }

    /**
     * Each of these getters throws UninitializedPropertyAccessException while injection has not
     * set its field; the return null after the throw is never reached.
     */
    public final ReceiptApi getReceiptApi() {
        ReceiptApi receiptApi = this.receiptApi;
        if (receiptApi != null) {
            return receiptApi;
        }
        Intrinsics.throwUninitializedPropertyAccessException("receiptApi");
        return null;
    }

    public final ReceiptMapper getReceiptMapper() {
        ReceiptMapper receiptMapper = this.receiptMapper;
        if (receiptMapper != null) {
            return receiptMapper;
        }
        Intrinsics.throwUninitializedPropertyAccessException("receiptMapper");
        return null;
    }

    public final ToolbarController getToolbarHelper() {
        ToolbarController toolbarController = this.toolbarHelper;
        if (toolbarController != null) {
            return toolbarController;
        }
        Intrinsics.throwUninitializedPropertyAccessException("toolbarHelper");
        return null;
    }

    /**
     * Property reference named status, passed to statusDelegate.getValue by getStatus.
     */
    static final KProperty[] propertyRefs = {
            Reflection.property1(new PropertyReference1Impl(ReceiptHistoryListActivity.class, "status",
                    "getStatus()Lcom/fendanix/android/cashback/data/network/receipt/ReceiptApi$Status;", 0))
    };

    /**
     * start requires a non-null context and status, and launches the screen with the status stored
     * as the status extra.
     */
    public static final class Companion {
        private Companion() {
        }

        public final void start(Context context, ReceiptApi.ReceiptStatus status) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(status, "status");
            Intent intent = new Intent(context, ReceiptHistoryListActivity.class);
            intent.putExtra("status", status);
            context.startActivity(intent);
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
