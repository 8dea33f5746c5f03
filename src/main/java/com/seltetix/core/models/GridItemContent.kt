/*
 * Holds one grid entry's title and icon name, plus an optional action type and target.
 */
package com.seltetix.core.models

data class GridItemContent(
    val id: String = "",
    val title: String = "",
    val iconName: String = "",
    val actionType: String? = null,
    val target: String? = null
)
