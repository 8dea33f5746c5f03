package app.payment

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.passenger.ui2.SelectableItemRenderer2
import app.passenger.ui2.ThemeKeys
import com.toptaxi.passenger.R

/** The stored theme mode ("system", "light" or "dark") as the theme screen reads it: ThemeKeys' state. */
object ThemePreferences {
    val mode: MutableState<String> get() = ThemeKeys.darkThemeKey
}

/** A settings screen's options: one selectable row each, the selected one marked. */
@Composable
internal fun SettingsOptionsList(padding: PaddingValues, options: List<Pair<String, String>>, selected: String, context: Context, onBack: () -> Unit, kind: Int) {
    val renderer = SelectableItemRenderer2(options, selected, context, onBack, kind)
    LazyColumn(
        modifier = Modifier.fillMaxSize().padding(padding).padding(horizontal = 16.dp),
        contentPadding = PaddingValues(vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        items(options.size) { index -> renderer(this, index) }
    }
}
