package com.seltetix.core.models

/**
 * Constant names are the stored transaction types.
 */
enum class TransactionType {
    rideEarning, payment, walletTopUp, topup, refund, walletWithdrawal, withdrawal,
    walletToCredit, commissionDebt, questBonus, initialBonus
}
