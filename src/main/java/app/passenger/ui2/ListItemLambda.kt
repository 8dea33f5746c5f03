package app.passenger.ui2

import android.content.Context
import app.passenger.locations.SavedLocationViews
import com.seltetix.core.models.GridItemContent
import com.seltetix.core.models.SavedLocation
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.State
import androidx.compose.runtime.saveable.SaveableStateHolder

// Each case index is the body of a different item or content lambda.
class ListItemLambda(
    private val source: Any?,
    private val secondCallback: Any?,
    private val callback: Any?,
    private val caseIndex: Int,
) : Lambda<Any?>(4), Function4<Any?, Any?, Any?, Any?, Any?> {
    constructor(
        source: List<*>,
        callback: Function1<*, *>,
        secondCallback: Function1<*, *>
    ) : this(source, secondCallback, callback, 1)

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val itemScope = p1 as H.l
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val passedSrp = (p4 as Number).toInt()
                var srp: Int
                if ((passedSrp and 6) == 0) {
                    srp = (if (composer.changed(itemScope)) 4 else 2) or passedSrp
                } else {
                    srp = passedSrp
                }
                if ((passedSrp and 48) == 0) {
                    srp = srp or (if (composer.changed(index)) 32 else 16)
                }
                if (composer.shouldExecute((srp and 147) != 146, srp and 1)) {
                    val content = (source as List<*>)[index] as GridItemContent
                    composer.startReplaceGroup(71164452)
                    W.u3.d(
                        androidx.compose.foundation.layout.c_2.d(Modifier, 1.0f), null,
                        W.u3.n((composer.consume(W.u0_2.a) as ColorScheme).surface, composer, 0), W.u3.o(62, 1), null,
                        i0.i_2.d(
                            -612726157,
                            GridItemContentLambda(secondCallback as Context, callback as Function1<*, *>, content, 1),
                            composer
                        ),
                        composer, 196614, 18
                    )
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                val itemScope = p1 as androidx.compose.foundation.lazy.LazyItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val passedSrp = (p4 as Number).toInt()
                var srp: Int
                if ((passedSrp and 6) == 0) {
                    srp = (if (composer.changed(itemScope)) 4 else 2) or passedSrp
                } else {
                    srp = passedSrp
                }
                if ((passedSrp and 48) == 0) {
                    srp = srp or (if (composer.changed(index)) 32 else 16)
                }
                if (composer.shouldExecute((srp and 147) != 146, srp and 1)) {
                    val location = (source as List<*>)[index] as SavedLocation
                    composer.startReplaceGroup(-1366703570)
                    composer.startReplaceGroup(1064294911)
                    val firstHandler = callback as Function1<*, *>
                    val firstChanged = composer.changed(firstHandler) or composer.changedInstance(location)
                    var firstAction = composer.rememberedValue()
                    val empty = Composer.Empty
                    if (firstChanged || firstAction === empty) {
                        firstAction = LocationCallbackAction(firstHandler, location, 0)
                        composer.updateRememberedValue(firstAction)
                    }
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(1064297022)
                    val secondHandler = secondCallback as Function1<*, *>
                    val secondChanged = composer.changed(secondHandler) or composer.changedInstance(location)
                    var secondAction = composer.rememberedValue()
                    if (secondChanged || secondAction === empty) {
                        secondAction = LocationCallbackAction(secondHandler, location, 1)
                        composer.updateRememberedValue(secondAction)
                    }
                    composer.endReplaceGroup()
                    SavedLocationViews.savedLocationItem(
                        location,
                        firstAction as Function0<*>,
                        secondAction as Function0<*>,
                        composer,
                        SavedLocation.`$stable`
                    )
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val contentScope = p1 as androidx.compose.animation.AnimatedContentScope
                var entry = p2 as androidx.navigation.NavBackStackEntry?
                val composer = p3 as Composer
                // Unless the flag is set, use the latest matching entry from the list.
                if (!((secondCallback as MutableState<Any?>).value as Boolean)) {
                    val entries = (callback as State<*>).value as List<*>
                    entry = entries.lastOrNull { entry == it as androidx.navigation.NavBackStackEntry? } as androidx.navigation.NavBackStackEntry?
                }
                if (entry != null) {
                    val content = i0.i_2.d(-1263531443, A.Q_2(20, entry, contentScope), composer)
                    T.e_2.o(entry, source as SaveableStateHolder, content, composer, 384)
                }
            }
        }
        return Unit
    }
}
