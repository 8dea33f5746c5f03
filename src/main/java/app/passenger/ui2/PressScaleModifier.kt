/*
 * Acts as a composable lambda with two modes fixed by the constructor. Mode 0 emits a text label
 * sized from scale; mode 1 returns the receiver Modifier with a graphics layer whose scale
 * animates to scale while the interaction source is pressed and to 1.0 otherwise.
 */
package app.passenger.ui2

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import app.animation.AnimatedValues
import androidx.compose.animation.core.tween
import app.gestures.PressStates
import androidx.compose.foundation.interaction.MutableInteractionSource
import W.E4_2
import app.passenger.profile.GraphicsLayerLambda
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.font.FontWeight
import app.util.TextUnits
import kotlin.Function3

/** A button label (mode 0) or a press-scale modifier animated with a 120 ms tween (mode 1). */
public class PressScaleModifier : Function3<Any?, Any?, Any?, Any?>
{
  constructor(size: Float, content: String)
  {
    this.id = 0
    this.scale = size
    this.payload = content
  }
  constructor(content: MutableInteractionSource, size: Float)
  {
    this.id = 1
    this.payload = content
    this.scale = size
  }
  /**
   * id selects the branch in invoke; payload is the label String for 0 and the
   * MutableInteractionSource for 1.
   */
  val id: Int
  val scale: Float
  val payload: Any

  /** Draws the label text, or scales the modifier while the interaction source is pressed. */
public override fun invoke(receiver: Any?, composer: Any?, changed: Any?): Any?
  {
    if (this.id == 0)
    {
      val c = composer as Composer
      val flags = (changed as Number).toInt()
      // When the changed bits report no change and the composer can skip, the label is not emitted
      // again.
      if ((flags and 0x11) == 16 && c.skipping)
      {
        c.skipToGroupEnd()
      }
      else
      {
        // A scale of 0.9 gives 0.9 × 18 = 16.2 as the size passed to TextUnits.pack.
        val fontSize = TextUnits.pack(this.scale * 18.0f, 4294967296L)
        E4_2.b(this.payload as String, null, 0L, fontSize, null, FontWeight.Medium, null, 0L, null, null,
          0L, 0, false, 0, 0, null, null, c, 196608, 0, 131030)
      }
      return Unit
    }
    val m = receiver as Modifier
    val c = composer as Composer
    // Each startReplaceGroup here is closed by a matching endReplaceGroup before returning,
    // keeping the composer's groups balanced.
    c.startReplaceGroup(-124668186)
    val cargoSelection = this.payload as MutableInteractionSource
    val pressed = PressStates.collectPressed(cargoSelection, c, 0).value as Boolean
    val scaleState = AnimatedValues.animateFloat(
      if (pressed) this.scale else 1.0f,
      tween(120),
      "pressScale",
      c,
      3120,
      20)
    c.startReplaceGroup(158600172)
    val stateChanged = c.changed(scaleState)
    var remembered = c.rememberedValue()
    // The layer lambda is rebuilt only when the animated state object changes or nothing is
    // remembered yet, so recomposition reuses it.
    if (stateChanged || remembered === Composer.Empty)
    {
      remembered = GraphicsLayerLambda(scaleState, 2)
      c.updateRememberedValue(remembered)
    }
    @Suppress("UNCHECKED_CAST")
    val block = remembered as GraphicsLayerScope.() -> Unit
    c.endReplaceGroup()
    val result = m.graphicsLayer(block)
    c.endReplaceGroup()
    return result
  }
}
