package app.navigation

import P6.AuthRepository
import T.ActionRouter
import T.AddressNormalizer
import T.AppUiHelpers
import T.ComposeUtilsKt
import T.FareCalculator
import T.StringUtils
import T0.MapUtils
import T0.ModalSheet
import X6.ProfileComposablesKt
import app.runtime.J_2
import app.runtime.p_2
import kotlin.coroutines.EmptyCoroutineContext
import o3.G_2
import o3.j_2
import w.g_2

/**
 * Each instance renders the one screen picked by routeIndex; indexes 0 to 15 map to fixed screens
 * and any other value falls through to the AppScreen branch.
 */
class ComposableRoute(
    private val navController: G_2,
    private val routeIndex: Int
) : Function4<g_2, j_2, p_2, Int, Unit> {
    // Each route keeps its callbacks in the composer and only recreates them when navController changes.
    override fun invoke(
        context: g_2,
        backStackEntry: j_2,
        composer: p_2,
        action: Int
    ) {
        when (routeIndex) {
            0 -> {
                composer.Z(-1542084926)
                val navChanged = composer.j(navController)
                var onFirst = composer.N()
                // The callback is rebuilt only when navController differs from the remembered one
                // or nothing was stored yet, so recompositions reuse the same lambda instance.
                if (navChanged || onFirst === a0.l.a) {
                    onFirst = NavAction(navController, 20)
                    composer.k0(onFirst)
                }
                // Every Z group opened above must be closed by q(false) before the next one
                // starts, or the composer's slot positions shift and later N() reads return the
                // wrong remembered values.
                composer.q(false)
                composer.Z(-1542082856)
                val navChangedSecond = composer.j(navController)
                var onSecond = composer.N()
                if (navChangedSecond || onSecond === a0.l.a) {
                    onSecond = NavAction(navController, 21)
                    composer.k0(onSecond)
                }
                composer.q(false)
                composer.Z(-1542080948)
                val navChangedThird = composer.j(navController)
                var onSelect = composer.N()
                if (navChangedThird || onSelect === a0.l.a) {
                    onSelect = NavArgAction(navController, 5)
                    composer.k0(onSelect)
                }
                composer.q(false)
                // The three callbacks are handed over in the order first, second, select after the
                // leading 0 and the composer; swapping the two Function0 values would swap which
                // navigation each button triggers.
                AddressNormalizer.AddressScreen(
                    0,
                    composer,
                    onFirst as Function0<*>,
                    onSecond as Function0<*>,
                    onSelect as Function1<*, *>
                )
            }
            1 -> {
                composer.Z(-1542189944)
                val navChanged = composer.j(navController)
                var block = composer.N()
                if (navChanged || block === a0.l.a) {
                    block = SuspendedRoute(navController, null)
                    composer.k0(block)
                }
                composer.q(false)
                // Keyed on Unit, so the block runs once when this route enters composition and is
                // not restarted on recomposition, even if navController changes later.
                J_2.d(composer, Unit, block as Function2<*, *, *>)
            }
            2 -> {
                composer.Z(-1542076904)
                val navChanged = composer.j(navController)
                var onNavigate = composer.N()
                if (navChanged || onNavigate === a0.l.a) {
                    onNavigate = NavAction(navController, 23)
                    composer.k0(onNavigate)
                }
                composer.q(false)
                ComposeUtilsKt.AiChatScreen(onNavigate as Function0<*>, composer, 0)
            }
            3 -> {
                composer.Z(-1542073992)
                val navChanged = composer.j(navController)
                var onNavigate = composer.N()
                if (navChanged || onNavigate === a0.l.a) {
                    onNavigate = NavAction(navController, 24)
                    composer.k0(onNavigate)
                }
                composer.q(false)
                ModalSheet.SheetScreen(onNavigate as Function0<*>, composer, 0)
            }
            4 -> {
                composer.Z(-1542070760)
                val navChanged = composer.j(navController)
                var onNavigate = composer.N()
                if (navChanged || onNavigate === a0.l.a) {
                    onNavigate = NavAction(navController, 25)
                    composer.k0(onNavigate)
                }
                composer.q(false)
                StringUtils.TextScreen(onNavigate as Function0<*>, composer, 0)
            }
            5 -> {
                composer.Z(-1542067528)
                val navChanged = composer.j(navController)
                var onNavigate = composer.N()
                if (navChanged || onNavigate === a0.l.a) {
                    onNavigate = NavAction(navController, 26)
                    composer.k0(onNavigate)
                }
                composer.q(false)
                StringUtils.TextDetailScreen(onNavigate as Function0<*>, composer, 0)
            }
            6 -> {
                composer.Z(-1542064296)
                val navChanged = composer.j(navController)
                var onNavigate = composer.N()
                if (navChanged || onNavigate === a0.l.a) {
                    onNavigate = NavAction(navController, 27)
                    composer.k0(onNavigate)
                }
                composer.q(false)
                FareCalculator.FareScreen(onNavigate as Function0<*>, composer, 0)
            }
            7 -> {
                composer.Z(-1542060808)
                val navChanged = composer.j(navController)
                var onNavigate = composer.N()
                if (navChanged || onNavigate === a0.l.a) {
                    onNavigate = NavAction(navController, 28)
                    composer.k0(onNavigate)
                }
                composer.q(false)
                ModalSheet.SheetDetailScreen(onNavigate as Function0<*>, composer, 0)
            }
            8 -> {
                // Both a missing argument bundle and a missing "pageId" lead to nothing being
                // rendered for this route, with no fallback screen.
                val args = backStackEntry.a()
                val pageId = args?.getString("pageId")
                // The Z groups sit inside this check, so when pageId is absent no slots are read
                // or written and the remembered callbacks are not created.
                if (pageId != null) {
                    composer.Z(-1542052936)
                    val navChanged = composer.j(navController)
                    var onBack = composer.N()
                    if (navChanged || onBack === a0.l.a) {
                        onBack = NavAction(navController, 29)
                        composer.k0(onBack)
                    }
                    composer.q(false)
                    composer.Z(-1542051050)
                    val navChangedSecond = composer.j(navController)
                    var onSelect = composer.N()
                    if (navChangedSecond || onSelect === a0.l.a) {
                        onSelect = NavArgAction(navController, 7)
                        composer.k0(onSelect)
                    }
                    composer.q(false)
                    ActionRouter.PageScreen(
                        pageId,
                        onBack as Function0<*>,
                        onSelect as Function1<*, *>,
                        composer,
                        0
                    )
                }
            }
            9 -> {
                composer.Z(-1542181611)
                // The repository is remembered without a key, so one instance lives for as long as
                // this route stays in composition and is never rebuilt when navController changes.
                var rememberedRepository = composer.N()
                if (rememberedRepository === a0.l.a) {
                    rememberedRepository = AuthRepository()
                    composer.k0(rememberedRepository)
                }
                val authRepository = rememberedRepository as AuthRepository
                composer.q(false)
                // The scope is remembered once, and coroutines launched from it are tied to this
                // composition rather than to a single recomposition.
                var rememberedScope = composer.N()
                if (rememberedScope === a0.l.a) {
                    rememberedScope = J_2.i(EmptyCoroutineContext, composer)
                    composer.k0(rememberedScope)
                }
                // This read happens outside any Z group, unlike the keyed callbacks, so moving it
                // into one of the groups below would change the slot layout.
                val scope = rememberedScope as G7.J_2
                composer.Z(-1542177418)
                val navChanged = composer.j(navController)
                var onSelect = composer.N()
                if (navChanged || onSelect === a0.l.a) {
                    onSelect = NavArgAction(navController, 6)
                    composer.k0(onSelect)
                }
                composer.q(false)
                composer.Z(-1542175292)
                // Non-short-circuit or is used so every dependency is compared and its slot
                // updated; with || a true first check would skip the later comparisons and leave
                // stale values for the next pass.
                val dependenciesChanged =
                    composer.j(scope) or composer.j(authRepository) or composer.j(navController)
                var onConfirm = composer.N()
                if (dependenciesChanged || onConfirm === a0.l.a) {
                    // The confirm action captures the scope, controller and repository together,
                    // so a change in any of them has to recreate it, which is why all three are
                    // compared.
                    onConfirm = RepositoryScopeAction(scope, navController, authRepository, 2)
                    composer.k0(onConfirm)
                }
                composer.q(false)
                composer.Z(-1542162057)
                val navChangedSecond = composer.j(navController)
                var onDismiss = composer.N()
                if (navChangedSecond || onDismiss === a0.l.a) {
                    onDismiss = NavAction(navController, 22)
                    composer.k0(onDismiss)
                }
                composer.q(false)
                // Same argument order as the route 0 call: confirm, dismiss, then select.
                ProfileComposablesKt.ProfileScreen(
                    0,
                    composer,
                    onConfirm as Function0<*>,
                    onDismiss as Function0<*>,
                    onSelect as Function1<*, *>
                )
            }
            10 -> {
                composer.Z(-1542152104)
                val navChanged = composer.j(navController)
                var onNavigate = composer.N()
                if (navChanged || onNavigate === a0.l.a) {
                    onNavigate = ScreenNavAction(navController, 0)
                    composer.k0(onNavigate)
                }
                composer.q(false)
                MapUtils.MapScreen(onNavigate as Function0<*>, composer, 0)
            }
            11 -> {
                composer.Z(-1542148680)
                val navChanged = composer.j(navController)
                var onNavigate = composer.N()
                if (navChanged || onNavigate === a0.l.a) {
                    onNavigate = ScreenNavAction(navController, 1)
                    composer.k0(onNavigate)
                }
                composer.q(false)
                ComposeUtilsKt.BalanceScreen(onNavigate as Function0<*>, composer, 0)
            }
            12 -> {
                composer.Z(-1542145525)
                val navChanged = composer.j(navController)
                var block = composer.N()
                if (navChanged || block === a0.l.a) {
                    block = HistoryNavigation(navController, null)
                    composer.k0(block)
                }
                composer.q(false)
                // Keyed on Unit, so the history navigation runs once when this route first enters
                // composition and not again on recomposition.
                J_2.d(composer, Unit, block as Function2<*, *, *>)
            }
            13 -> {
                composer.Z(-1542136712)
                val navChanged = composer.j(navController)
                var onNavigate = composer.N()
                if (navChanged || onNavigate === a0.l.a) {
                    onNavigate = ScreenNavAction(navController, 2)
                    composer.k0(onNavigate)
                }
                composer.q(false)
                FareCalculator.FareDetailScreen(onNavigate as Function0<*>, composer, 0)
            }
            14 -> {
                composer.Z(-1542133480)
                val navChanged = composer.j(navController)
                var onNavigate = composer.N()
                if (navChanged || onNavigate === a0.l.a) {
                    onNavigate = ScreenNavAction(navController, 3)
                    composer.k0(onNavigate)
                }
                composer.q(false)
                // The trailing 2 appears to be a default-parameter mask, which would mean the
                // explicit null second argument is ignored and that parameter's default is used
                // instead.
                StringUtils.TextEditScreen(
                    onNavigate as Function0<*>,
                    null,
                    composer,
                    0,
                    2
                )
            }
            15 -> {
                composer.Z(-1542130152)
                val navChanged = composer.j(navController)
                var onNavigate = composer.N()
                if (navChanged || onNavigate === a0.l.a) {
                    onNavigate = ScreenNavAction(navController, 4)
                    composer.k0(onNavigate)
                }
                composer.q(false)
                ActionRouter.ActionScreen(onNavigate as Function0<*>, composer, 0)
            }
            else -> {
                composer.Z(-1542127016)
                val navChanged = composer.j(navController)
                var onNavigate = composer.N()
                if (navChanged || onNavigate === a0.l.a) {
                    onNavigate = ScreenNavAction(navController, 5)
                    composer.k0(onNavigate)
                }
                composer.q(false)
                AppUiHelpers.AppScreen(onNavigate as Function0<*>, composer, 0)
            }
        }
    }
}
