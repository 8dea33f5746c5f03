/*
 * Renders the passenger one-time-code verification screen as a composable lambda that takes the
 * inner padding from its host. The class implements @Composable (PaddingValues) -> Unit, so an
 * instance can be passed wherever such a content lambda is expected. The screen draws two faint
 * circles behind a scrollable column. The column holds a header with a title and an icon button, a
 * lock badge, headings that show the phone number, a card and a bottom text button. It keeps no
 * state of its own: code entry, errors and resend are driven by OtpCodeCardContent, which receives
 * most constructor arguments unchanged. Both the header icon button and the bottom text button
 * invoke the same onConfirm callback; onBack reaches only the card content.
 */
package app.passenger.ui2

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.passenger.theme.DisplayState
import app.ride.AuthRepository
import com.toptaxi.passenger.R
import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.runtime.snapshots.SnapshotStateList

/**
 * Every field is read-only and used once per composition. colors and state supply styling, phone
 * fills the sent-code message, and the remaining arguments are forwarded as-is into the card
 * content.
 */
class OtpScreenContent(
    private val colors: ColorScheme,
    private val state: DisplayState,
    private val phone: String,
    private val onConfirm: () -> Unit,
    private val scrollState: SnapshotStateList<Any?>,
    private val items: List<Any>,
    private val otpValue: String,
    private val activity: Activity,
    private val extraText: String,
    private val navigator: AuthRepository,
    private val phoneHint: String,
    private val scope: CoroutineScope,
    private val onBack: () -> Unit,
    private val context: Context,
    private val keyboard: BringIntoViewRequester,
    private val inputText: String,
    private val errorText: String,
    private val fieldState: MutableState<Any>,
    private val codeState: MutableState<Any>,
    private val errorState: MutableState<Any>,
    private val resendState: MutableState<Any>
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(innerPadding: PaddingValues) {
        // padding comes before background, so the background colour fills only the area inside
        // innerPadding, not the region the host reserves.
        val containerModifier = Modifier.fillMaxSize().padding(innerPadding).background(colors.background)
        // Box stacks children in declaration order, so the two glow circles drawn first sit behind
        // the scrollable column. Their offsets push them partly past the top-start and bottom-end
        // corners. The second glow's 145dp corner radius is half its 290dp size, which makes it a
        // circle too.
        Box(modifier = containerModifier) {
            // Primary glow
            Box(
                modifier = Modifier
                    .offset(x = (-90).dp, y = (-120).dp)
                    .size(320.dp)
                    .background(colors.primary.copy(alpha = 0.08f), CircleShape)
            )

            // Secondary glow
            Box(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .offset(x = 90.dp, y = 110.dp)
                    .size(290.dp)
                    .background(colors.primary.copy(alpha = 0.06f), RoundedCornerShape(145.dp))
            )

            // The system-bar insets are applied before verticalScroll, so the scroll viewport
            // stays inside the bars. The padding comes after verticalScroll, so it belongs to the
            // scrolled content and moves with it.
            val mainModifier = D0.c_2.w(
                currentComposer,
                Modifier.fillMaxSize().windowInsetsPadding(WindowInsets.systemBars)
            ).verticalScroll(rememberScrollState())
                .padding(horizontal = 24.dp, vertical = 12.dp)
            // Children are laid out top to bottom with fixed spacers of 24, 20, 8, 20 and 10dp
            // between the groups.
            Column(modifier = mainModifier) {
                // The title fills the full width with centred text, and the icon button overlaps
                // its right end. This keeps the title centred on the screen rather than in the
                // space left beside the button.
                Box(modifier = Modifier.fillMaxWidth()) {
                    Text(
                        text = stringResource(R.string.passenger_otp_page_title),
                        modifier = Modifier.fillMaxWidth(),
                        color = state.textPrimary,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.headlineMedium
                    )
                    // This button calls onConfirm, the same callback as the bottom text button,
                    // not onBack.
                    IconButton(
                        onClick = onConfirm,
                        modifier = Modifier.align(Alignment.CenterEnd),
                        content = ThemedContent(state, 4)
                    )
                }
                Spacer(modifier = Modifier.height(24.dp))
                // The align call is available because this Box is a direct child of the Column.
                // The gradient runs from colors.primary to state.accent and is clipped to a 120dp
                // circle by the background shape.
                Box(
                    modifier = Modifier
                        .size(120.dp)
                        .align(Alignment.CenterHorizontally)
                        .background(Brush.linearGradient(listOf(colors.primary, state.accent)), CircleShape),
                    contentAlignment = Alignment.Center
                ) {
                    // A null contentDescription leaves the lock icon out of accessibility
                    // announcements, since the headings beside it carry the meaning.
                    Icon(
                        imageVector = Icons.Filled.Lock,
                        contentDescription = null,
                        modifier = Modifier.size(44.dp),
                        tint = colors.onPrimary
                    )
                }
                Spacer(modifier = Modifier.height(20.dp))
                Text(
                    text = stringResource(R.string.passenger_otp_enter_code_title),
                    modifier = Modifier.fillMaxWidth(),
                    color = state.textPrimary,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.displaySmall
                )
                Spacer(modifier = Modifier.height(8.dp))
                // The phone string fills the format placeholder of the passenger_otp_sent
                // resource.
                Text(
                    text = stringResource(R.string.passenger_otp_sent, phone),
                    modifier = Modifier.fillMaxWidth(),
                    color = state.textSecondary,
                    textAlign = TextAlign.Center,
                    lineHeight = MaterialTheme.typography.titleMedium.lineHeight,
                    style = MaterialTheme.typography.titleMedium
                )
                Spacer(modifier = Modifier.height(20.dp))
                // The code entry, error and resend logic is owned by OtpCodeCardContent. The four
                // MutableState<Any?> holders are shared with it, so state changes made there recompose
                // this card.
                Card(
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(30.dp),
                    colors = CardDefaults.cardColors(containerColor = state.card),
                    elevation = CardDefaults.cardElevation(defaultElevation = 8.dp),
                    border = BorderStroke(1.dp, state.cardBorder),
                    content = OtpCodeCardContent(
                        scrollState,
                        items,
                        state,
                        colors,
                        otpValue,
                        activity,
                        extraText,
                        navigator,
                        phoneHint,
                        scope,
                        onBack,
                        context,
                        keyboard,
                        inputText,
                        errorText,
                        fieldState,
                        codeState,
                        errorState,
                        resendState
                    )
                )
                Spacer(modifier = Modifier.height(10.dp))
                // The button is centred by the Column's horizontal alignment and triggers
                // onConfirm, matching the header icon button.
                TextButton(
                    onClick = onConfirm,
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    content = ThemedRowContent(state, 2)
                )
            }
        }
    }
}
