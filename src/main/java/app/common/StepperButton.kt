package app.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector

/** The top-up sheet's stepper button (SheetContent): payment2's StepButton. */
@Composable
fun StepperButton(icon: ImageVector, enabled: Boolean, onClick: () -> Unit) = payment2.StepButton(icon, enabled, onClick)
