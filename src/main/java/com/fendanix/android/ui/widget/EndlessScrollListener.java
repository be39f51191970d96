/*
 * Drives page-by-page loading of a list as the user scrolls to its end. A subject emits page
 * numbers, starting with 1. loadPages turns each number into a fetch, and each response advances
 * the page and clears the loading flag. onScrolled emits the next number only when the last item
 * is visible, no fetch is in flight and pages remain. Once the page passes the response's total,
 * the subject completes.
 */
package com.fendanix.android.ui.widget;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import rx.subjects.BehaviorSubject;

import paging.PageResponse;

import rx.Observable;

import rx.functions.Func1;

public class EndlessScrollListener extends RecyclerView.OnScrollListener {

    /**
     * Starts true so that scrolling cannot request page 2 before the page 1 response arrives.
     */
    private boolean loading = true;

    private boolean endReached;
    private int page = 1;
    private final LinearLayoutManager layoutManager;

    private BehaviorSubject<Integer> pageSubject = BehaviorSubject.create(1);

    public EndlessScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public static EndlessScrollListener attach(RecyclerView recyclerView) {
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        } else if (!(recyclerView.getLayoutManager() instanceof  LinearLayoutManager)) {
            throw new IllegalStateException("Current type of LayoutManager is not supported");
        }

        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        EndlessScrollListener listener = new EndlessScrollListener(layoutManager);
        recyclerView.addOnScrollListener(listener);

        return listener;
    }

    private void markEndReached() {
        endReached = true;
        pageSubject.onCompleted();
    }

    public void onPageLoaded(int totalPages) {
        // Example with 3 total pages: after page 3 loads, page becomes 4, which is past the total
        // and ends the stream.
        page += 1;
        finishLoading();
        if (page > totalPages) {
            markEndReached();
        }
    }

    public <R extends PageResponse>  Observable<R> loadPages(Func1<Integer, ? extends Observable<R>> pageFetchFun) {
        return pageSubject.asObservable()
                .flatMap(pageFetchFun) // call next page
                .doOnError(this::onPageError) // on errors
                .doOnNext(this::onPageResponse); //proceed with result
    }

    public void reset() {
        page = 1;
        // A new subject is made, so streams from earlier loadPages or getPageStream calls no
        // longer receive pages; call loadPages again after reset.
        pageSubject = BehaviorSubject.create(1);
        loading = true;
        endReached = false;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

        // True when the rows up to the last visible one reach the item count, for example 4
        // visible from position 6 in 10 items; the check on firstVisibleItem skips an empty list,
        // where it is -1.
        boolean atLastPosition = (visibleItemCount + firstVisibleItem) >= totalItemCount && firstVisibleItem >= 0;
        if (!loading && !endReached && atLastPosition) {
            loading = true;
            pageSubject.onNext(page);
        }
    }

    private void onPageError(Throwable throwable) {
        // Only clears the flag; the page number is not advanced.
        finishLoading();
    }

    private void onPageResponse(PageResponse response) {
        onPageLoaded(response.pagination.totalPages);
    }

    public void finishLoading() {
        loading = false;
    }

    public Observable<Integer> getPageStream() {return pageSubject.asObservable();}
}
