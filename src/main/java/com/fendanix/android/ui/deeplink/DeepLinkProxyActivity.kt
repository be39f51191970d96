/*
 * Turns a link request into the right destination screen. The Launcher companion starts this
 * activity with a LinkType under "link" plus any ids the target needs. onCreate injects
 * dependencies, reads that type and calls one launch method. Most launch methods load data through
 * Rx observables tied to the fragment and activity lifecycles, then start the cashout, survey,
 * photo or coupon screen. Playtime and video ads use coroutines in a MainScope instead. Each
 * launch method calls finish when its load terminates, so this activity only sits on the stack
 * while data loads.
 */
package com.fendanix.android.ui.deeplink

import app.util.ContextExtensionsKt
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import app.bonus.VideoAdsRepository
import app.balance.BalanceModel
import app.balance.CatalogMapper
import cashback.AnnouncementsApi
import app.cashout.ui.ForceLocationPolicy
import app.coupon.CouponApi
import app.dashboard.DashboardLauncher
import app.dashboard.DashboardScreen
import app.helpers.ApiErrors.consumerErrorHandler
import app.helpers.DeviceCapabilities.isSdkAtLeast
import app.json.CashoutApi
import app.log.Log2
import app.util.UiExtensionsKt.errorHandler
import com.fendanix.android.R
import com.fendanix.android.app.App
import com.fendanix.android.common.cashout.ui.CashoutActivity
import com.fendanix.android.common.surveys.ui.SurveyIntents
import com.fendanix.android.ui.PhotoViewActivity
import com.fendanix.android.ui.coupon.root.CouponsActivity
import com.fendanix.android.ui.dashboard.bonus.playtime.PlaytimeActivity
import com.fendanix.android.ui.dashboard.bonus.video.VideoAdsActivity
import featureflag.FeatureFlag
import featureflag.FeatureFlagManager
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import rx.Observable
import cache.CacheClient
import api.BalanceApi
import survey.SurveyApi
import app.ui.base.BaseActivity
import java.io.Serializable
import javax.inject.Inject

/**
 * Has no screen flow of its own: every path ends in finish, either after a destination is started,
 * after an error has been handled, or when nothing matched.
 */
class DeepLinkProxyActivity : BaseActivity() {

    @Inject
    lateinit var surveyApi: SurveyApi

    @Inject
    lateinit var announcementsApi: AnnouncementsApi

    @Inject
    lateinit var cashoutApi: CashoutApi

    @Inject
    lateinit var balanceApi: BalanceApi

    @Inject
    lateinit var couponApi: CouponApi

    @Inject
    lateinit var featureFlagManager: FeatureFlagManager

    @Inject
    lateinit var cacheClient: CacheClient

    @Inject
    lateinit var videoAdsRepository: VideoAdsRepository

    /**
     * Runs the playtime and video ads coroutines; it is cancelled in onDestroy, so no coroutine
     * outlives the activity.
     */
    private val scope = MainScope()

    /**
     * Uses a non-null assertion, so an intent without extras throws here. Launcher always adds
     * extras, so intents it builds pass.
     */
    private val linkExtras: Bundle
        get() = intent.extras!!

    /**
     * Written into the "link" extra by the Launcher functions and read back in onCreate. Each
     * constant maps to exactly one launch method.
     */
    private enum class LinkType {
        ANNOUNCEMENT,
        PROVIDER,
        DENOMINATION,
        PROVIDERS_FOR_CURRENCY,
        SURVEY,
        COUPON,
        PLAYTIME,
        VIDEO_ADS,
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the dispatch below, because every launch method reads lateinit fields
        // that throw if they are still unset.
        App.from(this)
            .appComponent
            .inject(this)

        val extras = intent.extras
        // Android 13 and later use the typed getSerializable; older versions use the untyped call
        // with a cast. Missing extras or a missing "link" value raise IllegalArgumentException and
        // crash the start.
        val link = (if (extras != null) {
            if (isSdkAtLeast(Build.VERSION_CODES.TIRAMISU)) {
                extras.getSerializable("link", LinkType::class.java)
            } else {
                extras.getSerializable("link") as LinkType?
            }
        } else {
            null
        }) ?: throw IllegalArgumentException("Required value was null.")

        when (link) {
            LinkType.ANNOUNCEMENT -> launchAnnouncement()
            LinkType.PROVIDER -> launchProvider()
            LinkType.DENOMINATION -> launchDenomination()
            LinkType.PROVIDERS_FOR_CURRENCY -> launchProvidersForCurrency()
            LinkType.SURVEY -> launchSurvey()
            LinkType.COUPON -> launchCoupon()
            LinkType.PLAYTIME -> launchPlaytime()
            LinkType.VIDEO_ADS -> launchVideoAds()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops any pending flag or video ads collection. In launchVideoAds the finally block
        // still calls finish.
        scope.cancel()
    }


    /**
     * Opens the dashboard on its BONUS screen. The playtime and video ads paths put it below the
     * target screen, so Back from that screen lands on the dashboard.
     */
    private fun dashboardIntent() = DashboardLauncher.createIntent(this, DashboardScreen.BONUS, null, null)

    /**
     * Delivers on the main thread; errors go to this activity's default error handler.
     */
    private fun <T> Observable<T>.subscribeEx(onNext: (T) -> Unit) = subscribeWithLifecycle(this, onNext)

    private fun showCouponUnavailable() {
        ContextExtensionsKt.showToast(this, R.string.coupon_deeplink_no_available, false)
    }

    private fun launchDenomination() {
        val providerId = linkExtras.getLong("providerId")
        val denominationId = linkExtras.getLong("denominationId")

        // zip pairs each balances emission with the provider response, so the map step sees both
        // together.
        val denomination = Observable
                .zip(
                        balanceApi.balances(),
                        cashoutApi.getProvider(providerId)
                ) { balances, provider ->
                    balances to provider
                }
                .map {
                    val (balances, provider) = it
                    // first throws NoSuchElementException if the provider has no denomination with
                    // this id. The error reaches the default handler and the activity still
                    // finishes.
                    val denomination = provider.denominations.first {
                        it.id == denominationId
                    }
                    // The currency comes from the first variant, so a denomination with no
                    // variants fails here.
                    val currency = denomination.variants[0].currency
                    val mappedDenomination = CatalogMapper(currency).mapDenomination(provider, denomination)
                    // Picks the user's balance in that same currency; if no balance matches, this
                    // throws like the lookup above.
                    val userBalance = balances.first { it.currencyInfo.id == currency.id }
                    BalanceModel(currency, userBalance.value) to mappedDenomination
                }

        // Lifecycle binding comes before doOnTerminate, and doOnTerminate fires on both completion
        // and error, so finish runs either way.
        denomination
                .let { bindFragmentLifecycle(it) }
                .let { bindActivityLifecycle(it) }
                .doOnTerminate { finish() }
                .subscribeEx {
                    CashoutActivity.startWithProvider(
                            this,
                            it.first,
                            it.second,
                            ForceLocationPolicy()
                    )
                }
    }

    private fun launchProvider() {
        val providerId = linkExtras.getLong("providerId")
        val currencyId = linkExtras.getLong("currencyId")

        // Flattens the balance list and keeps only the balance in the requested currency; the
        // provider is fetched once for each match. If no balance matches, the stream completes
        // empty, nothing is started and the activity just finishes.
        val provider = balanceApi
                .balances()
                .flatMapIterable { it }
                .filter { it.currencyInfo.id == currencyId }
                .flatMap { currencyBalance ->
                    cashoutApi.getProvider(providerId).map { it to currencyBalance }
                }

        bindFragmentLifecycle(provider)
                .let { bindActivityLifecycle(it) }
                .doOnTerminate { finish() }
                .subscribeEx { (mappedProvider, userBalance) ->
                    val mapper = CatalogMapper(userBalance.currencyInfo)
                    val balanceModel = BalanceModel(userBalance.currencyInfo, userBalance.value)
                    // Takes the first element of the mapped provider as the entry shown; an empty
                    // result throws and goes to the error handler.
                    val mappedDenomination = mapper.mapProvider(mappedProvider)[0]
                    CashoutActivity.startWithProvider(
                            this,
                            balanceModel,
                            mappedDenomination,
                            ForceLocationPolicy(),
                    )
                }

    }

    private fun launchProvidersForCurrency() {
        val currencyId = linkExtras.getLong("currencyId")
        // If no balance has the requested currency, this completes without emitting: no cashout
        // screen opens and the activity finishes.
        val currencyBalance = balanceApi
                .balances()
                .flatMapIterable { it }
                .filter { it.currencyInfo.id == currencyId }
                .map { BalanceModel(it.currencyInfo, it.value) }

        currencyBalance
                .let { bindFragmentLifecycle(it) }
                .let { bindActivityLifecycle(it) }
                .doOnTerminate { finish() }
                .subscribeEx {
                    CashoutActivity.start(
                            this,
                            it,
                            ForceLocationPolicy(),
                    )
                }

    }

    private fun launchSurvey() {
        val surveyId = linkExtras.getLong("surveyId")
        val surveyObservable = surveyApi.getSurvey(surveyId)

        surveyObservable
                .let { bindFragmentLifecycle(it) }
                .let { bindActivityLifecycle(it) }
                .doOnTerminate { finish() }
                .subscribeEx {
                    startActivity(
                            SurveyIntents.createSurveyIntentFor(this, it)
                    )
                }
    }

    private fun launchAnnouncement() {
        val itemId = linkExtras.getLong("itemId")
        val announcementObservable = announcementsApi.getAnnouncement(itemId)

        announcementObservable
                .let { bindFragmentLifecycle(it) }
                .let { bindActivityLifecycle(it) }
                .doOnTerminate { finish() }
                .subscribeEx {
                    PhotoViewActivity.launchWithFitWidth(this, it.image, it.name, true)
                }
    }

    private fun launchCoupon() {
        val bundle = linkExtras
        // The same version split as in onCreate, for the CouponParam extra; if it is absent, an
        // IllegalArgumentException is thrown.
        val couponParam = (if (isSdkAtLeast(Build.VERSION_CODES.TIRAMISU)) {
            bundle.getSerializable("coupon_param", CouponParam::class.java)
        } else {
            bundle.getSerializable("coupon_param") as CouponParam?
        }) ?: throw IllegalArgumentException("Required value was null.")

        val couponObservable = couponApi.getCoupon(couponParam.coupon)

        couponObservable
                .let { bindFragmentLifecycle(it) }
                .let { bindActivityLifecycle(it) }
                .doOnTerminate { finish() }
                .subscribe(
                        { coupon ->
                            if (coupon.remainingQuantity <= 0) {
                                showCouponUnavailable()
                                startActivityForResult(
                                        Intent(this, CouponsActivity::class.java),
                                        Activity.RESULT_OK
                                )
                            } else {
                                // The highlighted flag from the link is passed through with the
                                // loaded coupon.
                                CouponsActivity.launcher.start(
                                        this,
                                        CouponsActivity.CouponParam(coupon, couponParam.highlighted)
                                )
                            }
                        },
                        { error ->
                            consumerErrorHandler(this) { constraint, _ ->
                                when (constraint) {
                                    "coupon.end_date", "coupon.status" -> {
                                        // The callback returns true only for the end-date and
                                        // status constraints, after showing the unavailable toast.
                                        // Any other constraint returns false.
                                        showCouponUnavailable()
                                        true
                                    }
                                    else -> false
                                }
                            }.call(error)
                            // Whatever the error was, the user is still sent to the coupon list.
                            startActivityForResult(
                                    Intent(this, CouponsActivity::class.java),
                                    Activity.RESULT_OK
                            )
                        }
                )
    }

    private fun launchPlaytime() {
        // Errors from the flag flow are only logged; the flow then ends without emitting, so
        // nothing opens and onCompletion still finishes.
        featureFlagManager.isEnabledFlow(FeatureFlag.ADJOE_PLAYTIME_ENABLED)
            .catch { e -> Log2.warnThrowable(e) }
            // Only the current flag value is needed; the flow then completes and the activity finishes.
            .take(1)
            .onEach { enabled ->
                if (enabled) {
                    // Starts the dashboard and the playtime screen as one stack when the flag is
                    // on; when it is off, the activity just finishes.
                    startActivities(
                        arrayOf(
                            dashboardIntent(),
                            Intent(this, PlaytimeActivity::class.java)
                        )
                    )
                }
            }
            .onCompletion { finish() }
            .launchIn(scope)
    }

    private fun launchVideoAds() {
        scope.launch {
            try {
                // first suspends until the repository emits once; the value is a Result, so a
                // failed load does not throw here.
                val videoAdsFeatureAvailable = videoAdsRepository
                    .getVideoAdsFeatureAvailable()
                    .first()
                if (videoAdsFeatureAvailable.isSuccess) {
                    val videoAdsFeatureAvailableValue = videoAdsFeatureAvailable.getOrThrow()
                    val videoAdsFeatureFlagEnabled =
                        featureFlagManager.isEnabled(FeatureFlag.VIDEO_ADS_ENABLED)
                    // Both conditions are needed: the repository must report the feature as
                    // available, and the VIDEO_ADS_ENABLED flag must be on.
                    if (videoAdsFeatureAvailableValue && videoAdsFeatureFlagEnabled) {
                        startActivities(
                            arrayOf(
                                dashboardIntent(),
                                Intent(this@DeepLinkProxyActivity, VideoAdsActivity::class.java),
                            )
                        )
                    }
                }
                // A failed Result is passed to the activity's error handler; a successful one
                // gives null and does nothing.
                videoAdsFeatureAvailable
                    .exceptionOrNull()
                    ?.let(errorHandler(this@DeepLinkProxyActivity))
            } finally {
                // Runs on success, on failure, on exceptions thrown above and on scope
                // cancellation, so the activity never stays open.
                finish()
            }
        }
    }

    /**
     * Serializable so it can travel as the "coupon_param" extra. Only the coupon id is used to
     * load data; highlighted is passed on to CouponsActivity.
     */
    class CouponParam(
            val coupon: Long,
            val highlighted: Boolean
    ) : Serializable

    /**
     * Each function copies the caller's extra bundle in first and then adds "link" and its ids.
     * Same-named keys in extra are overwritten.
     */
    companion object Launcher {
        private fun createIntent(context: Context, bundle: Bundle) =
                Intent(context, DeepLinkProxyActivity::class.java)
                        .putExtras(bundle)

        @JvmStatic
        @JvmOverloads
        fun coupon(context: Context, couponParam: CouponParam, extra: Bundle = Bundle()) {
            // Read back in launchCoupon; the coupon id inside the param is what gets loaded.
            context.startActivity(createIntent(context, extra)
                    .putExtra("link", LinkType.COUPON)
                    .putExtra("coupon_param", couponParam))
        }

        @JvmStatic
        @JvmOverloads
        fun announcement(context: Context, itemId: Long, extra: Bundle = Bundle()) {
            // itemId is read with getLong in launchAnnouncement, where a missing key would give 0.
            context.startActivity(createIntent(context, extra)
                    .putExtra("link", LinkType.ANNOUNCEMENT)
                    .putExtra("itemId", itemId))
        }

        @JvmStatic
        @JvmOverloads
        fun provider(context: Context, providerId: Long, currencyId: Long, extra: Bundle = Bundle()) {
            // launchProvider needs both ids: currencyId chooses the balance and providerId chooses
            // the provider to load.
            context.startActivity(createIntent(context, extra)
                    .putExtra("link", LinkType.PROVIDER)
                    .putExtra("providerId", providerId)
                    .putExtra("currencyId", currencyId))
        }

        @JvmStatic
        @JvmOverloads
        fun denomination(context: Context, providerId: Long, denominationId: Long, extra: Bundle = Bundle()) {
            // launchDenomination finds the denomination by id inside the loaded provider, so the
            // two ids must belong together.
            context.startActivity(createIntent(context, extra)
                    .putExtra("link", LinkType.DENOMINATION)
                    .putExtra("providerId", providerId)
                    .putExtra("denominationId", denominationId))
        }

        @JvmStatic
        @JvmOverloads
        fun providersForCurrency(context: Context, currencyId: Long, extra: Bundle = Bundle()) {
            // Only the currency is given, so CashoutActivity opens for that balance without a
            // preselected provider.
            context.startActivity(createIntent(context, extra)
                    .putExtra("link", LinkType.PROVIDERS_FOR_CURRENCY)
                    .putExtra("currencyId", currencyId))
        }

        @JvmStatic
        @JvmOverloads
        fun survey(context: Context, surveyId: Long, extra: Bundle = Bundle()) {
            // surveyId is loaded through SurveyApi, and SurveyIntents turns the result into the
            // intent that is started.
            context.startActivity(createIntent(context, extra)
                    .putExtra("link", LinkType.SURVEY)
                    .putExtra("surveyId", surveyId))
        }

        @JvmStatic
        @JvmOverloads
        fun playtime(context: Context, extra: Bundle = Bundle()) {
            // No ids are needed; launchPlaytime decides from the feature flag alone.
            context.startActivity(
                createIntent(context, extra)
                    .putExtra("link", LinkType.PLAYTIME)
            )
        }

        @JvmStatic
        @JvmOverloads
        fun videoAds(context: Context, extra: Bundle = Bundle()) {
            // No ids are needed; launchVideoAds checks repository availability and the feature
            // flag before opening anything.
            context.startActivity(
                createIntent(context, extra)
                    .putExtra("link", LinkType.VIDEO_ADS)
            )
        }
    }
}
