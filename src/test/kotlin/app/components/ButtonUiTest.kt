package app.components

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Runs in a sandbox of its own (the extra instrumented package makes it one), so that the Compose
 * test environment's global snapshot state doesn't reach the app tests that run after it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["app.components"])
class ButtonUiTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun aLoadingButtonShowsNoTextAndIgnoresPresses() {
        var clicks = 0
        var loading by mutableStateOf(true)
        rule.setContent { ButtonUi("Pay", { clicks++ }, loading = loading) }

        rule.onNodeWithText("Pay").assertDoesNotExist()
        rule.onNode(hasClickAction()).assertIsNotEnabled().performClick()
        assertEquals(0, clicks)

        loading = false
        rule.onNodeWithText("Pay").performClick()
        assertEquals(1, clicks)
    }
}
