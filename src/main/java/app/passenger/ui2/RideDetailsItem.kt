/*
 * Draws one row of the ride details list, choosing its content by the integer kind given at
 * construction. Kinds 0, 1 and 5 delegate to their own content composables. Kinds 2 to 4 wrap
 * RideDetailsContent3 in a titled DetailsSection with an icon. Every other kind shows a divider
 * and then summary rows for distance, duration, payment and, for cancelled rides, the cancellation
 * reason.
 */
package app.passenger.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.passenger.screens.DetailsSection
import app.passenger.screens.RideDetailsContent4
import app.passenger.screens.RideDetailsContent5
import app.passenger.screens.RideDetailsContent6
import app.passenger.screens.paymentMethodLabel
import app.passenger.ui2.HistoryScreens.divider as DetailsDivider
import app.passenger.ui2.HistoryScreens.labeledValue as DetailRow
import app.ui.icons.UserProvider
import app.ui.vectors.DriverMapHelper
import com.seltetix.core.models.Ride
import com.seltetix.core.models.RideStatus
import com.toptaxi.passenger.R

/**
 * The secondary constructor takes its arguments in the reverse order and casts the first one.
 * Passing anything that is not a Ride, including null, makes that cast throw.
 */
internal class RideDetailsItem(
    private val kind: Int,
    private val ride: Ride
) {
    /** The form the ride details list builds (MultiLambda kind 9: the ride, then the row's kind). */
    constructor(ride: Any?, kind: Int) : this(kind, ride as Ride)

    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> RideDetailsContent5(ride)
            1 -> RideDetailsContent4(ride)
            2 -> DetailsSection(
                stringResource(R.string.passenger_ride_details_section_title),
                UserProvider.detailsIcon()
            ) {
                // The second argument differs for each section, 1, 2 and 3 for kinds 2, 3 and 4,
                // and selects what RideDetailsContent3 shows inside the section.
                RideDetailsContent3(ride, 1)
            }
            3 -> DetailsSection(
                stringResource(R.string.passenger_ride_details_driver),
                DriverMapHelper.driverIcon()
            ) {
                RideDetailsContent3(ride, 2)
            }
            4 -> DetailsSection(
                stringResource(R.string.passenger_ride_details_passenger),
                DriverMapHelper.passengerIcon()
            ) {
                RideDetailsContent3(ride, 3)
            }
            5 -> RideDetailsContent6(ride)
            else -> Column {
                DetailsDivider()
                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    val distance = ride.distance
                    // The recorded duration wins, and the estimate is used only when it is null.
                    val durationValue = ride.duration ?: ride.estimatedDuration
                    // Both durations being null gives 0. Otherwise the value is divided by 60 and
                    // then truncated by toInt below: 754.0 becomes 12.566…, which is shown as 12.
                    val durationMinutes = (durationValue ?: 0.0) / 60.0
                    DetailRow(
                        stringResource(R.string.passenger_history_distance),
                        stringResource(
                            R.string.passenger_history_distance_value,
                            distance ?: 0.0
                        )
                    )
                    DetailRow(
                        stringResource(R.string.passenger_history_duration),
                        stringResource(
                            R.string.passenger_history_duration_value,
                            durationMinutes.toInt()
                        )
                    )
                    DetailRow(
                        stringResource(R.string.passenger_history_payment),
                        paymentMethodLabel(ride.paymentMethod)
                    )
                    // A reason appears only for a cancelled ride whose reason is non-blank, and it
                    // is drawn in the theme's error color.
                    if (ride.status == RideStatus.cancelled) {
                        val reason = ride.cancellationReason
                        if (!reason.isNullOrBlank()) {
                            DetailRow(
                                stringResource(R.string.passenger_history_reason),
                                cancellationReasonLabel(ride.cancellationReason ?: ""),
                                MaterialTheme.colorScheme.error
                            )
                        }
                    }
                }
            }
        }
    }
}
