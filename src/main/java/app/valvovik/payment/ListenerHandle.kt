package app.valvovik.payment

/**
 * A wallet top-up gateway as app_config/payments names it; DISABLED switches top-ups off.
 */
enum class ListenerHandle {
    ZAINCASH,
    QI,
    DISABLED
}
