package app.ride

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
fun AuthRepository.provider(): OtpProvider = provider

/** The flow's wire value, as the OTP_PARITY log lines name it. */
fun AuthMode.flow(): String = wireValue

/** The callable's answer. */
val HttpsCallableResult.value: Any? get() = data

/** Sets the flow's value (kotlinx MutableStateFlow.setValue as MultiLambda kind 1 calls it). */
fun <T> MutableStateFlow<T>.i(value: T) {
    this.value = value
}

/** The main screen's tab graph (MultiLambda kind 6), under the name ScreenContentBuilder builds it by. */
typealias PassengerNavGraph = MultiLambda
