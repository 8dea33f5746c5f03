package app.ride

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.navigation.NavBackStackEntry
import com.google.firebase.functions.HttpsCallableResult
import kotlinx.coroutines.flow.MutableStateFlow

// Names under which MultiLambda's kind 0 (the OTP request's success listener, as
// AuthRepository.requestOtp registers it) reads the repository, the flow and the failure it reports.

/** The repository that asked for the code (MultiLambda kind 0 logs its OTP provider). */
typealias GeocodeCallback = AuthRepository

/** The sign-in or sign-up flow the code was asked for. */
typealias PaymentCreationException = AuthMode

/** The failure handed to the request's onFailed. */
typealias PaymentResult = AuthException

/** The failure's code. */
typealias PaymentStatus = AuthErrorMessage

/** The OTP provider this repository uses, as the OTP_PARITY log lines name it. */
internal fun AuthRepository.provider(): OtpProvider = provider

/** The flow's wire value, as the OTP_PARITY log lines name it. */
internal fun AuthMode.flow(): String = wireValue

/** The callable's answer. */
internal val HttpsCallableResult.value: Any? get() = data

/** Sets the flow's value (kotlinx MutableStateFlow.setValue as MultiLambda kind 1 calls it). */
internal fun <T> MutableStateFlow<T>.i(value: T) {
    this.value = value
}

/** The main screen's tab graph (MultiLambda kind 6), under the name ScreenContentBuilder builds it by. */
typealias PassengerNavGraph = MultiLambda

// A ComposableLambda's arity reads 2 (composer and flags), so Kotlin's cast of one to a composable
// function type with a receiver fails; these call it through ComposableLambda's invoke instead.

/** A navigation destination's content (MultiLambda kind 6's tabs). */
internal fun destinationContent(lambda: ComposableLambda): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    { entry -> lambda.invoke(this, entry, currentComposer, 0) }

/** A lazy list item's content (MultiLambda kind 2's header and empty state). */
internal fun itemContent(lambda: ComposableLambda): @Composable LazyItemScope.() -> Unit =
    { lambda.invoke(this, currentComposer, 0) }

/** A lazy list's items' content (MultiLambda kinds 2 and 4). */
internal fun itemsContent(lambda: ComposableLambda): @Composable LazyItemScope.(Int) -> Unit =
    { index -> lambda.invoke(this, index, currentComposer, 0) }
