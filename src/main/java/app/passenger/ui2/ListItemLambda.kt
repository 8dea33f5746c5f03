package app.passenger.ui2

import android.content.Context
import app.passenger.locations.SavedLocationViews
import com.seltetix.core.models.GridItemContent
import com.seltetix.core.models.SavedLocation
import kotlin.jvm.internal.Lambda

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
                val composer = p3 as a0.p_2
                val passedSrp = (p4 as Number).toInt()
                var srp: Int
                if ((passedSrp and 6) == 0) {
                    srp = (if (composer.h(itemScope)) 4 else 2) or passedSrp
                } else {
                    srp = passedSrp
                }
                if ((passedSrp and 48) == 0) {
                    srp = srp or (if (composer.f(index)) 32 else 16)
                }
                if (composer.Q(srp and 1, (srp and 147) != 146)) {
                    val content = (source as List<*>)[index] as GridItemContent
                    composer.Z(71164452)
                    W.u3.d(
                        androidx.compose.foundation.layout.c_2.d(m0.p_2.a, 1.0f), null,
                        W.u3.n((composer.l(W.u0_2.a) as W.r0_2).p, composer, 0), W.u3.o(62, 1), null,
                        i0.i_2.d(
                            -612726157,
                            GridItemContentLambda(secondCallback as Context, callback as Function1<*, *>, content, 1),
                            composer
                        ),
                        composer, 196614, 18
                    )
                    composer.q(false)
                } else {
                    composer.T()
                }
            }
            1 -> {
                val itemScope = p1 as androidx.compose.foundation.lazy.a_2
                val index = (p2 as Number).toInt()
                val composer = p3 as a0.p_2
                val passedSrp = (p4 as Number).toInt()
                var srp: Int
                if ((passedSrp and 6) == 0) {
                    srp = (if (composer.h(itemScope)) 4 else 2) or passedSrp
                } else {
                    srp = passedSrp
                }
                if ((passedSrp and 48) == 0) {
                    srp = srp or (if (composer.f(index)) 32 else 16)
                }
                if (composer.Q(srp and 1, (srp and 147) != 146)) {
                    val location = (source as List<*>)[index] as SavedLocation
                    composer.Z(-1366703570)
                    composer.Z(1064294911)
                    val firstHandler = callback as Function1<*, *>
                    val firstChanged = composer.h(firstHandler) or composer.j(location)
                    var firstAction = composer.N()
                    val empty = a0.l.a
                    if (firstChanged || firstAction === empty) {
                        firstAction = LocationCallbackAction(firstHandler, location, 0)
                        composer.k0(firstAction)
                    }
                    composer.q(false)
                    composer.Z(1064297022)
                    val secondHandler = secondCallback as Function1<*, *>
                    val secondChanged = composer.h(secondHandler) or composer.j(location)
                    var secondAction = composer.N()
                    if (secondChanged || secondAction === empty) {
                        secondAction = LocationCallbackAction(secondHandler, location, 1)
                        composer.k0(secondAction)
                    }
                    composer.q(false)
                    SavedLocationViews.savedLocationItem(
                        location,
                        firstAction as Function0<*>,
                        secondAction as Function0<*>,
                        composer,
                        SavedLocation.`$stable`
                    )
                    composer.q(false)
                } else {
                    composer.T()
                }
            }
            else -> {
                val contentScope = p1 as w.g_2
                var entry = p2 as o3.j_2?
                val composer = p3 as a0.p_2
                // Unless the flag is set, use the latest matching entry from the list.
                if (!((secondCallback as a0.b0_2).value as Boolean)) {
                    val entries = (callback as a0.c1_2).value as List<*>
                    entry = entries.lastOrNull { entry == it as o3.j_2? } as o3.j_2?
                }
                if (entry != null) {
                    val content = i0.i_2.d(-1263531443, A.Q_2(20, entry, contentScope), composer)
                    T.e_2.o(entry, source as j0.g_2, content, composer, 384)
                }
            }
        }
        return Unit
    }
}
