/*
 * Supplies two composable content lambdas chosen by kind. Kind 0 shows a payment text field built
 * from two string states plus a remembered change callback. Kind 1 shows a centered box with a
 * brush background and semibold text. Both read the composer and changed flags from the second and
 * third arguments, ignore the first, and skip their body when the composer reports nothing
 * changed. The flag set at construction picks the callback in kind 0 and the brush in kind 1.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.passenger.ui2

import androidx.compose.runtime.MutableState
import app.passenger.theme.DisplayState
import app.payment.FareCalculator
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.font.FontWeight

class RideOptionLambda : Function3<Any?, Any?, Any?, Unit> {
    /**
     * Only the two constructors set this, to 0 or 1, and any value other than 0 takes the box
     * branch.
     */
    val kind: Int
    /**
     * In kind 0, first and second hold MutableState<String> values; in kind 1 they hold a
     * ColorScheme and a DisplayState.
     */
    val first: Any?
    val second: Any?
    val text: String
    val flag: Boolean

    constructor(enabled: Boolean, label: String, focusManager: MutableState<String>, inputValue: MutableState<String>) {
        kind = 0; flag = enabled; text = label; first = focusManager; second = inputValue
    }

    constructor(isFocused: Boolean, colorScheme: androidx.compose.material3.ColorScheme, themeManager: DisplayState, text: String) {
        kind = 1; flag = isFocused; first = colorScheme; second = themeManager; this.text = text
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (kind) {
            0 -> {
                val c = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Skip when nothing changed and the composer allows skipping.
                if ((changed and 0x11) == 16 && c.skipping) {
                    c.skipToGroupEnd()
                } else {
                    // Both state values are read outside the remembered group, so PaymentTextField
                    // gets their current strings on every recomposition even when the callback is
                    // reused.
                    val s0 = first as MutableState<String>
                    val v0 = s0.value
                    val s1 = second as MutableState<String>
                    val v1 = s1.value
                    c.startReplaceGroup(1056163096)
                    // Remembered callback, recreated when the flag changes.
                    val keyChanged = c.changed(flag)
                    var cached = c.rememberedValue()
                    // A cached slot equal to Composer.Empty holds no value yet, so the callback is built
                    // on the first composition as well as when the flag changes.
                    if (keyChanged || cached === Composer.Empty) {
                        cached = RingAttachLambda(flag, s0, s1)
                        c.updateRememberedValue(cached)
                    }
                    val cb = cached as Function1<*, *>
                    c.endReplaceGroup()
                    FareCalculator.PaymentTextField(v0, flag, v1, text, cb, c, 0)
                }
            }
            else -> {
                val c = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && c.skipping) {
                    c.skipToGroupEnd()
                } else {
                    val fill = androidx.compose.foundation.layout.c_2.c
                    val millis = second as DisplayState
                    // When flag is true, the two brush entries come from the scheme's a and
                    // millis.set. When flag is false, both come from millis.display, so the two
                    // ends are equal.
                    val brush: Brush = if (flag) {
                        val p = first as androidx.compose.material3.ColorScheme
                        t0.H_2.b((arrayOf(t0.s_2(p.a), t0.s_2(millis.set))).asList())
                    } else {
                        val display = millis.display
                        t0.H_2.b((arrayOf(t0.s_2(display), t0.s_2(display))).asList())
                    }
                    val m = androidx.compose.foundation.a_2.a(fill, brush, null, 6)
                    // Emits the layout node: measure policy, composition locals, key hash and modifier.
                    val measurePolicy = E.t_2.d(Alignment.Center, false)
                    val keyHash = c.compoundKeyHash
                    val locals = c.currentCompositionLocalMap
                    val materialized = m0.a_2.d(c, m)
                    val factory = L0.k.b
                    // startReusableNode opens a node that endNode at the bottom closes, so both
                    // must run on this path to keep the composer's groups balanced.
                    c.startReusableNode()
                    // While the composer is inserting, c.inserting is true and the node is created from
                    // the factory. Otherwise the existing node is reused.
                    if (c.inserting) {
                        c.createNode(factory)
                    } else {
                        c.useNode()
                    }
                    // The measure policy, the composition locals and the materialized modifier are
                    // each written to the node through a0.b_2.r, each with its own L0.k field.
                    a0.b_2.r(c, measurePolicy, L0.k.f)
                    a0.b_2.r(c, locals, L0.k.e)
                    val setKeyHash = L0.k.g
                    // r2.u_2.p is called only when the node is new or the remembered value differs
                    // from the current compound key hash, so an unchanged hash causes no write.
                    if (c.inserting || c.rememberedValue() != keyHash) {
                        r2.u_2.p(keyHash, c, keyHash, setKeyHash)
                    }
                    a0.b_2.r(c, materialized, L0.k.d)
                    // The text is emitted before endNode, so it is composed inside the box node
                    // with FontWeight.SemiBold. The other arguments are passed as given.
                    W.E4_2.b(
                        text, null, 0L, 0L, null, FontWeight.SemiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        c, 196608, 0, 131038
                    )
                    c.endNode()
                }
            }
        }
    }
}
