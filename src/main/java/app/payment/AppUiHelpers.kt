package app.payment

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.screens.HomeTabOverride

/**
 * The app's shared UI helpers as the screens call them: AppUiHelpers.X from Kotlin, and static
 * AppUiHelpers.X(..., composer, flags) from Java, so each member is @JvmStatic. Members come in
 * from AppUiHelpersPending.kt (the rest of the first commit's AppUiHelpers.kt) as their callers
 * come into the build.
 */
object AppUiHelpers {
    @JvmStatic
    @Composable
    fun BottomNavBar(
        modifier: Modifier = Modifier,
        currentRoute: String,
        onNavigate: (String) -> Unit,
        onReselect: () -> Unit,
        homeOverride: HomeTabOverride? = null,
        onHomeOverrideClick: () -> Unit = {},
        applyNavigationBarsPadding: Boolean = true,
    ) = FloatingBottomNavBar(modifier, currentRoute, onNavigate, onReselect, homeOverride, onHomeOverrideClick, applyNavigationBarsPadding)

    /**
     * An unmodifiable set with one element.
     */
    @JvmStatic
    fun <T> singletonSet(element: T): Set<T> = java.util.Collections.singleton(element)

    /**
     * Zero and one elements get the smaller set types. More elements go into a LinkedHashSet, which
     * keeps their order and drops duplicates.
     */
    @JvmStatic
    fun <T> setOfArgs(vararg elements: T): Set<T> = when (elements.size) {
        0 -> emptySet()
        1 -> singletonSet(elements[0])
        else -> linkedSetOf(*elements)
    }
}
