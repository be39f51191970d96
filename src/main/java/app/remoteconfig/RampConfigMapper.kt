/*
 * Maps the remote config JSON onto RampConfig and its parts. Required keys use the throwing
 * getters, so a missing one aborts the whole parse with a JSONException. Optional keys go through
 * the safeOpt helpers, which turn a missing or mistyped value into null. An unknown enum string
 * drops only that ad unit, refresh block or bid to null.
 */
package app.remoteconfig

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

fun parseConfig(json: JSONObject): RampConfig {
    // settings is required; without it, getJSONObject throws and no config is produced.
    val settings = parseSettings(json.getJSONObject("settings"))

    // An absent or non-array adUnits yields an empty list, but an element that is not an object
    // still throws.
    val adUnitsArray = json.safeOptJSONArray("adUnits")
    val adUnits = if (adUnitsArray == null) {
        emptyList()
    } else {
        (0 until adUnitsArray.length()).map { i ->
            parseAdUnit(adUnitsArray.getJSONObject(i))
        }.toList()
    }

    return RampConfig(settings, adUnits)
}

private fun parseSettings(json: JSONObject): GlobalSettings {
    // Only publisherId is mandatory; missing string fields become empty strings, while coppa, geo
    // and timeout stay null.
    return GlobalSettings(
        publisherId = json.getInt("publisherId"),
        gamAppId = json.safeOptString("gamAppId") ?: "",
        storeUrl = json.safeOptString("storeUrl") ?: "",
        coppa = json.safeOptBoolean("coppa"),
        geo = json.safeOptBoolean("geo"),
        timeout = json.safeOptInt("timeout"),
        amazon = parsePartnerConfig(json.safeOptJSONObject("amazon")),
        prebid = parsePartnerConfig(json.safeOptJSONObject("prebid"))
    )
}

private fun parsePartnerConfig(json: JSONObject?): BidderSettings? {
    // An absent partner block yields null; a present block without enabled is treated as disabled.
    if (json == null) return null
    return BidderSettings(
        enabled = json.safeOptBoolean("enabled") ?: false,
        id = json.safeOptString("id")
    )
}

private fun parseAdUnit(json: JSONObject): AdUnitConfig? {
    val alias = json.safeOptString("alias") ?: ""
    // unit itself is required, but an unrecognised value returns null for the whole unit rather
    // than failing the config.
    val unit = json.getString("unit")
        .let { unitStr ->
            AdMode.values().firstOrNull { it.adMode() == unitStr }
        } ?: return null
    val code = json.safeOptString("code") ?: ""

    val refresh = parseRefresh(json.safeOptJSONObject("refresh"))

    val sizesArray = json.safeOptJSONArray("sizes")
    // Missing sizes become an empty list here, whereas parseBid keeps them null; for example,
    // [[320,50],"x"] gives [[320, 50], null].
    val sizes = sizesArray?.let { jsonArray ->
        (0 until jsonArray.length()).map { i ->
            // A malformed size entry becomes null instead of failing the whole ad unit
            try {
                val row = jsonArray.getJSONArray(i)
                (0 until row.length()).map { j -> row.getInt(j) }
            } catch (e: JSONException) {
                null
            }
        }.toList()
    } ?: emptyList()

    val bidsArray = json.safeOptJSONArray("bids")
    val bids = if (bidsArray == null) {
        emptyList()
    } else {
        (0 until bidsArray.length()).map { i ->
            parseBid(bidsArray.getJSONObject(i))
        }.toList()
    }

    return AdUnitConfig(alias, unit, code, sizes, refresh, bids)
}

private fun parseRefresh(json: JSONObject?): AdUnitRefresh? {
    if (json == null) return null

    // A present refresh block must carry type; an unknown type discards the block, while rate
    // stays optional.
    val type = json.getString("type")
        .let { typeStr ->
            RefreshType.values().firstOrNull {
                it.refreshType() == typeStr
            }

        } ?: return null

    return AdUnitRefresh(type, json.safeOptInt("rate"))
}

private fun parseBid(json: JSONObject): BidConfig? {
    // An unknown bidder drops only this bid; a missing bidder key throws.
    val bidder = json.getString("bidder")
        .let { bidderStr ->
            Bidder.values().firstOrNull {
                it.bidType() == bidderStr
            }
        } ?: return null

    val params = parseBidParams(json.safeOptJSONObject("params"))

    val sizesArray = json.safeOptJSONArray("sizes")
    val sizes = sizesArray?.let { jsonArray ->
        (0 until jsonArray.length()).map { i ->
            try {
                val row = jsonArray.getJSONArray(i)
                (0 until row.length()).map { j -> row.getInt(j) }
            } catch (e: JSONException) {
                null
            }
        }.toList()
    }

    return BidConfig(bidder, params, sizes)
}

private fun parseBidParams(json: JSONObject?): AmazonSlotParams? {
    if (json == null) return null
    // Only adUnitId is read; when it is missing, the result is an empty string.
    return AmazonSlotParams(json.safeOptString("adUnitId") ?: "")
}

internal fun JSONObject.safeOptString(name: String): String? {
    return try { getString(name) } catch (e: JSONException) { null }
}

internal fun JSONObject.safeOptInt(name: String): Int? {
    return try { getInt(name) } catch (e: JSONException) { null }
}

internal fun JSONObject.safeOptBoolean(name: String): Boolean? {
    // has() is checked first, and the catch maps a non-boolean value to null as well.
    return try { if (has(name)) getBoolean(name) else null } catch (e: JSONException) { null }
}

internal fun JSONObject.safeOptJSONObject(name: String): JSONObject? {
    return try { getJSONObject(name) } catch (e: JSONException) { null }
}

internal fun JSONObject.safeOptJSONArray(name: String): JSONArray? {
    return try { getJSONArray(name) } catch (e: JSONException) { null }
}
