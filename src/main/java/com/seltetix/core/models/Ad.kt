/*
 * Holds an advertisement record and derives how it is shown: which media to use, which story
 * circle it joins and what label that circle shows.
 */
package com.seltetix.core.models

import java.util.Date

data class Ad(
    val id: String = "",
    val title: String = "",
    /** Optional label for the story circle; falls back to `title` when null/blank. */
    val storyTitle: String? = null,
    /** `separate` or `service`; anything else, including null, is treated as `separate`. */
    val storyCircleMode: String? = null,
    /** Story circle target used when [storyCircleMode] is `service`. */
    val storyCircleTarget: String? = null,
    val imageUrl: String = "",
    /** Optional video; when null/blank, [imageUrl] is used instead. */
    val videoUrl: String? = null,
    val linkUrl: String? = null,
    val status: String = "",
    val placement: String? = null,
    val actionType: String? = null,
    val target: String? = null,
    val createdAt: Date = Date()
) {
    /**
     * Compares the status ignoring case, so ACTIVE also counts.
     */
    public fun isActive(): Boolean {
        return status.equals("Active", true)
    }

    public val hasDisplayMedia: Boolean
        get() = hasVideo || hasImage

    /**
     * Trims and lowercases the mode, so " Service " gives service; any other value, blank or null,
     * gives separate.
     */
    public val normalizedStoryCircleMode: String
        get() {
            val normalized = storyCircleMode?.trim()?.lowercase().orEmpty()
            return if (normalized == "service") "service" else "separate"
        }

    /**
     * Non-null only in service mode with a non-blank target, returned trimmed; mode service with
     * target "  " yields null, so the ad falls back to the separate circle.
     */
    public val resolvedStoryCircleTarget: String?
        get() {
            if (normalizedStoryCircleMode != "service") {
                return null
            }
            val target = storyCircleTarget?.trim().orEmpty()
            return target.ifEmpty { null }
        }

    public val appearsInSeparateStoryCircle: Boolean
        get() = resolvedStoryCircleTarget == null

    /**
     * Prefers a non-blank storyTitle, then the trimmed title, and uses TOP when both are blank.
     */
    public val displayStoryTitle: String
        get() {
            val explicitStoryTitle = storyTitle?.trim().orEmpty()
            if (explicitStoryTitle.isNotEmpty()) {
                return explicitStoryTitle
            }
            return title.trim().ifEmpty { "TOP" }
        }

    public val hasImage: Boolean
        get() = !imageUrl.isBlank()

    public val hasVideo: Boolean
        get() = !videoUrl.isNullOrBlank()

    /**
     * Case-insensitive equality; a null placement never matches.
     */
    public fun matchesExactPlacement(value: String): Boolean {
        return placement.equals(value, true)
    }

    /**
     * Case-insensitive substring test; a null placement acts as empty, so only an empty token
     * matches it.
     */
    public fun matchesPlacementToken(token: String): Boolean {
        val p = placement.orEmpty().lowercase()
        return p.contains(token.lowercase())
    }

    /**
     * Ranks video 2, image 1, none 0, so an ad with both media counts as video.
     */
    public fun mediaPriority(): Int {
        return if (hasVideo) 2 else if (hasImage) 1 else 0
    }
}
