package app.common

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Bolt
import androidx.compose.ui.graphics.vector.ImageVector

/** The rush banner's icon: material's Bolt. */
fun rushIcon(): ImageVector = Icons.Filled.Bolt
