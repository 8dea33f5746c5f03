package com.seltetix.core.models

import com.google.firebase.firestore.IgnoreExtraProperties

/**
 * A page built from content blocks; a page without a title shows the default one.
 */
@IgnoreExtraProperties
data class DynamicPage(
    val id: String? = null,
    val title: String? = null,
    val blocks: List<PageBlock> = emptyList()
)
