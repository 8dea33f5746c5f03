package app.ride

/** The OTP provider the sign-in uses: codes are requested from and checked by the backend. */
object ActiveOtpProvider {
    val current: OtpProvider = OtpProvider.OTPIQ
}
