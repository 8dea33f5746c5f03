package app.valvovik.payment

/** Status of the current FIB payment: app.billing.PaymentStatus (the name its when-mapping table reads). */
typealias PaymentStatus4 = app.billing.PaymentStatus
