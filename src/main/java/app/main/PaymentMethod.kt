package app.main

/**
 * The gateway a payment callback link returns from; each *CANCEL is the link the gateway uses
 * when the user cancels. BNPL is the Areeba card payment of PaymentProcessor.
 */
enum class PaymentMethod {
    FIB,
    FIBCANCEL,
    BNPL,
    BNPLCANCEL,
    QICARD,
    QICARDCANCEL,
    ZAINCASH,
    ZAINCASHCANCEL
}
