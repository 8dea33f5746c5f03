package app.passenger.promo

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource
import com.toptaxi.passenger.R

/** The promo code field's fixed slot contents. */
object PromoSingletons {
    private val hint: @Composable () -> Unit = { Text(stringResource(R.string.passenger_promo_hint)) }

    /** The field's placeholder: the promo hint. */
    @JvmField
    val placeholder: ComposableLambda = composableLambdaInstance(1462384410, false, hint)
}
