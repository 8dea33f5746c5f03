package app.map

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/** The map screen's sheet pieces, as ScreenRenderer restarts them. */
object RideLayout {
    /**
     * A modal sheet's content: its [title], and while [loading] a progress bar under it (guess:
     * what the flag shows; nothing creates ScreenRenderer).
     */
    @JvmStatic
    @Composable
    fun ModalSheetContent(title: String, loading: Boolean = false) {
        Column(Modifier.fillMaxWidth().padding(20.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Text(title, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleMedium)
            if (loading) LinearProgressIndicator(Modifier.fillMaxWidth())
        }
    }

    /** A shipment's details sheet: LogisticsScreens' ShipmentDetailsList, tracking or booking again. */
    @JvmStatic
    @Composable
    fun ShipmentSheet(shipment: com.seltetix.core.models.Shipment, onTrack: (Any?) -> Any?, onBookAgain: (Any?) -> Any?, modifier: Modifier) =
        app.passenger.ui2.ShipmentDetailsList(shipment, onTrack, onBookAgain, modifier)
}
