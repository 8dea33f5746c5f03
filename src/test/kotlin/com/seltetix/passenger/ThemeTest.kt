package com.seltetix.passenger

import android.content.Context
import android.graphics.Color
import android.os.Looper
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
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        @Suppress("DEPRECATION")
        return activity.window.statusBarColor
    }

    @Test
    fun lightAndDarkSettingsReachTheScreen() {
        assertEquals(Color.parseColor("#000000"), barColorUnder("dark"))
        assertEquals(Color.parseColor("#F2F2F7"), barColorUnder("light"))
    }
}
