package app.passenger.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.passenger.theme.DisplayState
import com.toptaxi.passenger.R
import java.util.Locale

/** The country codes table under the names CountryDialCode and the sign-up's end read it. */
typealias DialCodes = CountryCodes
typealias CountryDialCodes = CountryCodes

/** The dial code of a country (ISO code), as the sign-up's end asks it. */
fun CountryCodes.dialCodeForCountry(iso: String?): String? = getDialCode(iso)

/** A typed dial code as one of the table's, as the sign-up's end asks it. */
fun CountryCodes.normalize(raw: String?): String? = normalizeDialCode(raw)

/**
 * The country sheet's list: a row a country, its name in the given locale and its dial code, the
 * selected code in the highlight colour; a click hands the country to onCountrySelected.
 */
@Suppress("UNCHECKED_CAST")
class CountryListContent(
    private val countries: List<*>,
    private val onCountrySelected: Function1<*, *>,
    private val locale: Locale,
    private val palette: DisplayState,
    private val selectedCode: String,
    private val kind: Int,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val onSelect = onCountrySelected as (CountryDialCode) -> Any?
        scope.items(countries.size) { index ->
            val country = countries[index] as CountryDialCode
            val color = Color(if (country.dialCode == selectedCode) palette.highlightColor.toULong() else palette.textColor.toULong())
            Row(Modifier.fillMaxWidth().clickable { onSelect(country) }.padding(vertical = 12.dp)) {
                Text(country.localizedName(locale), Modifier.weight(1f), color = color)
                Text(country.dialCode, color = color, fontWeight = FontWeight.SemiBold)
            }
        }
    }
}

/** Slot contents of a pair of values: the first commit's RideScreenContent (kind 3 the search field's clear button, 4 the list's header). */
typealias PairContent = RideScreenContent

/** The country sheet's dismiss icon. */
object SheetSingletons {
    val dismissIcon: (RowScope, Composer, Int) -> Unit = { _, composer, _ -> composer.content { Icon(Icons.Filled.Close, stringResource(R.string.common_close)) } }
}

/** The country sheet's search field label. */
object PassengerSingletons {
    val fieldLabel: (Composer, Int) -> Unit = { composer, _ -> composer.content { Text(stringResource(R.string.passenger_country_code_search)) } }
}
