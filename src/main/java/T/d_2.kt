package T

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.passenger.theme.PassengerThemeDefaults
import app.passenger.ui.CountryPickerDialog
import app.passenger.ui2.RideSummaryCard
import app.passenger.ui2.content

/**
 * R8 name for ui-unit's TextUnitKt as its callers use it, with the text unit carried as a plain
 * long (I0 is the Int.sp getter, reached by its JVM name), and own code under the same name: the login's dial-code picker
 * (r) and the aio's where-to card (g).
 */
object d_2 {
    private val spGetter by lazy { Class.forName("androidx.compose.ui.unit.TextUnitKt").getMethod("getSp", Integer.TYPE) }

    @JvmStatic
    fun I0(value: Int): Long = spGetter.invoke(null, value) as Long

    /** The login's dial-code picker, CountryPickerDialog (the selected code, dismiss, pick). */
    @JvmStatic
    fun r(selectedCode: String, onDismiss: () -> Unit, onSelect: (String) -> Unit, composer: Composer, changed: Int) {
        composer.content { CountryPickerDialog(selectedCode, onDismiss, onSelect) }
    }

    /**
     * The aio's where-to card (RideSummaryItem calls it): the pickup side [fromAddress] over the
     * "where to" prompt on [backgroundColor], opening the home on a tap ([onWhereTo]); its row of
     * places ([items]) picks one through [onPlace] or [onRecentPlace] and [onAddPlace] adds one.
     * [onShortcut] is the adapter the item hands on for the card's other control, which the card
     * body does not show.
     */
    @JvmStatic
    @Composable
    fun g(
        fromAddress: String,
        backgroundColor: Color,
        textColor: Color,
        labelColor: Color,
        items: List<Any>,
        onAddPlace: () -> Unit,
        onWhereTo: () -> Unit,
        onPlace: (Any) -> Unit,
        onShortcut: (Any) -> Unit,
        onRecentPlace: (Any) -> Unit,
    ) {
        val palette = PassengerThemeDefaults.LocalPalette.current
        val body = RideSummaryCard(fromAddress, backgroundColor, textColor, labelColor, items, onAddPlace, onPlace, onRecentPlace, palette)
        Card(
            modifier = Modifier.fillMaxWidth().clickable(onClick = onWhereTo),
            shape = RoundedCornerShape(18.dp),
            colors = CardDefaults.cardColors(containerColor = backgroundColor),
        ) { body.invoke(this) }
    }
}
