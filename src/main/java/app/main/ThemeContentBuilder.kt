/*
 * Wraps the app content in PassengerTheme, applies system-bar styling through StatusBarEffect, and
 * hosts MapRoot inside a full-screen Surface painted with the theme's background color.
 */
package app.main

import android.app.Activity
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import app.passenger.theme.PassengerTheme
import com.seltetix.passenger.MainActivity

@Composable
internal fun MainActivity.ThemeContentBuilder(isDarkTheme: Boolean) {
    PassengerTheme(isDarkTheme = isDarkTheme) {
        val view = LocalView.current
        val context = view.context
        // This requires the view's context to be the Activity itself, because any other context
        // type fails the cast.
        val window = (context as Activity).window
        // A new StatusBarEffect is created only when one of these keys changes. The
        // DisposableEffect, keyed on theme and view, re-runs the bar styling whenever the theme
        // toggles.
        remember(this@ThemeContentBuilder, window, view, isDarkTheme) {
            StatusBarEffect(
                activity = this@ThemeContentBuilder,
                window = window,
                view = view,
                isDarkTheme = isDarkTheme,
            )
        }.let { effect ->
            DisposableEffect(isDarkTheme, view) { effect.invoke(this) }
        }
        val scaffoldColor = MaterialTheme.colorScheme.background
        Surface(
            modifier = Modifier.fillMaxSize(),
            color = scaffoldColor,
        ) {
            MapRoot(activity = this@ThemeContentBuilder)
        }
    }
}
