package app.passenger.ride

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.passenger.theme.PassengerTheme

// The active ride's round close button (RideScreenKt's, moved here: ui2's ActionButton of the same
// form is the payment methods' add card).
@Composable
fun ActionButton(onClick: () -> Unit) {
  val accent = PassengerTheme.colors.accent
  Surface(
    onClick = onClick,
    shape = RoundedCornerShape(999.dp),
    color = accent,
    shadowElevation = 3.dp,
  ) {
    Icon(Icons.Filled.Close, contentDescription = null, modifier = Modifier.padding(8.dp))
  }
}
