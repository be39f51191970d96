/*
 * Builds a dashboard screen that shows the user's balances, a rotating banner pager and three
 * earning cards, and sends taps to cashout, surveys, playtime, video ads, demographics and help
 * articles. Injection in onCreate must run before onViewCreated touches any injected field. Each
 * Signal pushed into refreshSubject (on start and when connectivity returns) resubscribes to the
 * host's user and cashback streams. That result is combined with banners and rendered on the main
 * thread until the view is destroyed. Feature and flag Flows, collected in the view lifecycle
 * scope, toggle card visibility and badges, while Rx streams lock the survey card and set its
 * notification count.
 */
package app.dashboard2

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.lifecycleScope
import app.bonus.Banner as PagerBanner
import app.bonus.BonusRepository
import app.cashout.ui.CashoutStarter
import app.databinding.AbstractPagerBinding
import app.databinding.DashboardFragmentBinding
import app.log.Log2.debug
import app.log.Log2.warnThrowable
import app.nortera.PanelRepository
import app.support.zendesk.ZendeskHelper
import app.ui.base.RxFragment
import app.util.beginTransition
import app.util.dpToPx
import app.util.ResultExtensionsKt.handleErrors
import app.util.RxExtensionsKt.observeOnMainThread
import app.util.onClick
import app.util.setVisible
import api.BalanceApi
import com.fendanix.android.R
import com.fendanix.android.analytics.AnalyticsTracker
import com.fendanix.android.analytics.AnalyticsTracker.ScreenDestination
import com.fendanix.android.app.App
import com.fendanix.android.cashback.data.prefs.UserPrefs
import com.fendanix.android.common.surveys.ui.BonusItemConfig
import com.fendanix.android.ui.dashboard.DashboardState
import com.fendanix.android.ui.dashboard.bonus.PreAgreementActivity
import com.fendanix.android.ui.dashboard.bonus.playtime.PlaytimeActivity
import com.fendanix.android.ui.dashboard.bonus.video.VideoAdsActivity
import com.fendanix.android.ui.nortetro.NortetroActivity
import com.fendanix.android.ui.survey.SurveyListActivity
import com.fendanix.android.ui.survey.demographics.DemographicsHelper
import connectivity.ConnectivityProvider
import entity.User
import errors.DefaultErrorHandler
import featureflag.FeatureFlag
import featureflag.FeatureFlagManager
import javax.inject.Inject
import rx.subjects.PublishSubject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import com.trello.rxlifecycle.android.FragmentEvent as LifecycleEvent
import navigation.Navigator
import signal.Signal
import rx.Observable
import ui.pricetext.PriceTextFormatter

class DashboardFragment : RxFragment(R.layout.dashboard_fragment) {

    private lateinit var binding: DashboardFragmentBinding
    private lateinit var pagerBinding: AbstractPagerBinding

    @Inject
    lateinit var demographicsHelper: DemographicsHelper

    @Inject
    lateinit var cashoutHelper: CashoutStarter

    @Inject
    lateinit var zendesk: ZendeskHelper

    @Inject
    lateinit var rewardsRepository: PanelRepository

    @Inject
    lateinit var bonusRepository: BonusRepository

    @Inject
    lateinit var connectivityProvider: ConnectivityProvider

    @Inject
    lateinit var featureFlagManager: FeatureFlagManager

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var userPrefs: UserPrefs

    @Inject
    lateinit var viewModel: DashboardViewModel

    /**
     * A PublishSubject replays nothing, so a signal only counts if subscribeViewState has already
     * subscribed. That holds because onStart runs after onActivityCreated.
     */
    private val refreshSubject = PublishSubject.create<Signal>()

    /**
     * Data class equality lets distinctUntilChanged skip a render when the user, balances and
     * banners all equal the previous state.
     */
    private data class DashboardViewState(
        val user: User,
        val balances: List<BalanceApi.Balance>,
        val banners: List<PagerBanner>
    )

    /**
     * Built once with the fragment, so it outlives each view. setupBannerPager attaches it to
     * every new pager, and taps on a banner go to openBanner.
     */
    private val bannerAdapter = BannerPagerAdapter { openBanner(it) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must come before onViewCreated, because every lateinit field above is read there and
        // would throw UninitializedPropertyAccessException if unset.
        App.from(requireActivity()).userPanelProvider.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = DashboardFragmentBinding.bind(view)
        // The banner pager lives inside the toolbar include, so bindBanners and setupBannerPager
        // work through this nested binding.
        pagerBinding = binding.toolbar

        setupEarningClicks()
        setupCards()
        setupBannerPager()
        setupHelpLinks()

        subscribeForFeaturesState()

        subscribeForLockState()
        subscribeForBadgeStatus()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after onViewCreated, so binding is set. The host activity must implement
        // DashboardState, or this cast throws ClassCastException.
        subscribeViewState()
    }

    override fun onResume() {
        super.onResume()
        // Subscribed on every resume, so the survey card's count is fetched again each time the
        // screen returns to the foreground.
        subscribeNotificationCount()
    }

    override fun onStart() {
        super.onStart()
        refreshSubject.onNext(Signal)

        // Reload the dashboard whenever the connection comes back.
        connectivityProvider.observe().filter { it }
            .compose(bindToLifecycle())
            .subscribe({ refreshSubject.onNext(Signal) }, { warnThrowable(it) })
    }

    private fun subscribeViewState() {
        val dashboardApiProvider = requireActivity() as DashboardState

        // combineLatest emits nothing until both the user stream and the cashback stream have
        // emitted once. Only the notCashable list of the cashback result is kept as the balances.
        val userAndBalances = Observable.combineLatest(
            dashboardApiProvider.getUserUpdates(),
            dashboardApiProvider.getCashback().map { it.notCashable },
            { user, balances -> user to balances })

        // Starting with an empty list lets the view state render balances before banners arrive.
        // Errors from the repository are routed to warnThrowable by handleErrors.
        val banners = bonusRepository.banners()
            .let { handleErrors(it) { warnThrowable(it) } }
            .startWith(emptyList<PagerBanner>())

        // switchMap drops the previous inner subscription on each signal and subscribes to
        // userAndBalances again. For example, the onStart signal followed by a reconnect signal
        // means two fresh subscriptions, with only the latest feeding the screen.
        val viewState = Observable.combineLatest(
            refreshSubject.switchMap { userAndBalances },
            banners,
            { userAndBalances, banners ->
                DashboardViewState(userAndBalances.first, userAndBalances.second, banners)
            }).let { observeOnMainThread(it) }
            .compose(bindUntilEvent(LifecycleEvent.DESTROY_VIEW))

        viewState
            .distinctUntilChanged()
            .subscribe({ renderViewState(it) }, { showError(it) })
    }

    private fun openSurveyList() {
        AnalyticsTracker.trackBonusPage(ScreenDestination.SURVEY)
        SurveyListActivity.start(
            requireActivity(),
            PreAgreementActivity.Challenge.SURVEY
        )
    }

    private fun openBanner(banner: PagerBanner) {
        AnalyticsTracker.trackBannerOpen(banner.id)
        // The banner URL is opened by whatever activity handles ACTION_VIEW for it.
        startActivity(Intent(Intent.ACTION_VIEW).setData(Uri.parse(banner.url)))
    }

    private fun bindBalances(balances: List<BalanceApi.Balance>) {
        // A balance is picked when its currency id equals the configured one. A null configured
        // currency matches nothing, and the layout is then left in its current visibility, since
        // this method only ever makes it visible.
        userPrefs.configs().run {
            val cashback = balances.firstOrNull { balance ->
                cashbackCurrency?.let { balance.currencyInfo.id == it.id } ?: false
            }
            if (cashback != null) {
                binding.headerLayout.visibility = View.VISIBLE
                binding.titleText.text = cashback.currencyInfo.name
                PriceTextFormatter.setPriceWithDefaults(
                    binding.subtitleText, cashback.value, cashback.currencyInfo, null, true
                )
            }

            val coins = balances.firstOrNull { balance ->
                coinsCurrency?.let { balance.currencyInfo.id == it.id } ?: false
            }

            if (coins != null) {
                binding.bonusLayout.visibility = View.VISIBLE
                binding.bonusTitle.text = coins.currencyInfo.name
                PriceTextFormatter.setPriceWithDefaults(
                    binding.bonusSubtitle, coins.value, coins.currencyInfo, null, false
                )
            }
        }
    }

    private fun bindBanners(banners: List<PagerBanner>) {
        // With 0 banners, both the pager and the indicator are gone. With 1, only the pager shows.
        // With 2 or more, both show.
        pagerBinding.pagerLayout.visibility =
            if (banners.isNotEmpty()) View.VISIBLE else View.GONE
        pagerBinding.pagerIndicator.visibility =
            if (banners.size > 1) View.VISIBLE else View.GONE
        bannerAdapter.setItems(banners)
        // Called after setItems so the indicator reads the adapter's current page count.
        pagerBinding.pagerIndicator.setViewPager(pagerBinding.viewPager)
    }

    private fun showError(throwable: Throwable) {
        DefaultErrorHandler.from(requireContext()).call(throwable)
        showContent()
    }

    private fun renderViewState(viewState: DashboardViewState) {
        // The 250 ms AutoTransition must start before the binds below so their visibility and text
        // changes animate.
        binding.root.beginTransition(androidx.transition.AutoTransition().setDuration(250L))
        bindBanners(viewState.banners)
        bindBalances(viewState.balances)
        showContent()
    }

    private fun subscribeNotificationCount() {
        bonusRepository.notificationCounts()
            .let { observeOnMainThread(it) }
            .compose(bindToLifecycle())
            .let { handleErrors(it) { warnThrowable(it) } }
            .subscribe(
                {
                    // The badge shows the unread and pending counts added together; for example, 2
                    // unread and 3 pending show 5.
                    binding.secondBonusView.setNotificationCount(it.unreadCount + it.pendingCount)
                },
                { warnThrowable(it) }
            )
    }

    private fun setupBannerPager() {
        val pager = pagerBinding.viewPager
        pager.adapter = bannerAdapter
        pager.startAutoScroll(5000)
        pager.interval = 5000
    }

    private fun setupCards() {
        val displayMetrics = resources.displayMetrics
        // Pixels are divided by density to get dp. For example, 1080x2400 px at density 3 is
        // 360x800 dp, and (360-64)/3 gives 98dp per card. A shorter side of 480dp gives 138.67,
        // which is capped to 130.
        val displayWidth = displayMetrics.widthPixels / displayMetrics.density
        val displayHeight = displayMetrics.heightPixels / displayMetrics.density
        // Square cards: a third of the shorter screen side minus margins, at most 130dp.
        val size = minOf((minOf(displayWidth, displayHeight) - 64) / 3f, 130f).toInt()
        val sizer: ViewGroup.LayoutParams.() -> Unit = {
            width = dpToPx(size)
            height = dpToPx(size)
        }

        binding.apply {
            // Each card gets the same square size, converted back to pixels by dpToPx.
            firstBonusView.updateLayoutParams(sizer)
            thirdBonusView.updateLayoutParams(sizer)
            secondBonusView.updateLayoutParams(sizer)

            thirdBonusView.setNotificationCount(100)

            val config = BonusItemConfig.presets.small()
            firstBonusView.setConfig(config)
            thirdBonusView.setConfig(config)
            secondBonusView.setConfig(config)

            firstBonusView.onClick {
                AnalyticsTracker.trackBonusPage(ScreenDestination.PLAYTIME)
                startActivity(Intent(requireContext(), PlaytimeActivity::class.java))
            }
            thirdBonusView.onClick {
                AnalyticsTracker.trackBonusPage(ScreenDestination.VIDEO)
                startActivity(Intent(requireContext(), VideoAdsActivity::class.java))
            }
            secondBonusView.onClick {
                // Surveys require essential demographics, while Nortetro below requires basic
                // ones. Otherwise the user is sent to demographics.
                if (demographicsHelper.isEssentialCompleted()) {
                    openSurveyList()
                } else {
                    navigator.openDemographics(requireActivity())
                }
            }
        }
    }

    private fun setupEarningClicks() {
        // The header and the action button share one handler, so both start the same cashout flow.
        val openCashout: (View) -> Unit = {
            cashoutHelper.startCashout(requireActivity())
        }
        binding.apply {
            headerLayout.onClick(openCashout)
            actionButton.onClick(openCashout)
        }

        val openNortetro: (View) -> Unit = {
            if (demographicsHelper.isBasicCompleted()) {
                startActivity(Intent(requireContext(), NortetroActivity::class.java))
            } else {
                navigator.openDemographics(requireActivity())
            }
        }
        binding.apply {
            // The bonus layout and the retry button share the Nortetro handler, including its
            // demographics check.
            bonusLayout.onClick(openNortetro)
            retryButton.onClick(openNortetro)
        }
    }

    private fun setupHelpLinks() {
        // The page ids come from the same configs as the currencies. Each help card's root and
        // button open the same Zendesk article and log the same help destination.
        userPrefs.configs().run {
            binding.apply {
                val openRewardActivities: (View) -> Unit = {
                    AnalyticsTracker.trackHelpPage(ScreenDestination.HELP_REWARD_ACTIVITIES)
                    zendesk.showArticleById(requireActivity(), rewardActivitiesPageId)
                }
                secondBonusBinding.button.onClick(openRewardActivities)
                secondBonusBinding.root.onClick(openRewardActivities)

                val openEarnings: (View) -> Unit = {
                    AnalyticsTracker.trackHelpPage(ScreenDestination.HELP_EARNINGS)
                    zendesk.showArticleById(requireActivity(), earningsPageId)
                }
                firstBonusBinding.root.onClick(openEarnings)
                firstBonusBinding.button.onClick(openEarnings)

                val openTipsAndTricks: (View) -> Unit = {
                    AnalyticsTracker.trackHelpPage(ScreenDestination.HELP_TIPS_AND_TRICKS)
                    zendesk.showArticleById(requireActivity(), tipsAndTricksPageId)
                }
                thirdBonusBinding.root.onClick(openTipsAndTricks)
                thirdBonusBinding.button.onClick(openTipsAndTricks)
            }
        }
    }

    private fun showContent() {
        binding.scrollView.setVisible(true)
        binding.progressBar.setVisible(false)
    }

    private fun subscribeForBadgeStatus() {
        // combine emits only after both flag flows have produced a value, then again on every
        // change to either one. After catch logs an error the flow completes, and the badges keep
        // their last state.
        combine(
            featureFlagManager.isEnabledFlow(FeatureFlag.VIDEO_ADS_FEATURE_BADGE_ENABLED),
            featureFlagManager.isEnabledFlow(FeatureFlag.PLAYTIME_FEATURE_BADGE_ENABLED)
        ) { isVideoAdsBadgeEnabled, isPlaytimeBadgeEnabled ->

            Pair(isVideoAdsBadgeEnabled, isPlaytimeBadgeEnabled)

        }.catch {
            warnThrowable(it)

        }.onEach { (isVideoAdsBadgeEnabled, isPlaytimeBadgeEnabled) ->

            debug("isVideoAdsBadgeEnabled = $isVideoAdsBadgeEnabled")
            debug("isPlaytimeBadgeEnabled = $isPlaytimeBadgeEnabled")

            // The video ads flag drives the third card's badge and the playtime flag drives the
            // first card's, matching the click targets set in setupCards.
            binding.thirdBonusView.setNewBadgeVisible(isVideoAdsBadgeEnabled)
            binding.firstBonusView.setNewBadgeVisible(isPlaytimeBadgeEnabled)

        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun subscribeForFeaturesState() {

        // Each features emission animates the content layout while the three cards are shown or
        // hidden. Collection is cancelled with the view's lifecycle scope, so it never writes to
        // an old binding.
        viewModel.features().catch {

            warnThrowable(it)

        }.onEach {
            binding.run {
                contentLayout.beginTransition()
                thirdBonusView.isVisible = it.isVideoAdsEnabled
                firstBonusView.isVisible = it.isPlaytimeEnabled
                secondBonusView.isVisible = it.isSurveysEnabled
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun subscribeForLockState() {
        // The survey card stays locked unless both essential and basic demographics are completed.
        // A null status or a null part counts as not completed; for example, essential done but
        // basic null leaves it locked.
        demographicsHelper.observeDemographicsStatus()
            .let { observeOnMainThread(it) }
            .compose(bindToLifecycle())
            .subscribe(
                { binding.secondBonusView.setIsLocked(!(it?.essential?.completed == true && it.basic?.completed == true)) },
                ::warnThrowable
            )
    }
}
