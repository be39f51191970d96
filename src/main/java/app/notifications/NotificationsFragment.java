/*
 * Shows a paged notification list and opens the screen that matches a tapped notification.
 * onViewCreated injects the API, attaches an endless-scroll listener and turns its page stream
 * into requests. Each response goes to showNotifications, which replaces the list on page 1,
 * appends on later pages, reports the total page count back to the listener and asks the API to
 * mark everything read until one such call succeeds. A failed page is reported and dropped without
 * ending the stream, so later pages can still load.
 */
package app.notifications;

import android.os.Bundle;
import android.view.View;

import app.support.zendesk.ZendeskHelper;
import app.ui.base.BaseFragment;
import app.util.RxExtensionsKt;
import app.util.UiExtensionsKt;

import app.databinding.RecyclerListBinding;

import cashback.NotificationsApi;
import cashback.NotificationsApi.Notification2;
import cashback.NotificationsApi.NotificationStatus;
import cashback.NotificationsApi.Response;

import com.fendanix.android.R;
import com.fendanix.android.analytics.AnalyticsTracker;
import com.fendanix.android.app.App;
import com.fendanix.android.common.cashout.ui.history.CashoutHistoryDetailActivity;
import com.fendanix.android.ui.deeplink.DeepLinkProxyActivity;
import com.fendanix.android.ui.history.detail.ReceiptHistoryDetailActivity;
import com.fendanix.android.ui.widget.EndlessScrollListener;

import errors.DefaultErrorHandler;

import divider.DividerDecoration;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.log.Log2;

import rx.Notification;
import rx.Observable;

public class NotificationsFragment extends BaseFragment implements NotificationsAdapter.NotificationClickListener {

    /**
     * Lazy, so the adapter is built on the first getAdapter call, with this fragment as its click
     * listener.
     */
    private final Lazy<NotificationsAdapter> adapterLazy = LazyKt.lazy(() -> new NotificationsAdapter(this));

    public NotificationsFragment() {
        super(R.layout.fragment_notifications);
    }

    public NotificationsApi notificationsApi;

    public ZendeskHelper zendesk;

    private EndlessScrollListener loadingScrollListener;

    /**
     * Becomes true only after markAllRead succeeds, so a failed attempt is retried when the next
     * page arrives.
     */
    private boolean hasMarkedRead;

    private RecyclerListBinding binding;

    protected void showNotifications(Response notifications) {
        Log2.error(notifications);

        // For example, page 1 with 0 notifications shows the empty view, while an empty page 2
        // leaves the view as it is.
        boolean noNotifications = notifications.notifications.isEmpty()
                && notifications.pagination.page == 1;
        if (noNotifications) {
            UiExtensionsKt.setVisible(binding.empty, true);
        }
        // Passes totalPages from this response back to the scroll listener.
        loadingScrollListener.onPageLoaded(notifications.pagination.totalPages);

        // The first page fills the list; later pages are appended below it.
        if (notifications.pagination.page == 1) {
            getAdapter().setItems(notifications.notifications);
        } else {
            getAdapter().addItems(notifications.notifications);
        }
        if (!hasMarkedRead) {
            // Bound until DESTROY, so a response arriving after the fragment is destroyed does not
            // set hasMarkedRead. Errors are only logged.
            bindUntilEvent(RxExtensionsKt.applyIoScheduling(getNotificationsApi().markAllRead()), com.trello.rxlifecycle.android.FragmentEvent.DESTROY)
                    .subscribe(v -> hasMarkedRead = true, NotificationsFragment::logError);
        }
    }

    @Override
    public void onNotificationClick(Notification2 n) {
        AnalyticsTracker.trackNotification(n.notificationId);
        if (n.type != null) {
            switch (n.type) {
                case RECEIPT:
                    // Each case unboxes the id that matches its type with longValue, so a
                    // notification of that type must carry that id or a NullPointerException is
                    // thrown.
                    ReceiptHistoryDetailActivity.Companion.startWithId(requireActivity(), null, n.getReceiptId().longValue());
                    break;
                case CASHOUT:
                    CashoutHistoryDetailActivity.Companion.start(requireActivity(), n.getCashoutId().longValue());
                    break;
                case ZENDESK:
                    getZendesk().showRequestList(requireActivity());
                    break;
                case SURVEY:
                    DeepLinkProxyActivity.survey(requireActivity(), n.getSurveyId().longValue(), new Bundle());
                    break;
                case SHOOT:
                default:
                    break;
            }
        }
        // Marked read locally whatever the type. The full refresh rebinds every row, so this row's
        // background switches to the read colour.
        n.status = NotificationStatus.READ;
        getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection must happen before the page stream subscribes, because fetchNotifications
        // reads notificationsApi.
        App.from(requireActivity()).getUserPanelProvider().inject(this);
        binding = RecyclerListBinding.bind(view);

        loadingScrollListener = EndlessScrollListener.attach(binding.recyclerView);
        binding.recyclerView.setAdapter(getAdapter());

        DividerDecoration decoration = new DividerDecoration.Builder(requireContext()).build();
        binding.recyclerView.addItemDecoration(decoration);

        UiExtensionsKt.setVisible(binding.progress, true);

        // Each page number becomes one request. On failure, doOnError hides the progress view and
        // reports the error, and onErrorResumeNext then replaces the failed request with an empty
        // one, so the outer stream keeps running instead of terminating on the first failed page.
        // doOnEach hides the progress view on every outer event.
        Observable<Response> pages = loadingScrollListener.getPageStream()
                .flatMap(p -> loadNotifications(this, p)
                        .doOnError(a -> {
                            hideLoading(this, Notification.createOnError(a));
                            onLoadFailed(this, a);
                        })
                        .onErrorResumeNext(Observable.<Response>empty()))
                .doOnEach(e -> hideLoading(this, e));
        bindToFragment(pages, null)
                .subscribe(c -> showNotifications(c), a -> onLoadFailed(this, a));
    }

    public static Observable<Response> loadNotifications(NotificationsFragment fragment, int page) {
        return fragment.fetchNotifications(page);
    }

    private NotificationsAdapter getAdapter() {
        return adapterLazy.getValue();
    }

    public NotificationsApi getNotificationsApi() {
        return notificationsApi;
    }

    public ZendeskHelper getZendesk() {
        return zendesk;
    }

    private static void logError(Throwable error) {
        Log2.warnThrowable(error);
    }

    private Observable<Response> fetchNotifications(int page) {
        return RxExtensionsKt.applyIoScheduling(getNotificationsApi().getNotifications(page));
    }

    /**
     * The kind of event is ignored; every event hides the progress view.
     */
    private static void hideLoading(NotificationsFragment fragment, Notification<?> e) {
        UiExtensionsKt.setVisible(fragment.binding.progress, false);
    }

    private static void onLoadFailed(NotificationsFragment fragment, Throwable e) {
        fragment.onLoadError(e);
    }

    private void onLoadError(Throwable e) {
        DefaultErrorHandler.create(requireActivity())
                .call(e);
        // Runs after the error is shown; it is the failure-path counterpart of the onPageLoaded
        // call made on success.
        loadingScrollListener.finishLoading();
    }

}
