/*
 * Graphics-layer block that shrinks a layer uniformly to 0.985 while pressed and not enabled, else
 * keeps full size.
 */
package app.passenger.ui2

import androidx.compose.ui.graphics.GraphicsLayerScope

class PressScaleGraphicsLambda(
	val isPressed: Boolean,
	val isEnabled: Boolean,
) : (GraphicsLayerScope) -> Unit {
	override fun invoke(receiver: GraphicsLayerScope) {
		val scale = if (isPressed && !isEnabled) 0.985f else 1f
		receiver.scaleX = scale
		receiver.scaleY = scale
	}
}
