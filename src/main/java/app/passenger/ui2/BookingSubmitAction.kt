/*
 * Captures everything a ride booking submission needs and runs it later as a no-argument call. The
 * constructor stores the form strings, scope, MutableState holders, location client, scheduling
 * flag, token, repository and completion callback. invoke hands them all to TukTukScreens.submit
 * in the same order. The holders are passed as references, so whatever submit writes into them is
 * seen by the code that built this object.
 */
package app.passenger.ui2

import android.content.Context
import androidx.compose.runtime.MutableState
import com.google.android.gms.location.FusedLocationProviderClient
import app.ride.RideRepository
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics
import kotlinx.coroutines.CoroutineScope

/**
 * The superclass arguments describe this object as a zero-argument reference named submit, with
 * the given signature string attached.
 */
class BookingSubmitAction(
    val fullName: String,
    val phone: String,
    val email: String,
    val pickupAddress: String,
    val dropAddress: String,
    val vehicleType: String,
    val paymentMethod: String,
    val scope: CoroutineScope,
    val fieldOne: MutableState<String?>,
    val fieldTwo: MutableState<String?>,
    val fieldThree: MutableState<String?>,
    val fieldFour: MutableState<String?>,
    val fieldFive: MutableState<String?>,
    val fieldSix: MutableState<String?>,
    val fieldSeven: MutableState<String?>,
    val context: Context,
    val locationClient: FusedLocationProviderClient,
    val isScheduled: Boolean,
    val token: String,
    val rideRepository: RideRepository,
    val onComplete: (Any?) -> Unit,
    val stateOne: MutableState<String?>,
    val stateTwo: MutableState<String?>,
    val stateThree: MutableState<String?>,
    val stateFour: MutableState<String?>,
    val stateFive: MutableState<String?>) : FunctionReferenceImpl(
        0,
        Intrinsics.Kotlin::class.java,
        "submit",
        "TukTukBookingScreen\$submit(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Lkotlinx/coroutines/CoroutineScope;Landroidx/compose/runtime/MutableState<Any?>;Landroidx/compose/runtime/MutableState<Any?>;Landroidx/compose/runtime/MutableState<Any?>;Landroidx/compose/runtime/MutableState<Any?>;Landroidx/compose/runtime/MutableState<Any?>;Landroidx/compose/runtime/MutableState<Any?>;Landroidx/compose/runtime/MutableState<Any?>;Landroid/content/Context;Lcom/google/android/gms/location/FusedLocationProviderClient;ZLjava/lang/String;Lcom/seltetix/core/repo/RideRepository;Lkotlin/jvm/functions/Function1;Landroidx/compose/runtime/MutableState<Any?>;Landroidx/compose/runtime/MutableState<Any?>;Landroidx/compose/runtime/MutableState<Any?>;Landroidx/compose/runtime/MutableState<Any?>;Landroidx/compose/runtime/MutableState<Any?>;)V",
        0), Function0<Any?> {
    // Nothing runs at construction. Each call re-runs submit with the strings captured then, while
    // the MutableState holders supply their current values. This class does nothing to stop
    // repeated calls.
    override fun invoke() {
        TukTukScreens.submit(fullName, phone, email, pickupAddress, dropAddress, vehicleType, paymentMethod, scope, fieldOne, fieldTwo, fieldThree, fieldFour, fieldFive, fieldSix, fieldSeven, context, locationClient, isScheduled, token, rideRepository, onComplete, stateOne, stateTwo, stateThree, stateFour, stateFive)
    }
}
