/*
 * Builds the application's object graph by hand: each dependency is a lazy property, created on
 * first access and then reused, and creating one also creates whatever it needs (reading
 * adRequestFactory, for example, builds requestBuilder, sessionManager, eventTracker,
 * networkComponent and configRef). Because objects are built on demand, declaration order does not
 * matter. Every config consumer built here gets the same configRef instance.
 */
package app.ads.bridge

import java.util.concurrent.atomic.AtomicReference

import org.json.JSONObject

/**
 * Dagger-like manual DI implementation.
 */
class AppComponentImpl(
    androidComponent: AndroidComponent,
    executorComponent: ExecutorComponent,
    privacyComponent: PrivacyComponent,
) : ApplicationComponent {

    /**
     * Private and only used by downloadManager, so it is not exposed through ApplicationComponent.
     */
    private val cacheStore by lazy { CacheStore(androidComponent.context) }

    override val privacyManager by lazy { privacyComponent.privacyManager }

    /**
     * Reading this also creates downloadManager, contextStorage, configRef, localSettings,
     * clockProvider and prefsStore if they do not exist yet.
     */
    override val networkComponent by lazy {
        NetworkComponent(
            context = androidComponent.context,
            downloadManager = downloadManager,
            contextStorage = contextStorage,
            configRef = configRef,
            publisherId = androidComponent.sharedPreferences,
            localSettings = localSettings,
            clockProvider = clockProvider,
            prefsStore = prefsStore,
            privacyProvider = privacyComponent.privacyManager,
        )
    }

    override val eventTracker by lazy {
        EventTracker(
            requestExecutor = executorComponent.requestExecutor,
            metricsCollector = metricsCollector,
            contextStorage = contextStorage,
            localSettings = localSettings,
            networkMonitor = androidComponent.connectivityProvider,
            clockProvider = executorComponent.backgroundExecutor,
        )
    }

    override val adRequestFactory by lazy {
        AdRequestFactory(requestBuilder, sessionManager, eventTracker, networkComponent, configRef)
    }

    override val localSettings by lazy { LocalSettings() }

    override val prefsStore by lazy { ImageBindingAdapter(androidComponent.sharedPreferences) }

    override val contextStorage by lazy { ContextStorage(androidComponent.context) }

    override val downloadManager by lazy {
        JobHandler(
            context = androidComponent.context,
            storageProvider = androidComponent.storage,
            cacheStore = cacheStore,
            dispatcherProvider = androidComponent.dispatcher,
        )
    }

    override val sessionManager by lazy { SessionManager(androidComponent.context, configRef) }

    private val metricsCollector by lazy { MetricsCollector() }

    /**
     * Reads the JSON stored under "config", using "{}" when the key is missing or null. Malformed
     * or unreadable data is printed and replaced by an empty object, so this property does not
     * throw on bad config. The result is wrapped once in an AtomicReference, so its contents can
     * be replaced atomically while every holder keeps the same reference.
     */
    override val configRef by lazy {
        val config = try {
            JSONObject(androidComponent.sharedPreferences.getString("config", "{}") ?: "{}")
        } catch (e: Exception) {
            e.printStackTrace()
            JSONObject()
        }
        AtomicReference(BaseActivity(config))
    }

    override val requestBuilder by lazy {
        RequestBuilder(
            requestExecutor = executorComponent.requestExecutor,
            sessionManager = sessionManager,
            eventTracker = eventTracker,
            contextStorage = contextStorage,
            configRef = configRef,
            localSettings = localSettings,
        )
    }

    override val clockProvider by lazy { ClockProvider() }

    /**
     * Not an ApplicationComponent override; here it is only consumed by launchState.
     */
    val timerFactory by lazy { TimerFactory() }

    override val launchState by lazy {
        LaunchState(
            eventTracker = eventTracker,
            statsBuffer = statsBuffer,
            contextStorage = contextStorage,
            sessionManager = sessionManager,
            timerFactory = timerFactory,
            requestExecutor = executorComponent.requestExecutor,
        )
    }

    /**
     * A fresh StatsBufferConfig supplies the seven providers, and only contextStorage comes from
     * this graph.
     */
    override val statsBuffer by lazy {
        val statsConfig = StatsBufferConfig()
        StatsBuffer(
            bannerImpressionsProvider = statsConfig.bannerImpressionsProvider,
            interstitialImpressionsProvider = statsConfig.interstitialImpressionsProvider,
            rewardedImpressionsProvider = statsConfig.rewardedImpressionsProvider,
            durationTrackerProvider = statsConfig.durationTrackerProvider,
            sessionIndexProvider = statsConfig.sessionIndexProvider,
            contextStorageProvider = statsConfig.contextStorageProvider,
            sessionIdProvider = statsConfig.sessionIdProvider,
            contextStorage = contextStorage,
        )
    }
}
