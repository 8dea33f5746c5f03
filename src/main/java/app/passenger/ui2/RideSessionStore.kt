package app.passenger.ui2

import kotlinx.coroutines.flow.MutableStateFlow

/** The source a driver search starts from: the ride kinds (StringUtils.toDriverSearchSource). */
typealias DriverSearchSource = RideKind

/**
 * How the app was entered (LocationActionHandler kind 0): whether this is still a fresh start,
 * and whether the entry opened the home screen.
 */
object RideSessionStore {
    val freshStartFlag = MutableStateFlow(true)
    val homeEntryFlag = MutableStateFlow(false)

    /** Back to how a fresh start finds it (ResetBookingStateLambda, after a route prefill refills the form). */
    fun reset() {
        freshStartFlag.value = true
        homeEntryFlag.value = false
    }
}
