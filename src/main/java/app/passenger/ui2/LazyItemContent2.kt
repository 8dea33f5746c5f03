/*
 * Renders one lazy-list item as a full-width card with a 4 dp top gap, 14 dp rounded corners and
 * primaryColor as its container. The card body is handed to CardBodyContent with secondaryColor.
 */
package app.passenger.ui2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

class LazyItemContent2(
    val primaryColor: Color,
    val secondaryColor: Color
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(item: LazyItemScope, composer: Composer, changed: Int) {
        // When changed masked with 0x11 equals 16 and the composer is skipping, the card is not
        // rebuilt and the group is skipped.
        if (changed and 0x11 == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.content {
            Card(
                modifier = Modifier.fillMaxWidth(1.0f).padding(top = 4.dp),
                shape = RoundedCornerShape(14.dp),
                colors = CardDefaults.cardColors(containerColor = primaryColor),
                content = CardBodyContent(4, secondaryColor)
            )
            }
        }
    }
}
