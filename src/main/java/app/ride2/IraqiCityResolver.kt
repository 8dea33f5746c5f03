/*
 * Maps free-form address or city text to a governorate name by trying the shared IraqiCities list,
 * then a local alias table, then the list again by containment, and then
 * IraqiCities.resolveGovernorate. resolveCityName is the only method and the only reader of
 * cityAliases. Each step returns on its first match, so earlier steps shadow later ones.
 */
package app.ride2

import com.seltetix.core.models.IraqiCities

/**
 * Resolves raw address or city strings into canonical Iraqi governorate names.
 */
internal object IraqiCityResolver {
    /**
     * Keys are the names returned on an alias hit, and variants are matched by containment, so
     * entry order settles ties. mapOf keeps insertion order, so "Baghdad to Basra" holds both
     * "baghdad" and "basra" and resolves to "Baghdad" because that entry comes first.
     */
    val cityAliases = mapOf(
        "Baghdad" to setOf(
            "baghdad",
            "بغداد",
        ),
        "Basra" to setOf(
            "basra",
            "البصرة",
            "بصره",
        ),
        "Dohuk" to setOf(
            "dohuk",
            "duhok",
            "دهوك",
            "دهۆك",
        ),
        "Erbil" to setOf(
            "erbil",
            "hawler",
            "أربيل",
            "اربيل",
            "هەولێر",
        ),
        "Sulaymaniyah" to setOf(
            "sulaymaniyah",
            "sulaymaniya",
            "sulaimani",
            "السليمانية",
            "سليمانية",
            "سلێمانی",
        ),
        "Kirkuk" to setOf(
            "kirkuk",
            "كركوك",
        ),
        "Najaf" to setOf(
            "najaf",
            "النجف",
            "نجف",
        ),
        "Karbala" to setOf(
            "karbala",
            "kerbala",
            "كربلاء",
            "كربلا",
        ),
        "Nineveh" to setOf(
            "nineveh",
            "mosul",
            "نينوى",
            "الموصل",
            "موصل",
        ),
        "Maysan" to setOf(
            "maysan",
            "amara",
            "amarah",
            "ميسان",
            "العمارة",
            "عمارة",
        ),
        "Diyala" to setOf(
            "diyala",
            "baquba",
            "baqubah",
            "ديالى",
            "بعقوبة",
            "بعقوبه",
        ),
        "Wasit" to setOf(
            "wasit",
            "kut",
            "واسط",
            "الكوت",
            "كوت",
        ),
        "Dhi Qar" to setOf(
            "dhi qar",
            "ذي قار",
            "ذيقار",
            "nasiriyah",
            "الناصرية",
            "ناصرية",
        ),
        "Babil" to setOf(
            "babil",
            "babylon",
            "hilla",
            "hillah",
            "بابل",
            "الحلة",
            "حلة",
        ),
        "Muthanna" to setOf(
            "muthanna",
            "samawah",
            "المثنى",
            "سماوة",
            "السماوة",
        ),
        "Al Anbar" to setOf(
            "al anbar",
            "anbar",
            "ramadi",
            "fallujah",
            "الأنبار",
            "الانبار",
            "رمادي",
            "الرمادي",
        ),
        "Salah al-Din" to setOf(
            "salah al-din",
            "saladin",
            "tikrit",
            "صلاح الدين",
            "تكريت",
        ),
        "Al-Qadisiyyah" to setOf(
            "qadisiyah",
            "qadisiyyah",
            "diwaniyah",
            "diwaniya",
            "القادسية",
            "قادسية",
            "الديوانية",
            "ديوانية",
        ),
        "Halabja" to setOf(
            "halabja",
            "حلبجة",
            "هەڵەبجە",
        ),
    )

    /**
     * Try to resolve a raw address/city string into a canonical Iraqi governorate name.
     *
     * Resolution order (first hit wins):
     * 1. Blank input -> empty string.
     * 2. Exact match (case-insensitive) against known governorates.
     * 3. Alias dictionary (English, Arabic, Kurdish variants).
     * 4. Substring match where a known governorate appears inside the raw string.
     * 5. Fallback to [IraqiCities.resolveGovernorate].
     * 6. As a last resort return the trimmed raw input.
     */
    fun resolveCityName(rawAddressOrCity: String): String {
        // Trimming here means every later step, including the last-resort return, works on and
        // returns text without surrounding whitespace.
        val raw = rawAddressOrCity.trim()
        if (raw.isBlank()) return ""

        // On an exact hit the list's own spelling is returned, so an all-caps input yields the
        // entry as spelled in the list.
        IraqiCities.all.firstOrNull { option ->
            option.equals(raw, ignoreCase = true)
        }?.let { return it }

        // Lowercasing affects only the Latin variants. Arabic and Kurdish letters have no case, so
        // those variants must appear exactly as written.
        val normalized = raw.lowercase()
        val alias = cityAliases.entries.firstOrNull { (_, variants) ->
            variants.any { normalized.contains(it) }
        }?.key
        if (alias != null) return alias

        // Unlike the exact step, this accepts any raw text that contains a list name, such as a
        // full street address.
        val substringHit = IraqiCities.all.firstOrNull { city ->
            normalized.contains(city.lowercase())
        }
        if (substringHit != null) return substringHit

        // Receives the trimmed text with its original casing, and a null result falls back to that
        // same text.
        return IraqiCities.resolveGovernorate(raw) ?: raw
    }
}
