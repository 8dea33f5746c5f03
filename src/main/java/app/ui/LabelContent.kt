package app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import app.passenger.ui2.composeHandOn

/** A button's label (RowScope content; PaymentSectionContent kind 0's, kind 3): its text. */
@Suppress("UNUSED_PARAMETER")
class LabelContent(private val label: String, private val kind: Int) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) = composeHandOn(composer, changed) { Text(label) }
}
