/*
 * Looks up an ad unit by name; a null result leaves an auction with no bidders.
 */
package ads.bidding

import app.ads.AdUnit2

interface AdUnitSource {
  fun getAdUnit(name: String): AdUnit2?
}
