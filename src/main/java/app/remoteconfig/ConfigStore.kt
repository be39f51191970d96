/*
 * Contract for saving and reading back one nullable config string.
 */
package app.remoteconfig

interface ConfigStore {
    fun save(value: String?)
    fun load(): String?
}
