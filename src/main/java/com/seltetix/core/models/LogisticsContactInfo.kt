/*
 * Carries a contact name and phone, and every field has a default.
 */
package com.seltetix.core.models

data class LogisticsContactInfo(
    val name: String = "",
    val phone: String = ""
)
