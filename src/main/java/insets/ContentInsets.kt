package insets

import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.ui.Modifier

/** Keeps a screen's content below the status bar. */
fun Modifier.contentInsetsPadding(): Modifier = statusBarsPadding()

/** Keeps a bottom bar above the navigation bar. */
fun Modifier.bottomBarInsetsPadding(): Modifier = navigationBarsPadding()
