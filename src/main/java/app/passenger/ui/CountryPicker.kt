package app.passenger.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalConfiguration
import app.passenger.theme.DisplayState
import app.passenger.theme.PassengerThemeDefaults
import app.passenger.ui2.CountryCodeSheetContent
import app.passenger.ui2.CountryCodes
import app.passenger.ui2.CountryDialCode

/**
 * The dial-code picker as a bottom sheet: CountryCodeSheetContent (its compact kind, 1) over the
 * countries whose name, code or dial code contains the search text. A pick hands on the dial code.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CountryPickerDialog(selectedCode: String, onDismiss: () -> Unit, onSelect: (String) -> Unit) {
    val search = remember { mutableStateOf("") }
    val locale = LocalConfiguration.current.locales[0]
    val query = search.value.trim()
    val countries = remember(query, locale) {
        CountryCodes.dialingCodes.filter {
            query.isEmpty() || it.localizedName(locale).contains(query, true) || it.iso.equals(query, true) || it.dialCode.contains(query)
        }
    }
    val theme = DisplayState(PassengerThemeDefaults.LocalPalette.current)
    val onCountrySelected: (CountryDialCode) -> Unit = { onSelect(it.dialCode) }
    ModalBottomSheet(onDismissRequest = onDismiss, sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)) {
        CountryCodeSheetContent(theme, countries, onCountrySelected, locale, selectedCode, onDismiss, search, 1).invoke(this, currentComposer, 0)
    }
}
