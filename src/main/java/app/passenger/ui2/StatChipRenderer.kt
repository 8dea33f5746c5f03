/*
 * Renders a small chip's contents inside a Row, in one of two forms chosen by the public
 * constructor that built it. The wallet form shows the user's balance as a whole number followed
 * by the currency label. The favorite form shows an added or add-to-favorites label from the
 * boolean state. In both forms value is read as a packed Compose color for the main text.
 */
package app.passenger.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.seltetix.core.models.User
import com.toptaxi.passenger.R
import java.text.NumberFormat
import java.util.Locale

/**
 * Keeping this constructor private ties mode 0 to a non-null user and mode 1 to a non-null state,
 * which the !! reads below rely on.
 */
class StatChipRenderer private constructor(
    val mode: Int,
    val user: User?,
    val value: Long,
    val state: MutableState<Boolean>?
) {
    constructor(value: Long, state: MutableState<Boolean>) : this(1, null, value, state)
    constructor(user: User, value: Long) : this(0, user, value, null)

    @Composable
    operator fun invoke(scope: RowScope, composer: androidx.compose.runtime.Composer?, flags: Int) {
        if (mode == 0) {
            // US grouping with no fraction digits turns 1234567.6 into 1,234,568.
            val formatted = NumberFormat.getNumberInstance(Locale.US).apply {
                maximumFractionDigits = 0
            }.format(user!!.walletBalance)
            val textStyle = MaterialTheme.typography.labelSmall
            Text(text = formatted, color = Color(value.toULong()), fontWeight = FontWeight.Bold, style = textStyle)
            Spacer(modifier = Modifier.width(3.dp))
            Text(text = stringResource(R.string.passenger_wallet_currency_iqd), color = ConfigHolder.labelColor, fontWeight = FontWeight.SemiBold, style = textStyle)
        } else {
            val label = if (state!!.value) {
                stringResource(R.string.passenger_rating_favorite_added)
            } else {
                stringResource(R.string.passenger_rating_add_favorite)
            }
            Text(text = label, color = Color(value.toULong()))
        }
    }
}
