/*
 * Maps free-text governorate or city input, in English, Arabic or a common alternative spelling,
 * onto one of the canonical English names in `all`. `comparisonKey` reduces any string to a folded
 * key, and `resolveGovernorate` compares that key with the key of each English name and its Arabic
 * name before falling back to the alias table. `citiesMatch` compares resolved names when both
 * sides resolve, otherwise their raw keys. `normalize` only fixes the casing of exact matches.
 * Everything is read-only, so calls need no order.
 */
package com.seltetix.core.models

object IraqiCities {
    val all: List<String> = listOf(
        "Al Anbar",
        "Al-Qadisiyyah",
        "Babil",
        "Baghdad",
        "Basra",
        "Dhi Qar",
        "Diyala",
        "Dohuk",
        "Erbil",
        "Halabja",
        "Karbala",
        "Kirkuk",
        "Maysan",
        "Muthanna",
        "Najaf",
        "Nineveh",
        "Salah al-Din",
        "Sulaymaniyah",
        "Wasit",
    )

    /**
     * Arabic name for each entry of `all`; it is only read through `comparisonKey`, so hamza or
     * taa marbuta variants still match.
     */
    private val nameArByEn: Map<String, String> = mapOf(
        "Al Anbar" to "الأنبار", "Al-Qadisiyyah" to "القادسية",
        "Babil" to "بابل", "Baghdad" to "بغداد", "Basra" to "البصرة",
        "Dhi Qar" to "ذي قار", "Diyala" to "ديالى", "Dohuk" to "دهوك", "Erbil" to "أربيل",
        "Halabja" to "حلبجة", "Karbala" to "كربلاء", "Kirkuk" to "كركوك", "Maysan" to "ميسان",
        "Muthanna" to "المثنى", "Najaf" to "النجف", "Nineveh" to "نينوى", "Salah al-Din" to "صلاح الدين",
        "Sulaymaniyah" to "السليمانية", "Wasit" to "واسط"
    )

    /**
     * Looked up with the output of `comparisonKey`, so keys must already be lowercase, with spaces
     * and hyphens removed and Arabic letters folded (ة written as ه); a key in any other form is
     * never hit.
     */
    private val governorateAliases: Map<String, String> = mapOf(
        "basrah" to "Basra",
        "albasrah" to "Basra",
        "arbil" to "Erbil",
        "irbil" to "Erbil",
        "hawler" to "Erbil",
        "hewler" to "Erbil",
        "sulaimaniyah" to "Sulaymaniyah",
        "sulaimaniya" to "Sulaymaniyah",
        "sulaymaniya" to "Sulaymaniyah",
        "slemani" to "Sulaymaniyah",
        "sulaimani" to "Sulaymaniyah",
        "dohuk" to "Dohuk",
        "dahuk" to "Dohuk",
        "dihok" to "Dohuk",
        "duhok" to "Dohuk",
        "qadisiya" to "Al-Qadisiyyah",
        "qadisiyah" to "Al-Qadisiyyah",
        "qadisiyyah" to "Al-Qadisiyyah",
        "diwaniyah" to "Al-Qadisiyyah",
        "diwaniya" to "Al-Qadisiyyah",
        "diwania" to "Al-Qadisiyyah",
        "ramadi" to "Al Anbar",
        "fallujah" to "Al Anbar",
        "falluja" to "Al Anbar",
        "mosul" to "Nineveh",
        "ninawa" to "Nineveh",
        "ninevah" to "Nineveh",
        "ninava" to "Nineveh",
        "amarah" to "Maysan",
        "amara" to "Maysan",
        "hilla" to "Babil",
        "hillah" to "Babil",
        "babylon" to "Babil",
        "baquba" to "Diyala",
        "baqubah" to "Diyala",
        "samawah" to "Muthanna",
        "samawa" to "Muthanna",
        "tikrit" to "Salah al-Din",
        "salahuddin" to "Salah al-Din",
        "salahaldin" to "Salah al-Din",
        "saladdin" to "Salah al-Din",
        "saladin" to "Salah al-Din",
        "nasiriyah" to "Dhi Qar",
        "nasiriya" to "Dhi Qar",
        "thiqar" to "Dhi Qar",
        "kut" to "Wasit",
        "kerbala" to "Karbala",
        "موصل" to "Nineveh",
        "ديوانيه" to "Al-Qadisiyyah",
        "قادسيه" to "Al-Qadisiyyah",
        "رمادي" to "Al Anbar",
        "فلوجه" to "Al Anbar",
        "عماره" to "Maysan",
        "حله" to "Babil",
        "بعقوبه" to "Diyala",
        "سماوه" to "Muthanna",
        "تكريت" to "Salah al-Din",
        "ناصريه" to "Dhi Qar",
        "كوت" to "Wasit",
    )

    /** Compares city strings given in English, Arabic or as alias spellings. */
    fun citiesMatch(a: String?, b: String?): Boolean {
        // If both resolve, canonical names are compared; e.g. "Mosul" → key "mosul" → Nineveh, and
        // "الموصل" → "موصل" → Nineveh, so they match.
        val canonA = resolveGovernorate(a)
        val canonB = resolveGovernorate(b)
        if (canonA != null && canonB != null) {
            return canonA.equals(canonB, ignoreCase = true)
        }
        // Reached when either side is unknown; an empty key never matches, so two blank inputs
        // return false.
        val keyA = comparisonKey(a)
        val keyB = comparisonKey(b)
        return keyA.isNotEmpty() && keyA == keyB
    }

    fun comparisonKey(value: String?): String {
        val trimmed = value?.trim().orEmpty()
        if (trimmed.isEmpty()) return ""
        // Drops Arabic diacritics (U+064B..U+0652), tatweel and superscript alef.
        var s = trimmed.lowercase()
            .filter { c ->
                c !in '\u064B'..'\u0652' && c != '\u0640' && c != '\u0670'
            }
        s = s.map { c ->
            when (c) {
                'أ', 'إ', 'آ', 'ٱ' -> 'ا'
                'ى', 'ئ' -> 'ي'
                'ؤ' -> 'و'
                'ة' -> 'ه'
                else -> c
            }
        }.joinToString("")
        // Removes at most one leading word meaning governorate, city, district or subdistrict;
        // prefixes use the folded ه spelling and keep their trailing space, because whitespace is
        // only removed below.
        for (prefix in listOf("محافظه ", "مدينه ", "قضاء ", "ناحيه ")) {
            if (s.startsWith(prefix)) {
                s = s.removePrefix(prefix)
                break
            }
        }
        // E.g. "Salah al-Din" becomes "salahaldin".
        s = s.filter { c ->
            !c.isWhitespace() && c != '-' && c != '_' && c != '\'' && c != '\u2019' && c != '.'
        }
        // Strips the article only when more than four characters remain before stripping, so "Al
        // Anbar" → "alanbar" → "anbar", while a four-letter word starting with "al" stays whole.
        if (s.startsWith("ال") && s.length > 4) {
            s = s.substring(2)
        } else if (s.startsWith("al") && s.length > 4) {
            s = s.substring(2)
        }
        return s
    }

    /**
     * Returns the canonical casing on an exact case-insensitive match, otherwise the trimmed input
     * unchanged; aliases are not consulted.
     */
    fun normalize(value: String?): String? {
        val v = value?.trim().orEmpty()
        if (v.isEmpty()) return null
        return all.firstOrNull { it.equals(v, ignoreCase = true) } ?: v
    }

    /**
     * Checks `all` in order, so the first governorate whose English or Arabic key equals the input
     * key wins, and aliases come last; e.g. "Hewler" reaches the alias table and returns Erbil.
     */
    fun resolveGovernorate(value: String?): String? {
        val key = comparisonKey(value)
        if (key.isEmpty()) return null
        for (gov in all) {
            if (comparisonKey(gov) == key) return gov
            nameArByEn[gov]?.let { arName ->
                if (comparisonKey(arName) == key) return gov
            }
        }
        return governorateAliases[key]
    }
}
