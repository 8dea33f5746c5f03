/*
 * Holds a block's optional content; every field defaults to null, and items carries grid entries.
 */
package com.seltetix.core.models

data class BlockContent(
    val title: String? = null,
    val subtitle: String? = null,
    val imageUrl: String? = null,
    val actionType: String? = null,
    val target: String? = null,
    val placeholder: String? = null,
    val text: String? = null,
    val items: List<GridItemContent>? = null
)
