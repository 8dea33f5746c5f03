package app.passenger.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.ui.graphics.vector.ImageVector
import app.icons.placeholderIcon

/** Icon of the reward chips: placeholder art. */
object ChipIcons {
    val icon: ImageVector = placeholderIcon("ChipIcons.icon")
}

/** The selected mark of a profile option: placeholder art. */
val SelectedIcon: ImageVector = placeholderIcon("SelectedIcon")

private val robot = placeholderIcon("Robot")
private val complaints = placeholderIcon("Complaints")
private val pickupPin = placeholderIcon("pickupPinIcon")
private val stopPin = placeholderIcon("stopPinIcon")
private val dropoffPin = placeholderIcon("dropoffPinIcon")
private val option = placeholderIcon("optionIcon")

/** Support menu icons: material's List, placeholder art for the assistant and complaints. */
fun Robot(): ImageVector = robot

fun List(): ImageVector = Icons.AutoMirrored.Filled.List

fun Complaints(): ImageVector = complaints

/** Pins of the location picker for the pickup, a stop and the drop-off: placeholder art. */
fun pickupPinIcon(): ImageVector = pickupPin

fun stopPinIcon(): ImageVector = stopPin

fun dropoffPinIcon(): ImageVector = dropoffPin

/** Icon of a vehicle option row: placeholder art. */
fun optionIcon(): ImageVector = option
