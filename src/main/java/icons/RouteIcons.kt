package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDownward
import androidx.compose.material.icons.filled.Place
import androidx.compose.ui.graphics.vector.ImageVector

/** The arrow between a ride's pickup and drop-off (FavoriteRideSheet's route). */
fun rideArrowIcon(): ImageVector = Icons.Filled.ArrowDownward

/** A ride's drop-off point (FavoriteRideSheet's route). */
fun dropLocationIcon(): ImageVector = Icons.Filled.Place
