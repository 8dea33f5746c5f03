/*
 * Lays out the body of an onboarding column in a fixed order. It shows first name, last name and
 * phone fields, then two sections driven by the agreeExpanded and notesExpanded flags. An address
 * field follows only while enabledState is true, and a button with date content comes last. Each
 * field reads its text from a MutableState and writes back through a remembered StateUpdater, so
 * the states hold the form's data. Focus runs first name to last name to phone through
 * FocusRequestAction and the requester bound to the next field. The phone field's action is a
 * KeyboardSubmitAction instead, handed submitFocus, the address field's requester.
 */
package app.passenger.ui2

import androidx.compose.material3.TextFieldColors
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.passenger.forms.DateButtonContent
import app.passenger.theme.DisplayState
import app.ride.KeyboardDoneAction
import java.text.SimpleDateFormat
import androidx.compose.foundation.layout.ColumnScope

/**
 * Every state and focus requester arrives from the caller. The same MutableState instances are
 * read during composition and captured by the remembered callbacks and section contents, so a
 * write from either side is seen on the next recomposition.
 */
class OnboardingCardContent(
    private val focusModifier: FocusRequester,
    private val textFieldColors: TextFieldColors,
    private val nextFocus: FocusRequester,
    private val lastFocus: FocusRequester,
    private val focusManager: FocusManager,
    private val keyboardController: SoftwareKeyboardController,
    private val submitFocus: FocusRequester,
    private val item: DisplayState,
    private val firstNameState: MutableState<String>,
    private val lastNameState: MutableState<String>,
    private val phoneState: MutableState<String>,
    private val emailState: MutableState<String>,
    private val agreeState: MutableState<Boolean>,
    private val addressState: MutableState<String>,
    private val notesState: MutableState<Boolean>,
    private val enabledState: MutableState<Boolean>,
    private val dateState: MutableState<String>,
    private val heading: String,
    private val options: List<String>,
    private val datePicker: androidx.compose.material3.ColorScheme,
    private val dateFormat: SimpleDateFormat,
    private val birthdateState: MutableState<String>,
) : (ColumnScope, Composer, Int) -> Unit {
    /**
     * Emits every control on each call that is not skipped, in a fixed order whose group keys must
     * stay stable across recompositions.
     */
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        // Skips only when bit 0 of changed is clear, bit 4 is set and the composer allows
        // skipping. For example, changed = 16 gives 16 and 0x11 = 16, so it skips; changed = 17
        // gives 17, so it recomposes.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Reading the state value here subscribes this composition to it, so each edit to the
            // first name recomposes the column.
            val firstName = firstNameState.value
            val modifier = Modifier
            val firstNameModifier =
                androidx.compose.ui.focus.a_2.a(
                    androidx.compose.foundation.layout.c_2.d(modifier, 1.0f),
                    focusModifier,
                )
            val firstNameKeyboard = KeyboardOptions(imeAction = ImeAction.Next)
            // Each startReplaceGroup uses a fixed constant key and is closed by endReplaceGroup
            // right after its one remembered slot, keeping that slot at a stable position.
            composer.startReplaceGroup(1593697317)
            var firstNameNext = composer.rememberedValue()
            val empty = Composer.Empty
            // On first composition the slot holds Composer.Empty, so the action is created once
            // and stored; later recompositions reuse that stored instance, since no key is
            // checked.
            if (firstNameNext == empty) {
                firstNameNext = FocusRequestAction(nextFocus, 0)
                composer.updateRememberedValue(firstNameNext)
            }
            val onFirstNameNext = firstNameNext as Function1<*, *>
            composer.endReplaceGroup()
            val firstNameActions = KeyboardActions(onNext = onFirstNameNext as KeyboardActionScope.() -> Unit)
            composer.startReplaceGroup(1593680748)
            var firstNameChange = composer.rememberedValue()
            if (firstNameChange == empty) {
                // Every field's updater has the same shape and differs only by its numeric tag and
                // the state it is given.
                firstNameChange = StateUpdater(19, firstNameState)
                composer.updateRememberedValue(firstNameChange)
            }
            val onFirstNameChange = firstNameChange as Function1<*, *>
            composer.endReplaceGroup()
            val firstNameLabel = OnboardingFieldLabels.firstNameLabel
            // The call receives the current text, the remembered change callback, the modifier
            // bound to focusModifier, the label, Next keyboard options and actions and the shared
            // textFieldColors. The trailing integers are identical in every field call in this
            // method.
            W.h3_2.b(
                firstName,
                onFirstNameChange,
                firstNameModifier,
                false,
                false,
                null,
                firstNameLabel,
                null,
                null,
                null,
                null,
                null,
                null,
                false,
                null,
                firstNameKeyboard,
                firstNameActions,
                true,
                0,
                0,
                null,
                null,
                textFieldColors,
                composer,
                1572912,
                12779520,
                0,
                3964856,
            )
            // The same 10f value is passed after each section, so changing it changes every gap at
            // once.
            val spacing = 10f
            E.f_2.b(composer, androidx.compose.foundation.layout.c_2.f(modifier, spacing))

            val lastName = lastNameState.value
            // The last name field is bound to nextFocus, the requester the first name's Next
            // action was given; that link is what moves focus from first to last name.
            val lastNameModifier =
                androidx.compose.ui.focus.a_2.a(
                    androidx.compose.foundation.layout.c_2.d(modifier, 1.0f),
                    nextFocus,
                )
            val lastNameKeyboard = KeyboardOptions(imeAction = ImeAction.Next)
            composer.startReplaceGroup(1593727715)
            var lastNameNext = composer.rememberedValue()
            if (lastNameNext == empty) {
                // Next here targets lastFocus, the requester bound to the phone field below.
                lastNameNext = FocusRequestAction(lastFocus, 1)
                composer.updateRememberedValue(lastNameNext)
            }
            val onLastNameNext = lastNameNext as Function1<*, *>
            composer.endReplaceGroup()
            val lastNameActions = KeyboardActions(onNext = onLastNameNext as KeyboardActionScope.() -> Unit)
            composer.startReplaceGroup(1593711053)
            var lastNameChange = composer.rememberedValue()
            if (lastNameChange == empty) {
                lastNameChange = StateUpdater(20, lastNameState)
                composer.updateRememberedValue(lastNameChange)
            }
            val onLastNameChange = lastNameChange as Function1<*, *>
            composer.endReplaceGroup()
            W.h3_2.b(
                lastName,
                onLastNameChange,
                lastNameModifier,
                false,
                false,
                null,
                OnboardingFieldLabels.lastNameLabel,
                null,
                null,
                null,
                null,
                null,
                null,
                false,
                null,
                lastNameKeyboard,
                lastNameActions,
                true,
                0,
                0,
                null,
                null,
                textFieldColors,
                composer,
                1572912,
                12779520,
                0,
                3964856,
            )
            E.f_2.b(composer, androidx.compose.foundation.layout.c_2.f(modifier, spacing))

            val phone = phoneState.value
            val phoneModifier =
                androidx.compose.ui.focus.a_2.a(
                    androidx.compose.foundation.layout.c_2.d(modifier, 1.0f),
                    lastFocus,
                )
            val phoneKeyboard = KeyboardOptions(imeAction = ImeAction.Next)
            composer.startReplaceGroup(1593758395)
            val focusManagerChanged = composer.changedInstance(focusManager)
            // Uses or rather than || so both checks run every time. Each comparison then records
            // its new value in the slot table even when the first already reports a change;
            // short-circuiting would skip the second record.
            val phoneActionChanged = focusManagerChanged or composer.changed(keyboardController)
            var phoneNext = composer.rememberedValue()
            // Rebuilt whenever the focus manager or keyboard controller instance changes,
            // otherwise reused. It is handed submitFocus plus the email, agree, address, notes,
            // enabled and date states.
            if (phoneActionChanged || phoneNext == empty) {
                phoneNext =
                    KeyboardSubmitAction(
                        focusManager,
                        keyboardController,
                        submitFocus,
                        emailState,
                        agreeState,
                        addressState,
                        notesState,
                        enabledState,
                        dateState,
                    )
                composer.updateRememberedValue(phoneNext)
            }
            val onPhoneNext = phoneNext as Function1<*, *>
            composer.endReplaceGroup()
            val phoneActions = KeyboardActions(onNext = onPhoneNext as KeyboardActionScope.() -> Unit)
            composer.startReplaceGroup(1593741323)
            var phoneChange = composer.rememberedValue()
            if (phoneChange == empty) {
                phoneChange = StateUpdater(21, phoneState)
                composer.updateRememberedValue(phoneChange)
            }
            val onPhoneChange = phoneChange as Function1<*, *>
            composer.endReplaceGroup()
            W.h3_2.b(
                phone,
                onPhoneChange,
                phoneModifier,
                false,
                false,
                null,
                OnboardingFieldLabels.phoneLabel,
                null,
                null,
                null,
                null,
                null,
                null,
                false,
                null,
                phoneKeyboard,
                phoneActions,
                true,
                0,
                0,
                null,
                null,
                textFieldColors,
                composer,
                1572912,
                12779520,
                0,
                3964856,
            )
            E.f_2.b(composer, androidx.compose.foundation.layout.c_2.f(modifier, spacing))

            // agreeState is both the flag passed in and a state given to DropdownContent, so the
            // section's content can change the same value its toggle reads.
            val agreeExpanded = agreeState.value
            composer.startReplaceGroup(1593791266)
            var agreeChange = composer.rememberedValue()
            if (agreeChange == empty) {
                agreeChange = StateUpdater(22, agreeState)
                composer.updateRememberedValue(agreeChange)
            }
            val onAgreeChange = agreeChange as Function1<*, *>
            composer.endReplaceGroup()
            W.V1_2.a(
                agreeExpanded,
                onAgreeChange,
                null,
                i0.i_2.d(-337256122, DropdownContent(textFieldColors, emailState, agreeState, 6), composer),
                composer,
                3120,
            )
            E.f_2.b(composer, androidx.compose.foundation.layout.c_2.f(modifier, spacing))

            // The notes section follows the same pattern with notesState. Its
            // OptionsDropdownContent also receives addressState, heading, options and
            // enabledState, and enabledState is what the block below checks.
            val notesExpanded = notesState.value
            composer.startReplaceGroup(1593859974)
            var notesChange = composer.rememberedValue()
            if (notesChange == empty) {
                notesChange = StateUpdater(23, notesState)
                composer.updateRememberedValue(notesChange)
            }
            val onNotesChange = notesChange as Function1<*, *>
            composer.endReplaceGroup()
            W.V1_2.a(
                notesExpanded,
                onNotesChange,
                null,
                i0.i_2.d(
                    876825469,
                    OptionsDropdownContent(addressState, notesState, heading, textFieldColors, enabledState, options, 1),
                    composer,
                ),
                composer,
                3120,
            )

            // Optional extra field, shown only while enabled
            composer.startReplaceGroup(1593938861)
            // The conditional content sits inside its own replace group. The slots it adds or
            // drops when enabledState flips therefore do not shift the slots of the button after
            // it.
            if (enabledState.value) {
                E.f_2.b(composer, androidx.compose.foundation.layout.c_2.f(modifier, spacing))
                val address = addressState.value
                val addressModifier =
                    androidx.compose.ui.focus.a_2.a(
                        androidx.compose.foundation.layout.c_2.d(modifier, 1.0f),
                        submitFocus,
                    )
                // The address field is the end of the focus chain, so it uses Done instead of
                // Next.
                val addressKeyboard = KeyboardOptions(imeAction = ImeAction.Done)
                composer.startReplaceGroup(1593964004)
                val addressActionChanged =
                    composer.changedInstance(focusManager) or composer.changed(keyboardController)
                var addressDone = composer.rememberedValue()
                if (addressActionChanged || addressDone == empty) {
                    // KeyboardDoneAction receives the focus manager, keyboard controller and
                    // dateState, and like the phone action it is rebuilt only when the first two
                    // change.
                    addressDone = KeyboardDoneAction(focusManager, keyboardController, dateState, 9)
                    composer.updateRememberedValue(addressDone)
                }
                val onAddressDone = addressDone as Function1<*, *>
                composer.endReplaceGroup()
                val addressActions = KeyboardActions(onDone = onAddressDone as KeyboardActionScope.() -> Unit)
                composer.startReplaceGroup(1593945837)
                var addressChange = composer.rememberedValue()
                if (addressChange == empty) {
                    addressChange = StateUpdater(18, addressState)
                    composer.updateRememberedValue(addressChange)
                }
                val onAddressChange = addressChange as Function1<*, *>
                composer.endReplaceGroup()
                W.h3_2.b(
                    address,
                    onAddressChange,
                    addressModifier,
                    false,
                    false,
                    null,
                    OnboardingFieldLabels.addressLabel,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    false,
                    null,
                    addressKeyboard,
                    addressActions,
                    true,
                    0,
                    0,
                    null,
                    null,
                    textFieldColors,
                    composer,
                    1572912,
                    12779520,
                    0,
                    3964856,
                )
            }
            // Closes the group opened before the if, whether or not the field was emitted, so the
            // group count matches in both cases.
            composer.endReplaceGroup()
            E.f_2.b(composer, androidx.compose.foundation.layout.c_2.f(modifier, spacing))

            val buttonModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
            // The button's shape, border and colors come from the fixed values 12f and 1f and from
            // item's border, button and text colors, so its look follows the DisplayState passed
            // in.
            val buttonShape = L.f_2.b(12f)
            val buttonBorder = p5.m_2.a(1f, item.borderColor)
            val contentColor = item.textColor
            val buttonColors = W.E_2.f(item.buttonColor, contentColor, composer, 12)
            val horizontalPadding = 16f
            val verticalPadding = 14f
            // The horizontal value is passed first and third and the vertical value second and
            // fourth.
            val buttonPadding = E.B0_2(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
            composer.startReplaceGroup(1593984215)
            var buttonClick = composer.rememberedValue()
            if (buttonClick == empty) {
                // Created once with dateState, the click action shares that state with the phone
                // and address keyboard actions. DateButtonContent also reads dateState along with
                // birthdateState.
                buttonClick = StateAction(3, dateState)
                composer.updateRememberedValue(buttonClick)
            }
            val onButtonClick = buttonClick as Function0<*>
            composer.endReplaceGroup()
            W.u3.j(
                onButtonClick,
                buttonModifier,
                false,
                buttonShape,
                buttonColors,
                null,
                buttonBorder,
                buttonPadding,
                null,
                i0.i_2.d(
                    1853505954,
                    DateButtonContent(item, datePicker, dateFormat, dateState, birthdateState),
                    composer,
                ),
                composer,
                817889334,
                292,
            )
        }
    }
}
