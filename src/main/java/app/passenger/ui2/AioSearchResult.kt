/*
 * Holds one search result with value equality over all ten fields, so two results are equal only
 * when every field matches, including the optional service id, ride keyword, icon resource and
 * vector icon. The hash uses the same fields in the same order, and a null field adds zero.
 */
package app.passenger.ui2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

class AioSearchResult(
    val id: String,
    val serviceId: String? = null,
    val title: String,
    val subtitle: String,
    val color: Color,
    val route: String,
    val opensInTab: Boolean,
    val preferredRideKeyword: String? = null,
    val serviceIconRes: Int? = null,
    val icon: ImageVector? = null,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AioSearchResult) return false
        if (id != other.id) return false
        if (serviceId != other.serviceId) return false
        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (color != other.color) return false
        if (route != other.route) return false
        if (opensInTab != other.opensInTab) return false
        if (preferredRideKeyword != other.preferredRideKeyword) return false
        if (serviceIconRes != other.serviceIconRes) return false
        if (icon != other.icon) return false
        return true
    }

    /**
     * Each step multiplies the running value by 31 and adds the next field's hash, except that
     * serviceId's hash is added to 31 times id's hash with no extra multiply; with an id hash of 1
     * and a null serviceId the value is 31 before title joins.
     */
    override fun hashCode(): Int = (((((((((31 * id.hashCode()) + (serviceId?.hashCode() ?: 0)) * 31 + title.hashCode()) * 31 + subtitle.hashCode()) * 31 + color.hashCode()) * 31 + route.hashCode()) * 31 + opensInTab.hashCode()) * 31 + (preferredRideKeyword?.hashCode() ?: 0)) * 31 + (serviceIconRes?.hashCode() ?: 0)) * 31 + (icon?.hashCode() ?: 0)

    override fun toString(): String {
        val colorText = color.toString()
        return "AioSearchResult(id=" + id + ", serviceId=" + serviceId + ", title=" + title + ", subtitle=" + subtitle + ", color=" + colorText + ", route=" + route + ", opensInTab=" + opensInTab + ", preferredRideKeyword=" + preferredRideKeyword + ", serviceIconRes=" + serviceIconRes + ", icon=" + icon + ")"
    }
}
