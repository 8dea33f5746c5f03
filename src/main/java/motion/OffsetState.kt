package motion

import androidx.compose.runtime.State

/** An animated offset as ScreenCallbacks kind 16 reads it (guess: a State of the running offset). */
class OffsetState(val offset: State<Float>)
