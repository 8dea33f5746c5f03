package app.passenger.ui2

import android.content.Context
import com.google.android.gms.maps.MapsInitializer

/** Outlined helpers of the ride screens. */
object RideUtils {
    /** Readies the maps SDK (marker bitmaps need it); it throws where Play services are missing. */
    @JvmStatic
    fun init(context: Context) {
        MapsInitializer.initialize(context)
    }

    /** A route body's check of its change flags (RideMapContent): ComposeHelpers.validateNumberAndArgs. */
    @JvmStatic
    fun validateNumberAndArgs(number: Number, validator: androidx.compose.animation.AnimatedContentScope, key: String, alignment: androidx.navigation.NavBackStackEntry, label: String) =
        ui.ComposeHelpers.validateNumberAndArgs(number, validator, key, alignment, label)
}
