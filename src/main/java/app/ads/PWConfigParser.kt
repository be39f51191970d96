/*
 * Turns a JSON object into a PWConfig using nested local functions, one per sub-object, which
 * parse calls top-down starting from the root arrays. Missing required fields throw JSONException
 * and abort the whole parse. Optional fields are read inside try/catch and become null or a
 * default instead. Enum fields go through valueOf, so an unrecognised value throws
 * IllegalArgumentException rather than falling back to a default.
 */
package app.ads

import app.remoteconfig.AdMode
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object PWConfigParser {
    fun parse(json: JSONObject): PWConfig {
        fun parseServerConfig(json: JSONObject): BidderConfig {
            val name = json.getString("name")
            val serverTypeStr = json.getString("serverType")
            // valueOf needs the exact, case-sensitive constant name; any other text throws
            // IllegalArgumentException, which nothing here catches.
            val serverType = BidderSource.valueOf(serverTypeStr)
            // The getters throw JSONException when a key is absent or its value cannot be
            // converted, so each optional field catches it and yields null, or false for the two
            // flags.
            val host = try { json.getString("host") } catch (e: JSONException) {null}
            val account = try { json.getString("account") } catch (e: JSONException) {null}
            val useGeo = try { json.getBoolean("useGeo") } catch (e: JSONException) {false}
            val isTest = try { json.getBoolean("isTest") } catch (e: JSONException) {false}
            val timeout = try { json.getInt("timeout") } catch (e: JSONException) {null}
            return BidderConfig(name, serverType, host, account, useGeo, isTest, timeout)
        }
        
        // All three values are optional; an absent or unconvertible one becomes null independently
        // of the others.
        fun parseRefreshConfig(json: JSONObject): RefreshConfig {
            val autoTime = try { json.getInt("autoTime") } catch (e: JSONException) {null}
            val manualTime = try { json.getInt("manualTime") } catch (e: JSONException) {null}
            val manualCount = try { json.getInt("manualCount") } catch (e: JSONException) {null}
            return RefreshConfig(autoTime, manualTime, manualCount)
        }
        // Entries go into the map in the order keys() yields them. An entry whose getString throws
        // is skipped through return@forEach rather than aborting the whole map.
        fun parseCustomTargets(json: JSONObject): Map<String, String> {
            val map = LinkedHashMap<String, String>()
            json.keys().asSequence().forEach { key ->
                val string = try {json.getString(key)} catch (e: JSONException) {return@forEach}
                map[key] = string
            }
            return map
        }
        
        fun parseAppConfig(json: JSONObject?): AppConfig? {
            if (json == null) return null
            val gamAppId = try {json.getString("gamAppId")} catch (e: JSONException) {null}
            val storeUrl = try {json.getString("storeUrl")} catch (e: JSONException) {null}
            // childProtection stays null when absent, so an unset flag can be told apart from an
            // explicit false.
            val childProtection = try {json.getBoolean("childProtection")} catch (e: JSONException) {null}
            return AppConfig(gamAppId, storeUrl, childProtection)
        }
        
        // Once an om object exists, partnerName and partnerVersion are required and a missing one
        // fails the whole parse; only apiCode may be absent.
        fun parseOmConfig(json: JSONObject?): PWOMConfig? {
            if (json == null) return null
            val partnerName = json.getString("partnerName")
            val partnerVersion = json.getString("partnerVersion")
            val apiCode = try { json.getInt("apiCode") } catch (e: JSONException) {null}
            return PWOMConfig(partnerName, partnerVersion, apiCode)
        }
        
        // Both width and height are required; a size object lacking either throws and fails the
        // enclosing ad unit.
        fun parseAdSize(json: JSONObject): AdSize {
            return AdSize(json.getInt("width"), json.getInt("height"))
        }
        
        // serverConfig and adUnitId are required. adSizes is null when the key is absent and an
        // empty array when present but empty. An array element that is not an object throws from
        // getJSONObject.
        fun parseAdUnitConfig(json: JSONObject): AdUnitConfig {
            return AdUnitConfig(
                serverConfig = json.getString("serverConfig"),
                adUnitId = json.getString("adUnitId"),
                adSizes = try { json.getJSONArray("adSizes") } catch (e: JSONException) {null}?.let { adSizesJson: JSONArray ->
                    adSizesJson.length().let { length ->
                        Array(length) { i ->
                            adSizesJson.getJSONObject(i).let {
                                parseAdSize(it)
                            }
                        }
                    }
                },
            )
        }
        
        fun parseAdUnit(json: JSONObject): AdUnit2 {
            // name, mode and gadUnitId are required. A missing strategy defaults to Priority, but
            // a present unknown value throws IllegalArgumentException, because the catch handles
            // only JSONException. adUnitConfigs, autorefreshTime, refresh, gadSizes and
            // customTargets each become null when absent.
            return AdUnit2(
                name = json.getString("name"),
                adUnitConfigs = try { json.getJSONArray("adUnitConfigs") } catch (e: JSONException) {null}?.let { adUnitConfigsJson: JSONArray ->
                    adUnitConfigsJson.length().let { length ->
                        Array(length) { i ->
                            adUnitConfigsJson.getJSONObject(i).let {
                                parseAdUnitConfig(it)
                            }
                        }
                    }
                },
                strategy = try {json.getString("strategy").let {Strategy.valueOf(it)}} catch (e: JSONException) {Strategy.Priority},
                mode = json.getString("mode").let { AdMode.valueOf(it) },
                autorefreshTime = try { json.getDouble("autorefreshTime") } catch (e: JSONException) {null},
                refresh = try { json.getJSONObject("refresh") } catch (e: JSONException) {null}?.let {parseRefreshConfig(it)},
                gadUnitId  = json.getString("gadUnitId"),
                gadSizes = try { json.getJSONArray("gadSizes") } catch (e: JSONException) {null}?.let { gadSizesJson: JSONArray ->
                    gadSizesJson.length().let { length ->
                        Array(length) { i ->
                            gadSizesJson.getJSONObject(i).let {
                                // gadSizes is parsed the same way as adSizes in parseAdUnitConfig.
                                parseAdSize(it)
                            }
                        }
                    }
                },
                targeting = try { json.getJSONObject("customTargets") } catch (e: JSONException) {null}?.let {parseCustomTargets(it)},
            )
        }
        
        // At the root only adUnits is required; serverConfigs, app and om become null when absent.
        // An error in any nested element propagates, so one malformed ad unit fails the whole
        // config instead of being skipped.
        return PWConfig(
            serverConfigs = try { json.getJSONArray("serverConfigs") } catch (e: JSONException) {null}?.let { serverConfigsJson: JSONArray ->
                val length = serverConfigsJson.length()
                Array(length) { i ->
                    serverConfigsJson.getJSONObject(i).let {
                        parseServerConfig(it)
                    }
                }
            },
            adUnits = json.getJSONArray("adUnits").let { adUnitsJson ->
                val length = adUnitsJson.length()
                Array(length) { i ->
                    adUnitsJson.getJSONObject(i).let {
                        parseAdUnit(it)
                    }
                }
            },
            app = try {json.getJSONObject("app")} catch (e: JSONException) {null}?.let { parseAppConfig(it) },
            om = try {json.getJSONObject("om")} catch (e: JSONException) {null}?.let { parseOmConfig(it) },
        )
    }
}
