/*
 * Links a bidder to its ad unit, configs and auction callbacks; builder holds its result.
 */
package ads.bidding

import app.ads.AdUnit2
import app.ads.AdUnitConfig
import app.ads.BidderConfig as BidderConfig2

class BidderConfig(
  val adUnit: AdUnit2,
  val adUnitConfig: AdUnitConfig,
  val adServerConfig: BidderConfig2,
  val onSuccess: ()->Unit,
  val onFailure:()->Unit
) {
  var builder: BuilderHolder? = null
}
