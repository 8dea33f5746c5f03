package ride

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.passenger.theme.PassengerPalette
import app.passenger.ui2.CountryDialCode
import java.util.Locale

/**
 * The options list over the country-code overlay (CountryCodeListContent): a row an option, a
 * country with its name and dial code; a click hands the option to onOptionSelected and closes the
 * list. [kind] is the caller's R8 kind and changes nothing.
 */
@Suppress("UNCHECKED_CAST")
class OptionListContent(
    private val options: List<*>,
    private val onDismiss: Function0<*>,
    private val onOptionSelected: Function1<*, *>,
    private val theme: PassengerPalette,
    kind: Int,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val onSelect = onOptionSelected as (Any?) -> Any?
        val color = Color(theme.textPrimary.toULong())
        scope.items(options.size) { index ->
            val option = options[index]
            Row(Modifier.fillMaxWidth().clickable { onSelect(option); onDismiss() }.padding(horizontal = 16.dp, vertical = 12.dp)) {
                if (option is CountryDialCode) {
                    Text(option.localizedName(Locale.getDefault()), Modifier.weight(1f), color = color)
                    Text(option.dialCode, color = color, fontWeight = FontWeight.SemiBold)
                } else {
                    Text(option.toString(), color = color)
                }
            }
        }
    }
}
