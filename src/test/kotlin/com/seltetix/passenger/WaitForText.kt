package com.seltetix.passenger

import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToString

/** Waits until [text] shows on screen; when it doesn't, prints the screen's tree before failing. */
fun ComposeTestRule.waitForText(text: String) = try {
    waitUntil(15_000) { onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }
} catch (e: Throwable) {
    println("TREE " + onRoot().printToString())
    throw e
}
