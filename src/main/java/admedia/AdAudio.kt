package admedia

import androidx.compose.runtime.MutableState

/** The ad videos' shared mute setting (y4.a_2.c, created from preferences on first use). */
object AdAudio {
    var mutedState: MutableState<Boolean>?
        get() = y4.a_2.c
        set(value) { y4.a_2.c = value }
}
