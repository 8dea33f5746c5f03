package app.passenger.ui2

/** The sign-up's steps in order: the phone number, its code, then the profile. */
enum class VerificationMode {
    PHONE,
    OTP,
    NAME,
}
