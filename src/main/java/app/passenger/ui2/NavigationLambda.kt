/*
 * Maps an integer kind to one small function body, so a single NavigationLambda class can serve as
 * many different callbacks: bodies that take a LatLng and return Unit, text capitalisers, integer
 * thirds, PlaceResult field selectors, a location key, fade transitions, and back-stack options
 * for navigate calls. Each body first casts its argument to the type its kind expects, so passing
 * the wrong type throws ClassCastException rather than returning null. Kinds that configure
 * navigation change the builder they receive and return Unit.
 */
package app.passenger.ui2

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import app.ride2.roundedLatLngKey
import com.google.android.gms.maps.model.LatLng
import java.util.Locale

// One class backs several small lambdas; kind selects the body that runs.
class NavigationLambda(val kind: Int) : Function1<Any?, Any?> {
    /**
     * The kind is fixed at construction, so one instance always runs the same branch; any kind
     * outside 0 to 28, including negative values, falls through to the last branch.
     */
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            0 -> {
                // The cast is the whole body: it only checks the argument type, and the function
                // returns Unit.
                p1 as LatLng
                Unit
            }
            1 -> {
                p1 as LatLng
                Unit
            }
            // Upper-cases only a lower-case first character, using Locale.ROOT so the result does
            // not depend on the device locale; "economy" gives "Economy", while "Economy" and ""
            // come back unchanged.
            2 -> (p1 as String).replaceFirstChar { t ->
                if (t.isLowerCase()) t.titlecase(Locale.ROOT) else t.toString()
            }
            // Integer division truncates toward zero: 10 gives 3, 2 gives 0 and -4 gives -1.
            3 -> (p1 as Int) / 3
            4 -> (p1 as Int) / 3
            5 -> (p1 as String).replaceFirstChar { t ->
                if (t.isLowerCase()) t.titlecase(Locale.ROOT) else t.toString()
            }
            // Kinds 6 to 11 alternate between a PlaceResult's name and its address.
            6 -> (p1 as PlaceResult).name
            7 -> (p1 as PlaceResult).address
            8 -> (p1 as PlaceResult).name
            9 -> (p1 as PlaceResult).address
            10 -> (p1 as PlaceResult).name
            11 -> (p1 as PlaceResult).address
            12 -> roundedLatLngKey(p1 as LatLng)
            13 -> {
                p1 as AnimatedContentTransitionScope<*>
                // Enter fades take 150 ms, slightly longer than the 110 ms exit fades in kinds 14
                // and 16.
                fadeIn(animationSpec = tween(150))
            }
            14 -> {
                p1 as AnimatedContentTransitionScope<*>
                fadeOut(animationSpec = tween(110))
            }
            15 -> {
                p1 as AnimatedContentTransitionScope<*>
                fadeIn(animationSpec = tween(150))
            }
            16 -> {
                p1 as AnimatedContentTransitionScope<*>
                fadeOut(animationSpec = tween(110))
            }
            // Setting inclusive removes the login destination itself along with everything above
            // it, so pressing back after this navigation cannot return to login.
            17 -> {
                (p1 as NavOptionsBuilder).popUpTo("login") {
                    inclusive = true
                }
                Unit
            }
            // Kinds 18, 20, 22, 24, 26 and 28 are bodies for a popUpTo block; each sets inclusive
            // on the PopUpToBuilder it is given.
            18 -> {
                (p1 as PopUpToBuilder).inclusive = true
                Unit
            }
            19 -> {
                (p1 as NavOptionsBuilder).popUpTo("login") {
                    inclusive = true
                }
                Unit
            }
            20 -> {
                (p1 as PopUpToBuilder).inclusive = true
                Unit
            }
            21 -> {
                (p1 as NavOptionsBuilder).popUpTo("login") {
                    inclusive = true
                }
                Unit
            }
            22 -> {
                (p1 as PopUpToBuilder).inclusive = true
                Unit
            }
            // Same pattern as the login kinds, but the back stack is cleared up to and including
            // main.
            23 -> {
                (p1 as NavOptionsBuilder).popUpTo("main") {
                    inclusive = true
                }
                Unit
            }
            24 -> {
                (p1 as PopUpToBuilder).inclusive = true
                Unit
            }
            25 -> {
                (p1 as NavOptionsBuilder).popUpTo("main") {
                    inclusive = true
                }
                Unit
            }
            26 -> {
                (p1 as PopUpToBuilder).inclusive = true
                Unit
            }
            27 -> {
                val builder = p1 as NavOptionsBuilder
                builder.popUpTo("wallet") {
                    inclusive = true
                }
                // launchSingleTop stops a second copy of the destination from being stacked when
                // it is already on top.
                builder.launchSingleTop = true
                Unit
            }
            28 -> {
                (p1 as PopUpToBuilder).inclusive = true
                Unit
            }
            else -> {
                // Default for every other kind: single top plus restoreState, which brings back
                // any state saved for the destination when it was earlier popped with state
                // saving.
                val builder = p1 as NavOptionsBuilder
                builder.launchSingleTop = true
                builder.restoreState = true
                Unit
            }
        }
}
