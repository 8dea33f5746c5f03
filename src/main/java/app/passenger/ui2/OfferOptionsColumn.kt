/*
 * Draws a row of equally wide single-character input boxes whose text lives in the caller's offers
 * list, one box per entry. Each box pairs with the FocusRequester at the same index, so
 * focusRequesters must hold at least as many entries as offers. Typing writes the last typed
 * character into offers and moves focus forward. Backspace in an empty box moves focus back, and
 * any focus gain or tap raises the soft keyboard.
 */
package app.passenger.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// One single-character field per entry; focus moves between the fields
class OfferOptionsColumn(
    private val offers: MutableList<String>,
    private val textColor: Color,
    private val borderColor: Color,
    private val focusRequesters: List<FocusRequester>,
    private val keyboardController: SoftwareKeyboardController?,
    private val highlightColor: Color,
    private val accentColor: Color
) {
    /**
     * The invoke operator lets a caller draw the row by calling the instance itself like a
     * composable function.
     */
    @Composable
    operator fun invoke() {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            offers.forEachIndexed { index, offer ->
                val isFilled = offer.isNotEmpty()
                // onValueChange keeps only the last character of the new text, so typing 7 into a
                // box holding 3 gives 37 and stores 7. Clearing a box stores an empty string and
                // does not move focus. The border reads isFilled from the value at composition
                // time: filled boxes use borderColor and empty ones use highlightColor.
                BasicTextField(
                    value = offer,
                    onValueChange = { newValue ->
                        val digit = newValue.takeLast(1)
                        offers[index] = digit
                        if (digit.isNotEmpty() && index < focusRequesters.lastIndex) {
                            // Focus advances only after a non-empty entry and never past the last
                            // FocusRequester; that focus change also shows the keyboard through
                            // onFocusChanged.
                            focusRequesters[index + 1].requestFocus()
                        }
                    },
                    modifier = Modifier
                        .weight(1f)
                        .height(62.dp)
                        .focusRequester(focusRequesters[index])
                        .onFocusChanged { state ->
                            if (state.isFocused) keyboardController?.show()
                        }
                        .pointerInput(Unit) {
                            // pointerInput keyed on Unit keeps one tap detector for the life of
                            // the box. A tap requests focus and shows the keyboard directly, which
                            // also raises the keyboard when the box already has focus and
                            // onFocusChanged would not fire.
                            detectTapGestures {
                                focusRequesters[index].requestFocus()
                                keyboardController?.show()
                            }
                        }
                        .onKeyEvent { event ->
                            // Backspace on an empty field goes back to the previous one
                            if (event.type == KeyEventType.KeyDown && event.key == Key.Backspace &&
                                offers[index].isEmpty() && index > 0
                            ) {
                                // Only KeyDown is matched, so one press moves back once. With
                                // entries 4 and empty, backspace in the second box moves focus to
                                // the first, and its 4 stays until another backspace.
                                focusRequesters[index - 1].requestFocus()
                                // Returning true consumes the backspace so it is not also handled
                                // elsewhere.
                                true
                            } else {
                                // Returning false lets every other key, and backspace in a
                                // non-empty box, reach the text field's normal editing.
                                false
                            }
                        },
                    textStyle = MaterialTheme.typography.headlineSmall.copy(
                        color = textColor,
                        fontSize = 28.sp,
                        fontWeight = FontWeight.SemiBold,
                        textAlign = TextAlign.Center,
                        textDirection = TextDirection.Ltr,
                        lineHeight = 28.sp
                    ),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
                    singleLine = true,
                    cursorBrush = SolidColor(borderColor),
                    decorationBox = { innerTextField ->
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .background(accentColor, RoundedCornerShape(12.dp))
                                .border(
                                    width = 1.dp,
                                    color = if (isFilled) borderColor else highlightColor,
                                    shape = RoundedCornerShape(12.dp)
                                ),
                            contentAlignment = Alignment.Center
                        ) {
                            // innerTextField draws the editable text centered inside the rounded
                            // box, and the decoration only styles the area around it.
                            innerTextField()
                        }
                    }
                )
            }
        }
    }
}
