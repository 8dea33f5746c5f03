/*
 * Composes the shipping map screen inside a BoxWithConstraints. An overlay container filling the
 * box hosts MapContentOverlay, which receives the map, the camera holder, the bounds and the
 * shared text, error and route states. When showPanel is set, a marker pin is placed a little
 * above a third of the way down. When dismissState is true and a label exists, a dismissible
 * dialog shows that label. The same visibleState, showRoute and dismissState objects are read here
 * and also passed on, so changes made by the overlay or the callbacks recompose this content.
 */
package app.passenger.ui2

import android.content.Context
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import app.map.CameraStateHolder
import app.overlay.OverlayHost
import app.payment.StringUtils
import com.google.android.gms.maps.model.LatLng

class ShippingMapContent(
    private val showPanel: Boolean,
    private val sheetSize: Long,
    private val visibleState: MutableState<Boolean>,
    private val map: org.maplibre.android.maps.MapView,
    private val cameraState: CameraStateHolder,
    private val northWest: LatLng,
    private val southEast: LatLng,
    private val center: LatLng,
    private val topLeft: LatLng,
    private val bottomRight: LatLng,
    private val anchor: LatLng,
    private val target: LatLng,
    private val sheetStateA: State<Any?>,
    private val sheetStateB: State<Any?>,
    private val hasRoute: Boolean,
    private val peekHeight: Float,
    private val maxHeight: Float,
    private val minHeight: Float,
    private val isCompact: Boolean,
    private val context: Context,
    private val originText: MutableState<Any?>,
    private val destinationText: MutableState<Any?>,
    private val selectedName: MutableState<Any?>,
    private val promptState: MutableState<Any?>,
    private val errorState: MutableState<Any?>,
    private val retryState: MutableState<Any?>,
    private val zoomState: MutableState<Any?>,
    private val routeState: MutableState<Any?>,
    private val showRoute: MutableState<Boolean>,
    private val searchState: MutableState<Any?>,
    private val labelState: MutableState<String?>,
    private val dismissState: MutableState<Boolean>,
) {
    @Composable
    operator fun BoxWithConstraintsScope.invoke() {
        // Reading visibleState.value here subscribes this composition to it, so any toggle
        // recomposes and passes the new value to Container.
        val routeValue = visibleState.value
        // The class fields maxHeight and minHeight are qualified with this@ShippingMapContent
        // because the scope receiver's own maxHeight and minHeight would otherwise be used.
        OverlayHost.Container(
            routeValue,
            Modifier.matchParentSize(),
            null,
            MapContentOverlay(
                peekHeight,
                this@ShippingMapContent.maxHeight,
                this@ShippingMapContent.minHeight,
                originText,
                destinationText,
                selectedName,
                promptState,
                errorState,
                retryState,
                zoomState,
                routeState,
                showRoute,
                visibleState,
                searchState,
                sheetStateA,
                sheetStateB,
                context,
                cameraState,
                northWest,
                southEast,
                center,
                topLeft,
                bottomRight,
                anchor,
                target,
                map,
                showPanel,
                hasRoute,
                isCompact
            )
        )

        if (showPanel) {
            val density = LocalDensity.current
            // The pin sits at 35% of the available height, lifted by its own height.
            val markerOffsetY = maxHeight * 0.35f - MapCameraHelper.pinHeight
            // markerOffsetY uses the scope's measured Dp maxHeight, not the class field; with a
            // 600dp box and a 48dp pin, the pin's top sits at 210 - 48 = 162dp.
            val markerPosition = Modifier.align(Alignment.TopCenter).offset(y = markerOffsetY)
            // remember keeps one CallbackLambda instance across recompositions instead of building
            // a new callback each time.
            MapCameraHelper.drawMarkerPin(markerPosition, sheetSize, showRoute.value, labelState.value, remember { CallbackLambda(4, dismissState) })
        }

        val prompt = labelState.value
        // The dialog needs both the flag and a non-null label, and the local prompt lets the null
        // check smart-cast.
        if (dismissState.value && prompt != null) {
            StringUtils.DismissibleDialog(
                remember { CallbackLambda(5, dismissState) },
                content = MessageDialogContent(prompt, 5, dismissState)
            )
        }
    }
}
