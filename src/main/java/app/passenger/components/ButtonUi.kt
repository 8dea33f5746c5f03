package app.passenger.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The app's labelled button (app.components.ButtonUi) under the package WalletAddFundsItem names. */
@Composable
fun ButtonUi(label: String, onClick: Function0<*>, enabled: Boolean, modifier: Modifier) =
    app.components.ButtonUi(label, onClick, enabled, modifier)
