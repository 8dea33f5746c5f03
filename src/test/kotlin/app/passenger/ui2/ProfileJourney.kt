package app.passenger.ui2

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.getBoundsInRoot
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ActivityScenario
import com.seltetix.passenger.MainActivity

/** The profile tests' walk: the app from its start to the profile tab, and its menu entries. */
class ProfileJourney(private val compose: ComposeTestRule) {
    lateinit var scenario: ActivityScenario<MainActivity>

    fun waitForText(text: String, timeout: Long = 15_000) = try {
        compose.waitUntil(timeout) { compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }
    } catch (e: Throwable) {
        println("TREE " + compose.onRoot().printToString())
        throw e
    }

    fun waitUntil(condition: () -> Boolean) = compose.waitUntil(10_000, condition)

    /** Starts MainActivity and opens the profile tab from the bottom bar; waits for [shown]. */
    fun openProfileTab(shown: String) {
        scenario = ActivityScenario.launch(MainActivity::class.java)
        compose.onNodeWithText("Profile").performClick()
        waitForText(shown)
    }

    /** Scrolls the menu until [text] shows clear of the floating bottom bar, as a user would. */
    fun scrollTo(text: String) {
        val list = compose.onNode(hasScrollAction())
        list.performScrollToNode(hasText(text, substring = true))
        val overlap = compose.onAllNodesWithText(text, substring = true)[0].getBoundsInRoot().bottom - (list.getBoundsInRoot().bottom - 140.dp)
        if (overlap > 0.dp) list.performSemanticsAction(SemanticsActions.ScrollBy) { it(0f, with(compose.density) { overlap.toPx() }) }
    }

    fun openEntry(text: String) {
        scrollTo(text)
        compose.onAllNodesWithText(text, substring = true)[0].performClick()
    }
}
