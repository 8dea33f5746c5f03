/*
 * Holds every input of a logistics submit and, when invoked, forwards all of it unchanged and by
 * name to LogisticsComposables.submit, so a composable can use a plain () -> Unit as a click
 * handler. The AtomicBoolean and the MutableState fields are shared object references, so anything
 * submit writes to them is seen by the code that built this object. The texts, request id and
 * preset are fixed when the object is built, and a new instance is needed to pick up later edits.
 */
package app.passenger.ui2

import android.content.Context
import androidx.compose.runtime.MutableState
import app.ride.LogisticsRepository
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.atomic.AtomicBoolean

class LogisticsSubmitRef(
    val requestId: String,
    val submitting: AtomicBoolean,
    val scope: CoroutineScope,
    val pickupText: String,
    val dropText: String,
    val stateC: MutableState<Any?>,
    val stateD: MutableState<Any?>,
    val stateE: MutableState<Any?>,
    val stateF: MutableState<Any?>,
    val preset: LogisticsVehiclePreset?,
    val context: Context,
    val repository: LogisticsRepository,
    val onDone: (Any?) -> Unit,
    val stateK: MutableState<Any?>,
    val stateL: MutableState<Any?>,
    val stateM: MutableState<Any?>,
    val stateN: MutableState<Any?>,
    val stateO: MutableState<Any?>,
    val stateP: MutableState<Any?>,
    val stateQ: MutableState<Any?>,
    val stateR: MutableState<Any?>,
    val stateS: MutableState<Any?>,
    val stateT: MutableState<Any?>,
    val stateU: MutableState<Any?>,
    val stateV: MutableState<Any?>,
    val stateW: MutableState<Any?>,
    val stateX: MutableState<Any?>,
    val stateY: MutableState<Any?>,
    val stateZ: MutableState<Any?>,
    val stateA0: MutableState<Any?>,
) : () -> Unit {
    /**
     * This method has no guard of its own, so each call reaches submit again. Preventing a double
     * submission depends on the submitting flag that submit receives.
     */
    override fun invoke() {
        LogisticsComposables.submit(
            requestId = requestId,
            submitting = submitting,
            scope = scope,
            pickupText = pickupText,
            dropText = dropText,
            stateC = stateC,
            stateD = stateD,
            stateE = stateE,
            stateF = stateF,
            preset = preset,
            context = context,
            repository = repository,
            onDone = onDone,
            stateK = stateK,
            stateL = stateL,
            stateM = stateM,
            stateN = stateN,
            stateO = stateO,
            stateP = stateP,
            stateQ = stateQ,
            stateR = stateR,
            stateS = stateS,
            stateT = stateT,
            stateU = stateU,
            stateV = stateV,
            stateW = stateW,
            stateX = stateX,
            stateY = stateY,
            stateZ = stateZ,
            stateA0 = stateA0,
        )
    }
}
