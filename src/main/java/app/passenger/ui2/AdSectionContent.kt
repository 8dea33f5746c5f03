/*
 * Renders a padded LazyColumn whose items come from a list builder made by RideDetailsContent,
 * which receives the ad, its layout, colors, texts, an action callback, a coroutine scope, a
 * repository and the form's state holders. The object is itself the (PaddingValues) -> Unit
 * content lambda. The caller supplies the outer padding, and this class adds horizontal margins,
 * list padding and 12dp spacing between items.
 */
package app.passenger.ui2

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ads.AdLayout
import app.ride.UserRepository
import com.seltetix.core.models.Ad
import kotlinx.coroutines.CoroutineScope

class AdSectionContent(
    val bottomInset: Dp,
    val ad: Ad,
    val adLayout: AdLayout,
    val colors: androidx.compose.material3.ColorScheme,
    val title: String,
    val enabled: Boolean,
    val onAction: (Any?) -> Unit,
    val subtitle: String,
    val context: Context,
    val viewModel: CoroutineScope,
    val formState: UserRepository,
    val nameState: MutableState<String>,
    val phoneState: MutableState<String>,
    val emailState: MutableState<String>,
    val cardState: MutableState<String>,
    val expiryState: MutableState<String>,
    val keyboardOptions: MutableState<Any?>,
    val errorState: MutableState<String>,
    val loadingState: MutableState<Boolean>,
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(paddingValues: PaddingValues) {
        // Caller padding is applied first, so the 16dp horizontal margin sits inside it rather
        // than replacing it.
        val modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues)
            .padding(horizontal = 16.dp)
        // bottomInset is list content padding, not a modifier, so items scroll through that area.
        // When the list is scrolled to the end, the last item rests bottomInset above the list's
        // bottom, for example 56dp.
        val contentPadding = PaddingValues(top = 8.dp, bottom = bottomInset)
        // The list builder is rebuilt only when one of these keys changes. The MutableState<Any?>
        // holders and keyboardOptions are captured but are not keys, so replacing one of them does
        // not rebuild the builder; the values inside those holders are still read live.
        val content = remember(ad, adLayout, colors, title, enabled, onAction, subtitle, context, viewModel, formState) {
            // Arguments are positional and ordered differently from this class's properties.
            // Several are MutableState<String>, so a mismatch with RideDetailsContent's parameter
            // order would swap fields without a compile error.
            RideDetailsContent(
                enabled,
                ad,
                adLayout,
                nameState,
                phoneState,
                emailState,
                cardState,
                colors,
                title,
                expiryState,
                onAction,
                subtitle,
                context,
                viewModel,
                formState,
                keyboardOptions,
                errorState,
                loadingState
            )
        }
        LazyColumn(
            modifier = modifier,
            contentPadding = contentPadding,
            verticalArrangement = Arrangement.spacedBy(12.dp),
            content = content
        )
    }
}
