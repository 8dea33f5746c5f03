package app.common

import android.widget.NumberPicker
import app.payment.ActionRouter

/** The number picker's look, as NumberPickerFactory applies it to a new picker (ActionRouter.stylePicker). */
fun styleNumberPicker(picker: NumberPicker) = ActionRouter.stylePicker(picker)
