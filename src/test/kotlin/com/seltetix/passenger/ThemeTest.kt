package com.seltetix.passenger

import android.content.Context
import android.graphics.Color
import android.os.Looper
import java.time.Duration
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ThemeTest {
    private fun barColorUnder(theme: String): Int {
        ApplicationProvider.getApplicationContext<Context>()
            .getSharedPreferences("passenger_prefs", Context.MODE_PRIVATE)
            .edit().putString("passenger.settings.theme", theme).commit()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Frames run as the clock moves: the stored setting is read in an effect, then recomposed.
        repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        @Suppress("DEPRECATION")
        val color = controller.get().window.statusBarColor
        controller.pause().stop().destroy()
        return color
    }

    @Test
    fun lightAndDarkSettingsReachTheScreen() {
        assertEquals(Color.parseColor("#000000"), barColorUnder("dark"))
        assertEquals(Color.parseColor("#F2F2F7"), barColorUnder("light"))
    }
}
