/*
 * Starts the ad stack and shapes every Google ad request from shared state. initialize reads
 * manifest metadata and builds a config loader, then chains three asynchronous steps: the consent
 * request (skipped when the CMP flag is off), the remote config load, and Google Mobile Ads
 * initialization, with the caller's callback run at the end of that chain. The consent result, the
 * loaded config, registered mediators and bidder classes live in this singleton. applyTargeting
 * reads that state for each request, and serverLookup and requestCustomizer expose the same
 * lookups and request setup through interfaces.
 */
package app.ads

import android.app.Activity
import android.content.pm.PackageManager
import android.os.Bundle
import app.ads3.AdRequestHelper
import app.remoteconfig.ConfigLoader
import app.remoteconfig.ConfigLoaderFactory
import app.targeting.Targeting
import ads.AdNetwork
import ads.bidding.AdapterRegistrar
import ads.bidding.Bidder
import ads.bidding.BiddingConfigSource
import analytics2.FirebaseAnalyticsLogger
import analytics2.GamInitTracker
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import kotlin.reflect.KClass

/**
 * Central ads manager for initializing ads SDKs, loading configurations,
 * registering bidders, and coordinating ad requests.
 */
object AdsManager {
    /**
     * Stays null until a non-null config is loaded, so getAdUnit and getServerConfig return null
     * before then.
     */
    var config: PWConfig? = null
    private set

    /**
     * Null until a consent result or a child-directed config sets it; while null, requests get no
     * non-personalized extra.
     */
    private var personalizedAds:Boolean? = null

    // Analytics
    private var initTracker : GamInitTracker? = null

    // Config loading
    lateinit var configLoader: ConfigLoader
        /**
         * Replaced on every initialize call; reading it before the first call throws
         * UninitializedPropertyAccessException.
         */
        private set

    // Test mode
    private var testMode = false

    private val consentController = UmpConsentController()
    val globalTargeting = Targeting()

    /**
     * Overwritten by each initialize from the PWInitCMP manifest flag, which defaults to true.
     */
    private var cmpEnabled = true

    /**
     * Holds one class per source, so registering a second class for the same source replaces the
     * first.
     */
    private val bidderClasses = mutableMapOf<BidderSource, KClass<out Bidder>>()
    private val mediators = mutableListOf<AdRequestHelper>()

    private fun addTestTargetingIfEnabled(requestBuilder: AdManagerAdRequest.Builder) {
        if (testMode) requestBuilder.addCustomTargeting("app_test_ad", "true")
    }

    private fun setNonPersonalizedAdsIfNeeded(requestBuilder: AdManagerAdRequest.Builder) {
        // When no consent result is known, no extras are added and the request keeps its default
        // treatment.
        if(personalizedAds == null) return

        // Only an explicit false adds the npa=1 extras bundle for the AdMob adapter; true adds
        // nothing.
        if(!(personalizedAds as Boolean)) {
            val extras = Bundle()
            extras.putString("npa", "1")
            requestBuilder.addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
        }
    }

    private fun initializeGoogleMobileAds(config: PWConfig?, activity: Activity, callback: (()->Unit)?) {
        var isChildDirected = false
        if(config != null)
            isChildDirected = config.app?.childDirected ?: false

        // The child-directed and under-age tags are set together before initialize, so the SDK
        // starts with them already applied.
        if(isChildDirected) {
            val requestConfiguration = MobileAds.getRequestConfiguration().toBuilder()
                .setTagForChildDirectedTreatment(RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE)
                .setTagForUnderAgeOfConsent(RequestConfiguration.TAG_FOR_UNDER_AGE_OF_CONSENT_TRUE).build()
            MobileAds.setRequestConfiguration(requestConfiguration)
        }

        // The caller's callback runs inside the SDK completion listener, after the gamInit event
        // carrying the init status is published.
        MobileAds.initialize(activity) { initStatus ->
            PWChannelRegistry.publish("gamInit", false, null, data = mapOf(
                "status" to initStatus
            ))
            callback?.invoke()
        }
    }

    /** Request consent from the user and return the result in the callback */
    private fun requestConsent(
        activity: Activity,
        callback: (()->Unit)?,
    ) {
        // With the CMP disabled, personalizedAds and the mediators are left untouched and the next
        // step starts at once.
        if(!cmpEnabled) {
            callback?.invoke()
            return
        }

        consentController.requestConsent(activity, ConsentCallback(callback))
    }

    /**
     * Passed to the consent controller as a plain (Boolean) -> Unit so the result can update this
     * singleton's state.
     */
    private class ConsentCallback(private val callback: (() -> Unit)?) : (Boolean) -> Unit {
        override fun invoke(consentOptained: Boolean) {
            onConsentResult(consentOptained)
        }

        /**
         * Mediators are updated and personalizedAds is stored before the callback runs, so the
         * config load that follows sees the consent result.
         */
        private fun onConsentResult(consentOptained: Boolean) {
            // Report consent to all registered mediators
            propagateConsent(consentOptained)

            // Remember whether ads may be personalized
            personalizedAds = consentOptained

            PWChannelRegistry.publish("ump", false, null, data = mapOf(
                "result" to consentOptained
            ))

            callback?.invoke()
        }
    }

    /**
     * Each AdapterRegistrar call performs the registration as it runs, and its Boolean result is
     * published per network name; AdColony receives the Application rather than a plain context.
     */
    private fun logAdNetworks(activity: Activity) {
        val context = activity.applicationContext
        val isAmazonConfigured = AdapterRegistrar.registerAmazon(context)
        val isPrebidConfigured = AdapterRegistrar.registerPrebid(context)
        val isMetaConfigured = AdapterRegistrar.registerMeta(context)
        val isAdColonyConfigured = AdapterRegistrar.registerAdColony(activity.application)
        val isAppLovinConfigured = AdapterRegistrar.registerAppLovin(context)
        val isChartboostConfigured = AdapterRegistrar.registerChartboost(context)
        val isFyberConfigured = AdapterRegistrar.registerFyber(context)
        val isIronSourceConfigured = AdapterRegistrar.registerIronSource(context)
        val isVungleConfigured = AdapterRegistrar.registerVungle(context)
        val isPangleConfigured = AdapterRegistrar.registerPangle(context)
        PWChannelRegistry.publish("adNetworksRegistration", false, null, data = mapOf(
            "AdColony" to isAdColonyConfigured,
            "Amazon" to isAmazonConfigured,
            "AppLovin" to isAppLovinConfigured,
            "Chartboost" to isChartboostConfigured,
            "Fyber" to isFyberConfigured,
            "IronSource" to isIronSourceConfigured,
            "Meta" to isMetaConfigured,
            "Pangle" to isPangleConfigured,
            "Prebid" to isPrebidConfigured,
            "Vungle" to isVungleConfigured))
    }

    fun applyTargeting(requestBuilder: AdManagerAdRequest.Builder) {
        // Set Non-Personalized Ads when the user did not provide consent
        setNonPersonalizedAdsIfNeeded(requestBuilder)

        // Mediators configure the builder after the non-personalized extra is set and before the
        // test key-value is added.
        for (mediator in mediators) mediator.configure(requestBuilder)

        // Set for test mode
        addTestTargetingIfEnabled(requestBuilder)
    }

    /** Report user consent to all registered Mediators */
    fun propagateConsent(userConsent: Boolean) {
        for (mediator in mediators) mediator.setPersonalizedAds(userConsent)
    }

    /** Creates an instance of the bidder registered for the given server type. */
    fun createBidder(serverType: BidderSource): Bidder? {
        // An unregistered source yields null; otherwise each call builds a new instance through
        // the public no-argument constructor.
        val clazz = bidderClasses[serverType] ?: return null
        return clazz.java.newInstance()
    }

    /**
     * Initializes the ads SDK by requesting user consent, loading the remote
     * configuration and initializing Google Mobile Ads, then calling the
     * provided callback once ready.
     */
    fun initialize(
        publisherId: String,
        appId: String,
        activity: Activity,
        callback: (()->Unit)?,
    ) {
        // Analytics
        if(initTracker == null) {
            // The tracker is created and the SDK init is tracked only once, while later initialize
            // calls still repeat every step below.
            val logger = FirebaseAnalyticsLogger(context = activity.applicationContext)
            initTracker = GamInitTracker(logger = logger)
            initTracker!!.trackSdkInit()
        }

        logAdNetworks(activity)

        // A missing metadata bundle becomes an empty Bundle, so every setting below falls back to
        // its default.
        val bundle = activity.packageManager.getApplicationInfo(activity.packageName, PackageManager.GET_META_DATA).metaData ?: Bundle()
        val skipCache = bundle.getBoolean("PWInitSkipCache", false)
        val oldFormat = bundle.getBoolean("PWInitOldFormat", false)
        val gitBranch = bundle.getString("PWInitGitBranch")
        val gitToken = bundle.getString("PWInitGitToken")

        var env = "config"
        var site = ""
        // appId is split on colons: "news:staging" gives site "news" and env "staging"; "news"
        // alone sets site and then throws on index 1, leaving env "config"; "a:b:c" ignores "c".
        try {
            site = appId.split(":")[0]
            env = appId.split(":")[1]
        } catch (e: IndexOutOfBoundsException) { }

        // The first letter is upper-cased so "ramp" matches the Ramp constant; a missing or
        // unknown name makes valueOf throw, and Ramp is used instead. The two environment settings
        // below follow the same rule with Production as the default.
        val backendStr = (bundle.getString("PWInitBackend") ?: "").replaceFirstChar { char -> char.uppercase() }
        val backend = try { PWConfigFileMetadata.Backend.valueOf(backendStr) } catch (e: Exception) { PWConfigFileMetadata.Backend.Ramp }
        val rampEnvStr = (bundle.getString("PWInitRampEnvironment") ?: "").replaceFirstChar { char -> char.uppercase() }
        val rampEnv = try { PWConfigFileMetadata.RampEnvironment.valueOf(rampEnvStr) } catch (e: Exception) { PWConfigFileMetadata.RampEnvironment.Production }
        val prebidEnvStr = (bundle.getString("PWInitPrebidEnvironment") ?: "").replaceFirstChar { char -> char.uppercase() }
        val prebidEnv = try { PWConfigFileMetadata.PrebidEnvironment.valueOf(prebidEnvStr) } catch (e: Exception) { PWConfigFileMetadata.PrebidEnvironment.Production }
        cmpEnabled = bundle.getBoolean("PWInitCMP", true)

        val fileMetadata = PWConfigFileMetadata(
            publisherId = publisherId,
            appId = site,
            version = env,
            skipCache = skipCache,
            oldFormat = oldFormat,
            backend = backend,
            gitBranch = gitBranch,
            gitToken = gitToken,
            rampEnvironment = rampEnv,
            prebidEnvironment = prebidEnv,
        )

        // The loader is built from the metadata assembled above.
        configLoader = ConfigLoaderFactory.create(c = activity.applicationContext, metadata = fileMetadata)

        // Request consent first, then load the remote config
        requestConsent(activity) {
            // Loading starts only once the consent step has finished, whether consent ran or was
            // skipped.
            configLoader.load(ConfigLoadCallback(activity, callback))
        }
    }

    private class ConfigLoadCallback(private val activity: Activity,
                                     private val callback: (()->Unit)?
    ) : (PWConfig?) -> Unit {
        override fun invoke(config: PWConfig?) {
            onConfigLoaded(config)
        }

        private fun onConfigLoaded(config: PWConfig?) {
            // A null config ends initialization here: Google Mobile Ads is not initialized, but the
            // caller's callback still runs.
            if(config == null) {
                callback?.invoke()
                return
            }
            // Stored before the child-directed check and SDK initialization, so lookups work by
            // the time the caller's callback runs.
            AdsManager.config = config

            // Disable personalized ads for child-directed apps
            val isChildDirected = config.app?.childDirected ?: false
            // A child-directed config overrides any consent the user gave: requests become
            // non-personalized and mediators are told there is no consent.
            if(isChildDirected) {
                personalizedAds = false
                propagateConsent(false)
            }

            initializeGoogleMobileAds(config, activity, callback)
        }
    }

    /**
     * Registers an ad network mediator.
     * Mediators are used to configure ad requests and propagate consent.
     */
    @Throws(IllegalAccessException::class, InstantiationException::class)
    fun registerMediator(mediatorClass: KClass<out AdRequestHelper>, mediatorType: AdNetwork) {
        // Needs a public no-argument constructor and throws the declared exceptions otherwise.
        // Registering the same class twice adds two separate mediators.
        val mediator = mediatorClass.java.newInstance()

        // Each new mediator is reset before it is added, so it joins the list from its reset
        // state.
        mediator.reset()
        this.mediators.add(mediator)
    }

    fun registerBidder(bidderClass: KClass<out Bidder>, serverType: BidderSource) {
        bidderClasses[serverType] = bidderClass
    }

    fun setTestMode(state: Boolean) { testMode = state }

    fun getAdUnit(name: String): AdUnit2? {
        // Returns the first ad unit with a matching name, or null when nothing matches or no
        // config is loaded yet.
        return config?.adUnits?.firstOrNull { unit -> unit.name == name }
    }

    fun getServerConfig(name: String): BidderConfig? {
        return config?.serverConfigs?.firstOrNull { conf -> conf.name == name }
    }

    /**
     * Delegates to this singleton, so bidding code sees the current config and the registered
     * bidder classes.
     */
    val serverLookup: BiddingConfigSource = object : BiddingConfigSource {
        override fun getAdUnit(name: String) = this@AdsManager.getAdUnit(name)
        override fun getServerConfig(name: String) = this@AdsManager.getServerConfig(name)
        override fun getBidder(serverType: BidderSource) = createBidder(serverType)
    }

    /**
     * Lets request builders outside this object receive the same consent, mediator and test-mode
     * setup as applyTargeting.
     */
    val requestCustomizer: MediatorsProvider = object : MediatorsProvider {
        override fun customize(requestBuilder: AdManagerAdRequest.Builder) {
            applyTargeting(requestBuilder)
        }
    }
}
