/*
 * Runs the main dashboard: a two-page tabbed pager (page 0 is REWARD, page 1 is BONUS) with a
 * navigation drawer, and acts as the DashboardState that supplies user and balance streams.
 * onCreate wires the pager, tabs, drawer and toolbar, then opens the page named by the intent's
 * "screen_arg" extra, and onNewIntent repeats that for later intents. Each onResume, and each
 * connectivity event that reports true, reloads the profile and balances. Results go into two
 * BehaviorSubjects, so a late subscriber still gets the latest value. Landing on page 1 starts a
 * showcase, or shows targeted coupons once the showcase is skipped.
 */
package com.fendanix.android.ui.dashboard

import android.view.Menu
import app.helpers.NotificationsMenuHandler
import location.LocationProvider
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import app.ui.base.BaseActivity
import app.json.CashoutRepository
import com.fendanix.android.R
import com.fendanix.android.app.App
import app.flags.ActivityConfigurator
import connectivity.ConnectivityProvider
import app.dashboard.DashboardPagerAdapter
import app.dashboard.DashboardScreen
import app.dashboard.NotificationBadgeController
import app.dashboard.ReceiptNotificationHandler
import app.dashboard.TabSelectionListener
import app.databinding.DashboardNavigationBinding
import app.databinding.TabbedPagerBinding
import app.terms.DashboardDialogManager
import entity.User
import errors.DefaultErrorHandler
import featureflag.FeatureFlag
import featureflag.FeatureFlagManager
import app.helpers.DeviceCapabilities
import app.helpers.LocationTracker
import app.helpers.ToolbarController
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.log.Log2
import app.ui.navigation.NavigationItem
import app.ui.navigation.NavigationMenuController
import playtime.AdjoeManager
import app.user.data.UserRepository
import rx.Observable
import rx.subjects.BehaviorSubject
import app.showcase.CameraShowcaseController
import app.showcase.DashboardNortetroController
import app.user.UserStore
import app.util.ResultExtensionsKt.handleErrors
import app.util.RxExtensionsKt.observeOnMainThread

class DashboardActivity : BaseActivity(), DashboardState {

    @Inject
    lateinit var featureFlagManager: FeatureFlagManager

    @Inject
    lateinit var dashboardDialogHelper: DashboardDialogManager

    @Inject
    lateinit var dashboardNotificationPushHandler: ReceiptNotificationHandler

    @Inject
    lateinit var notificationsHandler: NotificationBadgeController

    @Inject
    lateinit var dashboardShowcase: DashboardNortetroController

    @Inject
    lateinit var cameraShowcase: CameraShowcaseController

    @Inject
    lateinit var profileApi: UserRepository

    @Inject
    lateinit var cashoutApi: CashoutRepository

    @Inject
    lateinit var userManager: UserStore

    @Inject
    lateinit var locationHelper: LocationTracker

    @Inject
    lateinit var connectivityProvider: ConnectivityProvider

    @Inject
    lateinit var drawerLayoutHelper: NavigationMenuController

    @Inject
    lateinit var adjoeManager: AdjoeManager

    private lateinit var binding: TabbedPagerBinding

    /**
     * Guards observeUser so a resume and a connectivity event cannot start overlapping profile
     * requests; it is set before subscribing and cleared by doOnEach on any next, error or
     * completion.
     */
    private var refreshing = false

    /**
     * Read fresh on every access from the current intent, so after setIntent in onNewIntent it
     * returns the new value. Returns null when there are no extras or no "screen_arg" key.
     * TIRAMISU and later use the typed getSerializable overload, and older versions use the cast.
     */
    private val screenArg: DashboardScreen? get() {
        val extras = intent.extras ?: return null

        return if (DeviceCapabilities.isSdkAtLeast(Build.VERSION_CODES.TIRAMISU))
            extras.getSerializable("screen_arg",
                DashboardScreen::class.java)
        else
            extras.getSerializable("screen_arg") as DashboardScreen?
    }

    /**
     * Filled by observeUser; as a BehaviorSubject it replays the most recent user to each new
     * subscriber.
     */
    private val userSubject = BehaviorSubject.create<User>()
    /**
     * Filled by observeScreenState with the latest cashable and non-cashable balance pair.
     */
    private val screenSubject = BehaviorSubject.create<DashboardState.CashableSplit>()

    /**
     * The stored userManager.user is read when someone subscribes, through fromCallable, and is
     * emitted before any refreshed user; the filter drops it if it is null.
     */
    override fun getUserUpdates(): Observable<User> = userSubject
            .startWith(Observable.fromCallable { userManager.user })
            .filter { it != null }
            .asObservable()

    override fun getSummary() = cameraShowcase

    override fun getCashback(): Observable<DashboardState.CashableSplit> = screenSubject.asObservable()

    /**
     * The open drawer is closed first. On page 1, back returns to REWARD instead of leaving, so
     * only page 0 with the drawer closed reaches the default back handling.
     */
    override fun onBackPressed() {
        val isBonus = binding.pager.currentItem == 1
        if (drawerLayoutHelper.isDrawerOpen()) {
            drawerLayoutHelper.closeDrawer()
        } else if (isBonus) {
            selectScreen(DashboardScreen.REWARD)
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val toolbarBinding = DashboardNavigationBinding.inflate(layoutInflater)

        setContentView(toolbarBinding.root)
        ToolbarController.attachToolbar(this)
        // Injection must come before setUp, the pager listeners and the flag checks below, since
        // they all use lateinit injected fields.
        App.presenterFor(this).inject(this)
        val initScreen = screenArg
        binding = toolbarBinding.toolbar
        ActivityConfigurator.configure(this)
        drawerLayoutHelper.setUp()
        // Throws if ToolbarController.attachToolbar did not install a support action bar.
        val actionBar = supportActionBar!!
        actionBar.setDisplayHomeAsUpEnabled(false)
        actionBar.setDisplayShowHomeEnabled(true)
        // The drawer button: DrawerController.setUp listens on the toolbar's navigation icon, which
        // hiding the up arrow above removes.
        findViewById<Toolbar>(R.id.toolbar_actionbar).setNavigationIcon(R.drawable.ic_menu)

        val adapter = DashboardPagerAdapter(supportFragmentManager)
        binding.pager.adapter = adapter
        binding.tabs.setupWithViewPager(binding.pager)
        adapter.setTabLayout(binding.tabs)
        binding.pager.addOnPageChangeListener(object :
            ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                if (position == 1) {
                    // The showcase takes priority; targeted coupons are considered only once
                    // shouldSkip reports true.
                    if (!dashboardShowcase.shouldSkip()) {
                        dashboardShowcase.start()
                    } else if (dashboardDialogHelper.canShowTargetedCoupons()) {
                        dashboardDialogHelper.showTargetedCoupons()
                    }
                }
            }
        })
        val tabListener = TabSelectionListener(binding.tabs)
        binding.pager.addOnPageChangeListener(tabListener)
        // Called by hand so the tab state matches page 0 before any page change happens.
        tabListener.onPageSelected(0)
        // Null or any other screen value leaves the pager on page 0.
        selectScreen(initScreen)
        getUserUpdates().subscribe({ drawerLayoutHelper.bind(NavigationItem(it)) }, { Log2.warnThrowable(it) })
        // The badge is visible if any one of the three flags is enabled.
        adapter.setBadgeVisible(
            featureFlagManager.isEnabled(FeatureFlag.COUPON_FEATURE_BADGE_ENABLED)
                    || featureFlagManager.isEnabled(FeatureFlag.VIDEO_ADS_FEATURE_BADGE_ENABLED)
                    || featureFlagManager.isEnabled(FeatureFlag.PLAYTIME_FEATURE_BADGE_ENABLED)
        )
    }

    /**
     * Created on first use, which is the first menu inflation.
     */
    private val menuHandler by lazy { NotificationsMenuHandler(this) }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuHandler.inflateMenu(menu)
        return true
    }

    // NotificationBadgeController invalidates the menu when the count changes; the badge is set here.
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        menuHandler.updateBadge(menu, LocationProvider.getBadgeCount())
        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * Ends any running showcase so it does not outlive the activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        dashboardShowcase.cancel()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Must come before the two calls below so that screenArg reads the new intent's extras.
        setIntent(intent)
        dashboardNotificationPushHandler.handleIntent()
        selectScreen(screenArg)
    }

    /**
     * Handles the launch intent once, after onCreate has finished wiring the pager.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        dashboardNotificationPushHandler.handleIntent()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        // The dialog manager gets the first chance; the result reaches the default handling only
        // when it returns false.
        if (!dashboardDialogHelper.onRequestPermissionsResult(requestCode, permissions, grantResults)) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onResume() {
        super.onResume()
        observeUser()

        // The filter passes only true values, so each report of regained connectivity triggers a
        // reload. The refreshing flag stops a duplicate while a request is in flight.
        connectivityProvider.observe().filter { it }.compose(bindToLifecycle())
            .subscribe({ observeUser() }, { Log2.warnThrowable(it) })
        notificationsHandler.observeBadgeCount()
        lifecycleScope.launch {
            adjoeManager.safeInitialize()
        }

        // Covers resuming while already on page 1, where no page-change callback fires.
        if (!dashboardShowcase.shouldSkip() &&
            binding.pager.currentItem == 1
        ) {
            dashboardShowcase.start()
        }
    }

    override fun onStart() {
        super.onStart()
        // Asks for a location on every start, not only on creation.
        locationHelper.fetchLocation(this)
    }

    private fun observeUser() {
        if (refreshing) return

        // Balances are reloaded only when a profile reload actually starts, because the guard
        // above also skips this call.
        observeScreenState()

        refreshing = true
        // Errors go through DefaultErrorHandler, and results are delivered on the main thread.
        // doOnEach runs before doOnNext, so refreshing is already false when the dialog check
        // runs. For example, if a connectivity event arrives mid-request, observeUser returns
        // early, and the next event after delivery starts a new request.
        profileApi.observeUser()
            .let { handleErrors(it) { DefaultErrorHandler.from(this).call(it) } }
            .compose(bindToLifecycle())
            .let { observeOnMainThread(it) }
            .doOnEach { refreshing = false }
            .doOnNext { dashboardDialogHelper.showForUser(it) }
            .subscribe({ userSubject.onNext(it) }, DefaultErrorHandler.from(this))
    }

    private fun observeScreenState() {
        val cashableBalance = cashoutApi.observeCashableBalances()
            .let { handleErrors(it) { Log2.warnThrowable(it) } }
        val notCashableBalance = cashoutApi.observeBalances()
            .let { handleErrors(it) { Log2.warnThrowable(it) } }
        // combineLatest emits only after both sources have emitted at least once. After that, each
        // update from either source pairs with the other's latest value. Errors from either source
        // are logged by handleErrors.
        Observable.combineLatest(cashableBalance, notCashableBalance)
        { balances, notCashable ->
            DashboardState.CashableSplit(balances, notCashable)
        }.compose(bindToLifecycle()).subscribe({ screenSubject.onNext(it) }, { Log2.warnThrowable(it) })
    }

    private fun selectScreen(screen: DashboardScreen?) {
        // Only REWARD and BONUS move the pager, to pages 0 and 1; null or any other value keeps
        // the current page.
        if (screen == DashboardScreen.REWARD) {
            binding.pager.currentItem = 0
        } else if (screen == DashboardScreen.BONUS) {
            binding.pager.currentItem = 1
        }
    }
}
