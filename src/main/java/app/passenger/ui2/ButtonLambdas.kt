package app.passenger.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.toptaxi.passenger.R

/** Button contents for Java callers (ScreenContent variant 3). */
object ButtonLambdas {
    /** A close icon: the button clears its flag and runs its action. guess: the icon is a close mark. */
    @JvmField
    val iconContent: @Composable RowScope.() -> Unit = { Icon(Icons.Filled.Close, contentDescription = stringResource(R.string.common_close)) }
}
