/*
 * Sets up process-wide state when the application starts, before any screen runs. In order, it
 * records the device id and app identity used for error reporting, reports a crash record left in
 * preferences, installs the crash handler, initializes Firebase and App Check, attaches Firestore
 * config listeners, applies the stored theme and language, and creates notification channels. Each
 * Firestore listener is kept in a shared holder and attached only while that holder is still null,
 * so running this again in the same process adds no duplicates. The class is also the Coil image
 * loader factory, so all image requests share one memory cache and one disk cache.
 */
package com.seltetix.passenger

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.media.AudioAttributes
import android.net.Uri
import android.provider.Settings
import android.util.Log
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import coil.ImageLoader
import coil.ImageLoaderFactory
import coil.disk.DiskCache
import coil.memory.MemoryCache
import com.google.firebase.FirebaseApp
import com.google.firebase.appcheck.FirebaseAppCheck
import com.google.firebase.appcheck.playintegrity.PlayIntegrityAppCheckProviderFactory
import com.toptaxi.passenger.R
import app.ride.CoroutineScopes
import app.ride.FirestoreRefs
import app.firebase.FirestoreProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import listeners.ConfigSnapshotListener
import org.json.JSONObject
import prefs.PrefStore
import reporting.ClockUtils
import app.passenger.ui2.RideFlowCoordinator
import app.storage.CardAlignmentHelper
import app.feedback.CrashReporter as CrashHandler
import app.payment.AddressNormalizer
import java.util.Locale

class PassengerApp : Application(), ImageLoaderFactory {
    init {
        CoroutineScope(SupervisorJob() + Dispatchers.Default)
    }

    /**
     * Coil calls this to build its shared loader: a 100 ms crossfade, a memory cache with Coil's
     * default sizing, and a disk cache in cacheDir/image_cache.
     */
    override fun newImageLoader(): ImageLoader {
        return ImageLoader.Builder(this)
            .crossfade(100)
            .memoryCache { MemoryCache.Builder(this).build() }
            .diskCache { DiskCache.Builder().directory(cacheDir.resolve("image_cache")).build() }
            .build()
    }

    override fun onCreate() {
        super.onCreate()
        // ANDROID_ID is read only when no id is set yet; any exception leaves an empty id, so
        // later readers must accept "".
        if (CardAlignmentHelper.deviceId.length == 0) {
            CardAlignmentHelper.deviceId = try {
                Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID).orEmpty()
            } catch (e: Exception) { "" }
        }
        ClockUtils.appName = "passenger-android"
        // A null versionName or any Throwable yields "", so the version is never null.
        ClockUtils.appVersion = try {
            packageManager.getPackageInfo(packageName, 0).versionName.orEmpty()
        } catch (e: Throwable) { "" }
        // The pending crash entry is removed before it is parsed, so a malformed record that
        // runCatching swallows is not retried on every launch; a blank stack and a non-positive
        // time are passed as null.
        val prefs = getSharedPreferences("app_error_reporter", Context.MODE_PRIVATE)
        val pending = prefs.getString("pending_crash", null)
        if (pending != null) {
            prefs.edit().remove("pending_crash").apply()
            runCatching {
                val o = JSONObject(pending)
                ClockUtils.reportError(
                    title = o.optString("message"),
                    details = o.optString("stack").takeIf { it.isNotBlank() },
                    occurredAtMillis = o.optLong("at").takeIf { it > 0L },
                    screenLabel = o.optString("screen"),
                )
            }
        }
        // The earlier default handler is passed to CrashHandler, and the handler is installed
        // before Firebase setup so failures from that point on reach it.
        val previousHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(CrashHandler(previousHandler, this))
        // Initializes only when no Firebase app exists yet, because getInstance below needs the
        // default app.
        if (FirebaseApp.getApps(this).isEmpty()) FirebaseApp.initializeApp(this)
        val app = FirebaseApp.getInstance()
        val actualProjectId = app.options.projectId.orEmpty()
        // A project mismatch is only logged, and startup continues either way.
        if (actualProjectId != "example-project-id") {
            Log.e(
                "FirebaseService",
                "Firebase project mismatch. Expected=example-project-id, actual=$actualProjectId. Verify google-services.json for this module."
            )
        } else {
            Log.i(
                "FirebaseService",
                "Firebase configured for project=$actualProjectId, functionsRegion=europe-west1"
            )
        }
        // The Play Integrity provider is installed before the Firestore listeners below open
        // connections, and auto-refresh keeps App Check tokens current.
        val appCheck = FirebaseAppCheck.getInstance()
        appCheck.installAppCheckProviderFactory(PlayIntegrityAppCheckProviderFactory.getInstance())
        appCheck.setTokenAutoRefreshEnabled(true)
        // Each config document gets its own ConfigSnapshotListener with a distinct integer
        // argument: 2, 3 and 4 here, and 1 for aio_cards at the end.
        if (FirestoreRefs.cancellationListener == null) {
            FirestoreRefs.cancellationListener = FirestoreProvider.db.collection("app_config").document("cancellation")
                .addSnapshotListener(ConfigSnapshotListener(2))
        }
        if (FirestoreRefs.searchTimeoutListener == null) {
            FirestoreRefs.searchTimeoutListener = FirestoreProvider.db.collection("app_config").document("search_timeout")
                .addSnapshotListener(ConfigSnapshotListener(3))
        }
        if (FirestoreRefs.pickupProximityListener == null) {
            FirestoreRefs.pickupProximityListener = FirestoreProvider.db.collection("app_config").document("pickup_proximity")
                .addSnapshotListener(ConfigSnapshotListener(4))
        }
        // Defaults are written only when a key is absent: the theme becomes "system" and the
        // language comes from the device locale.
        if (!getSharedPreferences("passenger_prefs", Context.MODE_PRIVATE).contains("passenger.settings.theme")) PrefStore.putString(this, "passenger.settings.theme", "system")
        if (!getSharedPreferences("passenger_prefs", Context.MODE_PRIVATE).contains("passenger.settings.language")) PrefStore.putString(this, "passenger.settings.language", resolveLanguageCode())
        val rawStoredLanguage = PrefStore.getString(this, "passenger.settings.language", resolveLanguageCode())
        val storedLanguage = AddressNormalizer.normalizeLanguageCode(rawStoredLanguage)
        // The normalized code is written back only when it differs; "system" maps to an empty
        // locale list, which follows the device, and any other value is parsed as language tags.
        if (rawStoredLanguage != storedLanguage) PrefStore.putString(this, "passenger.settings.language", storedLanguage)
        val appLanguage = if (storedLanguage == "system") LocaleListCompat.getEmptyLocaleList() else LocaleListCompat.forLanguageTags(storedLanguage)
        AppCompatDelegate.setApplicationLocales(appLanguage)
        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val attributes = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_NOTIFICATION)
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .build()
        val channelName = getString(R.string.passenger_notification_channel_name)
        // Both channels share one display name and high importance. Android keeps the sound of an
        // existing channel id, so a different sound here needs a different id.
        for ((soundName, channelId) in listOf(
            "car_honk" to "seltetix_horn_alerts_v3",
            "passenger_driver_speeding" to "seltetix_passenger_updates_passenger_driver_speeding_v3",
        )) {
            val channel = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH)
            channel.setSound(Uri.parse("android.resource://$packageName/raw/$soundName"), attributes)
            manager.createNotificationChannel(channel)
        }
        // This channel has no sound set here, so it uses the system default.
        manager.createNotificationChannel(NotificationChannel("seltetix_passenger_updates", channelName, NotificationManager.IMPORTANCE_HIGH))
        // The application context is stored rather than an activity, so it stays valid for the
        // life of the process.
        RideFlowCoordinator.appContext = applicationContext
        if (CoroutineScopes.aioCardsListener == null) {
            CoroutineScopes.aioCardsListener = FirestoreProvider.db.collection("aio_cards")
                .addSnapshotListener(ConfigSnapshotListener(1))
        }
    }

    companion object {
        /**
         * Checks prefixes of the lowercased default locale tag in order: "ar" gives "ar", "kmr"
         * gives "kmr-Arab-IQ", and "ckb" or "ku" gives "ckb-Arab-IQ". For example, "ku-IQ" becomes
         * "ckb-Arab-IQ" and "en-US" falls through to "en".
         */
        fun resolveLanguageCode(): String {
            return when {
                Locale.getDefault().toLanguageTag().lowercase(Locale.ROOT).let { rawTag -> rawTag.startsWith("ar") } -> "ar"
                Locale.getDefault().toLanguageTag().lowercase(Locale.ROOT).let { rawTag -> rawTag.startsWith("kmr") } -> "kmr-Arab-IQ"
                Locale.getDefault().toLanguageTag().lowercase(Locale.ROOT).let { rawTag -> rawTag.startsWith("ckb") || rawTag.startsWith("ku") } -> "ckb-Arab-IQ"
                else -> "en"
            }
        }
    }
}
