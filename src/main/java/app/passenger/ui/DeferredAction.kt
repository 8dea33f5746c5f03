/*
 * Packs a UI action into one callable object: a numeric type code plus three untyped slots, first,
 * second and third, filled by one of three constructors. Calling the object dispatches on the code
 * to a private handler, which casts each slot to the type it expects. The handler then updates
 * Compose state, starts a coroutine, opens an Android screen or calls back. Callers must fill the
 * slots to match the handler, since nothing checks them before the casts run.
 */
package app.passenger.ui

import androidx.compose.material3.DatePickerState
import androidx.compose.runtime.MutableState
import android.app.DatePickerDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import app.valvovik.payment.ValvovikPaymentManager
import app.valvovik.payment.PaymentState
import app.valvovik.payment.QiCardPaymentManager
import app.valvovik.payment.ZainCashPayment
import app.passenger.ui2.DatePickerListener
import app.passenger.ui2.RatingFace
import app.passenger.ui2.RideScreenModel
import app.passenger.ui2.writeBoolean
import app.payment.ActionRouter
import app.payment.setBooleanState
import app.payment.updateBooleanState
import app.ride.LogisticsRepository
import app.ride.PricingSyncRepository
import com.seltetix.core.models.PageBlock
import com.seltetix.core.models.SavedLocation
import com.seltetix.core.models.Shipment
import com.seltetix.core.models.TrustedContact
import com.toptaxi.passenger.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.ui.focus.FocusManager

/**
 * As a () -> Unit, an instance can be passed wherever a plain click handler is expected.
 */
class DeferredAction : () -> Unit
{
    val type: Int
    val first: Any?
    val second: Any?
    val third: Any?

    constructor(first: Any?, second: Any?, third: MutableState<*>, type: Int) {
        this.type = type
        this.first = first
        this.second = second
        this.third = third
    }

    // The second positional argument is stored in third and the third in second.
    constructor(first: Any?, third: Any?, second: Any?, type: Int) {
        this.type = type
        this.first = first
        this.third = third
        this.second = second
    }

    // Type 21 matches no numbered branch of invoke, so it reaches clearInput, as does any code
    // outside 0 to 20.
    constructor(second: (String) -> Unit, first: (Any?, Any?) -> Unit, third: MutableState<*>) {
        this.type = 21
        this.second = second
        this.first = first
        this.third = third
    }

    override fun invoke() {
        when (type) {
            0 -> submitChoice()
            1 -> closeIfEmpty()
            2 -> sendSms()
            3 -> launchPayment()
            4 -> resetPayment()
            5 -> selectText()
            6 -> showDatePicker()
            7 -> openBlockAction()
            8 -> submitOnce()
            9 -> applyShipmentPrice()
            10 -> launchTripRequest()
            11 -> copyReferral()
            12 -> clearSearch()
            13 -> confirmDate()
            14 -> openSelectedModel()
            15 -> resetQiCard()
            16 -> applyRating()
            17 -> submitCode()
            18 -> resetZainCash()
            19 -> clearSelection()
            20 -> selectLocation()
            else -> clearInput()
        }
    }

    // Does nothing unless both choices are set, then passes them to the callback in first.
    private fun submitChoice() {
        val primary: PrimaryChoice = ((third as MutableState<PrimaryChoice?>).value ?: return)
        val secondary: SecondaryChoice = ((second as MutableState<SecondaryChoice?>).value ?: return)
        (first as (PrimaryChoice, SecondaryChoice) -> Unit).invoke(primary, secondary)
    }
    // Only an empty list closes: the flag goes false and the callback runs; a non-empty list
    // leaves both untouched.
    private fun closeIfEmpty() {
        if ((first as List<*>).isEmpty()) {
            writeBoolean(third as MutableState<Boolean>, false)
            (second as () -> Unit).invoke()
        }
    }
    private fun sendSms() {
        val context = second as Context
        // Encoded so spaces, ampersands and question marks in the message can't break the query of
        // the sms: URI.
        val body: String = Uri.encode(first as String)
        // Keep only the characters an sms: address accepts
        val phone: String = (third as TrustedContact).phone.filter { it.isDigit() || it == '+' }
        // Example: "+1 (555) 010-0000" becomes "+15550100000"; a phone with no digits or plus
        // opens nothing.
        if (!phone.isBlank()) {
            // A failure to parse or to start an activity, such as no app handling the intent, is
            // swallowed.
            runCatching {
                val uri = Uri.parse("sms:$phone?body=$body")
                context.startActivity(Intent(Intent.ACTION_VIEW, uri))
            }
        }
    }
    // startPayment runs in a coroutine, so the callback in third runs at once, before the payment
    // has finished.
    private fun launchPayment() {
        val manager = second as ValvovikPaymentManager
        (first as CoroutineScope).launch {
            manager.startPayment()
        }
        (third as () -> Unit).invoke()
    }
    // Returns the manager to idle, clearing loading, error, page URL, result and the three
    // identifiers, then lowers both flags.
    private fun resetPayment() {
        val m = (first as ValvovikPaymentManager)
        m.loading.value = false
        m.officialStateModel.value = PaymentState.IDLE
        m.errorState.value = null
        m.payPageUrlState.value = null
        m.resultState.value = null
        m.transactionId = null
        m.token = null
        m.paymentId = null
        (third as MutableState<Boolean>).value = false
        (second as MutableState<Boolean>).value = false
    }
    private fun selectText() {
        (third as MutableState<Boolean>).value = false
        (first as (String) -> Unit).invoke((second as String))
    }
    private fun showDatePicker() {
        val initial: String = (third as String)
        val cal = Calendar.getInstance()
        // Text that won't parse yields null instead of throwing.
        val parsed = runCatching { SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(initial) }.getOrNull()
        // Without a valid date the dialog opens 20 years before today; "1990-05-17" opens at year
        // 1990, month index 4, day 17, since Calendar months count from zero.
        if (parsed != null) cal.time = parsed else cal.add(Calendar.YEAR, -20)
        DatePickerDialog(
            first as Context,
            DatePickerListener(second as (String) -> Unit),
            cal.get(Calendar.YEAR),
            cal.get(Calendar.MONTH),
            cal.get(Calendar.DAY_OF_MONTH),
        ).apply {
            // Days later than ten years before today can't be picked.
            datePicker.maxDate = Calendar.getInstance().apply { add(Calendar.YEAR, -10) }.timeInMillis
        }.show()
    }
    private fun openBlockAction() {
        val block = (second as PageBlock)
        ActionRouter.route(first as Context, third as (Intent) -> Unit, block.content.actionType, block.content.target)
    }
    // Busy is raised before the call, so a repeated tap is ignored; nothing here clears it again.
    private fun submitOnce() {
        val busy = third as MutableState<Boolean>
        if (!busy.value && !(second as MutableState<Boolean>).value) {
            busy.value = true
            (first as () -> Unit).invoke()
        }
    }
    // Copies the shipment's total, which may be null, and raises the flag in second.
    private fun applyShipmentPrice() {
        (third as MutableState<Double?>).value = (first as Shipment).price.total
        (second as MutableState<Boolean>).value = true
    }
    // Fire-and-forget: no result or error from the refresh comes back here.
    private fun launchTripRequest() {
        val repository = third as LogisticsRepository
        val tripId = second as String
        (first as CoroutineScope).launch {
            repository.refreshTrip(tripId)
        }
    }
    private fun copyReferral() {
        val context = first as Context
        val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        cm.setPrimaryClip(ClipData.newPlainText(context.getString(R.string.passenger_referral_clipboard_label), second as String))
        (third as MutableState<Boolean>).value = true
        // The copied flag is set before the toast shows.
        Toast.makeText(context, context.getString(R.string.passenger_promos_copied), Toast.LENGTH_SHORT).show()
    }
    // Empties the search text, drops focus and lowers the flag in second.
    private fun clearSearch() {
        (third as MutableState<String>).value = ""
        (first as FocusManager).clearFocus()
        (second as MutableState<Boolean>).value = false
    }
    private fun confirmDate() {
        val rawDate = (first as DatePickerState).selectedDateMillis
        // With no date chosen, the stored date stays as it was, but the picker flag is lowered
        // either way.
        if (rawDate != null) {
            (third as MutableState<Date?>).value = Date(rawDate)
        }
        (second as MutableState<Boolean>).value = false
    }
    private fun openSelectedModel() {
        val selectedModel = (third as MutableState<RideScreenModel?>).value
        // A null selection does nothing; HOME goes to first as "home", every other model to second
        // with its own route.
        if (selectedModel != null) {
            when (selectedModel) {
                RideScreenModel.HOME -> (first as (String) -> Unit).invoke("home")
                else -> (second as (String) -> Unit).invoke(selectedModel.route)
            }
        }
    }
    // Resets the card payment before lowering the flag and running the callback.
    private fun resetQiCard() {
        val qiPayment = (first as QiCardPaymentManager)
        qiPayment.reset()
        (third as MutableState<Boolean>).value = false
        (second as () -> Unit).invoke()
    }
    // Stores the face's rating and empties the set in second.
    private fun applyRating() {
        (third as MutableState<Int?>).value = (first as RatingFace).rating
        (second as MutableState<Set<Any>>).value = emptySet()
    }

    private fun submitCode() {
        val carCodeInput = third as MutableState<String>
        // Example: "  AB12 " is sent as "AB12"; input of only spaces stays in the field and
        // nothing is sent.
        val code = carCodeInput.value.trim()
        if (!code.isBlank()) {
            // Cleared before the coroutine starts, so the field empties at once, whatever
            // applyCode later does.
            carCodeInput.value = ""
            val repository = second as PricingSyncRepository
            (first as CoroutineScope).launch {
                repository.applyCode(code)
            }
        }
    }
    // Same order as resetQiCard, with the flag lowered through setBooleanState.
    private fun resetZainCash() {
        (first as ZainCashPayment).reset()
        setBooleanState(third as MutableState<Boolean>, false)
        (second as () -> Unit).invoke()
    }
    // Clears in order: null to first, an empty string to third, then false to second.
    private fun clearSelection() {
        (first as (Any?) -> Unit).invoke(null)
        (third as (String) -> Unit).invoke("")
        (second as (Boolean) -> Unit).invoke(false)
    }
    // Hands the location to the callback, then lowers the flag.
    private fun selectLocation() {
        (first as (SavedLocation) -> Unit).invoke((second as SavedLocation))
        (third as MutableState<Boolean>).value = false
    }
    // Lowers the flag, then empties the text through second and passes two nulls to first.
    private fun clearInput() {
        updateBooleanState(third as MutableState<Boolean>, false)
        (second as (String) -> Unit).invoke("")
        (first as (Any?, Any?) -> Unit).invoke(null, null)
    }

}
