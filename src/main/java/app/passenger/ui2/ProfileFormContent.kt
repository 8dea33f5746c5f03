/*
 * Renders a profile edit form whose fields each read from and write back to a caller-owned state,
 * so the caller holds every value and sees each edit at once. ProfileFieldsCardContent is the
 * public entry: it casts untyped states to the types ProfileFormContent needs and turns packed
 * colour longs into Color values. The two dropdowns flip their expanded flag when toggled and
 * close it after a pick. The date of birth is only displayed through df; the form sets
 * showDobPicker and never writes dobDate itself.
 */
package app.passenger.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.seltetix.core.models.IraqiCities
import com.toptaxi.passenger.R
import payment2.DropdownFieldComposable
import payment2.TextFieldComposable
import java.text.SimpleDateFormat
import java.util.Date
import androidx.compose.runtime.State

/** Profile form with name, contact, city, address, occupation and date-of-birth fields. */
@Composable
private fun ProfileFormContent(
    firstName: MutableState<String>,
    textColor: Color,
    secondaryColor: Color,
    middleName: MutableState<String>,
    lastName: MutableState<String>,
    email: MutableState<String>,
    phone: MutableState<String>,
    city: MutableState<String>,
    address: MutableState<String>,
    occupationOther: String,
    occupations: List<String>,
    showOccupationOther: androidx.compose.runtime.State<Boolean>,
    occupationSelection: MutableState<String>,
    df: SimpleDateFormat,
    expandedCity: MutableState<Boolean>,
    expandedOccupation: MutableState<Boolean>,
    dobDate: androidx.compose.runtime.State<Date>,
    showDobPicker: MutableState<Boolean>
) {
    // Full-width column with 16dp padding and 14dp gaps between the fields.
    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp)
    ) {
        // Each keystroke goes straight into the state; nothing here trims or validates the name.
        TextFieldComposable(
            value = firstName.value,
            onValueChange = { firstName.value = it },
            label = stringResource(R.string.passenger_profile_first_name),
            textColor = textColor,
            labelColor = secondaryColor
        )
        TextFieldComposable(
            value = middleName.value,
            onValueChange = { middleName.value = it },
            label = stringResource(R.string.passenger_profile_middle_name),
            textColor = textColor,
            labelColor = secondaryColor
        )
        TextFieldComposable(
            value = lastName.value,
            onValueChange = { lastName.value = it },
            label = stringResource(R.string.passenger_profile_last_name),
            textColor = textColor,
            labelColor = secondaryColor
        )
        // Only email passes singleLine = true; the other text fields use TextFieldComposable's
        // default.
        TextFieldComposable(
            value = email.value,
            onValueChange = { email.value = it },
            label = stringResource(R.string.passenger_profile_email),
            singleLine = true,
            textColor = textColor,
            labelColor = secondaryColor
        )
        // The phone text is stored as typed, with no filtering or formatting in this form.
        TextFieldComposable(
            value = phone.value,
            onValueChange = { phone.value = it },
            label = stringResource(R.string.passenger_profile_phone),
            textColor = textColor,
            labelColor = secondaryColor
        )
        // onExpandedChange flips the flag without reading the value it is handed; picking a city
        // from IraqiCities.all stores it and closes the list.
        DropdownFieldComposable(
            value = city.value,
            label = stringResource(R.string.passenger_profile_city),
            expanded = expandedCity.value,
            onExpandedChange = { expandedCity.value = !expandedCity.value },
            options = IraqiCities.all,
            onSelect = {
                city.value = it
                expandedCity.value = false
            },
            textColor = textColor,
            labelColor = secondaryColor
        )
        // readOnly = false is passed explicitly, so the address stays editable.
        TextFieldComposable(
            value = address.value,
            onValueChange = { address.value = it },
            label = stringResource(R.string.passenger_profile_address),
            readOnly = false,
            textColor = textColor,
            labelColor = secondaryColor
        )
        // Shown value: selection "Teacher" with the other-flag false shows "Teacher"; any
        // non-blank selection with the flag true shows occupationOther instead.
        DropdownFieldComposable(
            value = when {
                // A blank selection shows an empty field even when showOccupationOther is true, so
                // this case must stay first.
                occupationSelection.value.isBlank() -> ""
                // occupationOther is a plain String parameter, so this label only changes when the
                // caller recomposes with a new one.
                showOccupationOther.value -> occupationOther
                else -> occupationSelection.value
            },
            label = stringResource(R.string.passenger_profile_occupation),
            expanded = expandedOccupation.value,
            onExpandedChange = { expandedOccupation.value = !expandedOccupation.value },
            options = occupations,
            onSelect = {
                occupationSelection.value = it
                expandedOccupation.value = false
            },
            textColor = textColor,
            labelColor = secondaryColor
        )
        // The free-text field edits occupationSelection, the same state the dropdown writes, so
        // typing replaces any chosen option; showOccupationOther is only read here, so whether it
        // stays true depends on whoever owns it.
        if (showOccupationOther.value) {
            // Its label comes from the onboarding strings, not the profile ones.
            TextFieldComposable(
                value = occupationSelection.value,
                onValueChange = { occupationSelection.value = it },
                label = stringResource(R.string.passenger_onboarding_specify_occupation),
                textColor = textColor,
                labelColor = secondaryColor
            )
        }
        // The field below is disabled, so its disabled text, container and border colours are set
        // to match the other states and it does not render greyed; textColor serves as its
        // container colour.
        Text(
            text = stringResource(R.string.passenger_profile_dob),
            color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
            style = MaterialTheme.typography.labelMedium
        )
        // Read-only field; tapping it opens the date picker.
        OutlinedTextField(
            value = df.format(dobDate.value),
            onValueChange = { },
            modifier = Modifier.fillMaxWidth().clickable { showDobPicker.value = true },
            readOnly = true,
            enabled = false,
            shape = RoundedCornerShape(FieldCornerRadius),
            colors = OutlinedTextFieldDefaults.colors(
                focusedTextColor = MaterialTheme.colorScheme.onSurface,
                unfocusedTextColor = MaterialTheme.colorScheme.onSurface,
                disabledTextColor = MaterialTheme.colorScheme.onSurface,
                focusedContainerColor = textColor,
                unfocusedContainerColor = textColor,
                disabledContainerColor = textColor,
                focusedBorderColor = secondaryColor,
                unfocusedBorderColor = MaterialTheme.colorScheme.outline.copy(alpha = 0.3f),
                disabledBorderColor = MaterialTheme.colorScheme.outline.copy(alpha = 0.3f)
            )
        )
    }
}

/**
 * The edit screen's fields card (ProfileScreenContent's card content, through the Java
 * ProfileFieldsCard): ProfileFormContent with the screen's states, its colours given as packed longs.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun ProfileFieldsCardContent(
    firstName: MutableState<Any?>,
    textColor: Long,
    secondaryColor: Long,
    middleName: MutableState<Any?>,
    lastName: MutableState<Any?>,
    email: MutableState<Any?>,
    phone: MutableState<Any?>,
    city: MutableState<Any?>,
    address: MutableState<Any?>,
    occupationOther: String,
    occupations: List<*>,
    showOccupationOther: MutableState<Any?>,
    occupationSelection: MutableState<Any?>,
    df: SimpleDateFormat,
    expandedCity: MutableState<Any?>,
    expandedOccupation: MutableState<Any?>,
    dobDate: MutableState<Any?>,
    showDobPicker: MutableState<Any?>,
) = ProfileFormContent(
    firstName as MutableState<String>, Color(textColor.toULong()), Color(secondaryColor.toULong()),
    middleName as MutableState<String>, lastName as MutableState<String>, email as MutableState<String>,
    phone as MutableState<String>, city as MutableState<String>, address as MutableState<String>, occupationOther,
    occupations as List<String>, showOccupationOther as State<Boolean>, occupationSelection as MutableState<String>, df,
    expandedCity as MutableState<Boolean>, expandedOccupation as MutableState<Boolean>, dobDate as State<Date>,
    showDobPicker as MutableState<Boolean>,
)

/** The corner of the profile form's fields. */
internal val FieldCornerRadius = 14.dp
