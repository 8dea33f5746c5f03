/*
 * Maps free-form city names in English or Arabic to a single lowercase canonical name per city.
 * The alias table is built once into a flat lookup map, and normalizeCity cleans up the input and
 * then tries that map in a fixed order.
 */
package app.ride

import java.util.Locale

internal object CityAliases {
    /**
     * Each alias is a key and the canonical city is its value. If an alias were listed under two
     * cities, the group inserted later would win.
     */
    private val cityAliasIndex: Map<String, String> = buildMap {
        val groups = mapOf(
            "hilla" to listOf("hilla", "hillah", "al hillah", "حلة", "الحلة", "babil", "babylon", "بابل"),
            "baghdad" to listOf("baghdad", "بغداد"),
            "basra" to listOf("basra", "basrah", "بصرة", "البصرة"),
            "najaf" to listOf("najaf", "نجف", "النجف"),
            "karbala" to listOf("karbala", "كربلاء"),
            "erbil" to listOf("erbil", "arbil", "hawler", "اربيل", "أربيل", "هولير"),
            "duhok" to listOf("duhok", "dohuk", "دهوك"),
            "sulaymaniyah" to listOf("sulaymaniyah", "sulaimani", "سليمانية", "السليمانية"),
            "kirkuk" to listOf("kirkuk", "كركوك"),
            "mosul" to listOf("mosul", "nineveh", "موصل", "الموصل", "نينوى"),
            "diwaniyah" to listOf("diwaniyah", "qadisiya", "al-qadisiyyah", "ديوانية", "الديوانية", "قادسية", "القادسية"),
            "nasiriyah" to listOf("nasiriyah", "dhi qar", "ناصرية", "الناصرية", "ذي قار"),
            "kut" to listOf("kut", "wasit", "كوت", "الكوت", "واسط"),
            "samawah" to listOf("samawah", "muthanna", "سماوة", "السماوة", "مثنى", "المثنى"),
            "amara" to listOf("amara", "amarah", "maysan", "عمارة", "العمارة", "ميسان"),
            "ramadi" to listOf("ramadi", "anbar", "al anbar", "رمادي", "الرمادي", "انبار", "الانبار", "الأنبار"),
            "baqubah" to listOf("baqubah", "diyala", "بعقوبة", "ديالى"),
            "tikrit" to listOf("tikrit", "saladin", "salah al din", "تكريت", "صلاح الدين"),
            "halabja" to listOf("halabja", "حلبجة")
        )
        for ((canonical, aliases) in groups) {
            aliases.forEach { alias -> put(alias, canonical) }
        }
    }

    internal fun normalizeCity(value: String?): String {
        // Null and whitespace-only input both return an empty string rather than null.
        val base = value?.trim()?.lowercase(Locale.ROOT) ?: return ""
        if (base.isEmpty()) return ""
        // Hamza and madda alef forms are folded to a plain alef, and runs of whitespace collapse
        // to one space, so spelling variants reach the same key.
        val normalizedArabic = base
            .replace("[أإآ]".toRegex(), "ا")
            .replace("\\s+".toRegex(), " ")
        // Try the name as given, without the Arabic definite article, then with it re-added.
        val withoutDefiniteArticle = normalizedArabic.removePrefix("ال")
        // Input with no match comes back in its normalized form, not as null. For example, " Al
        // Hillah" becomes "al hillah" and maps to "hilla", while "Ur" returns "ur".
        return cityAliasIndex[normalizedArabic]
            ?: cityAliasIndex[withoutDefiniteArticle]
            ?: cityAliasIndex["ال$withoutDefiniteArticle"]
            ?: normalizedArabic
    }
}
