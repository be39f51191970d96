/*
 * Sends the user to the next demographics step based on a stored status record, and exposes that
 * record as a coroutine Flow or an RxJava Observable that re-emit whenever its preference key
 * changes. Routing reads the essential, basic and supplementary completion flags: launchSurvey
 * falls back to launchDemographics, which in turn falls back to the essential intro.
 * updateDemographicsStatus edits the record by reading, changing and writing it back under the
 * instance lock.
 */
package com.fendanix.android.ui.survey.demographics

import android.content.Context
import android.content.SharedPreferences
import app.survey2.DemographicsPrompt
import app.user.data.UserApi.DemographicSurveys
import com.fendanix.android.analytics.AnalyticsTracker
import com.fendanix.android.cashback.data.prefs.UserPrefs
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import rx.Emitter
import rx.Observable
import rx.functions.Action1

class DemographicsHelper(private val userPrefs: UserPrefs) {

    private fun startBasicDemographics(context: Context) {
        AnalyticsTracker.trackDemogsStage2Start()
        DemographicsIntroActivity.start(context, DemographicsPrompt.basicPrompt(), false)
    }

    private fun startDemographicsProxy(context: Context) {
        AnalyticsTracker.trackDemogsStage2Start()
        DemographicsProxyActivity.start(context, getDemographicsStatus().basic.id, false)
    }

    private fun startDemographicsProxyDefault(context: Context) {
        DemographicsProxyActivity.start(context, getDemographicsStatus().supplementary.id, true)
    }

    fun startEssentialDemographics(context: Context) {
        AnalyticsTracker.trackDemogsStage1Start()
        DemographicsIntroActivity.start(context, DemographicsPrompt.essentialPrompt(), false)
    }

    fun startOnboarding(context: Context) {
        // isBasicCompleted reads the essential stage's flag, so a user who has not finished the
        // essential stage gets the essential intro here.
        if (!isBasicCompleted()) {
            startEssentialDemographics(context)
        } else {
            startBasicDemographics(context)
        }
    }

    fun launchDemographics(context: Context) {
        if (!isBasicCompleted()) {
            startEssentialDemographics(context)
        } else {
            startDemographicsProxy(context)
        }
    }

    /**
     * Example: with essential done but basic not, isEssentialCompleted is false, so this goes
     * through launchDemographics to the proxy with the basic survey id; with both done it opens
     * the proxy for the supplementary survey with the flag set to true.
     */
    fun launchSurvey(context: Context) {
        if (!isEssentialCompleted()) {
            launchDemographics(context)
        } else {
            startDemographicsProxyDefault(context)
        }
    }

    /**
     * Emits the current record first when it is not null, then a fresh read each time the
     * demographicsStatus key changes; a value the channel cannot take is dropped by trySend, and
     * the listener is removed when collection ends.
     */
    fun statusFlow(): Flow<DemographicSurveys> = callbackFlow {
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
            if (key == "demographicsStatus") {
                trySend(userPrefs.demographicsStatus())
            }
        }
        userPrefs.demographicsStatus()?.let {
            trySend(it)
        }
        userPrefs.get().registerOnSharedPreferenceChangeListener(listener)

        awaitClose {
            userPrefs.get().unregisterOnSharedPreferenceChangeListener(listener)
        }
    }

    fun observeDemographicsStatus(): Observable<DemographicSurveys?> {
        // BUFFER keeps every change for a subscriber that consumes slowly.
        return Observable.create(::registerStatusListener, Emitter.BackpressureMode.BUFFER)
                .startWith(userPrefs.demographicsStatus())
    }

    private fun registerStatusListener(emitter: Emitter<DemographicSurveys>) {
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
            if (key == "demographicsStatus") {
                emitter.onNext(userPrefs.demographicsStatus())
            }
        }
        userPrefs.get().registerOnSharedPreferenceChangeListener(listener)
        // Unsubscribing removes the listener.
        emitter.setCancellation {
            userPrefs.get().unregisterOnSharedPreferenceChangeListener(listener)
        }
    }

    /**
     * The lock is this helper instance, so calls through the same instance cannot interleave their
     * read, change and write; the action has to change the record in place, because that same
     * object is written back.
     */
    @Synchronized
    fun updateDemographicsStatus(action: Action1<DemographicSurveys>) {
        val surveys = userPrefs.demographicsStatus()
        action.call(surveys)
        userPrefs.demographicsStatus(surveys)
    }

    fun getDemographicsStatus(): DemographicSurveys = userPrefs.demographicsStatus()

    fun isBasicCompleted(): Boolean = getDemographicsStatus().essential.completed

    /**
     * True only when all three flags are set: essential, basic and supplementary.
     */
    fun isExtendedCompleted(): Boolean =
            isEssentialCompleted() && getDemographicsStatus().supplementary.completed

    fun isEssentialCompleted(): Boolean = isBasicCompleted() && getDemographicsStatus().basic.completed
}
