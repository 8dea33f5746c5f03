package app.wallet

import app.valvovik.payment.ZainCashPayment

/** The wallet service VerificationLaunchCoroutine asks: the ZainCash wallet gateway. */
typealias WalletService = ZainCashPayment
