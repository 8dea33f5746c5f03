package app.ride2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import app.passenger.theme.LocalPassengerPalette
import app.ride.RideRepository
import com.google.android.gms.location.LocationServices
import com.seltetix.core.models.PaymentMethod
import com.seltetix.core.models.PaymentType
import com.seltetix.core.models.User
import app.passenger.ui2.RequestButtonContent
import app.passenger.ui2.formatPriceIqd
import com.google.android.gms.maps.model.LatLng
import com.seltetix.core.models.IntercityPricingConfig
import com.toptaxi.passenger.R

/** The city a point lies in (the nearest of IraqiCityLookup's cities), by its display name. */
fun intercityCity(point: LatLng?): String =
    IraqiCityLookup.nearestCitySlug(point?.latitude, point?.longitude)?.let(IraqiCityLookup::cityNameForSlug).orEmpty()

/**
 * The fare of the trip from [fromCity] to [toCity]: the price of the configuration's active route
 * between the two cities (city names matched as IraqiCityResolver spells them), or null where the
 * service is off or no such route stands.
 */
fun intercityFare(config: IntercityPricingConfig?, fromCity: String, toCity: String): Double? =
    config?.takeIf { it.isServiceActive }?.resolveRoutes()?.firstOrNull {
        IraqiCityResolver.resolveCityName(it.fromCity).equals(fromCity, ignoreCase = true) &&
            IraqiCityResolver.resolveCityName(it.toCity).equals(toCity, ignoreCase = true)
    }?.price

/**
 * The intercity sheet (the home's showIntercitySheet, in the intercity tab): the trip's two
 * cities, the route's fare (or that none is offered), the request's error and its button, whose
 * label (RequestButtonContent) turns to "requesting" while the request runs.
 */
@Composable
fun IntercitySheet(fromCity: String, toCity: String, fare: Double?, error: String?, requesting: Boolean, onRequest: () -> Unit, modifier: Modifier) {
    val palette = LocalPassengerPalette.current
    Surface(modifier.fillMaxWidth(), shape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp), color = palette.surface) {
        Column(Modifier.padding(20.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(stringResource(R.string.passenger_intercity_from) + ": " + fromCity, color = palette.textSecondary, fontSize = 13.sp)
            Text("→ $toCity", color = palette.textPrimary, fontSize = 17.sp, fontWeight = FontWeight.Bold)
            Text(fare?.let(::formatPriceIqd) ?: stringResource(R.string.passenger_price_unavailable), color = palette.textPrimary, fontWeight = FontWeight.SemiBold)
            if (error != null) Text(error, color = palette.error, fontSize = 13.sp)
            Button(onClick = onRequest, enabled = !requesting, modifier = Modifier.fillMaxWidth()) { RequestButtonContent(requesting).invoke(this) }
        }
    }
}

/**
 * The intercity tab's trip, once both points are set: its sheet, whose request is
 * HomeRideActions.requestIntercity (RequestRideAction over the trip: the two cities, the route's
 * fare, the home's route and payment); the stored ride's search opens through [onNavigate].
 */
@Composable
fun IntercityTrip(
    userId: String?, user: User?, pickup: LatLng?, pickupAddress: String, drop: LatLng?, dropAddress: String, distanceKm: Double?,
    durationMinutes: Int?, config: Any?, payment: PaymentMethod?, paymentType: PaymentType, onNavigate: (String) -> Unit, modifier: Modifier,
) {
    if (pickup == null || drop == null) return
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val repository = remember { RideRepository() }
    val locationClient = remember { LocationServices.getFusedLocationProviderClient(context) }
    val error = remember { mutableStateOf<String?>(null) }
    val requesting = remember { mutableStateOf(false) }
    val fromCity = intercityCity(pickup)
    val toCity = intercityCity(drop)
    val fare = intercityFare(config as IntercityPricingConfig?, fromCity, toCity)
    val request = RequestRideAction(
        userId, pickupAddress, toCity, dropAddress, { error.value = it as String? }, context.getString(R.string.passenger_booking_missing_fields),
        pickup, drop, context.getString(R.string.passenger_booking_missing_points), true, fare, context.getString(R.string.passenger_price_unavailable),
        context, { requesting.value = true }, null, "", { requesting.value = it == true }, scope, repository, distanceKm, durationMinutes,
        user ?: User(id = userId.orEmpty()), payment ?: PaymentMethod(type = paymentType), paymentType, {}, { onNavigate(it as String) },
        context.getString(R.string.parity18f_stop_point), locationClient, false,
    )
    IntercitySheet(fromCity, toCity, fare, error.value, requesting.value, { request.invoke() }, modifier)
}
