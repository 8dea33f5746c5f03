package platform

/** The platform's clipboard, through which RideEffectLambda's list rows copy their text. */
typealias PlatformController = androidx.compose.ui.platform.ClipboardManager
