/*
 * Holds one passenger offer's reward, campaign tiers and ride progress as an immutable value.
 */
package app.passenger.ui2

data class PassengerOffer(
    @JvmField
    val id: String,
    val title: String,
    val subtitle: String,
    val rewardType: String,
    val rewardValue: Double,
    val validityHours: Int,
    val accentColorHex: String?,
    val tiers: List<PassengerCampaignTier>,
    val claimed: Boolean,
    val expiresAtMs: Double?,
    val ridesRequired: Int,
    val ridesProgress: Int,
    val ridesUntilReward: Int,
    val rewardReady: Boolean,
) {
    /**
     * Returns a copy with claimed set and the given expiry, which may be null; every other field
     * carries over unchanged.
     */
    fun claim(expiresAtMs: Double?): PassengerOffer = copy(claimed = true, expiresAtMs = expiresAtMs)
}
