package app.passenger.theme

import androidx.compose.runtime.Composable

/** The map's look, by the palette: dark maps in the dark theme. */
class MapConfig(val style: Boolean)

/** The tracking screen's map configuration. */
object LocalMapConfig {
    val current: MapConfig @Composable get() = MapConfig(LocalPassengerPalette.current.isDark)
}
