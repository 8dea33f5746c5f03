package C

/** The R8 name of the ride sheet's interaction source (RideSheetContent's sheetState): the library's MutableInteractionSource. */
typealias k = androidx.compose.foundation.interaction.MutableInteractionSource
