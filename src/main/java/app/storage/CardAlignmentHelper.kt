package app.storage

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Chat
import androidx.compose.material.icons.filled.Contacts
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.DirectionsCar
import androidx.compose.material.icons.filled.LocalShipping
import androidx.compose.material.icons.filled.Person
import androidx.compose.ui.graphics.vector.ImageVector

/** Process-wide values the app keeps once it has read them, and the icons screens get from it. */
object CardAlignmentHelper {
    /** The device's Android id, sent with the user's profile; empty until the app reads it. */
    @JvmStatic
    var deviceId: String = ""

    @JvmStatic fun copyIcon(): ImageVector = Icons.Filled.ContentCopy

    /** A ride type row's leading icon (RideTypeRow): a car. */
    @JvmStatic fun icon(): ImageVector = Icons.Filled.DirectionsCar

    @JvmStatic fun chatIcon(): ImageVector = Icons.AutoMirrored.Filled.Chat

    @JvmStatic fun contactIcon(): ImageVector = Icons.Filled.Contacts

    /** The country-code search field's leading icon: material's Search. */
    @JvmStatic
    val iconResource: ImageVector get() = Icons.Filled.Search

    @JvmStatic fun carIcon(): ImageVector = Icons.Filled.DirectionsCar

    /** The history's rides and logistics tab icons (ServiceCategory). */
    @JvmStatic
    val ridesIcon: ImageVector get() = Icons.Filled.DirectionsCar
    @JvmStatic
    val logisticsIcon: ImageVector get() = Icons.Filled.LocalShipping

    @JvmStatic fun truckIcon(): ImageVector = Icons.Filled.LocalShipping

    @JvmStatic fun personIcon(): ImageVector = Icons.Filled.Person

    @JvmStatic fun plusIcon(): ImageVector = Icons.Filled.Add
}
