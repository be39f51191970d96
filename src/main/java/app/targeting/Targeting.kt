/*
 * Collects string key/value targeting pairs in one mutable map, where a later value replaces an
 * earlier one for the same key.
 */
package app.targeting

class Targeting {
    val targets = HashMap<String, String>()

    fun merge(targeting: Targeting) = addTargets(targeting.targets)

    /**
     * A null map is ignored, and this is returned for chaining.
     */
    fun addTargets(newTargets: Map<String, String>?): Targeting {
        if (newTargets != null) {
            targets.putAll(newTargets)
        }
        return this
    }

    companion object {
        private var CUSTOM_TAG_PREFIX: String = "cust_cli_tag_"
    }
}
