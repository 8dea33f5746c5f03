/*
 * Starts the passenger app. Font scale is set from the senior-mode preference before the
 * activity's resources exist. Startup then initialises the map library, ride utilities and
 * persisted location-intake state before showing the Compose content. Each launch or new intent
 * goes first to payment-callback handling and reaches location intake only when no callback target
 * matches. The companion helpers search a URI for a callback parameter, one level into its query
 * values and fragment.
 */
package com.seltetix.passenger

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.core.content.ContextCompat
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.lifecycleScope
import com.toptaxi.passenger.R
import kotlinx.coroutines.launch
import org.maplibre.android.MapLibre
import app.main.AppContentBuilder
import app.main.PaymentCallbackLambda
import app.passenger.ui.ExternalLocationIntake
import app.valvovik.payment.PaymentConfig
import app.passenger.ui2.RideUtils

class MainActivity : AppCompatActivity() {
    /**
     * Compose state counter, starting at 0, incremented on each new intent so composables that
     * read it recompose.
     */
    internal val intentVersion = mutableStateOf(0)

    override fun attachBaseContext(newBase: Context) {
        // Read in attachBaseContext, which runs before onCreate, so the scaled configuration
        // applies to every resource the activity loads; a missing preference counts as false.
        val seniorMode = newBase
            .getSharedPreferences("passenger_prefs", Context.MODE_PRIVATE)
            .getBoolean("passenger.settings.seniorMode", false)
        val baseConfiguration = Configuration(newBase.resources.configuration)
        // The user's own scale is multiplied: a system scale of 1.0 becomes 1.5 in senior mode or
        // 1.25 otherwise, and 1.2 becomes 1.8 or 1.5.
        baseConfiguration.fontScale *= if (seniorMode) 1.5f else 1.25f
        super.attachBaseContext(newBase.createConfigurationContext(baseConfiguration))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The AndroidX splash screen must be installed before super.onCreate.
        installSplashScreen()
        super.onCreate(savedInstanceState)

        window.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(this, R.color.passenger_window_background)))
        val startupLog = StringBuilder("app_started").toString()
        Log.i("PARITY_PIPELINE", "$startupLog")
        Log.i("SERVICE_PARITY", "pipeline_ready source=main_activity")
        Log.i("ROUNDTRIP_PARITY", "pipeline_ready source=main_activity")
        Log.i("OTP_PARITY", "pipeline_ready source=main_activity")
        Log.i("PAYMENT_PARITY", "pipeline_ready source=main_activity")
        MapLibre.getInstance(this)
        // A failed initialization is ignored so startup can continue
        runCatching {
            RideUtils.init(applicationContext)
        }
        // Persisted intake state is restored before the launch intent is handled below.
        ExternalLocationIntake.loadPersistedState(this)

        // A payment callback takes priority; only intents that resolve to no payment target go to
        // location intake.
        if (!handlePaymentCallback(intent)) {
            ExternalLocationIntake.handleIntent(this, intent, lifecycleScope)
        }

        setContent {
            AppContentBuilder()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the stored intent makes later reads of intent return this newest one.
        setIntent(intent)
        intentVersion.value += 1
        if (!handlePaymentCallback(intent)) {
            ExternalLocationIntake.handleIntent(this, intent, lifecycleScope)
        }
    }

    private fun handlePaymentCallback(intent: Intent?): Boolean {
        // True only when the intent's data URI resolves to a payment target; the callback then
        // runs in lifecycleScope, which is cancelled when the activity is destroyed.
        val uri = intent?.data ?: return false
        val target = PaymentConfig.instance.callbackResolver.resolve(uri) ?: return false
        // Only scheme and host are logged, not the path or query.
        Log.i("PAYMENT_PARITY", "callback_received target=$target uri=${uri.scheme}://${uri.host}")
        lifecycleScope.launch {
            PaymentCallbackLambda(target, this@MainActivity, uri)
        }
        return true
    }

  companion object {

        // Looks for a callback parameter in the URI itself, then in URIs nested
        // inside its query values and fragment.
        internal fun findNestedCallbackParam(
            uri: Uri,
            callbackParamNames: Set<String>,
        ): String? {
            // Names are compared in lower case on both sides, so matching ignores case.
            val normalizedKeys = callbackParamNames.map { it.lowercase() }.toSet()
            findCallbackParam(uri, normalizedKeys)?.let { return it }
            // Seeds are every query value, the raw fragment and each value carried in the
            // fragment.
            val seeds = buildList {
                for (paramName in uri.queryParameterNames) {
                    uri.getQueryParameter(paramName)?.let(::add)
                }
                val fragment = uri.fragment?.trim().orEmpty().removePrefix("?")
                if (fragment.isNotBlank()) {
                    add(fragment)
                    Uri.parse("https://callback.local/?$fragment").let { fragmentUri ->
                        for (paramName in fragmentUri.queryParameterNames) {
                            fragmentUri.getQueryParameter(paramName)?.let(::add)
                        }
                    }
                }
            }

            seeds.forEach { seed ->
                val decoded = runCatching { Uri.decode(seed) }.getOrDefault(seed)
                val parsed = runCatching { Uri.parse(decoded) }.getOrNull()
                // Opaque URIs such as "mailto:x" have no readable query parameters, so only
                // hierarchical ones are searched.
                if (parsed != null && parsed.isHierarchical) {
                    findCallbackParam(parsed, normalizedKeys)?.let { return it }
                }
                // The seed is also tried as a bare query string, such as "orderId=7&status=ok".
                runCatching { Uri.parse("https://callback.local/?$decoded") }.getOrNull()?.let { nested ->
                    findCallbackParam(nested, normalizedKeys)?.let { return it }
                }
            }
            // Only one level of nesting is searched, so deeper URIs are not found.
            return null
        }

        // Returns the first non-blank value of a matching query parameter,
        // falling back to parameters carried in the fragment.
        private fun findCallbackParam(
            uri: Uri,
            normalizedKeys: Set<String>,
        ): String? {
            // Takes the first matching name with a non-null value; if that value is blank the
            // result is null and later matching names are not tried.
            val queryMatch = uri.queryParameterNames.firstNotNullOfOrNull { name ->
                val normalizedName = name.lowercase()
                if (normalizedKeys.any { key -> normalizedName == key }) {
                    uri.getQueryParameter(name)
                } else {
                    null
                }
            }?.takeIf { it.isNotBlank() }
            if (queryMatch != null) return queryMatch

            val fragment = uri.fragment?.trim().orEmpty().removePrefix("?")
            // With no query match and an empty fragment there is nothing left to search.
            if (fragment.isBlank()) return null
            val fragmentUri = Uri.parse("https://callback.local/?$fragment")
            return fragmentUri.queryParameterNames.firstNotNullOfOrNull { name ->
                val normalizedName = name.lowercase()
                if (normalizedKeys.any { key -> normalizedName == key }) {
                    fragmentUri.getQueryParameter(name)
                } else {
                    null
                }
            }?.takeIf { it.isNotBlank() }
        }
    }

}
