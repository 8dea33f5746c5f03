/*
 * Applies range, wrapping, optional labels and a clamped selection to an Android NumberPicker,
 * then styles it through ActionRouter.
 */
package app.passenger.ui2

import android.widget.NumberPicker
import app.payment.ActionRouter
import app.payment.AddressNormalizer

class NumberPickerConfigurator(
    val minValue: Int,
    val maxValue: Int,
    val wrapWheel: Boolean,
    val displayedValues: Array<String>?,
    val initialValue: Int,
) : (NumberPicker) -> Unit {
    override fun invoke(picker: NumberPicker) {
        // Labels are cleared before the range changes so that old labels are never paired with the
        // new bounds.
        picker.displayedValues = null
        picker.minValue = minValue
        picker.maxValue = maxValue
        picker.wrapSelectorWheel = wrapWheel
        if (displayedValues != null) {
            picker.displayedValues = AddressNormalizer.copyRange(displayedValues, minValue, maxValue + 1) as Array<String>
        }
        // Only reassigned when different; an initialValue of 12 with range 0..9 selects 9.
        if (picker.value != initialValue) {
            picker.value = initialValue.coerceIn(minValue, maxValue)
        }
        ActionRouter.stylePicker(picker)
    }
}
