package com.seltetix.core.models

/**
 * A blank id with the icon "other" is the default.
 */
data class SavedLocation(
    val id: String = "",
    val title: String = "",
    val location: Location? = null,
    val icon: String = "other"
)
{
    /** For the stability bits the logistics form reads. */
    companion object
}
