/*
 * Keeps each app id's gatekeepers in a concurrent map keyed by name. Setting replaces an app's
 * whole set, and reading returns a new list, or null if nothing was set.
 */
package app.gatekeeper

import java.util.concurrent.ConcurrentHashMap

class GateKeeperRegistry {
    private val registry = ConcurrentHashMap<String, ConcurrentHashMap<String, GateKeeper>>()

    fun getGateKeepers(appId: String): List<GateKeeper>? {
        return registry[appId]?.values?.map { it }
    }

    fun setGateKeepers(appId: String, gateKeeperList: List<GateKeeper>) {
        val gateKeepers = ConcurrentHashMap<String, GateKeeper>()
        gateKeeperList.forEach {
            // A later entry with the same name replaces an earlier one.
            gateKeepers[it.name] = it
        }
        registry[appId] = gateKeepers
    }
}
