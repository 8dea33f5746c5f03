package app.map

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.passenger.ui2.showPassengerMap
import com.google.android.gms.maps.model.LatLng

/** The ride map (PricingLoadBlock's other kind): the passenger map with the ride's points and the driver. */
@Composable
fun RideMapView(modifier: Modifier, pickup: LatLng?, destination: LatLng?, stop: LatLng?, showMyLocation: Boolean, driverLocation: LatLng?) =
    showPassengerMap(
        modifier = modifier, origin = pickup, destination = destination, pickup = pickup, dropoff = destination, puck = driverLocation,
        stop = stop, showUserLocation = showMyLocation, onPick = {},
    )
