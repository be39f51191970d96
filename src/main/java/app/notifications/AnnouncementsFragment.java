/*
 * Shows a paged list of announcements. onViewCreated injects the repository, then drives an
 * endless-scroll page stream in which each page number becomes a repository request; each result
 * sets the empty view, hides the progress view, and is added by scan to one growing list of
 * everything loaded so far. Each grown list is diffed against the adapter's current items, so only
 * the changed rows are redrawn. Tapping a row marks it read locally, opens its image at full width
 * and records an analytics event.
 */
package app.notifications;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.BaseFragment;

import app.databinding.LayoutBinding;

import cashback.AnnouncementsApi;
import cashback.AnnouncementsApi.Announcement;
import cashback.AnnouncementsApi.AnnouncementsPage;

import com.fendanix.android.R;
import com.fendanix.android.analytics.AnalyticsTracker;
import com.fendanix.android.app.App;
import com.fendanix.android.ui.PhotoViewActivity;
import com.fendanix.android.ui.widget.EndlessScrollListener;

import errors.DefaultErrorHandler;
import common.DiffCallback;
import common.ItemAdapter;
import common.ItemListener;

import divider.DividerDecoration;

import java.util.ArrayList;
import java.util.List;

import rx.Notification;
import rx.Observable;

public class AnnouncementsFragment extends BaseFragment implements ItemListener<Announcement> {

    /**
     * Set by AnnouncementsFragmentMembersInjector during the inject call in onViewCreated, and
     * null until that call.
     */
    AnnouncementsApi repository;

    private ItemAdapter<Announcement, LayoutBinding> adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_announcements, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before the page stream below subscribes, because loadPage reads repository.
        App.from(requireActivity()).getUserPanelProvider().inject(this);

        adapter = new ItemAdapter<>(R.layout.alerts_announcement_list_item, this);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerDecoration.Builder(requireContext()).build());

        View empty = view.findViewById(R.id.empty);
        View progress = view.findViewById(R.id.progress);

        EndlessScrollListener scroller = EndlessScrollListener.attach(recyclerView);
        // Shown before loading starts, and hidden by hideProgress on the first event of any kind
        // from the page stream.
        progress.setVisibility(View.VISIBLE);
        // Each page passes through setEmptyVisibility and hideProgress, then scan adds its
        // announcements to the single seed list. RxJava's scan emits the seed first, so
        // updateAdapter first receives an empty list, then that same list holding page 1, then
        // pages 1 and 2, and so on. Errors go to DefaultErrorHandler.
        scroller.loadPages(page -> loadPage((int) page))
                .compose(bindToLifecycle())
                .doOnNext(announcementsPage -> setEmptyVisibility(empty, announcementsPage))
                .doOnEach(event -> hideProgress(progress, event))
                .scan(new ArrayList<Announcement>(), (acc, element) -> appendItems(acc, element))
                .subscribe(items -> updateAdapter(items), DefaultErrorHandler.create(requireActivity()));
    }

    private static ArrayList<Announcement> appendItems(ArrayList<Announcement> acc, AnnouncementsPage announcementsPage) {
        acc.addAll(announcementsPage.announcements);
        return acc;
    }

    private static void hideProgress(View progress, Notification<?> event) {
        progress.setVisibility(View.GONE);
    }

    private Observable<AnnouncementsPage> loadPage(int page) {
        return repository.getAnnouncements(page)
                .compose(DefaultErrorHandler.scheduler());
    }

    private static void setEmptyVisibility(View emptyView, AnnouncementsPage announcementsPage) {
        // Only an empty first page counts as empty. Page 1 with 0 announcements shows the view,
        // while an empty page 3 hides it.
        boolean isEmpty = announcementsPage.pagination.page == 1 && announcementsPage.announcements.isEmpty();
        emptyView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    }

    private void updateAdapter(List<Announcement> items) {
        // The diff must be taken before setItems, while getItems still returns the previous list.
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new AnnouncementDiffCallback(adapter.getItems(), items));
        adapter.setItems(items);
        result.dispatchUpdatesTo(adapter);
    }

    @Override
    public void onItemClick(Announcement item) {
        repository.getAnnouncement(item.announcementId)
                .compose(untilEvent(com.trello.rxlifecycle.android.FragmentEvent.DESTROY))
                .subscribe(
                        AnnouncementsFragment::onMarkedRead,
                        DefaultErrorHandler.create(requireContext())
                );
        // The row is marked read at once, without waiting for the request above, and the whole
        // list is notified so the change is rebound.
        item.read = true;
        adapter.notifyDataSetChanged();
        PhotoViewActivity.launchWithFitWidth(requireContext(), item.image, item.name, true);
        AnalyticsTracker.trackAnnouncement(item.announcementId);
    }

    private static void onMarkedRead(Announcement announcement) {
        // Do nothing
    }

    private static class AnnouncementDiffCallback extends DiffCallback<Announcement> {

        public AnnouncementDiffCallback(List<Announcement> oldItems,
                                        List<Announcement> newItems) {
            super(oldItems, newItems);
        }

        @Override
        protected boolean areItemsSame(Announcement first, Announcement second) {
            // Two rows count as the same item when their announcementId values match.
            return first.announcementId == second.announcementId;
        }
    }
}
