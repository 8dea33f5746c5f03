package app.payment

import androidx.compose.runtime.Composable

/** The SOS screen (support/sos); onOpenSosChat opens the safety chat. */
@Composable
fun SupportScreen(onBack: () -> Unit, onOpenSosChat: () -> Unit) = app.passenger.ui2.SosScreen(onBack, onOpenSosChat)
