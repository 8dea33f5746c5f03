/*
 * Acts as a single input callback whose actionId picks how an incoming value is written into two
 * Compose states. Each branch casts the value and both states to the types it expects, so a value
 * of another type, or a null cast to a non-null type, throws. Branch 0 formats card numbers; the
 * other branches update flags, text, locations or a session. Every branch returns Unit.
 */
package app.passenger.ui2

import androidx.compose.runtime.MutableState
import app.payment.CardEntry
import app.util.MapUtils
import com.google.android.gms.maps.model.LatLng
import com.seltetix.core.models.RideType

class InputActionHandler(
    val primaryState: MutableState<*>,
    val secondaryState: MutableState<*>,
    val actionId: Int
) : Function1<Any?, Any?> {

    // The card entry argument only selects the card-number variant.
    constructor(cardEntry: CardEntry, primaryState: MutableState<*>, secondaryState: MutableState<*>) :
        this(primaryState, secondaryState, 0)

    override fun invoke(value: Any?): Any? {
        when (actionId) {
            0 -> {
                // Keep up to 16 digits, group them by four and detect the card brand.
                val raw = value as String
                // Non-digits are dropped before the 16-digit cap is applied. For example,
                // "4111-1111 1111 1111 99" gives "4111111111111111" and then "4111 1111 1111
                // 1111".
                val digits = raw.filter { it.isDigit() }.take(16)
                val spaced = digits.chunked(4).joinToString(" ")
                @Suppress("UNCHECKED_CAST")
                val ps = primaryState as MutableState<String>
                @Suppress("UNCHECKED_CAST")
                val ss = secondaryState as MutableState<String>
                ps.value = spaced
                // The brand is read back from the stored, spaced text with the spaces removed, so
                // it matches the digits actually shown; empty input gives "Card".
                val compact = ps.value.replace(" ", "")
                ss.value = when {
                    compact.startsWith("4") -> "Visa"
                    compact.startsWith("5") || compact.startsWith("2") -> "Mastercard"
                    compact.startsWith("34") || compact.startsWith("37") -> "American Express"
                    else -> "Card"
                }
                return Unit
            }
            1 -> {
                value as Boolean
                @Suppress("UNCHECKED_CAST")
                MapUtils.setFlag(primaryState as MutableState<Boolean>, value)
                // Switching the flag off also clears the secondary state to null; switching it on
                // leaves that state untouched.
                if (!value) {
                    @Suppress("UNCHECKED_CAST")
                    (secondaryState as MutableState<Any?>).value = null
                }
                return Unit
            }
            2 -> {
                val enabled = value as Boolean
                @Suppress("UNCHECKED_CAST")
                (primaryState as MutableState<Boolean>).value = enabled
                @Suppress("UNCHECKED_CAST")
                val selectedVehicle = (secondaryState as MutableState<RideType?>).value
                val message = "toggle_changed roundTrip=$enabled rideType=${selectedVehicle?.id ?: "-"}"
                return Unit
            }
            3 -> {
                value as LatLng?
                @Suppress("UNCHECKED_CAST")
                (primaryState as MutableState<Boolean>).value = true
                if (value != null) {
                    @Suppress("UNCHECKED_CAST")
                    (secondaryState as MutableState<LatLng>).value = value
                }
                return Unit
            }
            4 -> {
                value as LatLng
                @Suppress("UNCHECKED_CAST")
                (primaryState as MutableState<LatLng>).value = value
                @Suppress("UNCHECKED_CAST")
                (secondaryState as MutableState<((LatLng) -> Unit)?>).value?.invoke(value)
                return Unit
            }
            5 -> {
                value as String
                @Suppress("UNCHECKED_CAST")
                (primaryState as MutableState<String>).value = value
                @Suppress("UNCHECKED_CAST")
                (secondaryState as MutableState<Boolean>).value = false
                return Unit
            }
            else -> {
                value as RideEvent2
                @Suppress("UNCHECKED_CAST")
                (primaryState as MutableState<Any?>).value = value.session
                @Suppress("UNCHECKED_CAST")
                (secondaryState as MutableState<Boolean>).value = false
            }
        }
        return Unit
    }
}
