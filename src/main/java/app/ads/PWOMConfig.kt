/*
 * Partner name and version read from the om object, with an optional apiCode.
 */
package app.ads

data class PWOMConfig(
    val partnerName: String,
    val partnerVersion: String,
    val apiCode: Int?
)
