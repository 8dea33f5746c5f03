/*
 * Composes the body of an exposed dropdown menu box: a field that shows label and is anchored to
 * the menu, then the menu built from items and onItemSelected. The box scope's change state is
 * folded into the change mask, which decides skipping and is also forwarded to the menu call.
 * Field colors combine containerColor and contentColor with values read from the composition's
 * ColorScheme.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.passenger.ui2

import androidx.compose.material3.ColorScheme
import material.DropdownBoxScope
import material.FieldDefaults
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.runtime.Composer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier

class DropdownMenuContent(
    val containerColor: Long,
    val contentColor: Long,
    val label: String,
    val enabled: Boolean,
    val onClick: Function0<*>,
    val items: List<*>,
    val onItemSelected: Function1<*, *>
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val boxScope = scope as ExposedDropdownMenuBoxScope
        val composer = composerArg as Composer
        val flags = (changedArg as Number).toInt()
        // When bits 1 and 2 of flags are clear, the scope's change is computed here, by equals or
        // by identity depending on bit 3. It is recorded as 4 if changed or 2 if not. For example,
        // flags 16 with an unchanged scope gives 18.
        val dirty = if ((flags and 6) == 0) {
            flags or (if (if ((flags and 8) == 0) composer.changed(boxScope) else composer.changedInstance(boxScope)) 4 else 2)
        } else {
            flags
        }
        // The body skips only when dirty and 0x13 equals 18 and the composer is skipping. So 18
        // skips, while a changed scope gives 20, which masks to 16 and recomposes.
        if ((dirty and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // menuAnchor is called inside the box scope, which makes the field the anchor that the
            // menu positions against.
            val anchoredModifier = with(boxScope) { androidx.compose.foundation.layout.c_2.d(Modifier, 1.0f).menuAnchor() }
            val fieldShape = RoundedCornerShape(androidx.compose.ui.unit.Dp(Dimensions.fieldCorner))
            val colorsKey = W.u0_2.a
            val fadedColor = t0.s_2.c(0.3f, (composer.consume(colorsKey) as ColorScheme).onSurfaceVariant.value.toLong())
            val focusedTextColor = (composer.consume(colorsKey) as ColorScheme).onSurface.value.toLong()
            val unfocusedTextColor = (composer.consume(colorsKey) as ColorScheme).onSurface.value.toLong()
            val fieldColors = FieldDefaults.colors(
                focusedTextColor, unfocusedTextColor, 0L, containerColor, containerColor, 0L, 0L, 0L, contentColor,
                fadedColor, 0L, 0L, 0L, 0L, composer, 2147477452
            )
            composer.startReplaceGroup(-83774287)
            var valueCallback = composer.rememberedValue()
            // ValueCallbacks(1) is built on the first composition only and reused afterwards.
            if (valueCallback === Composer.Empty) {
                valueCallback = ValueCallbacks(1)
                composer.updateRememberedValue(valueCallback)
            }
            val onValueChange = valueCallback as Function1<*, *>
            composer.endReplaceGroup()
            val trailingIcon = i0.i_2.d(209897240, FlagContent(0, enabled), composer)
            W.h3_2.b(
                label, onValueChange, anchoredModifier, false, true, null, null, null, null, trailingIcon, null, null,
                null, false, null, null, null, false, 0, 0, null, fieldShape, fieldColors, composer, 805330992, 0, 0,
                2096616
            )
            val menuContent = i0.i_2.d(-2007449569, ItemsContent(7, items, onItemSelected), composer)
            DropdownBoxScope.menu(boxScope,
                enabled, onClick, null, null, false, null, 0L, 0.0f, 0.0f, null, menuContent, composer, 0,
                6 or ((dirty shl 3) and 0x70)
            )
        }
        return Unit
    }
}
