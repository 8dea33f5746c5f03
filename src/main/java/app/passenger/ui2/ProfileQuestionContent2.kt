/*
 * Renders one of three composable layouts chosen by mode, reading the untyped data, extra and
 * callback fields by casting them to the types that mode expects. Mode 0 shows a
 * profile-completion question with an input matched to the question type, and reports every change
 * through the callback as a full list of answer strings. Mode 1 shows the name form for a saved
 * location. Any other mode, including the 2 set by the secondary constructor, hands flag, data,
 * extra and callback to PassengerMaterialTheme, so the fields must then hold a color scheme,
 * shapes and content.
 */
package app.passenger.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Shapes
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import app.passenger.profile.CardVariant
import app.passenger.theme.PassengerMaterialTheme
import app.passenger.ui.AgePickerAction
import app.payment.ActionButton
import app.payment.QuestionSwitchRow
import app.payment.getOptionLabel
import app.payment.getPlaceholderText
import app.payment.getQuestionTitle
import app.components.ButtonUi
import com.seltetix.core.models.ProfileCompletionQuestion
import com.toptaxi.passenger.R

@Suppress("UNCHECKED_CAST")
class ProfileQuestionContent2(
	val data: Any?,
	val flag: Boolean,
	val extra: Any?,
	val callback: Function<*>,
	val mode: Int,
) {
	/**
	 * Theme form: stores the color scheme in data and the shapes in extra, and fixes mode at 2 so
	 * invoke reaches the theme branch.
	 */
	constructor(
		flag: Boolean,
		colorScheme: ColorScheme,
		shapes: Shapes,
		content: @Composable () -> Unit,
	) : this(data = colorScheme, flag = flag, extra = shapes, callback = content, mode = 2)

	@Composable
	operator fun invoke() {
		when (mode) {
			0 -> {
				// A profile question with its answer input.
				val question = data as ProfileCompletionQuestion
				// extra holds the current answers; single-value inputs read only its first element
				// and fall back to an empty string.
				val selectedIds = extra as List<String>
				val onAnswer = callback as (List<String>) -> Unit
				Column(
					modifier = Modifier.padding(18.dp),
					verticalArrangement = Arrangement.spacedBy(12.dp),
				) {
					Text(
						text = getQuestionTitle(question, flag),
						fontWeight = FontWeight.Bold,
						style = MaterialTheme.typography.titleMedium,
					)
					// The input kind is picked by the ordinal of the question type; any ordinal
					// above 3 throws.
					when (question.type.ordinal) {
						0 -> {
							Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
								for (option in question.options) {
									val label = getOptionLabel(option, flag)
									// Single choice: an option is highlighted when it equals the
									// first stored answer, and tapping it replaces all answers
									// with just its id.
									val isChosen = selectedIds.firstOrNull() == option.id
									ActionButton(label, { onAnswer(listOf(option.id)) }, isChosen)
								}
							}
						}
						1 -> {
							Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
								for (option in question.options) {
									val isChecked = selectedIds.contains(option.id)
									val label = getOptionLabel(option, flag)
									ActionButton(
										label,
										{ onAnswer(if (isChecked) selectedIds - option.id else selectedIds + option.id) },
										isChecked,
									)
								}
							}
						}
						2 -> {
							val answer = selectedIds.firstOrNull() ?: ""
							QuestionSwitchRow(question, answer, flag, { text -> onAnswer(listOf(text)) })
						}
						3 -> {
							// The age question opens a picker from a tappable card instead of
							// taking typed text; other questions of this kind get a numeric
							// keyboard field.
							if (question.key == "age") {
								val context = LocalContext.current
								val ageText = selectedIds.firstOrNull() ?: ""
								ButtonUi.AppCard(
									modifier = Modifier
										.fillMaxWidth(1f)
										.clickable(onClick = AgePickerAction(context, ageText, onAnswer, 6)),
									variant = CardVariant.Standard,
									shape = RoundedCornerShape(16),
								) {
									AgeFieldContent(ageText, question, flag)
								}
							} else {
								ButtonUi.AppTextField(
									value = selectedIds.firstOrNull() ?: "",
									onValueChange = { text -> onAnswer(listOf(text)) },
									label = getQuestionTitle(question, flag),
									placeholder = getPlaceholderText(question, flag),
									keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
								)
							}
						}
						else -> throw NoWhenBranchMatchedException()
					}
				}
				return
			}
			1 -> {
				// Name form of a saved location.
				val address = data as String
				Column(modifier = Modifier.padding(16.dp)) {
					Text(
						text = stringResource(R.string.passenger_saved_locations_name_title),
						fontWeight = FontWeight.SemiBold,
						style = MaterialTheme.typography.titleMedium,
					)
					Spacer(modifier = Modifier.height(8.dp))
					Text(
						text = stringResource(R.string.passenger_saved_locations_address_label),
						color = MaterialTheme.colorScheme.onSurfaceVariant,
						style = MaterialTheme.typography.labelMedium,
					)
					Spacer(modifier = Modifier.height(4.dp))
					// A blank address falls back to a placeholder string, drawn in the muted
					// onSurfaceVariant color.
					val addressText = if (address.isBlank()) stringResource(R.string.passenger_saved_locations_address_placeholder) else address
					Text(
						text = addressText,
						color = if (address.isBlank()) MaterialTheme.colorScheme.onSurfaceVariant else MaterialTheme.colorScheme.onSurface,
						style = MaterialTheme.typography.bodyMedium,
					)
					Spacer(modifier = Modifier.height(16.dp))
					OutlinedTextField(
						value = extra as String,
						onValueChange = callback as (String) -> Unit,
						modifier = Modifier.fillMaxWidth(1f),
						enabled = !flag,
						label = SavedLocationComposables.nameLabel,
					)
				}
				return
			}
			else -> {
				PassengerMaterialTheme(flag, data, extra, callback)
				return
			}
		}
	}
}
