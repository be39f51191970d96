/*
 * Holds event-mapping rules parsed from a JSON string, each pairing an event name with
 * comma-separated key rules and a value rule. loadRules clears the shared CopyOnWriteArraySet and
 * refills it through parseRules. rules and eventNames hand out fresh copies built from that set.
 * Because the set is cleared first, a string that is not valid JSON leaves no rules at all.
 */
package app.tracking

import org.json.JSONException
import org.json.JSONObject

import java.util.HashSet
import java.util.concurrent.CopyOnWriteArraySet

import u6.a_2

class EventMappingRule
private constructor(
        val eventName: String,
        private val keyRules: List<String>,
        val valueRule: String) {

    fun getKeyRules(): List<String>? {
        if (a_2.d(this)) return null
        return try {
            // A copy is returned, so callers cannot change the rule's own list.
            ArrayList(keyRules)
        } catch (e: Throwable) {
            a_2.b(e, this)
            null
        }
    }

    companion object {
        private val ruleSet: MutableSet<EventMappingRule> = CopyOnWriteArraySet()



        private fun parseRules(rulesJSON: JSONObject) {
            val iterator: Iterator<String> = rulesJSON.keys()
            while (iterator.hasNext()) {
                val eventName = iterator.next()
                val json = rulesJSON.optJSONObject(eventName) ?: continue
                val keyRulesList = json.optString("k")
                val newValueRule = json.optString("v")
                // An entry whose "k" is missing or empty is skipped, while "v" may be empty; for
                // example {"buy":{"k":"a,b","v":"x"}} yields eventName buy with keyRules [a, b].
                if (keyRulesList.isEmpty()) {
                    continue
                }
                val rules = EventMappingRule(
                        eventName,
                        keyRulesList.split(","),
                        newValueRule)
                ruleSet.add(rules)
            }
        }

        val eventNames: Set<String>
            get() {
                val eventNames: HashSet<String> = hashSetOf()
                ruleSet.forEach { eventNames.add(it.eventName) }
                return eventNames
            }


        val rules: Set<EventMappingRule>
            get() = HashSet(ruleSet)

        fun loadRules(rulesFromServer: String) {
            try {
                ruleSet.clear()
                val rulesJSON = JSONObject(rulesFromServer)
                parseRules(rulesJSON)
            } catch (e: JSONException) {
            }
        }
    }

}
