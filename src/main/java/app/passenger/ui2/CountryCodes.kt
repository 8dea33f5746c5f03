/*
 * Holds a fixed table of ISO region codes with their international dialing prefixes, plus English
 * names for regions the platform may not name, and answers three kinds of question from them.
 * getDialCode maps a region code to its prefix, getCountryName turns a region code into a readable
 * name, and normalizeDialCode turns free-typed prefix text into one of the prefixes in the table.
 * All three only read the two shared collections, which are built once with the object and never
 * changed, so the order of calls does not matter.
 */
package app.passenger.ui2

import java.util.Locale

object CountryCodes {
    /**
     * English fallback names that getCountryName uses when the platform gives a blank display
     * name; they stay English whatever locale is asked for. Every key here also has an entry in
     * dialingCodes.
     */
    val territoryNames = mapOf(
        "AX" to "Aland Islands",
        "BQ" to "Caribbean Netherlands",
        "BV" to "Bouvet Island",
        "GG" to "Guernsey",
        "GS" to "South Georgia and the South Sandwich Islands",
        "HM" to "Heard Island and McDonald Islands",
        "IM" to "Isle of Man",
        "JE" to "Jersey",
        "PN" to "Pitcairn Islands",
        "TF" to "French Southern Territories",
        "UM" to "U.S. Minor Outlying Islands",
        "XK" to "Kosovo",
    )
    /**
     * Every prefix starts with '+', and several regions share one, such as "+1" for CA, US and UM,
     * "+44" for GG, IM, JE and GB, and "+599" for BQ and CW. Some prefixes also start other
     * prefixes ("+1" starts "+1242"), which is why the prefix searches below try the longest codes
     * first. For lookups by region code, the first matching entry in this order wins.
     */
    val dialingCodes: List<CountryDialCode> = listOf(
        CountryDialCode("AF", "+93"), CountryDialCode("AL", "+355"), CountryDialCode("DZ", "+213"), CountryDialCode("AS", "+1684"),
        CountryDialCode("AD", "+376"), CountryDialCode("AO", "+244"), CountryDialCode("AI", "+1264"), CountryDialCode("AQ", "+672"),
        CountryDialCode("AG", "+1268"), CountryDialCode("AR", "+54"), CountryDialCode("AM", "+374"), CountryDialCode("AW", "+297"),
        CountryDialCode("AX", "+358"), CountryDialCode("AU", "+61"), CountryDialCode("AT", "+43"), CountryDialCode("AZ", "+994"),
        CountryDialCode("BS", "+1242"), CountryDialCode("BH", "+973"), CountryDialCode("BD", "+880"), CountryDialCode("BB", "+1246"),
        CountryDialCode("BY", "+375"), CountryDialCode("BE", "+32"), CountryDialCode("BZ", "+501"), CountryDialCode("BJ", "+229"),
        CountryDialCode("BM", "+1441"), CountryDialCode("BT", "+975"), CountryDialCode("BV", "+47"), CountryDialCode("BO", "+591"),
        CountryDialCode("BQ", "+599"), CountryDialCode("BA", "+387"), CountryDialCode("BW", "+267"), CountryDialCode("BR", "+55"),
        CountryDialCode("IO", "+246"), CountryDialCode("VG", "+1284"), CountryDialCode("BN", "+673"), CountryDialCode("BG", "+359"),
        CountryDialCode("BF", "+226"), CountryDialCode("BI", "+257"), CountryDialCode("KH", "+855"), CountryDialCode("CM", "+237"),
        CountryDialCode("CA", "+1"), CountryDialCode("CV", "+238"), CountryDialCode("KY", "+1345"), CountryDialCode("CF", "+236"),
        CountryDialCode("TD", "+235"), CountryDialCode("CL", "+56"), CountryDialCode("CN", "+86"), CountryDialCode("CX", "+61"),
        CountryDialCode("CC", "+61"), CountryDialCode("CO", "+57"), CountryDialCode("KM", "+269"), CountryDialCode("CG", "+242"),
        CountryDialCode("CD", "+243"), CountryDialCode("CK", "+682"), CountryDialCode("CR", "+506"), CountryDialCode("CI", "+225"),
        CountryDialCode("HR", "+385"), CountryDialCode("CU", "+53"), CountryDialCode("CW", "+599"), CountryDialCode("CY", "+357"),
        CountryDialCode("CZ", "+420"), CountryDialCode("DK", "+45"), CountryDialCode("DJ", "+253"), CountryDialCode("DM", "+1767"),
        CountryDialCode("DO", "+1809"), CountryDialCode("EC", "+593"), CountryDialCode("EG", "+20"), CountryDialCode("SV", "+503"),
        CountryDialCode("GQ", "+240"), CountryDialCode("ER", "+291"), CountryDialCode("EE", "+372"), CountryDialCode("SZ", "+268"),
        CountryDialCode("ET", "+251"), CountryDialCode("FK", "+500"), CountryDialCode("FO", "+298"), CountryDialCode("FJ", "+679"),
        CountryDialCode("FI", "+358"), CountryDialCode("FR", "+33"), CountryDialCode("GF", "+594"), CountryDialCode("PF", "+689"),
        CountryDialCode("GA", "+241"), CountryDialCode("GM", "+220"), CountryDialCode("GE", "+995"), CountryDialCode("GG", "+44"),
        CountryDialCode("DE", "+49"), CountryDialCode("GH", "+233"), CountryDialCode("GI", "+350"), CountryDialCode("GR", "+30"),
        CountryDialCode("GS", "+500"), CountryDialCode("GL", "+299"), CountryDialCode("GD", "+1473"), CountryDialCode("GP", "+590"),
        CountryDialCode("GU", "+1671"), CountryDialCode("GT", "+502"), CountryDialCode("GN", "+224"), CountryDialCode("GW", "+245"),
        CountryDialCode("GY", "+592"), CountryDialCode("HT", "+509"), CountryDialCode("HN", "+504"), CountryDialCode("HK", "+852"),
        CountryDialCode("HM", "+672"), CountryDialCode("HU", "+36"), CountryDialCode("IS", "+354"), CountryDialCode("IN", "+91"),
        CountryDialCode("ID", "+62"), CountryDialCode("IR", "+98"), CountryDialCode("IQ", "+964"), CountryDialCode("IE", "+353"),
        CountryDialCode("IL", "+972"), CountryDialCode("IM", "+44"), CountryDialCode("IT", "+39"), CountryDialCode("JE", "+44"),
        CountryDialCode("JM", "+1876"), CountryDialCode("JP", "+81"), CountryDialCode("JO", "+962"), CountryDialCode("KZ", "+7"),
        CountryDialCode("KE", "+254"), CountryDialCode("KI", "+686"), CountryDialCode("KP", "+850"), CountryDialCode("KR", "+82"),
        CountryDialCode("KW", "+965"), CountryDialCode("KG", "+996"), CountryDialCode("LA", "+856"), CountryDialCode("LV", "+371"),
        CountryDialCode("LB", "+961"), CountryDialCode("LS", "+266"), CountryDialCode("LR", "+231"), CountryDialCode("LY", "+218"),
        CountryDialCode("LI", "+423"), CountryDialCode("LT", "+370"), CountryDialCode("LU", "+352"), CountryDialCode("MO", "+853"),
        CountryDialCode("MG", "+261"), CountryDialCode("MW", "+265"), CountryDialCode("MY", "+60"), CountryDialCode("MV", "+960"),
        CountryDialCode("ML", "+223"), CountryDialCode("MT", "+356"), CountryDialCode("MH", "+692"), CountryDialCode("MQ", "+596"),
        CountryDialCode("MR", "+222"), CountryDialCode("MU", "+230"), CountryDialCode("YT", "+262"), CountryDialCode("MX", "+52"),
        CountryDialCode("FM", "+691"), CountryDialCode("MD", "+373"), CountryDialCode("MC", "+377"), CountryDialCode("MN", "+976"),
        CountryDialCode("ME", "+382"), CountryDialCode("MS", "+1664"), CountryDialCode("MA", "+212"), CountryDialCode("MZ", "+258"),
        CountryDialCode("MM", "+95"), CountryDialCode("NA", "+264"), CountryDialCode("NR", "+674"), CountryDialCode("NP", "+977"),
        CountryDialCode("NL", "+31"), CountryDialCode("NC", "+687"), CountryDialCode("NZ", "+64"), CountryDialCode("NI", "+505"),
        CountryDialCode("NE", "+227"), CountryDialCode("NG", "+234"), CountryDialCode("NU", "+683"), CountryDialCode("MK", "+389"),
        CountryDialCode("MP", "+1670"), CountryDialCode("NO", "+47"), CountryDialCode("OM", "+968"), CountryDialCode("PK", "+92"),
        CountryDialCode("PW", "+680"), CountryDialCode("PS", "+970"), CountryDialCode("PA", "+507"), CountryDialCode("PG", "+675"),
        CountryDialCode("PY", "+595"), CountryDialCode("PE", "+51"), CountryDialCode("PH", "+63"), CountryDialCode("PL", "+48"),
        CountryDialCode("PT", "+351"), CountryDialCode("PR", "+1787"), CountryDialCode("QA", "+974"), CountryDialCode("RE", "+262"),
        CountryDialCode("RO", "+40"), CountryDialCode("RU", "+7"), CountryDialCode("RW", "+250"), CountryDialCode("BL", "+590"),
        CountryDialCode("SH", "+290"), CountryDialCode("KN", "+1869"), CountryDialCode("LC", "+1758"), CountryDialCode("MF", "+590"),
        CountryDialCode("PM", "+508"), CountryDialCode("PN", "+64"), CountryDialCode("VC", "+1784"), CountryDialCode("WS", "+685"),
        CountryDialCode("SM", "+378"), CountryDialCode("ST", "+239"), CountryDialCode("SA", "+966"), CountryDialCode("SN", "+221"),
        CountryDialCode("RS", "+381"), CountryDialCode("SC", "+248"), CountryDialCode("SL", "+232"), CountryDialCode("SG", "+65"),
        CountryDialCode("SX", "+1721"), CountryDialCode("SK", "+421"), CountryDialCode("SI", "+386"), CountryDialCode("SB", "+677"),
        CountryDialCode("SO", "+252"), CountryDialCode("ZA", "+27"), CountryDialCode("SS", "+211"), CountryDialCode("ES", "+34"),
        CountryDialCode("LK", "+94"), CountryDialCode("SD", "+249"), CountryDialCode("SR", "+597"), CountryDialCode("SJ", "+47"),
        CountryDialCode("SE", "+46"), CountryDialCode("CH", "+41"), CountryDialCode("SY", "+963"), CountryDialCode("TW", "+886"),
        CountryDialCode("TJ", "+992"), CountryDialCode("TZ", "+255"), CountryDialCode("TH", "+66"), CountryDialCode("TL", "+670"),
        CountryDialCode("TF", "+262"), CountryDialCode("TG", "+228"), CountryDialCode("TK", "+690"), CountryDialCode("TO", "+676"),
        CountryDialCode("TT", "+1868"), CountryDialCode("TN", "+216"), CountryDialCode("TR", "+90"), CountryDialCode("TM", "+993"),
        CountryDialCode("TC", "+1649"), CountryDialCode("TV", "+688"), CountryDialCode("UG", "+256"), CountryDialCode("UA", "+380"),
        CountryDialCode("AE", "+971"), CountryDialCode("GB", "+44"), CountryDialCode("US", "+1"), CountryDialCode("UM", "+1"),
        CountryDialCode("UY", "+598"), CountryDialCode("UZ", "+998"), CountryDialCode("VU", "+678"), CountryDialCode("VA", "+379"),
        CountryDialCode("VE", "+58"), CountryDialCode("VN", "+84"), CountryDialCode("WF", "+681"), CountryDialCode("EH", "+212"),
        CountryDialCode("XK", "+383"), CountryDialCode("YE", "+967"), CountryDialCode("ZM", "+260"), CountryDialCode("ZW", "+263"),
    )
    /**
     * Uppercases with Locale.ROOT so a lowercase code matches the same way under any device
     * locale, for example "gb" becomes "GB" and gives "+44". A null or unlisted code matches no
     * entry and gives null.
     */
    fun getDialCode(iso: String?): String? =
        dialingCodes.firstOrNull { it.iso == iso?.uppercase(Locale.ROOT) }?.dialCode
    /**
     * Tries three sources in turn: the platform's region name in the requested locale, then
     * territoryNames, then the uppercased code itself. A blank code ends at that last step.
     */
    fun getCountryName(iso: String, locale: Locale): String {
        val normalizedIso = iso.uppercase(Locale.ROOT)
        // A Locale with an empty language and only a region is built just to ask for that region's
        // display name.
        val displayName = Locale("", normalizedIso).getDisplayCountry(locale)
        return displayName.takeIf { it.isNotBlank() } ?: territoryNames[normalizedIso] ?: normalizedIso
    }
    /**
     * Returns a prefix from dialingCodes, or null when the text is blank or no prefix fits. It
     * tries four matches in order, each on the trimmed text: an exact prefix, then the longest
     * prefix the text starts with, then both again on the text's digits alone with '+' put in
     * front.
     */
    fun normalizeDialCode(raw: String?): String? {
        val trimmed = raw?.trim().orEmpty()
        if (trimmed.isEmpty()) return null
        // Exact input such as "+44" comes back unchanged.
        if (dialingCodes.any { it.dialCode == trimmed }) return trimmed
        // Sorting longest first means "+12425551234" picks "+1242" over "+1". No two different
        // codes of the same length can both start one string, so the list order among equal
        // lengths cannot change the result.
        val fuzzy = dialingCodes.sortedByDescending { it.dialCode.length }
            .firstOrNull { trimmed.startsWith(it.dialCode) }
        if (fuzzy != null) return fuzzy.dialCode
        // Fall back to the digits only, prefixed with '+'
        val digits = buildString {
            for (ch in trimmed) {
                // Char.isDigit also accepts non-ASCII digits, which are kept here but then match
                // none of the listed codes.
                if (ch.isDigit()) append(ch)
            }
        }
        // Text with no digits at all, such as "+" or "abc", gives null.
        if (digits.isEmpty()) return null
        val normalized = "+$digits"
        if (dialingCodes.any { it.dialCode == normalized }) return normalized
        // Same longest-first prefix search as above, now on the rebuilt text; if nothing matches,
        // for example "+0", the result is null.
        return dialingCodes.sortedByDescending { it.dialCode.length }
            .firstOrNull { normalized.startsWith(it.dialCode) }?.dialCode
    }
}
