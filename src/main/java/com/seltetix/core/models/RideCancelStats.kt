package com.seltetix.core.models

import com.google.firebase.firestore.IgnoreExtraProperties
import java.util.Date

// ── Ride Cancel Stats ─────────────────────────────────────────────────────────

@IgnoreExtraProperties
data class RideCancelStats(
    val count: Int = 0,
    val windowHours: Int = 0,
    val blockedUntil: Date? = null,
)
