/*
 * Base bidder holding its config; setParams reads that lateinit config, so it must be set first.
 */
package ads.bidding

open class Bidder() {
  open lateinit var config : BidderConfig

  var params: Map<String, Any?>? = null
    private set


  open fun setParams(p: Map<String, Any?>) {
    val modifiedParams = HashMap(p);
    modifiedParams["bidderAdUnit"] = config.adUnitConfig.adUnitId
    this.params = modifiedParams
  }

  open fun reset() {
  }

  companion object {
  }

}
