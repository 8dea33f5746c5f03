/*
 * Packs several UI actions into one no-argument function. Each public constructor fixes or
 * forwards kind and spreads its arguments over ten untyped slots; invoke casts them back by kind.
 * Kind 0 handles a page block, kinds 1 and 4 confirm a picked point as pickup or drop-off, 2 steps
 * back through the route flow, 3 resets the route, and any other kind applies a promo code. A
 * constructor and its branch must agree on slot order, or a cast fails only when invoke runs.
 */
package app.passenger.ui2

import android.content.Context
import app.form.FormState
import app.payment.ActionRouter
import app.payment.clearRouteSelection
import app.payment.setCodeError
import app.ride.DynamicPageRepository
import app.ride2.PromoCodeApplier
import androidx.compose.runtime.MutableState
import com.seltetix.core.models.PageBlock
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Action handler shared by several screens; [kind] selects which action runs.
 */
@Suppress("UNCHECKED_CAST")
internal class RideActionLambda2 private constructor(
    private val kind: Int,
    private val primaryState: MutableState<Any?>,
    private val secondaryState: MutableState<Any?>,
    private val extra: Any?,
    private val subject: Any?,
    private val host: Any?,
    private val support: Any?,
    private val callback: Any?,
    private val target: Any?,
    private val trailing: Any?
) : () -> Unit {

    /**
     * Fixes kind 3; the nine states fill the slots in order, primaryState through trailing.
     */
    constructor(
        primaryState: MutableState<Any?>,
        secondaryState: MutableState<Any?>,
        extra: MutableState<Any?>,
        subject: MutableState<Any?>,
        host: MutableState<Any?>,
        support: MutableState<Any?>,
        callback: MutableState<Any?>,
        target: MutableState<Any?>,
        trailing: MutableState<Any?>
    ) : this(3, primaryState, secondaryState, extra, subject, host, support, callback, target, trailing)

    /**
     * Fixes kind 0: block goes to subject, scope to host, context to support, onAction to
     * callback, repository to target and formState to trailing, which is where branch 0 reads
     * them.
     */
    constructor(
        block: PageBlock,
        scope: CoroutineScope,
        context: Context,
        onAction: Function1<*, *>,
        repository: DynamicPageRepository,
        formState: FormState,
        primaryState: MutableState<Any?>,
        secondaryState: MutableState<Any?>,
        extra: MutableState<Any?>
    ) : this(0, primaryState, secondaryState, extra, block, scope, context, onAction, repository, formState)

    /**
     * Forwards kind and keeps slot order, so it serves kinds 1, 2 and 4; subject must be a pick
     * mode for 1 and 4 and a Function0 for 2.
     */
    constructor(
        subject: Any?,
        primaryState: MutableState<Any?>,
        secondaryState: MutableState<Any?>,
        extra: MutableState<Any?>,
        host: MutableState<Any?>,
        support: MutableState<Any?>,
        callback: MutableState<Any?>,
        target: MutableState<Any?>,
        trailing: MutableState<Any?>,
        kind: Int
    ) : this(kind, primaryState, secondaryState, extra, subject, host, support, callback, target, trailing)

    /**
     * Fixes kind 5 and reorders: code goes to subject, scope to host, options to support, onUpdate
     * to callback, onApply to target, label to trailing and onComplete to extra.
     */
    constructor(
        code: String,
        scope: CoroutineScope,
        primaryState: MutableState<Any?>,
        secondaryState: MutableState<Any?>,
        options: List<*>,
        onApply: Function2<*, *, *>,
        label: String,
        onUpdate: Function1<*, *>,
        onComplete: Function1<*, *>
    ) : this(5, primaryState, secondaryState, onComplete, code, scope, options, onUpdate, onApply, label)

    override fun invoke() {
        when (kind) {
            0 -> {
                val block = subject as PageBlock
                // Only "submit_form" submits; any other action type is routed with its target, the
                // context and the onAction callback.
                if (block.content.actionType == "submit_form") {
                    // The submission runs as a coroutine in the stored scope, so invoke returns
                    // before it finishes.
                    val form = FormSubmitLambda(
                        target as DynamicPageRepository,
                        trailing as FormState,
                        primaryState,
                        secondaryState,
                        extra as MutableState<Any?>
                    )
                    (host as CoroutineScope).launch(block = form)
                } else {
                    ActionRouter.route(support as Context, callback as Function1<*, *>, block.content.actionType, block.content.target)
                }
            }
            // Confirms the point in primaryState for the current LocationPickMode; with no point
            // nothing is stored, but picking still ends.
            1 -> {
                val pickModeState = target as MutableState<Any?>
                if (primaryState.value != null) {
                    val addressState = extra as MutableState<Any?>
                    val dropoffState = support as MutableState<Any?>
                    // Pickup copies the point and address text into secondaryState and host; any
                    // other mode copies them into support and trailing.
                    if (subject == LocationPickMode.Pickup) {
                        secondaryState.value = primaryState.value
                        (host as MutableState<Any?>).value = addressState.value
                        if (dropoffState.value == null) {
                            // Pickup set first: clear the selection and continue with the drop-off point.
                            primaryState.value = null
                            addressState.value = ""
                            (callback as MutableState<Any?>).value = secondaryState.value
                            pickModeState.value = LocationPickMode.Dropoff
                            return
                        }
                    } else {
                        dropoffState.value = primaryState.value
                        (trailing as MutableState<Any?>).value = addressState.value
                    }
                }
                // Example: picking a pickup with no drop-off switches to Dropoff; picking the
                // drop-off next stores it and lands here, ending picking.
                pickModeState.value = null
            }
            // Back navigation: with no step it calls subject, from PickLocation it clears the
            // selection, from any other step it returns to PickLocation.
            2 -> {
                when (primaryState.value) {
                    null -> (subject as Function0<*>).invoke()
                    // primaryState goes last here, the position branch 3 fills with its step
                    // state.
                    RouteStep.PickLocation -> clearRouteSelection(
                        secondaryState,
                        extra as MutableState<Any?>,
                        host as MutableState<Any?>,
                        support as MutableState<Any?>,
                        callback as MutableState<Any?>,
                        target as MutableState<Any?>,
                        trailing as MutableState<Any?>,
                        primaryState
                    )
                    else -> primaryState.value = RouteStep.PickLocation
                }
            }
            // The step is written after clearRouteSelection, so PickLocation is its final value
            // whatever that call did to it.
            3 -> {
                val stepState = target as MutableState<Any?>
                clearRouteSelection(
                    primaryState,
                    secondaryState,
                    extra as MutableState<Any?>,
                    subject as MutableState<Any?>,
                    host as MutableState<Any?>,
                    support as MutableState<Any?>,
                    callback as MutableState<Any?>,
                    stepState
                )
                (trailing as MutableState<Any?>).value = null
                stepState.value = RouteStep.PickLocation
            }
            // Same flow as branch 1, but subject is compared with PointPickMode.Pickup and the
            // next mode is PointPickMode.Dropoff.
            4 -> {
                val pickModeState = target as MutableState<Any?>
                if (primaryState.value != null) {
                    val addressState = extra as MutableState<Any?>
                    val dropoffState = support as MutableState<Any?>
                    if (subject == PointPickMode.Pickup) {
                        secondaryState.value = primaryState.value
                        (host as MutableState<Any?>).value = addressState.value
                        if (dropoffState.value == null) {
                            // Pickup set first: clear the selection and continue with the drop-off point.
                            primaryState.value = null
                            addressState.value = ""
                            (callback as MutableState<Any?>).value = secondaryState.value
                            pickModeState.value = PointPickMode.Dropoff
                            return
                        }
                    } else {
                        dropoffState.value = primaryState.value
                        (trailing as MutableState<Any?>).value = addressState.value
                    }
                }
                pickModeState.value = null
            }
            else -> {
                // Normalise the entered code; a blank code is flagged, anything else is applied.
                val code = (subject as String).trim().uppercase(Locale.ROOT)
                if (code.isBlank()) {
                    setCodeError(primaryState, true)
                } else {
                    // secondaryState is set before the coroutine starts and handed to
                    // PromoCodeApplier with primaryState, which holds the error flag.
                    secondaryState.value = true
                    setCodeError(primaryState, false)
                    // The normalised code, not the raw subject, is applied in the stored scope, so
                    // invoke returns at once.
                    val apply = PromoCodeApplier(
                        support as List<*>,
                        target as Function2<*, *, *>,
                        trailing as String,
                        callback as Function1<*, *>,
                        code,
                        extra as Function1<*, *>,
                        secondaryState,
                        primaryState
                    )
                    (host as CoroutineScope).launch(block = apply)
                }
            }
        }
    }
}
