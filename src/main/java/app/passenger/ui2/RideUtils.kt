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
}
