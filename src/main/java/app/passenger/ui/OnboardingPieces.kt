package app.passenger.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.passenger.theme.DisplayState
import app.passenger.theme.PassengerThemeDefaults
import app.passenger.ui2.DobPickerSheet
import app.passenger.ui2.VerificationMode
import com.toptaxi.passenger.R
import java.text.DateFormatSymbols
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** The sign-up's backdrop: the theme's background. */
@Composable
fun OnboardingBackground() {
    Box(Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background))
}

/** A step's card around its body (a card slot's content, as the steps' bodies are). */
@Composable
fun OnboardingCard(content: Function3<ColumnScope, Composer, Int, Any?>) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(24.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
    ) {
        Column(Modifier.padding(16.dp)) { content.invoke(this, currentComposer, 0) }
    }
}

/** The sign-up's top bar: a close button that cancels the sign-up. */
@Composable
fun OnboardingTopBar(onClose: () -> Unit) {
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
        IconButton(onClick = onClose) { Icon(Icons.Filled.Close, stringResource(R.string.common_close)) }
    }
}

/** A step's icon, title and subtitle. */
@Composable
fun StepHeader(icon: ImageVector, title: String, subtitle: String) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Icon(icon, null, Modifier.size(32.dp), tint = MaterialTheme.colorScheme.primary)
        Spacer(Modifier.width(12.dp))
        Column {
            Text(title, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleLarge)
            Text(subtitle, style = MaterialTheme.typography.bodyMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
    }
}

/** One bar a step, the steps up to the current one filled. */
@Composable
fun StepIndicator(mode: VerificationMode) {
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        VerificationMode.entries.forEach { step ->
            val color = if (step.ordinal <= mode.ordinal) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.surfaceVariant
            Box(Modifier.weight(1f).height(4.dp).background(color, RoundedCornerShape(2.dp)))
        }
    }
}

/** A full number for reading: the dial code, then the rest in groups of three from the left. */
fun formatPhoneNumber(number: String): String {
    val dial = Regex("^\\+\\d{1,3}").find(number)?.value.orEmpty()
    return (listOf(dial) + number.drop(dial.length).chunked(3)).filter { it.isNotEmpty() }.joinToString(" ")
}

/** Keeps the screen's content clear of the system bars and the keyboard. */
fun Modifier.screenInsetsPadding(): Modifier = safeDrawingPadding()

/**
 * The date of birth as a bottom sheet: DobPickerSheet's day, month and year (from the date given,
 * else thirty years back); a picked date goes to onDateChange, then onConfirm runs.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BirthDatePickerDialog(date: Date?, onDateChange: (Date) -> Unit, onDismiss: () -> Unit, onConfirm: () -> Unit) {
    val today = remember { Calendar.getInstance() }
    val start = remember(date) { Calendar.getInstance().apply { time = date ?: Date(); if (date == null) add(Calendar.YEAR, -30) } }
    val day = remember(date) { mutableIntStateOf(start.get(Calendar.DAY_OF_MONTH)) }
    val month = remember(date) { mutableIntStateOf(start.get(Calendar.MONTH)) }
    val year = remember(date) { mutableIntStateOf(start.get(Calendar.YEAR)) }
    val monthNames = remember { DateFormatSymbols(Locale.getDefault()).months.copyOf(12).map { it.orEmpty() }.toTypedArray() }
    val labels = DisplayState(PassengerThemeDefaults.LocalPalette.current)
    ModalBottomSheet(onDismissRequest = onDismiss, sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)) {
        DobPickerSheet(
            labels, day, monthNames, month, today.get(Calendar.YEAR), year, onDismiss,
            { picked -> onDateChange(java.text.SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(picked)!!) },
            onConfirm,
        )
    }
}
