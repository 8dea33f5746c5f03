package app.passenger.ui2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.toptaxi.passenger.R
import kotlin.jvm.functions.Function3

/**
 * Kind 0 is a text button's content showing [text]; every other kind is a
 * search field's decoration box that shows the "search location"
 * placeholder while [text] is blank and then draws the inner text field.
 */
class SearchFieldDecorator(
    private val text: String,
    private val color: Color,
    private val kind: Int,
) : Function3<Any, Composer, Int, Unit> {

    /**
     * The receiver is only read for non-zero kinds, where it must be the inner text field lambda.
     */
    override fun invoke(receiver: Any, `$composer`: Composer, `$changed`: Int) {
        // The content runs in the given composer through a composable lambda (a class can't be composable itself).
        androidx.compose.runtime.internal.composableLambdaInstance(-1290346121, true) @Composable {
        when (kind) {
            0 -> Text(text, modifier = Modifier.fillMaxWidth(), color = color)
            else -> {
                // The cast is unchecked; any other receiver type fails when it is invoked, not
                // here.
                val innerTextField = receiver as @Composable () -> Unit
                // Blank means empty or whitespace only, so spaces alone still show the
                // placeholder.
                if (text.isBlank()) {
                    Text(stringResource(R.string.parity18f_search_location), color = color, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
                }
                // The inner field is always drawn after the placeholder, so the two overlap while
                // the text is blank.
                innerTextField()
            }
        }
        }.invoke(`$composer`, `$changed`)
    }
}
