/*
 * Renders one navigation destination chosen by routeIndex: it builds the callbacks that
 * destination's screen needs and passes them, with the composer, to a screen function. Each branch
 * keeps its callbacks in the composer's slot table through rememberedValue and
 * updateRememberedValue, each inside its own keyed replace group. A callback is rebuilt only when
 * navController is a different instance or nothing has been stored yet. Branches 1 and 12 hand a
 * remembered coroutine block to J_2.d instead of calling a screen. Branch 8 first reads a pageId
 * argument from the back stack entry. Branch 9 also remembers an AuthRepository and a scope, which
 * its confirm callback captures.
 */
package app.navigation

import app.ride.AuthRepository
import T.ActionRouter
import T.AddressNormalizer
import T.AppUiHelpers
import T.ComposeUtilsKt
import T.FareCalculator
import T.StringUtils
import T0.MapUtils
import RideLayout.ModalSheet
import X6.ProfileComposablesKt
import app.runtime.J_2
import androidx.compose.runtime.Composer
import kotlin.coroutines.EmptyCoroutineContext
import androidx.navigation.NavHostController
import androidx.navigation.NavBackStackEntry
import androidx.compose.animation.AnimatedContentScope
import kotlinx.coroutines.CoroutineScope

/**
 * routeIndex is fixed at construction, so every call on one instance takes the same branch. Values
 * 0 to 15 each pick a screen, and any other value, for example -1 or 16, falls to the else branch
 * and AppUiHelpers.AppScreen.
 */
class ComposableRoute(
    private val navController: NavHostController,
    private val routeIndex: Int
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    // Each route keeps its callbacks in the composer and only recreates them when navController changes.
    override fun invoke(
        context: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
        composer: Composer,
        action: Int
    ) {
        // No branch reads context or action. Only composer is used throughout, and backStackEntry
        // is read only in branch 8.
        when (routeIndex) {
            0 -> {
                // Each startReplaceGroup is closed by endReplaceGroup before the screen call. Its
                // integer key must stay the same between compositions so that the composer finds
                // the same remembered callback in this group on recomposition.
                composer.startReplaceGroup(-1542084926)
                // changedInstance compares navController by identity with the value recorded in
                // this slot during the last composition, then records the current one. It is true
                // on the first composition and whenever a different controller object arrives.
                val navChanged = composer.changedInstance(navController)
                var onFirst = composer.rememberedValue()
                // Composer.Empty means nothing is stored yet. In either case a new NavAction is
                // built and written back; otherwise the stored object is reused, so the screen
                // gets the same function instance across recompositions.
                if (navChanged || onFirst === Composer.Empty) {
                    onFirst = NavAction(navController, 20)
                    composer.updateRememberedValue(onFirst)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(-1542082856)
                val navChangedSecond = composer.changedInstance(navController)
                var onSecond = composer.rememberedValue()
                if (navChangedSecond || onSecond === Composer.Empty) {
                    onSecond = NavAction(navController, 21)
                    composer.updateRememberedValue(onSecond)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(-1542080948)
                val navChangedThird = composer.changedInstance(navController)
                var onSelect = composer.rememberedValue()
                if (navChangedThird || onSelect === Composer.Empty) {
                    // onSelect comes from NavArgAction and is later cast to Function1, so
                    // AddressScreen receives two Function0 callbacks and one Function1.
                    onSelect = NavArgAction(navController, 5)
                    composer.updateRememberedValue(onSelect)
                }
                composer.endReplaceGroup()
                // The casts are unchecked because rememberedValue returns Any?. They hold only
                // because each slot contains exactly what this branch stored there.
                AddressNormalizer.AddressScreen(
                    0,
                    composer,
                    onFirst as Function0<*>,
                    onSecond as Function0<*>,
                    onSelect as Function1<*, *>
                )
            }
            1 -> {
                composer.startReplaceGroup(-1542189944)
                val navChanged = composer.changedInstance(navController)
                var block = composer.rememberedValue()
                if (navChanged || block === Composer.Empty) {
                    // Branch 1 remembers a suspend block rather than a click callback. It is
                    // rebuilt under the same navController rule and is given a null continuation.
                    block = SuspendedRoute(navController, null)
                    composer.updateRememberedValue(block)
                }
                composer.endReplaceGroup()
                J_2.d(composer, Unit, block as Function2<*, *, *>)
            }
            // Branches 2 to 7 share one pattern: one remembered NavAction, whose int runs from 23
            // in branch 2 to 28 in branch 7, passed as the only callback to a screen function
            // along with the composer and 0.
            2 -> {
                composer.startReplaceGroup(-1542076904)
                val navChanged = composer.changedInstance(navController)
                var onNavigate = composer.rememberedValue()
                if (navChanged || onNavigate === Composer.Empty) {
                    onNavigate = NavAction(navController, 23)
                    composer.updateRememberedValue(onNavigate)
                }
                composer.endReplaceGroup()
                ComposeUtilsKt.AiChatScreen(onNavigate as Function0<*>, composer, 0)
            }
            3 -> {
                composer.startReplaceGroup(-1542073992)
                val navChanged = composer.changedInstance(navController)
                var onNavigate = composer.rememberedValue()
                if (navChanged || onNavigate === Composer.Empty) {
                    onNavigate = NavAction(navController, 24)
                    composer.updateRememberedValue(onNavigate)
                }
                composer.endReplaceGroup()
                ModalSheet.SheetScreen(onNavigate as Function0<*>, composer, 0)
            }
            4 -> {
                composer.startReplaceGroup(-1542070760)
                val navChanged = composer.changedInstance(navController)
                var onNavigate = composer.rememberedValue()
                if (navChanged || onNavigate === Composer.Empty) {
                    onNavigate = NavAction(navController, 25)
                    composer.updateRememberedValue(onNavigate)
                }
                composer.endReplaceGroup()
                StringUtils.TextScreen(onNavigate as Function0<*>, composer, 0)
            }
            5 -> {
                composer.startReplaceGroup(-1542067528)
                val navChanged = composer.changedInstance(navController)
                var onNavigate = composer.rememberedValue()
                if (navChanged || onNavigate === Composer.Empty) {
                    onNavigate = NavAction(navController, 26)
                    composer.updateRememberedValue(onNavigate)
                }
                composer.endReplaceGroup()
                StringUtils.TextDetailScreen(onNavigate as Function0<*>, composer, 0)
            }
            6 -> {
                composer.startReplaceGroup(-1542064296)
                val navChanged = composer.changedInstance(navController)
                var onNavigate = composer.rememberedValue()
                if (navChanged || onNavigate === Composer.Empty) {
                    onNavigate = NavAction(navController, 27)
                    composer.updateRememberedValue(onNavigate)
                }
                composer.endReplaceGroup()
                FareCalculator.FareScreen(onNavigate as Function0<*>, composer, 0)
            }
            7 -> {
                composer.startReplaceGroup(-1542060808)
                val navChanged = composer.changedInstance(navController)
                var onNavigate = composer.rememberedValue()
                if (navChanged || onNavigate === Composer.Empty) {
                    onNavigate = NavAction(navController, 28)
                    composer.updateRememberedValue(onNavigate)
                }
                composer.endReplaceGroup()
                ModalSheet.SheetDetailScreen(onNavigate as Function0<*>, composer, 0)
            }
            8 -> {
                // arguments may be null and pageId may be absent. In either case this branch
                // composes nothing and starts no group.
                val args = backStackEntry.arguments
                val pageId = args?.getString("pageId")
                // The two groups below exist in the slot table only while pageId is non-null.
                if (pageId != null) {
                    composer.startReplaceGroup(-1542052936)
                    val navChanged = composer.changedInstance(navController)
                    var onBack = composer.rememberedValue()
                    if (navChanged || onBack === Composer.Empty) {
                        onBack = NavAction(navController, 29)
                        composer.updateRememberedValue(onBack)
                    }
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(-1542051050)
                    val navChangedSecond = composer.changedInstance(navController)
                    var onSelect = composer.rememberedValue()
                    if (navChangedSecond || onSelect === Composer.Empty) {
                        onSelect = NavArgAction(navController, 7)
                        composer.updateRememberedValue(onSelect)
                    }
                    composer.endReplaceGroup()
                    // The dynamic page (ActionRouter.PageScreen, ScreenLambda2's block list) is left out:
                    // its block renderer is declared nowhere (README).
                }
            }
            9 -> {
                // The AuthRepository is remembered without any change check, so one instance is
                // created on the first composition. It is kept while this group stays in the
                // composition, even if navController is replaced.
                composer.startReplaceGroup(-1542181611)
                var rememberedRepository = composer.rememberedValue()
                if (rememberedRepository === Composer.Empty) {
                    rememberedRepository = AuthRepository()
                    composer.updateRememberedValue(rememberedRepository)
                }
                val authRepository = rememberedRepository as AuthRepository
                composer.endReplaceGroup()
                // The scope slot sits outside any replace group, directly after the repository
                // group, and is also created only once. J_2.i receives EmptyCoroutineContext and
                // the composer, and its result is cast to CoroutineScope.
                var rememberedScope = composer.rememberedValue()
                if (rememberedScope === Composer.Empty) {
                    rememberedScope = J_2.i(EmptyCoroutineContext, composer)
                    composer.updateRememberedValue(rememberedScope)
                }
                val scope = rememberedScope as CoroutineScope
                composer.startReplaceGroup(-1542177418)
                val navChanged = composer.changedInstance(navController)
                var onSelect = composer.rememberedValue()
                if (navChanged || onSelect === Composer.Empty) {
                    onSelect = NavArgAction(navController, 6)
                    composer.updateRememberedValue(onSelect)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(-1542175292)
                // The non-short-circuit or runs all three changedInstance calls on every
                // composition. Each call reads and updates its own slot; with ||, a true result
                // would skip the later calls and leave their slots stale for the next comparison.
                val dependenciesChanged =
                    composer.changedInstance(scope) or composer.changedInstance(authRepository) or composer.changedInstance(navController)
                var onConfirm = composer.rememberedValue()
                if (dependenciesChanged || onConfirm === Composer.Empty) {
                    // onConfirm captures the remembered scope and repository together with
                    // navController, so replacing any of the three rebuilds it. Since the
                    // repository and scope are created only once, only a new navController can
                    // trigger a rebuild while this group lives.
                    onConfirm = RepositoryScopeAction(scope, navController, authRepository, 2)
                    composer.updateRememberedValue(onConfirm)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(-1542162057)
                val navChangedSecond = composer.changedInstance(navController)
                var onDismiss = composer.rememberedValue()
                if (navChangedSecond || onDismiss === Composer.Empty) {
                    onDismiss = NavAction(navController, 22)
                    composer.updateRememberedValue(onDismiss)
                }
                composer.endReplaceGroup()
                // ProfileScreen takes the leading 0 and the composer first, then confirm, dismiss
                // and the one-argument select callback, the same argument order as AddressScreen
                // in branch 0.
                ProfileComposablesKt.ProfileScreen(
                    0,
                    composer,
                    onConfirm as Function0<*>,
                    onDismiss as Function0<*>,
                    onSelect as Function1<*, *>
                )
            }
            // Branches 10, 11, 13, 14, 15 and else use ScreenNavAction instead of NavAction, with
            // ints 0 to 5 in that order.
            10 -> {
                composer.startReplaceGroup(-1542152104)
                val navChanged = composer.changedInstance(navController)
                var onNavigate = composer.rememberedValue()
                if (navChanged || onNavigate === Composer.Empty) {
                    onNavigate = ScreenNavAction(navController, 0)
                    composer.updateRememberedValue(onNavigate)
                }
                composer.endReplaceGroup()
                MapUtils.MapScreen(onNavigate as Function0<*>, composer, 0)
            }
            11 -> {
                composer.startReplaceGroup(-1542148680)
                val navChanged = composer.changedInstance(navController)
                var onNavigate = composer.rememberedValue()
                if (navChanged || onNavigate === Composer.Empty) {
                    onNavigate = ScreenNavAction(navController, 1)
                    composer.updateRememberedValue(onNavigate)
                }
                composer.endReplaceGroup()
                ComposeUtilsKt.BalanceScreen(onNavigate as Function0<*>, composer, 0)
            }
            12 -> {
                composer.startReplaceGroup(-1542145525)
                val navChanged = composer.changedInstance(navController)
                var block = composer.rememberedValue()
                if (navChanged || block === Composer.Empty) {
                    // Branch 12 mirrors branch 1 but remembers a HistoryNavigation block, which
                    // navigates to the main history route when invoked.
                    block = HistoryNavigation(navController, null)
                    composer.updateRememberedValue(block)
                }
                composer.endReplaceGroup()
                J_2.d(composer, Unit, block as Function2<*, *, *>)
            }
            13 -> {
                composer.startReplaceGroup(-1542136712)
                val navChanged = composer.changedInstance(navController)
                var onNavigate = composer.rememberedValue()
                if (navChanged || onNavigate === Composer.Empty) {
                    onNavigate = ScreenNavAction(navController, 2)
                    composer.updateRememberedValue(onNavigate)
                }
                composer.endReplaceGroup()
                FareCalculator.FareDetailScreen(onNavigate as Function0<*>, composer, 0)
            }
            14 -> {
                composer.startReplaceGroup(-1542133480)
                val navChanged = composer.changedInstance(navController)
                var onNavigate = composer.rememberedValue()
                if (navChanged || onNavigate === Composer.Empty) {
                    onNavigate = ScreenNavAction(navController, 3)
                    composer.updateRememberedValue(onNavigate)
                }
                composer.endReplaceGroup()
                // Only this screen call takes a null second argument, and it passes 2 after the
                // composer and 0.
                StringUtils.TextEditScreen(
                    onNavigate as Function0<*>,
                    null,
                    composer,
                    0,
                    2
                )
            }
            15 -> {
                composer.startReplaceGroup(-1542130152)
                val navChanged = composer.changedInstance(navController)
                var onNavigate = composer.rememberedValue()
                if (navChanged || onNavigate === Composer.Empty) {
                    onNavigate = ScreenNavAction(navController, 4)
                    composer.updateRememberedValue(onNavigate)
                }
                composer.endReplaceGroup()
                ActionRouter.ActionScreen(onNavigate as Function0<*>, composer, 0)
            }
            else -> {
                // This branch is reached for any routeIndex outside 0 to 15, including negative
                // values.
                composer.startReplaceGroup(-1542127016)
                val navChanged = composer.changedInstance(navController)
                var onNavigate = composer.rememberedValue()
                if (navChanged || onNavigate === Composer.Empty) {
                    onNavigate = ScreenNavAction(navController, 5)
                    composer.updateRememberedValue(onNavigate)
                }
                composer.endReplaceGroup()
                AppUiHelpers.AppScreen(onNavigate as Function0<*>, composer, 0)
            }
        }
    }
}
