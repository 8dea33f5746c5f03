/*
 * Holds optional block styling values, each null when not given.
 */
package com.seltetix.core.models

data class BlockStyle(
    val backgroundColor: String? = null,
    val padding: Double? = null,
    val fontSize: Double? = null,
    val alignment: String? = null
)
