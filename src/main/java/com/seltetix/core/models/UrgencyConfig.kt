/*
 * Computes an urgency fee from a share of the available balance plus a per-kilometre charge and an
 * optional rush-hour bonus. The sum is clamped between the base amount and a cap, then rounded up
 * to a multiple of 250.
 */
package com.seltetix.core.models

import com.google.firebase.firestore.PropertyName
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min

data class UrgencyConfig(
    @get:PropertyName("isEnabled") @set:PropertyName("isEnabled") var isEnabled: Boolean = true,
    val baseAmount: Double = 500.0,
    val maxAmount: Double = 2000.0,
    val multiplier: Double = 0.1,
    val rushHourBonus: Double = 250.0,
    val perKmRate: Double = 50.0,
    val rushHourMultiplier: Double? = null,
    val maxFee: Double? = null,
) {

    fun calculateFee(
        availableBalance: Double,
        distanceKm: Double,
        isRushHour: Boolean,
    ): Double {
        if (!isEnabled) return 0.0

        val safeBase = baseAmount.coerceAtLeast(0.0)
        // The cap is maxAmount if positive, else maxFee if positive, else the base, which pins the
        // fee to the base.
        val effectiveCap = when {
            maxAmount > 0.0 -> maxAmount
            (maxFee ?: 0.0) > 0.0 -> maxFee ?: 0.0
            else -> safeBase
        }

        val safeMultiplier = if (multiplier > 0.0) multiplier else 0.1
        val safeRushHourBonus = rushHourBonus.coerceAtLeast(0.0)

        val fromBalance = availableBalance.coerceAtLeast(0.0) * safeMultiplier
        val fromDistance = distanceKm.coerceAtLeast(0.0) * perKmRate.coerceAtLeast(0.0)
        val computed = fromBalance + fromDistance

        val rushHourApplied = if (isRushHour) computed + safeRushHourBonus else computed
        // With defaults, balance 10000 and 4 km off-peak gives 1000 + 200 = 1200, then rounds to
        // 1250; a cap below the base loses to the base.
        val boundedFare = max(safeBase, min(rushHourApplied, effectiveCap))

        // Round up to the next multiple of 250.
        val step = 250.0
        // Rounding runs after clamping, so a cap of 2100 yields 2250.
        val rounded = ceil(boundedFare / step) * step
        return rounded
    }
}
