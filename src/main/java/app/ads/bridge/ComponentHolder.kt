/*
 * Creates the ComponentInstance from the instance source on first getInstance, then returns that
 * same one.
 */
package app.ads.bridge

class ComponentHolder(private val androidComponent: AndroidComponent) {

    private val lazyInstance = lazy { ComponentInstance(androidComponent.instanceSource()) }

    fun getInstance(): ComponentInstance = lazyInstance.value
}
