/*
 * Resolves a bidder by source type and a server config by name.
 */
package ads.bidding

import app.ads.BidderConfig as BidderConfig2
import app.ads.BidderSource

interface ConfigSource {
  fun getBidder(serverType: BidderSource): Bidder?
  fun getServerConfig(name: String): BidderConfig2?
}
