/*
 * Renders a search row as a Compose content lambda: a leading search icon, an editable text field
 * that takes the remaining width, an optional clear icon and a trailing close icon. All input
 * comes from constructor values. Edits leave through onValueChange, and taps on the clear and
 * close icons go to onClear and onClick. Colors arrive as packed Long values and are rebuilt with
 * Color(value.toULong()) wherever they are used.
 */
package app.passenger.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.drawables.CloseIcon
import app.icons.SearchIcon
import app.passenger.theme.PassengerPalette
import kotlin.Function0
import kotlin.Function1
import kotlin.Function2

internal class ClearableTextField(
  private val iconTint: Long,
  private val text: String,
  private val onValueChange: Function1<String, Unit>,
  private val textColor: Long,
  private val onClear: Function0<Unit>,
  private val highlighted: Boolean,
  private val colors: PassengerPalette,
  private val onClick: Function0<Unit>,
) : Function2<Composer, Int, Unit> {
  override fun invoke(`$composer`: Composer, `$changed`: Int) = composeWith(`$composer`, `$changed`) {
    Row(
          verticalAlignment = Alignment.CenterVertically,
          modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 8.dp)
    ) {
      // The same iconTint is reused for the clear icon and is also passed into the text field's
      // decoration box, so one value colors both icons and the decoration.
      Icon(
          imageVector = SearchIcon.vector(),
          contentDescription = null,
          tint = Color(iconTint.toULong()),
          modifier = Modifier.size(18.dp)
        )
      Spacer(Modifier.width(8.dp))
      // weight(1f) gives the field all the width left after the fixed 18dp icons and 8dp spacers,
      // which keeps the trailing icons at the right edge. The decoration box receives the current
      // text and the tint, and TextFieldDecoration decides what it draws.
      BasicTextField(
          value = text,
          onValueChange = onValueChange,
          modifier = Modifier.weight(1.0f),
          textStyle = TextStyle(color = Color(textColor.toULong()), fontSize = 13.sp, fontWeight = FontWeight.Medium),
          decorationBox = TextFieldDecoration(text, iconTint, 1)
        )
      // isNotBlank hides the clear icon for empty or whitespace-only text such as "   ". Its
      // spacer sits inside the branch, so no extra gap is left when the icon is hidden.
      if (text.isNotBlank()) {
        Icon(
            imageVector = Icons.Filled.Clear,
            contentDescription = null,
            tint = Color(iconTint.toULong()),
            modifier = Modifier.size(18.dp).clickable(onClick = onClear)
          )
        Spacer(Modifier.width(8.dp))
      }
      // The close icon is always shown. Its tint is the palette's error color when highlighted is
      // true and primary otherwise.
      Icon(
          imageVector = CloseIcon.vector(),
          contentDescription = null,
          tint = Color((if (highlighted) colors.error else colors.primary).toULong()),
          modifier = Modifier.size(18.dp).clickable(onClick = onClick)
        )
    }
  }
}
