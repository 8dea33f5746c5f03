package app.passenger.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.passenger.theme.PaletteColors
import app.passenger.theme.PassengerPalette
import com.seltetix.core.models.Coordinate
import com.seltetix.core.models.Location
import payment2.ComposableContent

/*
 * The place search result row that LazyListItemLambda kind 1 (MultiLambda kind 4) draws.
 */

/**
 * A place search result (LazyListItemLambda kind 1): [captureOne] dismisses the search,
 * [captureTwo] takes the picked place's location, [captureThree] is the list (no divider below its
 * last entry) and [captureFour] the palette.
 */
@Composable
internal fun PlaceResultItem(items: List<Any?>, index: Int, captureOne: Any?, captureTwo: Any?, captureThree: Any?, captureFour: Any?) {
    // In case 1 the captures carry fixed roles: one is the dismiss callback, two the
    // selection callback, three the list used for divider placement, four the palette.
    val item = items[index] as PlaceResult
    val onDismiss = captureOne as () -> Unit
    val onLocationSelected = captureTwo as (com.seltetix.core.models.Location) -> Unit
    // Remembering per callback pair and item keeps the same click lambda across
    // recompositions unless one of these three changes.
    val onPick = androidx.compose.runtime.remember(onDismiss, onLocationSelected, item) {
        GridItemClickAction(2, onDismiss, item, onLocationSelected)
    }
    val pal = captureFour as PassengerPalette
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onPick).padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Surface(
            shape = RoundedCornerShape(20.dp),
            color = Color(pal.accent.toULong()).copy(alpha = 0.1f),
            content = { HomeCardContent(PaletteColors(pal)) },
        )
        Spacer(modifier = Modifier.width(16.dp))
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = item.title,
                color = Color(pal.textPrimary.toULong()),
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold,
            )
            Text(
                text = item.subtitle,
                color = Color(pal.textSecondary.toULong()),
                fontSize = 12.sp,
                maxLines = 2,
            )
        }
        Spacer(modifier = Modifier.width(6.dp))
        Icon(
            imageVector = ComposableContent.trailingIcon(),
            contentDescription = null,
            modifier = Modifier.size(12.dp),
            tint = Color(pal.textSecondary.toULong()).copy(alpha = 0.5f),
        )
    }
    // No divider below the last entry
    if (index != (captureThree as List<*>).lastIndex) {
        HorizontalDivider(
            modifier = Modifier.padding(start = 48.dp),
            color = pal.dividerColor.copy(alpha = 0.3f),
        )
    }
}

/** A picked place: the search closes, then the place's location is handed on (LazyListItemLambda kind 1's rows). */
class GridItemClickAction(val kind: Int, val onDismiss: () -> Unit, val place: PlaceResult, val onSelected: (Location) -> Unit) : () -> Unit {
    override fun invoke() {
        onDismiss()
        onSelected(Location(place.placeId, place.address, Coordinate(place.latitude, place.longitude)))
    }
}

/** A place result's first line, its name. */
val PlaceResult.title: String get() = name

/** A place result's second line, its address. */
val PlaceResult.subtitle: String get() = address

/** The palette's divider as a Color. */
val PassengerPalette.dividerColor: Color get() = PaletteColors(this).divider
