/*
 * Loads and shows a full-screen Ad Manager ad through a small state machine, publishing an
 * analytics event to PWChannelRegistry at each failure and milestone. Construction looks up the ad
 * unit in the bidding config and checks its mode, and only then moves to Prepared. loadAd stores
 * targeting params and, from Prepared, runs a bid auction whose request builder gets mediator
 * customisation and merged targeting before going to the subclass's performLoad; the result sets
 * Loaded or Failed and notifies the listener. Subclasses show through showIfAvailable and install
 * createFullScreenCallback to forward show events. eventParams is shared context copied into every
 * published event.
 */
package app.ads2

import app.remoteconfig.AdMode
import app.ads.AdUnit2
import app.ads.AdsManager
import app.ads.PWChannelRegistry
import app.ads.MediatorsProvider
import ads.bidding.BidAuction
import ads.bidding.BiddingConfigSource
import app.targeting.Targeting
import app.targeting.TargetingMap
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest

open class FullScreenAd(
    adUnitName: String,
    val listener: Listener?,
    private val mode: AdMode,
    private val configProvider: BiddingConfigSource,
    private val mediatorsProvider: MediatorsProvider,
) {

    /**
     * Moves None to Prepared in init, then Prepared to Loading to Loaded or Failed in unsafeLoad;
     * no code in this class sets it back to Prepared, so a second loadAd is refused by
     * checkPrepared.
     */
    enum class State { None, Prepared, Loading, Loaded, Failed }

    var state: State = State.None
    val targeting: Targeting = Targeting()
    /**
     * Null when the config has no unit with this name; every step that needs it then publishes
     * adInitError and stops.
     */
    private var adUnit: AdUnit2? = configProvider.getAdUnit(adUnitName)
    /**
     * Missing unit values become empty strings or an empty map; unsafeLoad adds "load targeting"
     * to this shared map, while per-request timestamps only go into copies.
     */
    var eventParams: MutableMap<String, Any> = mutableMapOf(
        "adMode" to (adUnit?.mode?.name ?: ""),
        "adName" to (adUnit?.name ?: ""),
        "gadUnitId" to (adUnit?.gadUnitId ?: ""),
        "config targeting" to (adUnit?.targeting ?: emptyMap<String, String>()),
    )
        private set
    var loadParams: Map<String, String>? = null
        private set
    var requestTimestamp: Long = 0
        private set

    val isLoaded: Boolean get() = state == State.Loaded

    /**
     * Declared after the property initialisers, so adUnit and eventParams are set before prepare
     * may publish with them.
     */
    init {
        prepare()
    }

    /**
     * Publishes adInitError on every call that finds no unit; callers treat null as a signal to
     * stop.
     */
    private fun requireAdUnit(): AdUnit2? {
        if (adUnit == null) {
            PWChannelRegistry.publish("adInitError", true, eventParams,
                mutableMapOf("error" to "adUnit Not Found"))
        }
        return adUnit
    }

    /**
     * On mismatch the state stays None, so a later loadAd fails checkPrepared.
     */
    private fun validateMode(adUnit: AdUnit2): Boolean {
        if (adUnit.mode != mode) {
            PWChannelRegistry.publish("adInitError", true, eventParams, mutableMapOf(
                "error" to "wrong adUnit mode",
                "mode required" to mode.name,
                "mode present in config" to adUnit.mode.name,
            ))
            return false
        }
        return true
    }

    private fun checkLoaded(): Boolean {
        if (state != State.Loaded) {
            PWChannelRegistry.publish("adLoadError", true, eventParams,
                mutableMapOf("error" to "ad not loaded, can't be shown"))
            return false
        }
        return true
    }

    private fun checkPrepared(): Boolean {
        if (state != State.Prepared) {
            PWChannelRegistry.publish("adLoadError", true, eventParams,
                mutableMapOf("error" to "ad not prepared to be loaded"))
            return false
        }
        return true
    }

    private fun prepare() {
        val adUnit = requireAdUnit() ?: return
        if (!validateMode(adUnit)) return
        state = State.Prepared
    }

    protected open fun performLoad(
        adUnitId: String, request: AdManagerAdRequest,
        onResponse: (String) -> Unit, onError: (LoadAdError) -> Unit,
    ) { throw NullPointerException() }

    // onComplete receives null when the ad loaded, or the load error otherwise.
    protected fun unsafeLoad(onComplete: ((LoadAdError?) -> Unit)? = null) {
        // Only presence is rechecked here, not the mode.
        val adUnit = requireAdUnit() ?: run { state = State.Failed; return }
        eventParams["load targeting"] = loadParams ?: emptyMap<String, String>()
        state = State.Loading
        // Request durations are measured from here. For example, a request at 1000 answered at
        // 1350 reports a duration of 350, in PWChannelRegistry.now() units.
        requestTimestamp = PWChannelRegistry.now()
        // A copy, so requestTimestamp stays out of the shared eventParams.
        val adInitParams = HashMap(eventParams)
        adInitParams["requestTimestamp"] = requestTimestamp

        val auction = BidAuction(adUnit.name, configProvider).also {
            it.requestParams = adInitParams
        }
        // Runs after bidding ends; without a winning builder a plain request builder is used.
        auction.startBidding {
            val builder = auction.winningBuilder?.builder ?: AdManagerAdRequest.Builder()
            mediatorsProvider.customize(builder)
            // Targets are layered as config, then load params, then global, then this instance.
            // forEach returns Unit, so run ignores it and builds from the builder the loop filled.
            val builtRequest = Targeting()
                .addTargets(adUnit.targeting)
                .addTargets(loadParams)
                .merge(AdsManager.globalTargeting)
                .merge(targeting)
                .targets
                .forEach { (key, value) -> builder.addCustomTargeting(key, value) }
                .run { builder.build() }
            // State is set before the listener is called, so the listener already sees isLoaded;
            // onComplete is invoked last with null on success or the error.
            performLoad(adUnit.gadUnitId, builtRequest, { response ->
                state = State.Loaded
                onRequestSucceeded(response)
                listener?.onAdLoaded(this)
                onComplete?.invoke(null)
            }, {
                state = State.Failed
                onRequestFailed(it)
                listener?.onAdLoadFailed(this)
                onComplete?.invoke(it)
            })
        }
    }

    /**
     * Each event goes first to the overridable hook, then to the listener; impressions also
     * publish gamImpression carrying the last request's timestamp.
     */
    protected fun createFullScreenCallback() = object : FullScreenContentCallback() {
        override fun onAdDismissedFullScreenContent() {
            onAdDismissed()
            listener?.onAdDismissed(this@FullScreenAd)
        }
        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
            onAdShowFailed()
            listener?.onAdShowFailed(this@FullScreenAd)
        }
        override fun onAdImpression() {
            onAdImpressed()
            // Shadows the field with a copy so the timestamp is not added to the shared map.
            val eventParams = HashMap(eventParams)
            eventParams["requestTimestamp"] = requestTimestamp
            PWChannelRegistry.publish("gamImpression", false, eventParams, mutableMapOf(
                "timestamp" to PWChannelRegistry.now(),
            ))
            listener?.onAdImpression2(this@FullScreenAd)
        }
        override fun onAdShowedFullScreenContent() {
            onAdShown()
            listener?.onAdShown(this@FullScreenAd)
        }
    }

    /**
     * storeLoadParams runs before the Prepared check, so loadParams is replaced even when the load
     * is refused.
     */
    open fun loadAd(params: TargetingMap) {
        if (!storeLoadParams(params)) return
        if (!checkPrepared()) return
        unsafeLoad()
    }

    private fun storeLoadParams(params: TargetingMap): Boolean {
        loadParams = params.targets
        return true
    }

    /**
     * Loads with a default-constructed TargetingMap as the load params.
     */
    fun loadWithDefaults() = loadAd(TargetingMap())

    protected open fun onAdShown() { throw NullPointerException() }
    protected open fun onAdShowFailed() {}
    protected open fun onAdImpressed() {}
    protected open fun onAdDismissed() {}

    private fun onRequestFailed(error: AdError) {
        val eventParams = HashMap(eventParams)
        eventParams["requestTimestamp"] = requestTimestamp
        val now = PWChannelRegistry.now()
        PWChannelRegistry.publish("gamRequestFail", true, eventParams, mutableMapOf(
            "error" to error,
            "timestamp" to now,
            "duration" to (now - requestTimestamp),
        ))
    }

    private fun onRequestSucceeded(response: String) {
        val eventParams = HashMap(eventParams)
        eventParams["requestTimestamp"] = requestTimestamp
        val now = PWChannelRegistry.now()
        PWChannelRegistry.publish("gamRequestSuccess", false, eventParams, mutableMapOf(
            "response" to response,
            "timestamp" to now,
            "duration" to (now - requestTimestamp),
        ))
    }

    /**
     * Publishes adLoadError when not Loaded or when the subclass reports no ad object;
     * presentationHandler runs only when both checks pass.
     */
    protected fun showIfAvailable(isAdAvailable: () -> Boolean, presentationHandler: () -> Unit) {
        if (!checkLoaded()) return
        if (!isAdAvailable()) {
            PWChannelRegistry.publish("adLoadError", true, eventParams, mutableMapOf(
                "error" to "ad internal representation not prepared",
            ))
            return
        }
        presentationHandler()
    }

    /**
     * Publishes an adReward event with the shared context plus the reward type and amount.
     */
    protected fun trackReward(type: String, amount: Int) {
        PWChannelRegistry.publish("adReward", true, eventParams, mutableMapOf(
            "type" to type,
            "amount" to amount,
        ))
    }

    /**
     * Implementers must handle load success, load failure, show failure and rewards; the other
     * callbacks default to doing nothing.
     */
    interface Listener {
        fun onAdLoaded(ad: FullScreenAd)
        fun onAdLoadFailed(ad: FullScreenAd)
        fun onAdShown(ad: FullScreenAd) {}
        fun onAdShowFailed(ad: FullScreenAd)
        fun onAdImpression2(ad: FullScreenAd) {}
        fun onAdDismissed(ad: FullScreenAd) {}
        fun onReward(ad: FullScreenAd, type: String, amount: Int)
    }
}
