package app.coupon.root;

import app.di6.b_2;

import sj.a_2;

import app.coupon.CouponRepository;

/**
 * Builds CouponsViewModel from a repository provider. Each get() calls the provider again and
 * creates a new view model.
 */
public final class CouponsViewModel_Factory implements b_2<CouponsViewModel> {
    private final a_2<CouponRepository> repositoryProvider;

    public CouponsViewModel_Factory(a_2<CouponRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public CouponsViewModel get() {
        return newInstance(this.repositoryProvider.get());
    }

    public static CouponsViewModel_Factory create(a_2<CouponRepository> repositoryProvider) {
        return new CouponsViewModel_Factory(repositoryProvider);
    }

    public static CouponsViewModel newInstance(CouponRepository repository) {
        return new CouponsViewModel(repository);
    }
}
