/*
 * Renders the body of a phone-login card as a composable function object that a column-scoped
 * container invokes. Shared mutable states for phone text, submit enablement, error, hint and
 * code-sent status are read during composition and handed to helper objects that may write them,
 * so any change recomposes the card. The showLoading flag disables the button, swaps its gradient
 * for a flat disabled one and restarts a bring-into-view effect.
 */
package app.passenger.ui2

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.BrandColors
import app.passenger.ui2.ConditionalSuspendAction
import com.toptaxi.passenger.R

/**
 * Implements the (ColumnScope, Composer, Int) -> Unit function type, so an instance can be passed
 * where column content is expected; every input is captured at construction, and the MutableState
 * fields are the same objects the caller holds.
 */
class LoginCard(
    private val labelColor: Color,
    private val showLoading: Boolean,
    private val key: String,
    private val onSubmit: Function2<*, *, *>,
    private val subtitle: String,
    private val colors: ColorScheme,
    private val brand: BrandColors,
    private val requester: BringIntoViewRequester,
    private val phoneText: MutableState<String>,
    private val submitEnabled: MutableState<Boolean>,
    private val errorText: MutableState<String?>,
    private val hintText: MutableState<String>,
    private val codeSent: MutableState<Boolean>
) : (ColumnScope, Composer, Int) -> Unit {
    @OptIn(ExperimentalFoundationApi::class)
    override fun invoke(cardScope: ColumnScope, composer: Composer, changed: Int) = composer.content {
        Column(
            modifier = Modifier.padding(horizontal = 18.dp, vertical = 20.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            val phoneLabel = stringResource(R.string.passenger_login_phone_label)
            Text(
                text = phoneLabel,
                modifier = Modifier.fillMaxWidth(),
                color = labelColor,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleMedium
            )
            val phone = phoneText.value
            // Remembered with no keys, so the handler is built once per composition slot and keeps
            // the state objects it first received, even if a later instance passes different ones.
            val phoneHandler = remember {
                PhoneChangeHandler(phoneText, submitEnabled, errorText, 2)
            }
            val hint = hintText.value
            // Both conditions must hold: submitEnabled true with showLoading true still gives
            // false.
            val enabled = submitEnabled.value && !showLoading
            val onClick = remember {
                StateAction(22, codeSent)
            }
            // Reused as a remember key below, so the runner is rebuilt whenever the loading flag,
            // key or onSubmit changes, and otherwise survives recomposition.
            val requesterState = showLoading
            val currentView = remember(requesterState, key, onSubmit) {
                RideActionRunner(
                    requesterState, key, onSubmit, submitEnabled, hintText, errorText, 0
                )
            }
            ConditionalSuspendAction(phone, phoneHandler, hint, enabled, onClick, onDone = currentView)
            // The subtitle appears under the same condition as the enabled flag computed above and
            // is drawn in the error colour.
            if (submitEnabled.value && !showLoading) {
                Text(
                    text = subtitle,
                    modifier = Modifier.padding(horizontal = 6.dp),
                    color = MaterialTheme.colorScheme.error,
                    style = MaterialTheme.typography.labelSmall
                )
            }
            // Blank or null errors show nothing; the elvis fallback only satisfies the nullable
            // type, since the value is read again.
            if (!errorText.value.isNullOrBlank()) {
                Text(
                    text = errorText.value ?: "",
                    modifier = Modifier.padding(horizontal = 6.dp),
                    color = MaterialTheme.colorScheme.error,
                    style = MaterialTheme.typography.bodySmall
                )
            }
            val gradient = if (!showLoading) {
                Brush.horizontalGradient(listOf(colors.primary, brand.gradientEnd))
            } else {
                Brush.horizontalGradient(listOf(brand.disabledGradient, brand.disabledGradient))
            }
            // Keyed on showLoading, so the effect runs on first composition and again on each
            // flip, cancelling the previous run.
            LaunchedEffect(showLoading) {
                BringIntoViewEffect(showLoading, requester)()
            }
            Button(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(58.dp)
                    .bringIntoViewRequester(requester),
                shape = RoundedCornerShape(18.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color.Transparent,
                    contentColor = colors.onPrimary,
                    disabledContainerColor = Color.Transparent,
                    disabledContentColor = brand.disabledContent
                ),
                onClick = remember(requesterState, key, onSubmit) {
                    // A second runner with the same inputs and keys as the one above, differing
                    // only in its last argument; the button itself is enabled by showLoading
                    // alone, not by submitEnabled.
                    RideActionRunner(
                        requesterState, key, onSubmit, submitEnabled, hintText, errorText, 1
                    )
                },
                enabled = !showLoading
            ) {
                ButtonGradientContent(gradient, 2)()
            }
        }
    }
}
