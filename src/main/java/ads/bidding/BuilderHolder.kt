/*
 * Wraps an AdManagerAdRequest.Builder so a winning bidder's request can be passed on.
 */
package ads.bidding

import com.google.android.gms.ads.admanager.AdManagerAdRequest

class BuilderHolder(val builder: AdManagerAdRequest.Builder)
