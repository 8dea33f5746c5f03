package menus

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import app.passenger.ui2.content

/** Kind 23: a menu item's text, [option] (PassengerScreenLambda6 variant 3's options). */
class MenuItemText(private val option: String, private val kind: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = composer.content { Text(option) }
}
