/*
 * Serves as the body of a DisposableEffect that styles the system bars for the current theme. It
 * lays content edge to edge and colors both bars black in dark theme or #F2F2F7 in light theme. It
 * switches off contrast enforcement where supported, picks icon appearance and shows the bars. Its
 * dispose step does nothing, so the settings stay until the effect runs again.
 */
package app.main

import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.Window
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.seltetix.passenger.MainActivity

internal class StatusBarEffect(
    private val activity: MainActivity,
    private val window: Window,
    private val view: View,
    private val isDarkTheme: Boolean,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        @Suppress("DEPRECATION")
        window.statusBarColor = if (isDarkTheme) Color.parseColor("#000000") else Color.parseColor("#F2F2F7")
        @Suppress("DEPRECATION")
        window.navigationBarColor = if (isDarkTheme) Color.parseColor("#000000") else Color.parseColor("#F2F2F7")
        // Contrast enforcement properties exist only from API 29, so earlier versions skip them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window.isStatusBarContrastEnforced = false
            window.isNavigationBarContrastEnforced = false
        }
        val controller = WindowInsetsControllerCompat(window, view)
        // Light appearance draws dark icons, which the light #F2F2F7 bars need, while the black
        // dark-theme bars get light icons.
        controller.isAppearanceLightStatusBars = !isDarkTheme
        controller.isAppearanceLightNavigationBars = !isDarkTheme
        controller.show(WindowInsetsCompat.Type.systemBars())
        return scope.onDispose { }
    }
}
