/*
 * Shows a paged list of surveys for the challenge passed in the launching intent, and sends a
 * tapped survey through a location check before opening it. onCreate reads the challenge, picks
 * the layout, injects dependencies and subscribes to the scroll listener's page stream. Each page
 * number is fetched through loadSurveyPage and appended by showSurveys. A tap stores pendingSurvey
 * and starts ForceLocationActivity, and onActivityResult then opens that survey or drops it. A
 * successful answer finishes this screen with RESULT_OK, while a coroutine started after the first
 * page shows or hides an extra survey footer that opens a Custom Tab.
 */
package com.fendanix.android.ui.survey

import android.view.Menu
import app.helpers.NotificationsMenuHandler
import location.LocationProvider
import app.util.ContextExtensionsKt
import app.util.CustomTabExtensionsKt
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Pair
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BaseActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.fendanix.android.R
import com.fendanix.android.app.App
import com.fendanix.android.common.surveys.ui.SurveyIntents
import com.fendanix.android.ui.dashboard.bonus.PreAgreementActivity.Challenge
import com.fendanix.android.ui.location.ForceLocationActivity
import com.fendanix.android.ui.widget.EndlessScrollListener
import errors.DefaultErrorHandler
import common.ItemListener
import featureflag.FeatureFlag
import featureflag.FeatureFlagManager
import app.features.FeatureType
import app.features.FeatureManager
import app.survey.SurveyLinkBuilder
import app.helpers.DeviceCapabilities
import app.helpers.ToolbarController
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.dashboard.NotificationBadgeController
import paging.Pagination
import survey.SurveyApi
import app.survey3.SurveyAdapter
import rx.Observable
import app.util.CustomTabsConnector
import app.util.dpToPx
import app.util.UiExtensionsKt
import app.util.setOnSingleClickListener

class SurveyListActivity : BaseActivity(), ItemListener<SurveyApi.Survey> {

    companion object {

        /**
         * The two request codes let onActivityResult tell a location-check result from a
         * survey-answer result.
         */
        private const val REQUEST_CODE_ENABLE_LOCATION = 1122
        private const val REQUEST_CODE_SURVEY_ANSWER = 33

        /**
         * KEY_SELECTED_SURVEY is used only in the saved-state bundle, and KEY_CHALLENGE only in
         * the launching intent's extras.
         */
        private const val KEY_SELECTED_SURVEY = "pending_survey"
        private const val KEY_CHALLENGE = "challenge_key"

        /**
         * The challenge travels as a Serializable extra, matching the getSerializable reads in
         * onCreate.
         */
        @JvmStatic
        fun newIntent(context: Context, challenge: Challenge) = Intent(context, SurveyListActivity::class.java)
                .putExtra(KEY_CHALLENGE, challenge)

        @JvmStatic
        fun start(context: Context, challenge: Challenge) {
            context.startActivity(newIntent(context, challenge))
        }
    }

    @Inject lateinit var surveyApi: SurveyApi
    @Inject lateinit var toolbarHelper: ToolbarController
    @Inject lateinit var featureFlagManager: FeatureFlagManager
    @Inject lateinit var gmoManager: SurveyLinkBuilder
    @Inject lateinit var utilRepository: FeatureManager
    @Inject lateinit var notificationsHandler: NotificationBadgeController
    @Inject lateinit var customTabsPrefetchManager: CustomTabsConnector

    /**
     * The adapter gets this activity as its ItemListener, so taps reach onItemClick, and it keeps
     * items from every loaded page.
     */
    private val adapter = SurveyAdapter(this)

    private var challenge: Challenge? = null
    /**
     * Holds the survey tapped while the location screen is open; it is kept across recreation
     * through onSaveInstanceState.
     */
    private var pendingSurvey: SurveyApi.Survey? = null

    private lateinit var loadingScrollListener: EndlessScrollListener
    private lateinit var recyclerView: RecyclerView
    private lateinit var emptyView: TextView
    /**
     * Becomes non-null once the feature-observing coroutine is launched, which stops
     * setUpGmoSurveys from launching a second one; onDestroy cancels and clears it.
     */
    private var pendingJob: Job? = null

    /**
     * Any Throwable from building the URI or launching the tab goes to DefaultErrorHandler instead
     * of propagating.
     */
    private fun openGmoSurvey() {
        try {
            val gmoUri = gmoManager.buildSurveyUri()

            val colorSchemeParams = CustomTabColorSchemeParams.Builder()
                .setToolbarColor(ContextExtensionsKt.getColorCompat(this, R.color.survey_bonus_survey_bg))
                .build()

            val builder = CustomTabsIntent.Builder()
                .setDefaultColorSchemeParams(colorSchemeParams)
                .setUrlBarHidingEnabled(true)
                .setShowTitle(true)

            val customTabsIntent = builder.build()

            CustomTabExtensionsKt.launchCustomTab(customTabsIntent, this, gmoUri)
        } catch (e: Throwable) {
            DefaultErrorHandler.create(this).call(e)
        }
    }

    private fun showTutorialBottomSheet() {
        // Only SURVEY and SHOOT have a tutorial layout; any other value, including null, throws
        // IllegalStateException through error().
        val layoutRes = when (challenge) {
            Challenge.SURVEY -> R.layout.survey_tutorial_dialog
            Challenge.SHOOT -> R.layout.shoot_tutorial_dialog
            else -> error("Unknown challenge")
        }
        val dialog = BottomSheetDialog(this, R.style.AppTheme_BottomSheetDialog_RoundCorners)
        dialog.setContentView(layoutRes)
        dialog.setDismissWithAnimation(true)
        // The sheet opens fully expanded, and tapping its footer banner cancels it.
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        UiExtensionsKt.findViewOrThrow<View>(dialog, R.id.footer_banner).setOnSingleClickListener {
            dialog.cancel()
        }
        dialog.show()
    }

    /**
     * Each API response becomes a Pair of surveys and pagination, so showSurveys handles every
     * challenge the same way; any other value, including null, throws IllegalArgumentException.
     */
    private fun loadSurveyPage(page: Int): Observable<Pair<List<SurveyApi.Survey>, Pagination>> = when (challenge) {
        Challenge.SURVEY -> {
            surveyApi.getNonShootSurveys(page).map { r ->
                Pair.create(r.surveys, r.pagination)
            }
        }
        Challenge.SHOOT -> {
            surveyApi.getShootSurveys(page).map { r ->
                Pair.create(r.surveys, r.pagination)
            }
        }
        Challenge.VIDEO -> {
            surveyApi.getVideoSurveys(page).map { r ->
                Pair.create(r.surveys, r.pagination)
            }
        }
        else -> throw IllegalArgumentException("Unknown survey type $challenge")
    }

    private fun startSurveyResultActivity(survey: SurveyApi.Survey) {
        val intent = SurveyIntents.createSurveyIntentFor(this, survey)
        // A RESULT_OK for this request code makes onActivityResult finish the list.
        startActivityForResult(intent, REQUEST_CODE_SURVEY_ANSWER)
    }

    private fun prefetchGmoSurveys() {
        // Warms up the Custom Tab for the survey URI before the button is tapped; onDestroy
        // disconnects.
        val gmoUri = gmoManager.buildSurveyUriOrNull()
        customTabsPrefetchManager.connect(this, gmoUri)
    }

    private fun setUpGmoSurveys() {
        // This runs on every loaded page through doOnNext, but the pendingJob check means only the
        // first call launches the coroutine, and only the SURVEY layout is used with this footer.
        if (pendingJob == null && challenge == Challenge.SURVEY) {
            val gmoSurveysFooter = findViewById<View>(R.id.more_surveys_footer)
            val gmoSurveysButton = findViewById<View>(R.id.button_gmo_surveys)
            pendingJob = lifecycleScope.launch {
                utilRepository.observeFeatures().collect {
                    // A failed feature result counts as an empty list, so the footer stays hidden.
                    val features = it.getOrNull().orEmpty()
                    val hasGmoSurveys = features.contains(FeatureType.GMO_SURVEYS)
                    val flagEnabled = featureFlagManager.isEnabled(FeatureFlag.GMO_SURVEYS_ENABLED)
                    // The footer needs both the server-side feature and the local flag.
                    val featureEnabled = hasGmoSurveys && flagEnabled
                    gmoSurveysFooter.isVisible = featureEnabled
                    // leave room below the list for the GMO surveys footer
                    val bottomPadding = if (featureEnabled) 85 else 16
                    // Padding is recomputed on each emission, so a feature switching off brings
                    // the bottom back to dpToPx(16) after dpToPx(85).
                    recyclerView.setPadding(
                        recyclerView.paddingLeft,
                        recyclerView.paddingTop,
                        recyclerView.paddingRight,
                        dpToPx(bottomPadding)
                    )
                    // The click listener is reset on every emission, even while the footer is
                    // hidden.
                    gmoSurveysButton.setOnSingleClickListener {
                        openGmoSurvey()
                    }
                    if (featureEnabled) prefetchGmoSurveys()
                }
            }
        }
    }

    private fun setUpTutorialBanner() {
        val view = findViewById<View>(R.id.tutorial_banner)
        view.setOnSingleClickListener {
            showTutorialBottomSheet()
        }
    }

    private fun showSurveys(pair: Pair<List<SurveyApi.Survey>, Pagination>) {
        // Items are appended, not replaced, and the total page count is passed on to the scroll
        // listener.
        adapter.addAll(pair.first)
        loadingScrollListener.onPageLoaded(pair.second.totalPages)

        // The empty view shows only when nothing has been loaded so far, for example a first page
        // with zero surveys.
        val isAdapterEmpty = adapter.itemCount == 0
        emptyView.isVisible = isAdapterEmpty
        recyclerView.isVisible = !isAdapterEmpty
    }

    override fun onItemClick(item: SurveyApi.Survey) {
        // The survey is stored before the location screen starts so that onActivityResult can open
        // it afterwards.
        pendingSurvey = item
        ForceLocationActivity.companion.start(this, REQUEST_CODE_ENABLE_LOCATION)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_ENABLE_LOCATION) {
            // With location granted, the stored survey opens; otherwise a toast appears only when
            // the result carries an "error_key" extra, and the selection is dropped either way.
            if (resultCode == RESULT_OK) {
                pendingSurvey?.let { startSurveyResultActivity(it) }
            } else {
                if (data != null && data.hasExtra("error_key")) {
                    Toast.makeText(this, R.string.permission_cant_get_location, Toast.LENGTH_LONG).show()
                }
                pendingSurvey = null
            }
        } else if (requestCode == REQUEST_CODE_SURVEY_ANSWER && resultCode == RESULT_OK) {
            setResult(RESULT_OK)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // API 33+ uses the typed getSerializable, while older versions cast the untyped result;
        // missing extras leave challenge null, which the layout switch below rejects.
        challenge = intent.extras?.let {
            if (DeviceCapabilities.isSdkAtLeast(Build.VERSION_CODES.TIRAMISU)) {
                it.getSerializable(KEY_CHALLENGE, Challenge::class.java)
            } else {
                it.getSerializable(KEY_CHALLENGE) as Challenge?
            }
        }
        // Restoring pendingSurvey lets a location result that arrives after recreation still open
        // the chosen survey.
        if (savedInstanceState != null) {
            if (DeviceCapabilities.isSdkAtLeast(Build.VERSION_CODES.TIRAMISU)) {
                pendingSurvey = savedInstanceState.getSerializable(KEY_SELECTED_SURVEY, SurveyApi.Survey::class.java)
            } else {
                pendingSurvey = savedInstanceState.getSerializable(KEY_SELECTED_SURVEY) as SurveyApi.Survey?
            }
        }
        when (challenge) {
            Challenge.SURVEY -> setContentView(R.layout.survey_list_activity_survey)
            Challenge.SHOOT -> setContentView(R.layout.survey_list_activity_shoot)
            else -> throw IllegalArgumentException("Unknown survey type $challenge")
        }
        // Injection must come before the first use of an injected field,
        // toolbarHelper.setupToolbar.
        App.presenterFor(this).inject(this)

        recyclerView = findViewById(R.id.content_container)
        emptyView = findViewById(R.id.emptyView)
        toolbarHelper.setupToolbar()
        setUpTutorialBanner()

        // The listener's pageStream emits the page numbers that drive the subscription below.
        loadingScrollListener = EndlessScrollListener.attach(recyclerView)
        recyclerView.adapter = adapter

        if (challenge == Challenge.SHOOT) {
            supportActionBarOrThrow.run {
                setTitle(R.string.bonus_title_shoot)
            }
        }

        // concatMap runs one page request at a time, in order. A failed request is reported,
        // finishLoading lets the listener ask again, and Observable.empty() swallows the error so
        // the outer stream stays subscribed.
        loadingScrollListener.pageStream
            .concatMap { page ->
                bindToolbar(loadSurveyPage(page), toolbarHelper)
                    .compose(bindToLifecycle())
                    .doOnError {
                        DefaultErrorHandler.create(this).call(it)
                        loadingScrollListener.finishLoading()
                    }
                    .onErrorResumeNext(Observable.empty())
            }
            .doOnNext {
                // Runs for each page before showSurveys, but the guard in setUpGmoSurveys makes it
                // act only once.
                setUpGmoSurveys()
            }
            .subscribe({
                showSurveys(it)
            }, DefaultErrorHandler.create(this))
    }

    /**
     * Created lazily on the first menu inflation.
     */
    private val menuHandler by lazy { NotificationsMenuHandler(this) }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuHandler.inflateMenu(menu)
        return true
    }

    // NotificationBadgeController invalidates the menu when the count changes; the badge is set here.
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // The badge number comes from LocationProvider.getBadgeCount each time the menu is
        // prepared.
        menuHandler.updateBadge(menu, LocationProvider.getBadgeCount())
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops the feature collection, and clearing the field keeps the reference from
        // outliving the activity.
        pendingJob?.cancel()
        pendingJob = null
        customTabsPrefetchManager.disconnect()
    }

    override fun onResume() {
        super.onResume()
        // Badge observation restarts on every resume.
        notificationsHandler.observeBadgeCount()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // A null pendingSurvey is saved too, and onCreate then restores null.
        outState.putSerializable(KEY_SELECTED_SURVEY, pendingSurvey)
    }
}
