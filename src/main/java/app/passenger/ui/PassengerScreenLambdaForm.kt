package app.passenger.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

/**
 * PassengerScreenLambda6's general form (the list first, the variant last) as the wallet list
 * (SupportListContent) calls it in an item: it hands on to the class (variant 8 is the quick
 * amounts' keypad).
 */
@Composable
fun PassengerScreenLambda(list: List<*>, fifth: Any?, second: Any?, third: Any?, fourth: Any?, variant: Int) {
    PassengerScreenLambda6(list, fifth, second, third, fourth, variant).invoke(null, currentComposer, 0)
}
