/*
 * Builds a NumberPicker from a Context, using the range, wheel wrapping and change callback given
 * at construction, so one instance can serve as a view factory.
 */
package app.passenger.ui2

import android.content.Context
import android.widget.NumberPicker
import app.common.styleNumberPicker

class NumberPickerFactory(
    val minValue: Int,
    val maxValue: Int,
    val wrapSelectorWheel: Boolean,
    val onValueChanged: (Int) -> Unit
) : (Context) -> NumberPicker {
    override fun invoke(context: Context): NumberPicker =
        NumberPicker(context).apply {
            descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
            // The qualified names read this factory's values; without the qualifier, they would
            // resolve to the picker's own properties.
            minValue = this@NumberPickerFactory.minValue
            maxValue = this@NumberPickerFactory.maxValue
            wrapSelectorWheel = this@NumberPickerFactory.wrapSelectorWheel
            styleNumberPicker(this)
            setOnValueChangedListener(RideNumberPickerListener(onValueChanged))
        }
}
