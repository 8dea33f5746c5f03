package app.styles

import androidx.compose.ui.text.TextStyle

/** The text style an ad card's title is set in (RideDetailsRunner's card). */
class Style(@JvmField val text: TextStyle)
