/*
 * Holds a Firestore-loaded ride type's fares, capacity and bilingual descriptions, and derives
 * display values from its name. rideKind folds English and Arabic aliases into one kind key, and
 * the icon and colour getters branch on that key. All three getters are excluded from Firestore
 * mapping.
 */
package com.seltetix.core.models

import com.google.firebase.firestore.Exclude
import com.google.firebase.firestore.IgnoreExtraProperties

@IgnoreExtraProperties
data class RideType(
    val id: String = "",
    val name: String = "",
    val icon: String = "",
    val baseFare: Double = 0.0,
    val perKmRate: Double = 0.0,
    val perMinuteRate: Double = 0.0,
    val minFare: Double = 0.0,
    val capacity: Int = 0,
    val estimatedWaitTime: Int = 0,
    val rideDescription: String = "",
    val rideDescriptionAr: String = ""
) {
    // Maps English/Arabic ride names to a canonical kind key
    val rideKind: String
        @Exclude
        get() {
            // Trimming and lowercasing let " Taxi " match "taxi"; Arabic letters have no case and
            // pass through unchanged.
            val normalized = name.trim().lowercase()
            // Unmatched names pass through normalized, so "Van " yields "van" and falls to the
            // else branches below.
            return when (normalized) {
                "economy", "taxi", "اقتصادي", "تاكسي", "تكسي", "ride.service.taxi" -> "economy"
                "plus", "comfort+", "بلس" -> "plus"
                "business", "comfort", "premium", "بزنس", "بيزنس", "راحة", "فاخر" -> "business"
                "xl", "family", "عائلي", "إكس إل", "اكس ال" -> "xl"
                "tuktuk", "tuk tuk", "تكتك", "تك تك", "توكتوك", "ride.service.tuktuk" -> "tuktuk"
                "top box", "topbox", "توب بوكس", "توصيل اغراض", "توصيل أغراض" -> "topbox"
                "airport", "airport taxi", "تكسي مطار", "تاكسي المطار", "مطار" -> "airport"
                else -> normalized
            }
        }

    /**
     * Unknown kinds fall back to the stored icon, or car.fill when it is blank.
     */
    val iconValue: String
        @Exclude
        get() = when (rideKind) {
            "economy" -> "car.fill"
            "business" -> "car.fill"
            "plus" -> "car.fill"
            "xl" -> "bus.fill"
            "airport" -> "car.fill"
            "tuktuk" -> "figure.wave"
            "topbox" -> "shippingbox.fill"
            else -> icon.ifBlank { "car.fill" }
        }

    /**
     * Unknown kinds get the default 1FAE59 hex value.
     */
    val colorHex: String
        @Exclude
        get() = when (rideKind) {
            "economy" -> "12813F"
            "business" -> "D4AF37"
            "xl" -> "0F6E56"
            "plus" -> "534AB7"
            "airport" -> "D4AF37"
            "tuktuk" -> "FF9500"
            "topbox" -> "12813F"
            else -> "1FAE59"
        }

    /** For the stability bits the logistics form reads. */
    companion object
}
