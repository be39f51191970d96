/*
 * Runs one bidding round for a named ad unit. Each of the unit's configs that resolves to a server
 * config and a bidder yields a Bidder. startBidding counts a tracker up once per bidder, and each
 * bidder's success or failure callback counts it back down. On completion the first bidder holding
 * a builder becomes winningBuilder, then the caller's callback runs.
 */
package ads.bidding

import app.ads.AdUnit2
import app.ads.BiddingTracker
import app.ads.PWChannelRegistry
import app.ads.Strategy

class BidAuction {
  private val bidders = ArrayList<Bidder>()
  private val auction = BiddingTracker()
  private var hasStarted = false
  private lateinit var onBidLoaded: () -> Unit
  private val adUnit: AdUnit2?
  var winningBuilder: BuilderHolder? = null
    private set

  var requestParams: Map<String, Any> = HashMap()
    set(value) {
      field = value
      bidders.forEachIndexed { idx, b ->
        val modifiedParams = HashMap(value);
        modifiedParams["bidderIndex"] = idx
        b.setParams(modifiedParams);
      }
    }

  constructor(adUnitName: String, configProvider: BiddingConfigSource) {
    adUnit = configProvider.getAdUnit(adUnitName)
    adUnit?.adUnitConfigs?.forEach { adUnitConfig ->
      val bidderConfig = configProvider.getServerConfig(adUnitConfig.serverConfig);
      if (bidderConfig != null) {
        val bidder = configProvider.getBidder(bidderConfig.bidderSource)
        if (bidder != null) {
          bidder.config = BidderConfig(
            adUnit,
            adUnitConfig,
            bidderConfig,
            onSuccess = { onSuccess() },
            onFailure = { onFailure() }
          )
          bidders.add(bidder)
        }
      }
    }
  }

  private fun completeBidding() {
    val adUnit = this.adUnit ?: return
    val successfulBidders = getSuccessfulBidders()
    if (successfulBidders.size > 0) {
      // A missing strategy counts as Priority; any other strategy leaves winningBuilder as it was.
      when (adUnit.strategy ?: Strategy.Priority) {
        Strategy.Priority -> winningBuilder = selectWinner(successfulBidders)
        else -> {}
      }
    }
    onBidLoaded.invoke()
  }

  fun getSuccessfulBidders() : List <Bidder> {
    // Bidders keep the order of the ad unit's configs, so selectWinner's first-element rule works
    // as a priority order.
    return bidders.filter { b -> b.config.builder != null };
  }

  fun startBidding(runnable: () -> Unit) {
    // bidding runs only once per auction
    if (hasStarted) return
    hasStarted = true
    val startTime = PWChannelRegistry.now()
    PWChannelRegistry.publish("biddingStart", false, requestParams, mapOf("timestamp" to startTime))
    // This is stored before the completion handler is registered because completeBidding reads
    // this lateinit callback, which would throw if it were unset.
    this.onBidLoaded = runnable;
    for (b in bidders) {
      auction.increment()
      b.reset();
    }

    auction.onComplete {
      completeBidding();
      val stopTime = PWChannelRegistry.now()
      PWChannelRegistry.publish("biddingEnd", false, requestParams, mapOf("timestamp" to stopTime, "duration" to stopTime - startTime))

    }
  }

  // takes the builder of the first successful bidder
  fun selectWinner(successfulBidders: List<Bidder>): BuilderHolder {
    return successfulBidders[0].config.builder!!
  }

  private fun onSuccess() {
    auction.decrement();
  }

  private fun onFailure() {
    auction.decrement();
  }
}
