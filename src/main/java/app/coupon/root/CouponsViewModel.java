/*
 * Drives one coupon tab. On its first call, applyFilterAndSorting fixes the category and sort,
 * then wires sortingSubject and pageSubject into one stream of CouponsState that is posted to the
 * state LiveData. Each sort emission rebuilds, through switchMap, a combineLatest of the
 * category's coupon list and its page requests. Each requested page number becomes a repository
 * fetch chosen by category. changeSorting and requestPage only push into the subjects, so their
 * emissions reach the state only after that subscription exists. removeCoupon fetches coupon
 * detail on a separate stream and relays each result through requestStream.
 */
package app.coupon.root;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import app.result.Result;

import app.coupon.PageWindow;
import app.coupon.Coupon;
import app.coupon.CouponSort;
import app.coupon.CouponRepository;

import app.log.Log2;
import app.ui.base.RxViewModel;
import app.util.RxExtensionsKt;

public final class CouponsViewModel extends RxViewModel {
    /**
     * Carries page numbers from requestPage. A PublishSubject keeps no history, so pages requested
     * before a subscriber exists are dropped.
     */
    private final rx.subjects.PublishSubject<Integer> pageSubject;
    private final rx.subjects.PublishSubject<Result<Coupon>> _book;
    /**
     * Guards the one-time stream wiring in applyFilterAndSorting. It is never reset, so later
     * calls only update the category and sorting fields.
     */
    private boolean subscribed;

    private final rx.subjects.PublishSubject<CouponSort> sortingSubject;

    // Lets PageLoader reach the private page request.
    public static final rx.Observable<Result<PageWindow>> loadPage(CouponsViewModel viewModel, int page) {
        return viewModel.createPageRequest(page);
    }

    /**
     * Reads the category and sorting fields at call time, not the option that triggered the
     * switchMap. changeSorting sets the field before emitting, so a rebuilt stream fetches with
     * the new sort.
     */
    private final rx.Observable<Result<PageWindow>> createPageRequest(int page) {
        rx.Observable<Result<PageWindow>> request;
        Log2.debugFormat("Loading coupons. Page: " + page + ", Sort: " + this.sorting.name());
        CouponFilter currentCategory = this.category;
        // category stays null until applyFilterAndSorting runs. Reading it earlier throws
        // UninitializedPropertyAccessException, so the null assignment after the throw is never
        // reached.
        if (currentCategory == null) {
            Intrinsics.throwUninitializedPropertyAccessException("category");
            currentCategory = null;
        }
        // Each filter picks a different repository fetch, and each fetch is passed the page number
        // and the current sort.
        switch (currentCategory) {
            case ALL:
                request = this.repository.fetchCouponsByLocation(page, this.sorting);
                break;
            case EXPIRING:
                request = this.repository.fetchNearbyCoupons(page, this.sorting);
                break;
            case BOOKED:
                request = this.repository.fetchCoupons(page, this.sorting);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return request;
    }

    /**
     * Selects the repository's coupon list stream for the category. Unlike the page request, it
     * takes no page or sort argument.
     */
    private final rx.Observable<List<Coupon>> fetchCouponsForFilter() {
        rx.Observable<List<Coupon>> coupons;
        CouponFilter currentCategory = this.category;
        if (currentCategory == null) {
            Intrinsics.throwUninitializedPropertyAccessException("category");
            currentCategory = null;
        }
        switch (currentCategory) {
            case ALL:
                coupons = this.repository.getSavedCoupons();
                break;
            case EXPIRING:
                coupons = this.repository.getExpiredCoupons();
                break;
            case BOOKED:
                coupons = this.repository.getUsedCoupons();
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return coupons;
    }

    private final CouponRepository repository;
    private final rx.Observable<Result<Coupon>> requestStream;
    private final LiveData<CouponsState> state;

    private final MutableLiveData<CouponsState> mutableState = new MutableLiveData<>();
    private CouponFilter category;
    private CouponSort sorting;

    public CouponsViewModel(CouponRepository repository) {
        super();
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
        this.pageSubject = rx.subjects.PublishSubject.create();
        this.sortingSubject = rx.subjects.PublishSubject.create();
        this.state = this.mutableState;
        this._book = rx.subjects.PublishSubject.create();
        Intrinsics.checkNotNullExpressionValue(this._book, "_book");
        this.requestStream = this._book;
        // Default sort until applyFilterAndSorting or changeSorting replaces it. createPageRequest
        // logs and fetches with this field.
        this.sorting = CouponSort.COUPON_NAME_ASC;
    }

    public final boolean isSubscribed() {
        return this.subscribed;
    }

    public final rx.Observable<Coupon> getCouponStream() {
        return this.repository.getCachedCoupon();
    }

    public final rx.Observable<Result<Coupon>> getRequestStream() {
        return this.requestStream;
    }

    public final LiveData<CouponsState> getState() {
        return this.state;
    }

    public final CouponSort getSorting() {
        return this.sorting;
    }

    public final void applyFilterAndSorting(CouponFilter filter, CouponSort sorting) {
        Intrinsics.checkNotNullParameter(filter, "filter");
        Intrinsics.checkNotNullParameter(sorting, "sorting");
        this.category = filter;
        this.sorting = sorting;
        if (!this.subscribed) {
            this.subscribed = true;
            // Runs only on the first call, before any stream is built.
            this.repository.clearCache();
            // Each sorting change restarts the combined coupon list and page request streams.
            Function1<CouponSort, rx.Observable<? extends CouponsState>> pageSwitcher = option -> {
                rx.Observable pageStream = this.pageSubject;
                Function1 pageLoader = new PageLoader(this);
                // concatMap runs page requests one at a time, in the order they were requested. A
                // second page waits until the first request's Observable completes.
                rx.Observable pages = pageStream.concatMap(page -> (rx.Observable) pageLoader.invoke(page));
                // distinctUntilChanged drops a list equal to the previous one, so an unchanged
                // list does not emit a new state by itself.
                rx.Observable coupons = fetchCouponsForFilter().distinctUntilChanged();
                Function2 combiner = new SortingCombiner(option);
                // combineLatest emits nothing until both a list and at least one page result have
                // arrived. After that, a change on either side emits a new CouponsState tagged
                // with this option.
                return rx.Observable.combineLatest(coupons, pages, (couponList, requestState) -> (CouponsState) combiner.invoke(couponList, requestState));
            };
            // startWith seeds the current sort so the streams build at once. On each new sort,
            // switchMap drops the previous combination and its in-flight page requests. For
            // example, after applyFilterAndSorting(BOOKED, X) then changeSorting(Y), no state
            // appears until requestPage is called again, because earlier page numbers are not
            // replayed.
            rx.Observable switched = this.sortingSubject.startWith(sorting).switchMap(option -> pageSwitcher.invoke(option));
            Intrinsics.checkNotNullExpressionValue(switched, "switchMap(...)");
            rx.Observable scheduled = RxExtensionsKt.applyIoScheduling(switched);
            // An error ends the whole chain after Log2.error logs it, so later sorting or page
            // emissions produce no state.
            rx.Subscription states = scheduled.subscribe(newState -> this.mutableState.setValue((CouponsState) newState), (rx.functions.Action1<Throwable>) e -> Log2.error(e));
            Intrinsics.checkNotNullExpressionValue(states, "subscribe(...)");
            addDisposable(states);
        }
    }

    public final void changeSorting(CouponSort sorting) {
        Intrinsics.checkNotNullParameter(sorting, "sorting");
        this.sorting = sorting;
        // The field must be set before emitting, because createPageRequest reads this.sorting, not
        // the emitted value.
        this.sortingSubject.onNext(sorting);
    }

    public final void requestPage(int pageNumber) {
        // Dropped if applyFilterAndSorting has not subscribed yet, since the subject holds no past
        // values.
        this.pageSubject.onNext(Integer.valueOf(pageNumber));
    }

    public final void removeCoupon(Coupon coupon) {
        Intrinsics.checkNotNullParameter(coupon, "coupon");
        rx.Observable request = RxExtensionsKt.applyIoScheduling(this.repository.fetchCouponDetail(coupon));
        // Each call adds its own subscription. Results go out through requestStream, never through
        // state.
        addDisposable(request.subscribe(result -> this._book.onNext((Result<Coupon>) result), (rx.functions.Action1<Throwable>) e -> Log2.error(e)));
    }
}
