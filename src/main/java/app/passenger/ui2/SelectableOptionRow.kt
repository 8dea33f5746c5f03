/*
 * Draws two equal-width buttons side by side as a Compose content lambda. The first shows title
 * and calls onClick. The second shows subtitle with an outlined, error-colored style and calls
 * onSelect. Both buttons are disabled whenever selected is false.
 */
package app.passenger.ui2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlin.Function0
import kotlin.jvm.functions.Function2

internal class SelectableOptionRow(
  private val selected: Boolean,
  private val count: Int,
  private val onClick: Function0<Unit>,
  private val onSelect: Function0<Unit>,
  private val title: String,
  private val subtitle: String,
) : Function2<Composer, Int, Unit> {
  override fun invoke(`$composer`: Composer, `$changed`: Int) = drawIn(`$composer`, 1_540) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(12.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
      // Enabled only when selected is true and count is positive. With selected true and count 0,
      // this button is disabled while the second one stays enabled.
      Button(
          onClick = onClick,
          modifier = Modifier.weight(1.0f),
          enabled = selected && count > 0
        ) {
        Text(text = title)
      }
      // Needs only selected, not a positive count. It uses outlined colors with error-colored
      // content and a 1dp error border at 45% alpha.
      Button(
          onClick = onSelect,
          modifier = Modifier.weight(1.0f),
          enabled = selected,
          colors = ButtonDefaults.outlinedButtonColors(contentColor = MaterialTheme.colorScheme.error),
          border = BorderStroke(1.dp, MaterialTheme.colorScheme.error.copy(alpha = 0.45f))
        ) {
        Text(text = subtitle)
      }
    }
  }
}
