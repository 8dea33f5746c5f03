package app.passenger.profile

/** The look of a NoticeCard; PaymentMethodSection asks for the standard one. */
enum class NoticeStyle {
    Standard,
}
