/*
 * Shows the bonus tiles of the dashboard and sends each tap to the matching screen, with some
 * tiles first passing a demographics check. onAttach takes the balance stream from the host
 * activity, runs injection and creates the view model. onCreateView binds that model to the
 * layout, and onViewCreated wires the clicks and subscribes to balance, feature and badge streams.
 * onResume adds subscriptions for demographics, app lock and notification counts. All of these
 * streams write into the shared binding and model on the main thread, so the binding must exist
 * before any of them is subscribed.
 */
package com.fendanix.android.ui.dashboard.bonus

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.ui.base.BaseFragment
import app.bonus.BonusRepository
import app.bonus.VideoAdsRepository
import com.fendanix.android.R
import com.fendanix.android.analytics.AnalyticsTracker
import com.fendanix.android.app.App
import com.fendanix.android.cashback.data.prefs.UserPrefs
import com.fendanix.android.ui.coupon.root.CouponsActivity
import com.fendanix.android.ui.dashboard.DashboardState
import com.fendanix.android.ui.dashboard.bonus.playtime.PlaytimeActivity
import com.fendanix.android.ui.dashboard.bonus.video.VideoAdsActivity
import com.fendanix.android.ui.location.SnapForceLocationActivity
import com.fendanix.android.ui.nortetro.NortetroActivity
import com.fendanix.android.ui.survey.SurveyListActivity
import com.fendanix.android.ui.survey.demographics.DemographicsHelper
import config.ConfigsRepository
import app.databinding.BonusItemsBinding
import app.features.FeatureManager
import featureflag.FeatureFlag
import featureflag.FeatureFlagManager
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.log.Log2 as Log
import app.bonus.BonusViewState
import rx.Observable
import app.util.ResultExtensionsKt.handleErrors
import app.util.RxExtensionsKt.observeOnMainThread
import app.util.beginTransition
import app.util.setOnSingleClickListener

class DashboardBonusFragment : BaseFragment() {
    /**
     * These injected fields are set by the inject call in onAttach, so they are not ready before
     * then.
     */
    @Inject
    lateinit var bonusRepository: BonusRepository

    @Inject
    lateinit var configsRepository: ConfigsRepository

    @Inject
    lateinit var videoAdsRepository: VideoAdsRepository

    @Inject
    lateinit var userPrefs: UserPrefs

    @Inject
    lateinit var demographicsHelper: DemographicsHelper

    @Inject
    lateinit var featureFlagManager: FeatureFlagManager

    @Inject
    lateinit var featureManager: FeatureManager

    /**
     * Assigned in onAttach from the host DashboardState and subscribed to in onViewCreated.
     */
    private lateinit var balanceObservable: Observable<DashboardState.CashableSplit>
    /**
     * Backs the layout through setUser, and is updated by the balance and demographics
     * subscribers.
     */
    private lateinit var model: BonusViewState
    /**
     * Set in onCreateView, so every subscriber and listener that touches it must start after the
     * view exists.
     */
    private lateinit var binding: BonusItemsBinding

    /**
     * Returns true on every branch, including the camera branch. COUPON, VIDEO and PLAYTIME each
     * start their own activity. Any other challenge that is not SNAP_RECEIPT, such as SURVEY or
     * SHOOT, goes to the survey list, which receives the challenge.
     */
    private fun openBonus(challenge: PreAgreementActivity.Challenge): Boolean {
        when (challenge) {
            PreAgreementActivity.Challenge.COUPON -> startActivity(Intent(requireContext(), CouponsActivity::class.java))
            PreAgreementActivity.Challenge.VIDEO -> startActivity(Intent(requireContext(), VideoAdsActivity::class.java))
            PreAgreementActivity.Challenge.PLAYTIME -> startActivity(Intent(requireContext(), PlaytimeActivity::class.java))
            PreAgreementActivity.Challenge.SNAP_RECEIPT -> {
                // Throws ClassCastException if the host activity does not implement
                // DashboardState.
                val state = requireActivity() as DashboardState
                val summary = state.getSummary()
                // If shouldSkip is true, the location screen opens instead of the camera.
                if (summary.shouldSkip()) {
                    SnapForceLocationActivity.companion.start(requireActivity())
                } else {
                    summary.openCamera()
                    return true
                }
            }
            else -> SurveyListActivity.start(requireActivity(), challenge)
        }
        return true
    }

    private fun openAfterEssentialDemographics(challenge: PreAgreementActivity.Challenge) {
        // Tracking happens before the check, so a tap is counted even when the pre-agreement
        // screen opens instead of the bonus.
        trackBonusClick(challenge)
        if (demographicsHelper.isEssentialCompleted()) {
            openBonus(challenge)
        } else {
            // Passes the challenge along so the pre-agreement screen knows which bonus was asked
            // for.
            PreAgreementActivity.launcher.start(requireActivity(), challenge)
        }
    }

    private fun openAfterExtendedDemographics(challenge: PreAgreementActivity.Challenge) {
        trackBonusClick(challenge)
        // The coupon and snap receipt tiles wait for extended demographics, while shoot and survey
        // only need the essential set.
        if (demographicsHelper.isExtendedCompleted()) {
            openBonus(challenge)
        } else {
            PreAgreementActivity.launcher.start(requireActivity(), challenge)
        }
    }

    private fun subscribeForNotificationCounts() {
        bonusRepository.notificationCounts()
            .let { observeOnMainThread(it) }
            .compose(bindToLifecycle())
            .let { handleErrors(it) {
                Log.warnThrowable(it)
            } }
            .subscribe({
                // The survey tile shows the sum of both survey counts: for example, 3 surveys and
                // 2 profile surveys show as 5.
                binding.bonusItem5.setNotificationCount(it.surveyCount + it.profileSurveyCount)
                binding.bonusItem4.setNotificationCount(it.shootCount)
                binding.bonusItem1.setNotificationCount(it.couponCount)
            }, {
                Log.warnThrowable(it)
            })
    }

    private fun trackBonusClick(challenge: PreAgreementActivity.Challenge) {
        // Maps all six challenges to a screen destination.
        when (challenge) {
            PreAgreementActivity.Challenge.COUPON -> AnalyticsTracker.trackBonusPage(AnalyticsTracker.ScreenDestination.COUPON)
            PreAgreementActivity.Challenge.VIDEO -> AnalyticsTracker.trackBonusPage(AnalyticsTracker.ScreenDestination.VIDEO)
            PreAgreementActivity.Challenge.PLAYTIME -> AnalyticsTracker.trackBonusPage(AnalyticsTracker.ScreenDestination.PLAYTIME)
            PreAgreementActivity.Challenge.SNAP_RECEIPT -> AnalyticsTracker.trackBonusPage(AnalyticsTracker.ScreenDestination.SNAP_RECEIPT)
            PreAgreementActivity.Challenge.SURVEY -> AnalyticsTracker.trackBonusPage(AnalyticsTracker.ScreenDestination.SURVEY)
            PreAgreementActivity.Challenge.SHOOT -> AnalyticsTracker.trackBonusPage(AnalyticsTracker.ScreenDestination.SHOOT)
        }
    }


    private fun setupClickListeners() {
        // The video tile gets a fixed count of 100 here, because the count stream only updates
        // tiles 1, 4 and 5.
        binding.bonusItem6.setNotificationCount(100)
        // The same handler is shared by three views, so each one tracks and opens Nortetro the
        // same way.
        val clickNortetro: (View) -> Unit = {
            AnalyticsTracker.trackBonusPage(AnalyticsTracker.ScreenDestination.NORTETRO)
            startActivity(Intent(requireActivity(), NortetroActivity::class.java))
        }
        binding.topBanner.primaryCard.setOnSingleClickListener(clickNortetro)
        binding.topBanner.bannerCard.setOnSingleClickListener(clickNortetro)
        binding.topBanner.secondaryCard.setOnSingleClickListener(clickNortetro)
        // Playtime and video open directly, without the demographics check
        binding.bonusItem2.setOnSingleClickListener {
            trackBonusClick(PreAgreementActivity.Challenge.PLAYTIME)
            openBonus(PreAgreementActivity.Challenge.PLAYTIME)
        }
        // Video and playtime call trackBonusClick themselves because they skip the demographics
        // helpers, which do the tracking for the other tiles.
        binding.bonusItem6.setOnSingleClickListener {
            trackBonusClick(PreAgreementActivity.Challenge.VIDEO)
            openBonus(PreAgreementActivity.Challenge.VIDEO)
        }
        binding.bonusItem4.setOnSingleClickListener {
            openAfterEssentialDemographics(PreAgreementActivity.Challenge.SHOOT)
        }
        binding.bonusItem5.setOnSingleClickListener {
            openAfterEssentialDemographics(PreAgreementActivity.Challenge.SURVEY)
        }
        binding.bonusItem3.setOnSingleClickListener {
            openAfterExtendedDemographics(PreAgreementActivity.Challenge.SNAP_RECEIPT)
        }
        binding.bonusItem1.setOnSingleClickListener {
            openAfterExtendedDemographics(PreAgreementActivity.Challenge.COUPON)
        }
    }


    private fun subscribeForBadgeStatus() {
        // combine emits only after all three flags have emitted once, then again whenever any of
        // them changes.
        combine(
            featureFlagManager.isEnabledFlow(FeatureFlag.COUPON_FEATURE_BADGE_ENABLED),
            featureFlagManager.isEnabledFlow(FeatureFlag.VIDEO_ADS_FEATURE_BADGE_ENABLED),
            featureFlagManager.isEnabledFlow(FeatureFlag.PLAYTIME_FEATURE_BADGE_ENABLED),
        ) { isCouponBadgeEnabled: Boolean, isVideoAdsBadgeEnabled: Boolean, isPlaytimeBadgeEnabled: Boolean ->
            Triple(isCouponBadgeEnabled, isVideoAdsBadgeEnabled, isPlaytimeBadgeEnabled)
        }.catch {
            // After catch logs an error the flow completes, so the badges stop updating for this
            // view.
            Log.warnThrowable(it)
        }.onEach { (isCouponBadgeEnabled, isVideoAdsBadgeEnabled, isPlaytimeBadgeEnabled) ->
            Log.debug("isCouponBadgeEnabled = $isCouponBadgeEnabled")
            Log.debug("isVideoAdsBadgeEnabled = $isVideoAdsBadgeEnabled")
            Log.debug("isPlaytimeBadgeEnabled = $isPlaytimeBadgeEnabled")
            binding.bonusItem1.setNewBadgeVisible(isCouponBadgeEnabled)
            binding.bonusItem6.setNewBadgeVisible(isVideoAdsBadgeEnabled)
            binding.bonusItem2.setNewBadgeVisible(isPlaytimeBadgeEnabled)

        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }


    /**
     * Visibility depends on both the feature switches and the demographics status, and is
     * re-applied whenever either one emits.
     */
    private fun subscribeForFeaturesState() {
        combine(
            featureManager.featuresState(),
            demographicsHelper.statusFlow()
        ) { featuresState, demographicsState ->
            featuresState to demographicsState
        }.catch {
            Log.warnThrowable(it)
        }.onEach { (featureState, demographicsState) ->
            binding.topLayout.beginTransition()
            binding.bonusItem6.visibility = if (featureState.isVideoFeatureEnabled) View.VISIBLE else View.GONE
            binding.bonusItem2.visibility = if (featureState.isPlayFeatureEnabled) View.VISIBLE else View.GONE
            binding.bonusItem5.visibility = if (featureState.isSurveyFeatureEnabled) View.VISIBLE else View.GONE
            binding.bonusItem4.visibility = if (featureState.isShootFeatureEnabled) View.VISIBLE else View.GONE
            // The snap receipt and coupon tiles also need basic demographics to be completed. For
            // example, if coupons are enabled but the basic set is not done, the tile is GONE.
            binding.bonusItem3.visibility = if (featureState.isSnapFeatureEnabled && demographicsState.basic.completed) {
                View.VISIBLE
            } else {
                View.GONE
            }
            binding.bonusItem1.visibility = if (featureState.isCouponFeatureEnabled && demographicsState.basic.completed) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement DashboardState, or this cast throws. The balance
        // stream is taken here, before onViewCreated subscribes to it.
        balanceObservable = (context as DashboardState).getCashback()
        // Injection runs here, so the injected repositories can be used from onCreateView onward.
        App.from(context).userPanelProvider.inject(this)
        // The model is created before onCreateView, which binds it to the layout.
        model = BonusViewState()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root view itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.dashboard_bonus_fragment, container, false)
        binding.setUser(model)
        return binding.root
    }


    override fun onResume() {
        super.onResume()
        // Each resume subscribes again; bindToLifecycle ties every subscription to the fragment
        // lifecycle.
        demographicsHelper.observeDemographicsStatus()
            .let { observeOnMainThread(it) }
            .compose(bindToLifecycle())
            .subscribe({
                // The non-null assertion throws if the stream emits null.
                model.essentialCompleted.set(it!!.essential.completed)
                model.basicCompleted.set(it.basic.completed)
                model.supplementaryCompleted.set(it.supplementary.completed)
            }, {
                Log.warnThrowable(it)
            })

        configsRepository.appLockStatus()
            .let { observeOnMainThread(it) }
            .compose(bindToLifecycle())
            .subscribe({
                // The content is shown only while the lock status emits true, and is GONE on
                // false.
                binding.contentLayout.contentLayout.visibility = if (it) View.VISIBLE else View.GONE
            }, {
                Log.warnThrowable(it)
            })

        // Notification counts are subscribed here, together with the other resume subscriptions.
        subscribeForNotificationCounts()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListeners()

        // Configs are read once, so the currency used to filter the balance stays fixed for this
        // view.
        val configs = userPrefs.configs()

        // Non-cashable balance in the configured currency, starting with the stored value
        balanceObservable.flatMapIterable {
            // Each split is flattened into its non-cashable entries, and only those in the
            // configured currency go on. For example, USD 1.5 and EUR 2.0 with EUR configured give
            // 2.0. If more than one entry matches, each is emitted in turn and the last one stays
            // shown.
            it.notCashable
        }.filter {
            it.currency.id == configs.currency.id
        }.map {
            // The stored balance, or 0.0 when none is stored, is emitted first so the model has a
            // value before the host stream delivers.
            it.value
        }.startWith(userPrefs.`nortetroBalance$Default`(0.0))
            .let { observeOnMainThread(it) }
            .compose(bindToLifecycle())
            .subscribe(
                {
                    // Every shown value is saved back, so the next view starts from the latest
                    // balance.
                    userPrefs.nortetroBalance(it)
                    model.nortetroBalance.set(it)
                    model.currency.set(configs.currency)
                }, {
                    Log.warnThrowable(it)
                }
            )
        // These two collect in the view lifecycle scope, so they can only start after the view has
        // been created.
        subscribeForFeaturesState()
        subscribeForBadgeStatus()

    }
}
