/*
 * Finds a map value for a loosely spelled city name, trying stricter matches first and returning
 * the first hit, else null. Zero-width and direction marks are stripped from name and keys.
 */
package com.seltetix.core.models

import app.pricing.PricingMath

/**
 * يبحث عن قيمة خريطة حسب اسم مدينة غير ثابت الشكل:
 * مفتاح لاتيني، عربي، [IraqiCities.normalize]، أو اسم خام/مطبّع يطابق الخريطة.
 */
fun <T> resolveCityOverrideEntry(map: Map<String, T>?, rawCityName: String?): T? {
    /** يحذف محارف بدون عرض شائعة من النص. */
    fun String.stripBidi(): String =
        replace("\u200e", "")
            .replace("\u200f", "")
            .replace("\u061c", "")
            .replace("\u200b", "")
            .replace("\u200c", "")
            .replace("\u200d", "")
            .replace("\ufeff", "")
            .trim()

    // Keys with the same stripped form collapse; the later entry wins.
    val transform = map?.entries?.associate { (k, v) ->
        k.stripBidi() to v
    }
    val name = rawCityName?.trim().orEmpty().stripBidi()
    // Blank name or null/empty map gives null.
    if (name.isEmpty() || transform.isNullOrEmpty()) return null

    transform[name]?.let { return it }
    transform.entries.firstOrNull { it.key.equals(name, ignoreCase = true) }?.value?.let { return it }

    val arabicKeys = IraqiCities.normalize(name)
    // Skipped when normalizing changes nothing, as that name was already tried.
    if (!arabicKeys.isNullOrEmpty() && arabicKeys != name) {
        transform[arabicKeys]?.let { return it }
        transform.entries.firstOrNull { it.key.equals(arabicKeys, ignoreCase = true) }?.value?.let { return it }
    }

    // A set drops duplicate keys when both names reduce alike; nulls are skipped.
    val candidates = buildSet {
        PricingMath.cityKey(name)?.let { add(it) }
        if (!arabicKeys.isNullOrEmpty()) PricingMath.cityKey(arabicKeys)?.let { add(it) }
    }
    if (candidates.isNotEmpty()) {
        transform.entries.firstOrNull { PricingMath.cityKey(it.key) in candidates }?.value?.let { return it }
    }

    // Last resort: compare each key with the raw and the normalized name.
    transform.entries.firstOrNull {
        IraqiCities.citiesMatch(name, it.key) ||
                (!arabicKeys.isNullOrEmpty() && IraqiCities.citiesMatch(arabicKeys, it.key))
    }?.value?.let { return it }

    return null
}
