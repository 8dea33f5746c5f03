/*
 * Wraps the start of phone verification as a zero-argument function object. It captures the
 * activity, phone number, message list, auth and user repositories, the onboarding form's state
 * holders, a coroutine scope and an onVerified callback. When invoked, it passes all of them
 * unchanged, in the same order, to ActionRouter.startVerification. It keeps no state of its own
 * and always returns Unit.
 */
package app.passenger.ui2

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.payment.ActionRouter
import app.ride.AuthRepository
import app.ride.UserRepository
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics
import kotlinx.coroutines.CoroutineScope

/**
 * Arity 0 matches Function0; the name and signature strings only describe the reference, while
 * invoke makes the call directly.
 */
class StartVerificationAction(
    val activity: Activity,
    val phone: String,
    val messageList: SnapshotStateList<String>,
    val authRepository: AuthRepository,
    val countryCode: String,
    val verificationCode: String,
    val isLoadingState: MutableState<Any?>,
    val isVerifiedState: MutableState<Any?>,
    val errorState: MutableState<Any?>,
    val codeSentState: MutableState<Any?>,
    val resendTimerState: MutableState<Any?>,
    val resendCountdownState: MutableIntState,
    val attemptsState: MutableState<Any?>,
    val lockedState: MutableState<Any?>,
    val scope: CoroutineScope,
    val context: Context,
    val userId: String,
    val userRepository: UserRepository,
    val onVerified: () -> Unit,
    val nameState: MutableState<Any?>,
    val districtState: MutableState<Any?>,
    val cityState: MutableState<Any?>,
    val dobState: MutableState<Any?>,
    val genderState: MutableState<Any?>,
    val photoState: MutableState<Any?>,
    val termsState: MutableState<Any?>,
) : FunctionReferenceImpl(
        0,
        Intrinsics.Kotlin::class.java,
        "startVerification",
        "PassengerOnboardingFlowScreen\$startVerification(Landroid/app/Activity;Ljava/lang/String;Landroidx/compose/runtime/snapshots/SnapshotStateList;Lcom/seltetix/core/repo/AuthRepository;Ljava/lang/String;Ljava/lang/String;Landroidx/compose/runtime/MutableState<Any?>;Landroidx/compose/runtime/MutableState<Any?>;Landroidx/compose/runtime/MutableState<Any?>;Landroidx/compose/runtime/MutableState<Any?>;Landroidx/compose/runtime/MutableState<Any?>;Landroidx/compose/runtime/MutableIntState;Landroidx/compose/runtime/MutableState<Any?>;Landroidx/compose/runtime/MutableState<Any?>;Lkotlinx/coroutines/CoroutineScope;Landroid/content/Context;Ljava/lang/String;Lcom/seltetix/core/repo/UserRepository;Lkotlin/jvm/functions/Function0;Landroidx/compose/runtime/MutableState<Any?>;Landroidx/compose/runtime/MutableState<Any?>;Landroidx/compose/runtime/MutableState<Any?>;Landroidx/compose/runtime/MutableState<Any?>;Landroidx/compose/runtime/MutableState<Any?>;Landroidx/compose/runtime/MutableState<Any?>;Landroidx/compose/runtime/MutableState<Any?>;)V",
        0,
    ),
    Function0<Any?> {
    // Every argument is positional and many share the type MutableState<Any?>, so swapping two of
    // them still compiles but connects the wrong state; the order must match startVerification's
    // parameters exactly.
    override fun invoke(): Any? {
        ActionRouter.startVerification(
            activity,
            phone,
            messageList,
            authRepository,
            countryCode,
            verificationCode,
            isLoadingState,
            isVerifiedState,
            errorState,
            codeSentState,
            resendTimerState,
            resendCountdownState,
            attemptsState,
            lockedState,
            scope,
            context,
            userId,
            userRepository,
            onVerified,
            nameState,
            districtState,
            cityState,
            dobState,
            genderState,
            photoState,
            termsState,
        )
        // Any result of startVerification is dropped and Unit is returned.
        return Unit
    }
}
