package app.coupon.root;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.a0_2;

import gk.l_2;
import gk.p_2;

import hk.m_2;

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

/**
 * Keeps the category and sort for one coupon list and publishes CouponsState built from stored
 * coupons and page requests.
 */
public final class CouponsViewModel extends RxViewModel {
    private final jo.b_2<Integer> pageSubject;
    private final jo.b_2<Result<Coupon>> _book;
    private boolean subscribed;

    private final jo.b_2<CouponSort> sortingSubject;

    // Lets PageLoader reach the private page request.
    public static final tn.f_2<Result<PageWindow>> loadPage(CouponsViewModel viewModel, int page) {
        return viewModel.createPageRequest(page);
    }

    /**
     * Chooses the repository page call for the current category. category is only set by
     * applyFilterAndSorting, so that must run first.
     */
    private final tn.f_2<Result<PageWindow>> createPageRequest(int page) {
        tn.f_2<Result<PageWindow>> request;
        Log2.debugFormat("Loading coupons. Page: " + page + ", Sort: " + this.sorting.name());
        CouponFilter currentCategory = this.category;
        if (currentCategory == null) {
            m_2.t("category");
            currentCategory = null;
        }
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
     * Chooses the stored coupon stream for the current category, with the same ordering rule as
     * createPageRequest.
     */
    private final tn.f_2<List<Coupon>> fetchCouponsForFilter() {
        tn.f_2<List<Coupon>> coupons;
        CouponFilter currentCategory = this.category;
        if (currentCategory == null) {
            m_2.t("category");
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
    private final tn.f_2<Result<Coupon>> requestStream;
    private final LiveData<CouponsState> state;

    private final a0_2<CouponsState> mutableState = new a0_2<>();
    private CouponFilter category;
    private CouponSort sorting;

    public CouponsViewModel(CouponRepository repository) {
        super();
        m_2.f(repository, "repository");
        this.repository = repository;
        this.pageSubject = jo.b_2.b1();
        this.sortingSubject = jo.b_2.b1();
        this.state = this.mutableState;
        this._book = jo.b_2.b1();
        m_2.e(this._book, "_book");
        this.requestStream = this._book;
        // This is the default sort until applyFilterAndSorting or changeSorting replaces it.
        this.sorting = CouponSort.COUPON_NAME_ASC;
    }

    public final boolean isSubscribed() {
        return this.subscribed;
    }

    public final tn.f_2<Coupon> getCouponStream() {
        return this.repository.observeCouponChanges();
    }

    public final tn.f_2<Result<Coupon>> getRequestStream() {
        return this.requestStream;
    }

    public final LiveData<CouponsState> getState() {
        return this.state;
    }

    public final CouponSort getSorting() {
        return this.sorting;
    }

    /**
     * Only the first call builds the streams. Later calls just overwrite category and sorting,
     * which the next page request reads at call time.
     */
    public final void applyFilterAndSorting(CouponFilter filter, CouponSort sorting) {
        m_2.f(filter, "filter");
        m_2.f(sorting, "sorting");
        this.category = filter;
        this.sorting = sorting;
        if (!this.subscribed) {
            this.subscribed = true;
            // The cache is cleared once, before any stream is built.
            this.repository.clearCache();
            // Each sorting change restarts the combined coupon list and page request streams.
            l_2<CouponSort, tn.f_2<? extends CouponsState>> pageSwitcher = option -> {
                tn.f_2 pageStream = this.pageSubject;
                l_2 pageLoader = new PageLoader(this);
                // Each number sent through requestPage becomes one repository request through
                // PageLoader.
                tn.f_2 pages = pageStream.p(page -> (tn.f_2) pageLoader.invoke(page));
                tn.f_2 coupons = fetchCouponsForFilter().B();
                p_2 combiner = new SortingCombiner(option);
                return tn.f_2.h(coupons, pages, (couponList, requestState) -> (CouponsState) combiner.invoke(couponList, requestState));
            };
            tn.f_2 switched = this.sortingSubject.B0(sorting).K0(option -> pageSwitcher.invoke(option));
            m_2.e(switched, "switchMap(...)");
            tn.f_2 scheduled = RxExtensionsKt.applyIoScheduling(switched);
            // Each state is set on mutableState; errors are only logged. The subscription goes
            // into the view model's disposables.
            tn.m_2 states = scheduled.G0(newState -> this.mutableState.setValue((CouponsState) newState), (yn.b_2<Throwable>) e -> Log2.error(e));
            m_2.e(states, "subscribe(...)");
            addDisposable(states);
        }
    }

    /**
     * Updates the field that later page requests read, then pushes the sort so the combined
     * streams restart with it.
     */
    public final void changeSorting(CouponSort sorting) {
        m_2.f(sorting, "sorting");
        this.sorting = sorting;
        this.sortingSubject.c(sorting);
    }

    /**
     * The number is passed on unchanged, with no range check here.
     */
    public final void requestPage(int pageNumber) {
        this.pageSubject.c(Integer.valueOf(pageNumber));
    }

    /**
     * The outcome is published on getRequestStream, not through state.
     */
    public final void removeCoupon(Coupon coupon) {
        m_2.f(coupon, "coupon");
        tn.f_2 request = RxExtensionsKt.applyIoScheduling(this.repository.fetchCouponDetail(coupon));
        request.G0(result -> this._book.c((Result<Coupon>) result), (yn.b_2<Throwable>) e -> Log2.error(e));
    }
}
