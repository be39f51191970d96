/*
 * Width and height of one ad slot, as listed by AdUnitConfig and AdUnit2.
 */
package app.ads

data class AdSize(val width: Int, val height: Int)
