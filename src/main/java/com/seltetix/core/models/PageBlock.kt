/*
 * A page block; type defaults to text, style is optional.
 */
package com.seltetix.core.models

data class PageBlock(
    val id: String = "",
    val type: BlockType = BlockType.text,
    val content: BlockContent = BlockContent(),
    val style: BlockStyle? = null
)
