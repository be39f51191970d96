/*
 * Supplies one shared Presenter and BannerHolder, each built on first access and cached; the
 * presenter's construction also builds the banner holder.
 */
package app.ads.bridge

class PresenterRegistry(
    androidComponent: AndroidComponent,
    applicationComponent: ApplicationComponent,
    executorComponent: ExecutorComponent,
    privacyApi: PrivacyApi
) : PresenterProvider {

    /**
     * Building this first forces the banner holder, and both read frame layouts from the current
     * activity, which must be a BaseActivity at that moment.
     */
    private val presenterLazy = lazy {
        Presenter(
            androidComponent.getContext(),
            getBannerHolder(),
            applicationComponent.presenterSettings(),
            applicationComponent.presenterState(),
            executorComponent.executor(),
            (applicationComponent.activityReference().get() as BaseActivity).frameLayouts(),
            privacyApi
        )
    }

    private val bannerHolderLazy = lazy {
        val frameLayouts = (applicationComponent.activityReference().get() as BaseActivity).frameLayouts()
        BannerHolder(frameLayouts.primaryLayout(), frameLayouts.secondaryLayout())
    }

    override fun getPresenter(): Presenter = presenterLazy.value

    fun getBannerHolder(): BannerHolder = bannerHolderLazy.value
}
