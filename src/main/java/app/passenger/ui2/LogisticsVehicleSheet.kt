/*
 * Builds the sheet body by driving a Composer directly. Unless the caller's change flags allow
 * skipping, invoke opens a reusable layout node and stores three things on it: a measure policy
 * built from Arrangement.Top and Alignment.Start, the composition locals and the modifier. It then
 * emits the title resource with SemiBold weight, followed by one entry per vehicle type. Each
 * entry gets a remembered RideActionTask as its click function and is followed by a W.u3.g call
 * using dividerColor. Groups and the node must stay balanced: every startReplaceGroup has an
 * endReplaceGroup, and startReusableNode is closed by endNode at the end.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.passenger.ui2

import android.content.Context
import androidx.compose.runtime.MutableState
import com.seltetix.core.models.LogisticsVehicleType
import com.seltetix.core.models.Shipment
import kotlinx.coroutines.CoroutineScope
import app.ride.LogisticsRepository
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.text.font.FontWeight

/** Content of the bottom sheet that lets the passenger pick another logistics vehicle type. */
class LogisticsVehicleSheet(
    val textColor: Long,
    val vehicleTypes: ArrayList<LogisticsVehicleType>,
    val scope: CoroutineScope,
    val shipment: Shipment,
    val context: Context,
    val controller: LogisticsRepository,
    val selectedId: String,
    val selectedType: MutableState<*>,
    val dividerColor: Long,
    val isLoading: MutableState<*>,
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Arguments arrive untyped: composerArg must be a Composer and changedArg a Number, or the
     * casts below throw ClassCastException. sheetScope is never read, and the result is always
     * Unit.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(sheetScope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        // (changed and 0x11) == 16 holds when bit 0x10 is set and bit 0x01 is clear. Only then,
        // and only if composer.skipping is true, is the body skipped and composer.skipToGroupEnd() called instead.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier
            val columnModifier =
                D0.c_2.x(
                    composer,
                    androidx.compose.foundation.layout.a_2.n(
                        androidx.compose.foundation.layout.c_2.d(modifier, 1.0f),
                        20f,
                        16f,
                    ),
                )
            val measurePolicy = E.A_2.a(Arrangement.Top, Alignment.Start, composer, 0)
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val composed = m0.a_2.d(composer, columnModifier)
            val nodeConstructor = L0.k.b
            // On first composition composer.inserting is true and a node is created with L0.k.b;
            // on recomposition the existing node is reused. The matching endNode is the last call
            // of this branch, so an early return between them would leave the composer unbalanced.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }
            a0.b_2.r(composer, measurePolicy, L0.k.f)
            a0.b_2.r(composer, localMap, L0.k.e)
            val composeNodeSetter = L0.k.g
            // The key hash reaches r2.u_2.p only on insertion or when the remembered value differs
            // from compoundKeyHash, so an unchanged key skips the call.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                r2.u_2.p(compositeKeyHash, composer, compositeKeyHash, composeNodeSetter)
            }
            a0.b_2.r(composer, composed, L0.k.d)
            val title =
                android.support.v4.media.session.b_2.v(
                    com.toptaxi.passenger.R.string.passenger_logistics_change_type_title,
                    composer,
                )
            val fontWeight = FontWeight.SemiBold
            W.E4_2.b(
                title,
                null,
                textColor,
                0L,
                null,
                fontWeight,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                196608,
                0,
                131034,
            )
            E.f_2.b(composer, androidx.compose.foundation.layout.c_2.f(modifier, 12f))
            // Opened before the loop and closed right after it; each iteration nests its own
            // replace group around the remembered click function.
            composer.startReplaceGroup(-1274566477)
            for (type in vehicleTypes) {
                // Fall back to the id when the type has no display name.
                var name = type.name
                if (name.isBlank()) {
                    name = type.id
                }
                // isLoading is read on every composition and must hold a Boolean; while it is
                // true, every entry gets enabled = false.
                val enabled = !(isLoading.value as Boolean)
                val buttonModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
                composer.startReplaceGroup(614807415)
                // Uses or, not ||, so every changed and changedInstance call runs each time and
                // records its argument; short-circuiting would skip the later checks once one
                // reported a change. isLoading is not checked, so a new isLoading instance alone
                // does not rebuild the task.
                val invalid =
                    composer.changedInstance(scope) or composer.changedInstance(type) or composer.changedInstance(shipment) or composer.changedInstance(context) or
                        composer.changedInstance(controller) or composer.changed(selectedId) or composer.changed(selectedType)
                var onClick = composer.rememberedValue()
                // A new RideActionTask is made when a checked value changed or composer.rememberedValue()
                // returns Composer.Empty. Otherwise the earlier instance is reused, keeping the values it
                // was built with.
                if (invalid || onClick === Composer.Empty) {
                    onClick = RideActionTask(scope, isLoading, type, shipment, context, controller, selectedId, selectedType)
                    composer.updateRememberedValue(onClick)
                }
                val function = onClick as Function0<Unit>
                composer.endReplaceGroup()
                W.u3.l(
                    function,
                    buttonModifier,
                    enabled,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    i0.i_2.d(-2030773415, SearchFieldDecorator(name, textColor, 0), composer),
                    composer,
                    805306416,
                    504,
                )
                // Runs after every entry, including the last; with an empty vehicleTypes list,
                // only the title and the E.f_2.b call are emitted.
                W.u3.g(null, 0.0f, t0.s_2.c(0.15f, dividerColor), composer, 0, 3)
            }
            composer.endReplaceGroup()
            // Closes the node opened by startReusableNode; like that call, it runs only in the
            // non-skipping branch.
            composer.endNode()
        }
        return Unit
    }
}
