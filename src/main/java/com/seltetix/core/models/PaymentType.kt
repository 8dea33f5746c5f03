/*
 * Lists the kinds of payment; PaymentMethod's type defaults to cash.
 */
package com.seltetix.core.models

enum class PaymentType {
    creditCard, debitCard, wallet, cash, simulator,
    zainCash, fibCard, areeba, qiCard, valvovik
}
