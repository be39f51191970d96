package app.remoteconfig

/**
 * A bid's "params": the Amazon slot the bid requests.
 */
data class AmazonSlotParams(val slotId: String)
