package app.passenger.forms

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.passenger.ui2.content
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.passenger.theme.DisplayState
import com.toptaxi.passenger.R
import java.text.SimpleDateFormat
import java.util.Date

/** The profile form's date of birth button: the picked date, else its label. */
@Suppress("UNCHECKED_CAST")
class DateButtonContent(
    private val state: DisplayState,
    private val scheme: ColorScheme,
    private val dateFormat: SimpleDateFormat,
    private val showPicker: MutableState<String>,
    private val birthDate: MutableState<String>,
) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) = composer.content {
        val date = (birthDate as MutableState<Any?>).value as Date?
        Text(date?.let(dateFormat::format) ?: stringResource(R.string.passenger_onboarding_dob), color = Color(state.textColor.toULong()))
    }
}
