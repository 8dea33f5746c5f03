package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.SearchOff
import androidx.compose.ui.graphics.vector.ImageVector

/** Icon getters under the R8 name the country-code sheet reads: getTitle is material's Close. */
object AppStrings {
    @JvmStatic
    val title: ImageVector get() = Icons.Filled.Close
}

/** The empty search result's icon: material's SearchOff. */
fun emptySearchIcon(): ImageVector = Icons.Filled.SearchOff

/** The avatar placeholder: a person. */
fun avatarPlaceholderIcon(): ImageVector = Icons.Filled.Person
