/*
 * Works out what a promo saves on a fare and whether it applies now. The type text picks fixed or
 * percentage, the first positive of value, discount and discountPercent sets the size, and status,
 * isActive and expiresAt decide validity.
 */
package com.seltetix.core.models

import java.util.Date
import kotlin.math.max
import kotlin.math.min

/**
 * Promo model. Fields accept both naming conventions (discountPercent
 * vs value/discount); the first positive one of value, discount and
 * discountPercent is used.
 */
data class Promo(
    val id: String = "",
    val code: String = "",
    val discountPercent: Double = 0.0,
    val isActive: Boolean = true,
    val expiresAt: Date? = null,
    val type: String = "",        // "percentage" | "fixed" | "percent" | "amount"
    val value: Double = 0.0,
    val discount: Double = 0.0,
    val status: String = "",
    val uses: Int = 0
) {
    /**
     * Checks for "percent" before "fixed", so "fixedpercent" counts as percentage; empty or
     * unknown types also fall back to percentage.
     */
    private val normalizedType: String
        get() {
            val lower = type.trim().lowercase()
            return when {
                lower.contains("percent") -> "percentage"
                lower.contains("fixed") || lower.contains("amount") -> "fixed"
                else -> "percentage"
            }
        }

    private val resolvedValue: Double
        get() {
            if (value > 0) return value
            if (discount > 0) return discount
            // Returned as is even when zero or negative; callers clamp it at zero.
            return discountPercent
        }

    /** Amount the promo saves off `baseFare`. */
    fun discountAmount(baseFare: Double): Double {
        val raw = max(0.0, resolvedValue)
        return if (isFixedAmount) {
            // A fixed amount is capped at the fare: 25 off a 20 fare yields 20.
            min(raw, baseFare)
        } else {
            // The percent is capped at 100: 15 on a fare of 40 gives 6, and 150 gives 40.
            baseFare * (min(raw, 100.0) / 100.0)
        }
    }

    val isFixedAmount: Boolean get() = normalizedType == "fixed"
    val fixedAmountValue: Double get() = if (isFixedAmount) max(0.0, resolvedValue) else 0.0
    val percentValue: Double get() = if (!isFixedAmount) min(max(0.0, resolvedValue), 100.0) else 0.0

    fun isCurrentlyActive(now: Date = Date()): Boolean {
        val statusActive = status.trim().equals("active", ignoreCase = true)
        val hasExplicitStatus = !status.trim().isEmpty()
        val codeActive = isActive
        // A non-blank status other than "active" (any case) rejects the promo even when isActive
        // is true; isActive is consulted only when status is blank.
        if (!statusActive && !(!hasExplicitStatus && codeActive)) return false
        // Without an expiry the promo never lapses; otherwise expiry must fall strictly after now.
        val exp = expiresAt ?: return true
        return exp.after(now)
    }
}
