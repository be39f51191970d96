/*
 * Builds CouponsViewModel for dependency injection. get pulls a repository from the provider on
 * each call and passes it to the static newInstance, so every get returns a new view model.
 */
package app.coupon.root;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.coupon.CouponRepository;

public final class CouponsViewModel_Factory implements Factory<CouponsViewModel> {
    private final Provider<CouponRepository> repositoryProvider;

    public CouponsViewModel_Factory(Provider<CouponRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public CouponsViewModel get() {
        return newInstance(this.repositoryProvider.get());
    }

    /**
     * Only wraps the provider; no repository is fetched until get is called.
     */
    public static CouponsViewModel_Factory create(Provider<CouponRepository> repositoryProvider) {
        return new CouponsViewModel_Factory(repositoryProvider);
    }

    public static CouponsViewModel newInstance(CouponRepository repository) {
        return new CouponsViewModel(repository);
    }
}
