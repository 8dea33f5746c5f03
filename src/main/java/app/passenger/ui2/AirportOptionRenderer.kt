/*
 * Renders one airport pricing option from the list at the given index as a fixed-height, rounded
 * card in a lazy list. The card whose code equals selectedCode gets a 2 dp border in the selected
 * colour, and every other card gets a 1 dp border in the normal colour. Tapping a card passes its
 * config to onSelect. AirportConfigCard draws the body using the label and compact flag.
 */
package app.passenger.ui2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.seltetix.core.models.AirportTaxiPricingConfig

class AirportOptionRenderer(
    private val configs: List<AirportTaxiPricingConfig.AirportConfig>,
    private val selectedCode: String,
    private val onSelect: (AirportTaxiPricingConfig.AirportConfig) -> Unit,
    private val label: String,
    private val compact: Boolean
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val it = configs[index]
        val selected = selectedCode == it.code
        // The click lambda is remembered against onSelect and this config, so recomposition reuses
        // it until either changes.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .height(94.dp)
                .clickable(onClick = remember(onSelect, it) { { onSelect(it) } }),
            shape = RoundedCornerShape(airportCardCornerRadius),
            colors = CardDefaults.cardColors(containerColor = airportCardContainerColor()),
            border = BorderStroke(
                width = if (selected) 2.dp else 1.dp,
                color = if (selected) airportSelectedBorderColor() else airportBorderColor()
            )
        ) {
            // The card content is built and then invoked directly with the card's own scope and
            // the current composer.
            AirportConfigCard(it, label, compact)(this, currentComposer, 0)
        }
    }
}
