/*
 * Picks one composable body by caseIndex, gives it a typed shape through a small helper, then runs
 * it with the three arguments handed to invoke. Row, column, lazy-item and text-field decoration
 * bodies all go through this one path. Because of that, one class can fill many slots that differ
 * only in the text they show and in their layout. The helpers return their lambda unchanged; they
 * exist only so that each body is written against the right receiver. text is the only data the
 * bodies display or test, and it is read fresh on every call.
 */
package app.passenger.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.passenger.components.Card
import app.passenger.ui2.AirportBookingScreensKt
import app.passenger.ui2.ColorPalette
import app.passenger.ui2.RideDimens
import app.passenger.profile.CardVariant
import app.passenger.profile.ProfileContentLambda
import app.passenger.theme.PassengerThemeDefaults

import com.toptaxi.passenger.R

// Composable slot bodies that only differ by the text they show; caseIndex picks the body,
// which is then run with the scope, composer and changed flags passed to invoke.
class ContentLambda(
  val text: String,
  val caseIndex: Int,
) : Function3<Any?, Any?, Any?, Unit> {
  /**
   * Builds a new lambda on each call and runs it at once; nothing is cached between invocations,
   * so a body change takes effect on the next call.
   */
  override fun invoke(indent: Any?, keySpace: Any?, value: Any?) {
    // Cases 0, 1, 3, 10, 11, 13 and 16 render identical plain text, so editing one of them leaves
    // the others unchanged.
    val content: Any = when (caseIndex) {
      0 -> rowContent {
        Text(text)
      }
      1 -> rowContent {
        Text(text)
      }
      // Text-field decoration: here the first argument passed to invoke reaches the body as the
      // inner text field callback, not as a layout scope.
      2 -> decorationBox { innerTextField ->
        if (text.isBlank()) {
          val style = MaterialTheme.typography.displaySmall.copy(
            fontSize = ColorPalette.placeholderFontSize,
            fontWeight = FontWeight.Bold,
          )
          // Drawn before the inner field, so the field's own content paints over it; the lowered
          // alpha marks it as a hint rather than a value.
          Text("0", color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.55f), style = style)
        }
        // Called whether or not text is blank; dropping this call would hide the editable field
        // itself.
        innerTextField()
      }
      3 -> rowContent {
        Text(text)
      }
      4 -> rowContent {
        Text(text, fontWeight = FontWeight.SemiBold)
      }
      5 -> columnContent {
        Row(
          modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 10.dp),
          horizontalArrangement = Arrangement.spacedBy(10.dp),
          verticalAlignment = Alignment.CenterVertically,
        ) {
          // A null content description leaves this icon out of accessibility output, so only the
          // text beside it is announced.
          Icon(
            a.a_2.w(),
            contentDescription = null,
            modifier = Modifier.size(18.dp),
            tint = AirportBookingScreensKt.accentColor(),
          )
          Text(text, color = AirportBookingScreensKt.bodyTextColor(), fontSize = ColorPalette.noticeFontSize)
        }
      }
      6 -> rowContent {
        Text(text, fontSize = ColorPalette.buttonFontSize, fontWeight = FontWeight.SemiBold)
      }
      7 -> columnContent {
        Row(
          modifier = Modifier.fillMaxWidth().padding(horizontal = 14.dp, vertical = 16.dp),
          horizontalArrangement = Arrangement.SpaceBetween,
          verticalAlignment = Alignment.CenterVertically,
        ) {
          // With SpaceBetween, this fixed-price label sits at the row's start and the amount from
          // text sits at its end.
          Text(
            stringResource(R.string.passenger_airport_fixed_price),
            color = AirportBookingScreensKt.labelTextColor(),
            fontSize = ColorPalette.priceFontSize,
            fontWeight = FontWeight.SemiBold,
          )
          Text(
            text,
            color = AirportBookingScreensKt.accentColor(),
            fontSize = ColorPalette.priceFontSize,
            fontWeight = FontWeight.Bold,
          )
        }
      }
      8 -> itemContent {
        Card(Modifier.fillMaxWidth(), CardVariant.Elevated, RoundedCornerShape(24.dp)) {
          // Delegates the card body to ProfileContentLambda case 10, passing the card's scope and
          // the current composer, with 0 as the changed value.
          ProfileContentLambda(text, 10).invoke(this, currentComposer, 0)
        }
      }
      9 -> columnContent {
        Column(
          modifier = Modifier.fillMaxWidth().padding(16.dp),
          horizontalAlignment = Alignment.CenterHorizontally,
        ) {
          // The caller's text becomes a centered title, followed 6 dp lower by a fixed localized
          // subtitle.
          Text(text, style = MaterialTheme.typography.titleSmall)
          Spacer(Modifier.height(6.dp))
          Text(
            stringResource(R.string.passenger_dynamic_video_subtitle),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodySmall,
          )
        }
      }
      10 -> rowContent {
        Text(text)
      }
      11 -> rowContent {
        Text(text)
      }
      12 -> rowContent {
        // Differs from the plain-text cases only by using the scheme's error color.
        Text(text, color = MaterialTheme.colorScheme.error)
      }
      13 -> rowContent {
        Text(text)
      }
      14 -> decorationBox { inner ->
        if (text.isBlank()) {
          // Same placeholder pattern as case 2, but the placeholder is a localized, single-line
          // text that ellipsizes instead of wrapping.
          Text(
            stringResource(R.string.p18_aio_search_placeholder),
            color = Color.White.copy(alpha = 0.7f),
            fontWeight = FontWeight.Medium,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
          )
        }
        inner()
      }
      15 -> itemContent {
        // Lazy-list item: text appears as 12 sp error-colored text.
        Text(text, color = MaterialTheme.colorScheme.error, fontSize = 12.sp)
      }
      16 -> rowContent {
        Text(text)
      }
      17 -> columnContent {
        // text is inserted as the format argument of the suspended-reason string, not shown on its
        // own.
        Text(
          stringResource(R.string.passenger_suspended_reason, text),
          modifier = Modifier.fillMaxWidth().padding(16.dp),
          color = MaterialTheme.colorScheme.onSurfaceVariant,
          textAlign = TextAlign.Start,
          style = MaterialTheme.typography.bodyMedium,
        )
      }
      else -> columnContent {
        // Reached for any caseIndex outside 0..17, negatives included, so an unexpected index
        // shows this notice row instead of failing.
        Row(
          modifier = Modifier.fillMaxWidth().padding(horizontal = 14.dp, vertical = 10.dp),
          horizontalArrangement = Arrangement.spacedBy(10.dp),
          verticalAlignment = Alignment.CenterVertically,
        ) {
          Icon(
            y4.a_2.n(),
            contentDescription = null,
            modifier = Modifier.size(18.dp),
            tint = PassengerThemeDefaults.palette.iconTint,
          )
          // The color choice follows PassengerThemeDefaults' palette: white when it is dark,
          // otherwise MaterialTheme's onSurface.
          Text(
            text,
            color = if (PassengerThemeDefaults.palette.isDark) Color.White else MaterialTheme.colorScheme.onSurface,
            fontSize = 13.sp,
          )
        }
      }
    }
    // The when yields differently shaped lambdas typed as Any; this unchecked cast lets one call
    // run whichever body was chosen with the three received arguments.
    @Suppress("UNCHECKED_CAST")
    (content as Function3<Any?, Any?, Any?, Any?>).invoke(indent, keySpace, value)
  }

  /**
   * Returns its argument unchanged; only the parameter type matters, since it fixes the receiver
   * the body is written against.
   */
  private fun rowContent(content: @Composable RowScope.() -> Unit): Any = content

  private fun columnContent(content: @Composable ColumnScope.() -> Unit): Any = content

  private fun itemContent(content: @Composable LazyItemScope.() -> Unit): Any = content

  /**
   * Unlike the other helpers, this shape takes the inner field as a parameter rather than a
   * receiver.
   */
  private fun decorationBox(content: @Composable (innerTextField: @Composable () -> Unit) -> Unit): Any = content
}
