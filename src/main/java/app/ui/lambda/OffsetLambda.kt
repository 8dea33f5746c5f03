package app.ui.lambda

import app.common.EmptyContext
import app.scope.MeasureOwner
import app.unit.Bounds

// Shifts the incoming size by the offsets, clamps it against [seed] and forwards it to the owner's layout call.
class OffsetLambda(val owner: MeasureOwner, val seed: Long, val offsetX: Int, val offsetY: Int, val kind: Int) : (Int, Int, (Any?) -> Any?) -> Any? {
    override fun invoke(x: Int, y: Int, content: (Any?) -> Any?): Any? {
        // Both branches are identical, so kind never alters the result.
        return if (kind == 0) {
            val index = x + offsetX
            // Each offset is added before clamping against seed. For example, x of 10 with offsetX
            // of 3 is clamped as 13.
            this.owner.scope.layout(Bounds.clampWidth(index, seed), Bounds.clampHeight(y + offsetY, seed), EmptyContext.INSTANCE, content)
        } else {
            val index = x + offsetX
            this.owner.scope.layout(Bounds.clampWidth(index, seed), Bounds.clampHeight(y + offsetY, seed), EmptyContext.INSTANCE, content)
        }
    }
}
