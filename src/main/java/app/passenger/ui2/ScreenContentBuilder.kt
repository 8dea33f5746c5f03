/*
 * Draws one of two screen bodies inside scaffold padding, chosen by a kind number set by whichever
 * public constructor is used. Kind 0 fills the screen with a themed Surface and hands the stored
 * values to DynamicPageContent. Kind 1 hosts a NavHost built from PassengerNavGraph, wired to a
 * collapsing scroll connection, and overlays a RideBanner while a ride is both present and marked
 * visible. Both constructors feed the same private slots, so each slot's meaning depends on kind,
 * and every use casts it back to the type that constructor stored.
 */
package app.passenger.ui2

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.passenger.navigation.NavTransitions
import app.ride.PassengerNavGraph
import app.ride.RideManager
import com.seltetix.core.models.Ride
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateMap

/**
 * Slots are reused across kinds: owner holds the scope or the start route, mapState the
 * RideManager or scroll state, isRideVisible the pages map or the visibility state.
 */
class ScreenContentBuilder private constructor(private val kind: Int, private val onAction: Function1<*, *>, private val context: Any?, private val rideState: MutableState<*>, private val owner: Any?, private val mapState: Any?, private val onSelect: Any?, private val onDismiss: Any?, private val onLocate: Any?, private val isRideVisible: Any?) {

    /**
     * Kind 0: rideManager lands in mapState and pages in isRideVisible.
     */
    constructor(context: Context, onAction: Function1<*, *>, scope: CoroutineScope, rideManager: RideManager, rideState: MutableState<*>, onSelect: MutableState<*>, pages: SnapshotStateMap<*, *>, onDismiss: MutableState<*>, onLocate: MutableState<*>) :
        this(0, onAction, context, rideState, scope, rideManager, onSelect, onDismiss, onLocate, pages)

    /**
     * Kind 1: startDestination lands in owner and scrollState in mapState.
     */
    constructor(navController: NavHostController, startDestination: String, scrollState: CollapsingScrollState, onAction: Function1<*, *>, onSelect: Function1<*, *>, onDismiss: Function0<*>, onLocate: Function1<*, *>, rideState: MutableState<*>, isRideVisible: State<Boolean>) :
        this(1, onAction, navController, rideState, startDestination, scrollState, onSelect, onDismiss, onLocate, isRideVisible)

    @Composable
    operator fun invoke(padding: PaddingValues) {
        // Any kind other than 0 takes the navigation branch; a value stored by the wrong
        // constructor would throw ClassCastException at the casts below.
        when (kind) {
            0 -> Surface(
                modifier = Modifier.fillMaxSize(),
                color = MaterialTheme.colorScheme.background
            ) {
                // Arguments are unpacked in the same order the first constructor received them.
                DynamicPageContent(
                    padding,
                    context as Context,
                    onAction,
                    owner as CoroutineScope,
                    mapState as RideManager,
                    rideState,
                    onSelect as MutableState<*>,
                    isRideVisible as SnapshotStateMap<*, *>,
                    onDismiss as MutableState<*>,
                    onLocate as MutableState<*>
                )
            }
            else -> {
                // Only the top and bottom insets are applied, and only to the NavHost, not to the
                // banner.
                val topPadding = padding.calculateTopPadding()
                val bottomPadding = padding.calculateBottomPadding()
                val palette = LocalPassengerPalette.current

                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(palette.background)
                ) {
                    val navController = context as NavHostController
                    // The graph is rebuilt only when one of these four keys changes identity, so
                    // new lambdas on each recomposition would rebuild it every time.
                    val navGraph = remember(onAction, navController, onSelect, onDismiss) {
                        PassengerNavGraph(onAction, navController, onSelect as Function1<*, *>, onDismiss as Function0<*>)
                    }

                    // nestedScroll passes the NavHost's scroll deltas to the collapsing scroll
                    // state's connection.
                    NavHost(
                        navController = navController,
                        startDestination = owner as String,
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(top = topPadding, bottom = bottomPadding)
                            .nestedScroll((mapState as CollapsingScrollState).nestedScrollConnection),
                        enterTransition = NavTransitions.enter,
                        exitTransition = NavTransitions.exit,
                        popEnterTransition = NavTransitions.popEnter,
                        popExitTransition = NavTransitions.popExit,
                        builder = { navGraph(this) }
                    )
                    // A non-Ride value in rideState throws here; a null value hides the banner.
                    val ride = rideState.value as Ride?
                    if ((isRideVisible as State<Boolean>).value && ride != null) {
                        // The banner is aligned to the top of the Box, which ignores the scaffold
                        // insets, and is inset 12dp on every side.
                        val bannerModifier = Modifier
                            .fillMaxWidth()
                            .padding(12.dp)
                            .align(Alignment.TopCenter)
                        // Remembered on onLocate, so the click handler is recreated only when that
                        // callback changes.
                        val onBannerClick = remember(onLocate) { BannerClickAction(1, onLocate as Function1<*, *>) }
                        RideBanner(
                            ride = ride,
                            onClick = onBannerClick,
                            modifier = bannerModifier
                        )
                    }
                }
            }
        }
    }
}
