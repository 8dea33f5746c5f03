/*
 * Supplies twelve composable bodies selected by index: indexes 0 to 10 each have their own branch,
 * and any other index takes the last one. Each body gets a receiver scope, a Composer and a
 * changed-bits integer through the untyped three-argument invoke. It casts them, skips its group
 * when allowed, and otherwise reads the one shared state holder to choose what it emits. That
 * state holds a Boolean for most indexes, a HistoryFilter for 7 and a nullable String for 8 and
 * 10, so callers must pair each index with a matching state and argument types, or a cast fails.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.passenger.ui2

import app.passenger.profile.CardVariant
import com.google.android.gms.maps.model.LatLng
import com.toptaxi.passenger.R
import components.Cards
import ui.ComposeHelpers
import theme.AppColorLocals
import theme.AppColors
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.ui.text.font.FontWeight

/**
 * Each instance is bound to one index and one state holder, and both are fixed at construction, so
 * the same instance always renders the same branch against the same state.
 */
internal class PassengerScreenContent4(
    val index: Int,
    val state: MutableState<Any?>,
) : Function3<Any?, Any?, Any?, Unit> {
    /**
     * The three untyped arguments are cast per branch: p1 to the receiver scope, p2 to the
     * Composer and p3 to the changed bits as an Int.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Unit {
        // Sentinel compared against rememberedValue in branches 4 and 7 to detect that nothing has
        // been stored in that slot yet.
        val rememberedEmpty = Composer.Empty
        val verticalAlignment = Alignment.CenterVertically
        val baseModifier = Modifier
        // Indexes outside 0 to 10, including negative ones, fall through to the else branch.
        when (index) {
            0 -> {
                val `$this$Button` = p1 as RowScope
                val `$composer` = p2 as Composer
                val `$changed` = (p3 as Number).toInt()
                // The group is skipped only when the masked bits equal 16 and the composer is
                // skipping; for example changed = 18 gives 18 and 17 = 16, which may skip, while
                // changed = 17 gives 17 and never skips.
                if ((`$changed` and 0x11) == 16 && `$composer`.skipping) {
                    `$composer`.skipToGroupEnd()
                } else {
                    val defaultLocation: LatLng = PassengerMapDefaults.defaultLocation
                    val groupKey: Int
                    val textRes: Int
                    // A true state picks the submitting label and false picks the submit label; a
                    // null or non-Boolean value fails at the cast.
                    if (state.value as Boolean) {
                        // Each outcome passes its own group key with its resource id to
                        // ComposeHelpers.stringResourceInGroup, so the two lookups stay in
                        // separate groups.
                        groupKey = -1921093210
                        textRes = R.string.complaints_submitting
                    } else {
                        groupKey = -1921091550
                        textRes = R.string.complaints_submit
                    }
                    // Only the resolved label and the composer vary here; every other argument is
                    // a fixed zero or null.
                    W.E4_2.b(
                        ComposeHelpers.stringResourceInGroup(`$composer`, groupKey, textRes, `$composer`, false),
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        `$composer`,
                        0,
                        0,
                        131070
                    )
                }
            }

            1 -> {
                val `$this$PassengerShellTopBar` = p1 as RowScope
                val `$composer` = p2 as Composer
                val `$changed` = (p3 as Number).toInt()
                if ((`$changed` and 0x11) == 16 && `$composer`.skipping) {
                    `$composer`.skipToGroupEnd()
                } else {
                    // Row-style measure policy with Arrangement.Start and vertical centring,
                    // attached to the node at 96.
                    val measurePolicy = E.I0_2.a(Arrangement.Start, verticalAlignment, `$composer`, 48)
                    val compoundKeyHash = `$composer`.compoundKeyHash
                    val localMap = `$composer`.currentCompositionLocalMap
                    val modifier = m0.a_2.d(`$composer`, baseModifier)
                    val factory = L0.k.b
                    // Emits the layout node, then applies its policy, locals and modifier.
                    `$composer`.startReusableNode()
                    if (`$composer`.inserting) {
                        `$composer`.createNode(factory)
                    } else {
                        `$composer`.useNode()
                    }
                    a0.b_2.r(`$composer`, measurePolicy, L0.k.f)
                    a0.b_2.r(`$composer`, localMap, L0.k.e)
                    val setCompoundKeyHash = L0.k.g
                    // The compound key hash is written only on insertion or when the remembered
                    // value differs, so an unchanged recomposition does no extra write.
                    if (`$composer`.inserting || `$composer`.rememberedValue() != compoundKeyHash) {
                        r2.u_2.p(compoundKeyHash, `$composer`, compoundKeyHash, setCompoundKeyHash)
                    }
                    a0.b_2.r(`$composer`, modifier, L0.k.d)
                    val groupKey: Int
                    val textRes: Int
                    // Text and colour both follow the state: true gives the typing string in
                    // tertiary, and false gives the online string in primary.
                    if (state.value as Boolean) {
                        groupKey = -171362987
                        textRes = R.string.ai_chat_typing
                    } else {
                        groupKey = -171361547
                        textRes = R.string.ai_chat_online
                    }
                    val online = ComposeHelpers.stringResourceInGroup(`$composer`, groupKey, textRes, `$composer`, false)
                    val style = (`$composer`.consume(W.O4_2.a) as Typography).labelMedium
                    val color: Long
                    if (state.value as Boolean) {
                        // Each arm opens a replace group with its own key, and the single
                        // endReplaceGroup at 122 closes whichever one was opened.
                        `$composer`.startReplaceGroup(-171355466)
                        // Color.value is an unsigned long, and toLong keeps its bits unchanged for
                        // the Long parameter.
                        color = (`$composer`.consume(W.u0_2.a) as ColorScheme).tertiary.value.toLong()
                    } else {
                        `$composer`.startReplaceGroup(-171354187)
                        color = (`$composer`.consume(W.u0_2.a) as ColorScheme).primary.value.toLong()
                    }
                    `$composer`.endReplaceGroup()
                    W.E4_2.b(
                        online,
                        null,
                        color,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        style,
                        `$composer`,
                        0,
                        0,
                        65530
                    )
                    // An 8f-sized element separates the label from the icon.
                    E.f_2.b(`$composer`, androidx.compose.foundation.layout.c_2.r(baseModifier, 8f))
                    // The check-circle icon is always tinted primary, whatever the state.
                    W.e2_2.b(Icons.Filled.CheckCircle, null, null, (`$composer`.consume(W.u0_2.a) as ColorScheme).primary.value.toLong(), `$composer`, 48, 4)
                    // Closes the node started at 90; the label, separator and icon emitted in
                    // between are its children.
                    `$composer`.endNode()
                }
            }

            2 -> {
                val `$this$item` = p1 as androidx.compose.foundation.lazy.LazyItemScope
                val `$composer` = p2 as Composer
                val `$changed` = (p3 as Number).toInt()
                if ((`$changed` and 0x11) == 16 && `$composer`.skipping) {
                    `$composer`.skipToGroupEnd()
                } else {
                    val modifier = androidx.compose.foundation.layout.c_2.d(baseModifier, 1.0f)
                    val variant = CardVariant.Standard
                    val colorSchemeLocal = W.u0_2.a
                    // The container colour is derived from errorContainer with 0.55f, and the
                    // border colour at 164 from error with 0.18f.
                    val containerColor = t0.s_2.c(0.55f, (`$composer`.consume(colorSchemeLocal) as ColorScheme).errorContainer)
                    val containerColorValue = t0.s_2(containerColor)
                    val borderColor = t0.s_2.c(0.18f, (`$composer`.consume(colorSchemeLocal) as ColorScheme).error)
                    // The card body is PassengerScreenCardContent with index 4 and the same state,
                    // wrapped by i0.i_2.d under a fixed key so its slot stays stable across
                    // recompositions.
                    Cards.card(
                        modifier,
                        variant,
                        null,
                        containerColorValue,
                        t0.s_2(borderColor),
                        null,
                        null,
                        i0.i_2.d(1196810042, PassengerScreenCardContent(4, state), `$composer`),
                        `$composer`,
                        12582966,
                        100
                    )
                }
            }

            3 -> {
                val `$this$Button` = p1 as RowScope
                val `$composer` = p2 as Composer
                val `$changed` = (p3 as Number).toInt()
                if ((`$changed` and 0x11) == 16 && `$composer`.skipping) {
                    `$composer`.skipToGroupEnd()
                } else {
                    val fillModifier: Modifier = androidx.compose.foundation.layout.c_2.c
                    val brush: t0.A_2
                    // When the state is false, the brush runs from buttonGradientStart to
                    // buttonGradientEnd; when true, both stops come from disabledButton passed
                    // through t0.s_2.c with 0.4f, so the two stops match.
                    if (!(state.value as Boolean)) {
                        `$composer`.startReplaceGroup(-175732518)
                        // Every LocalAppColors read sits in its own inner group nested inside the
                        // arm's group, and each inner group must close before the outer one closes
                        // at 202 or 215.
                        `$composer`.startReplaceGroup(191923622)
                        val appColorsLocal = AppColorLocals.LocalAppColors
                        val startColors = `$composer`.consume(appColorsLocal) as AppColors
                        `$composer`.endReplaceGroup()
                        val start = t0.s_2(startColors.buttonGradientStart)
                        `$composer`.startReplaceGroup(191923622)
                        val endColors = `$composer`.consume(appColorsLocal) as AppColors
                        `$composer`.endReplaceGroup()
                        val end = t0.s_2(endColors.buttonGradientEnd)
                        brush = t0.H_2.b(listOf(start, end))
                        `$composer`.endReplaceGroup()
                    } else {
                        `$composer`.startReplaceGroup(-175727784)
                        `$composer`.startReplaceGroup(191923622)
                        val appColorsLocal = AppColorLocals.LocalAppColors
                        val startColors = `$composer`.consume(appColorsLocal) as AppColors
                        `$composer`.endReplaceGroup()
                        val start = t0.s_2(t0.s_2.c(0.4f, startColors.disabledButton))
                        `$composer`.startReplaceGroup(191923622)
                        val endColors = `$composer`.consume(appColorsLocal) as AppColors
                        `$composer`.endReplaceGroup()
                        val end = t0.s_2(t0.s_2.c(0.4f, endColors.disabledButton))
                        brush = t0.H_2.b(listOf(start, end))
                        `$composer`.endReplaceGroup()
                    }
                    // The gradient background is built on fillModifier and becomes the node's
                    // modifier through m0.a_2.d at 221.
                    val background = androidx.compose.foundation.a_2.a(fillModifier, brush, null, 6)
                    // Children of this node are centred.
                    val measurePolicy = E.t_2.d(Alignment.Center, false)
                    val compoundKeyHash = `$composer`.compoundKeyHash
                    val localMap = `$composer`.currentCompositionLocalMap
                    val modifier = m0.a_2.d(`$composer`, background)
                    val factory = L0.k.b
                    // Emits the layout node, then applies its policy, locals and modifier.
                    `$composer`.startReusableNode()
                    if (`$composer`.inserting) {
                        `$composer`.createNode(factory)
                    } else {
                        `$composer`.useNode()
                    }
                    a0.b_2.r(`$composer`, measurePolicy, L0.k.f)
                    a0.b_2.r(`$composer`, localMap, L0.k.e)
                    val setCompoundKeyHash = L0.k.g
                    if (`$composer`.inserting || `$composer`.rememberedValue() != compoundKeyHash) {
                        r2.u_2.p(compoundKeyHash, `$composer`, compoundKeyHash, setCompoundKeyHash)
                    }
                    a0.b_2.r(`$composer`, modifier, L0.k.d)
                    // The submit label ignores the state; only the background brush changes with
                    // it.
                    val text = android.support.v4.media.session.b_2.v(R.string.passenger_logistics_submit, `$composer`)
                    `$composer`.startReplaceGroup(191923622)
                    val textColors = `$composer`.consume(AppColorLocals.LocalAppColors) as AppColors
                    `$composer`.endReplaceGroup()
                    // The label uses the app's buttonText colour, 18 passed through T.d_2.I0, and
                    // bold weight.
                    W.E4_2.b(
                        text,
                        null,
                        textColors.buttonText,
                        T.d_2.I0(18),
                        null,
                        FontWeight.Bold,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        `$composer`,
                        199680,
                        0,
                        131026
                    )
                    // Closes the node started at 224.
                    `$composer`.endNode()
                }
            }

            4 -> {
                val `$this$item` = p1 as androidx.compose.foundation.lazy.LazyItemScope
                val `$composer` = p2 as Composer
                val `$changed` = (p3 as Number).toInt()
                if ((`$changed` and 0x11) == 16 && `$composer`.skipping) {
                    `$composer`.skipToGroupEnd()
                } else {
                    // Of the four values, only the second (4f) is non-zero.
                    val modifier = androidx.compose.foundation.layout.a_2.q(Modifier, 0.0f, 4f, 0.0f, 0.0f, 13)
                    `$composer`.startReplaceGroup(-2090216935)
                    // Creates the click callback once and keeps it across recompositions.
                    var onClickValue = `$composer`.rememberedValue()
                    if (onClickValue === rememberedEmpty) {
                        // The action is built with index 8 and the state only when the slot is
                        // empty, so each recomposition reuses the same instance.
                        onClickValue = PassengerScreenAction(8, state)
                        `$composer`.updateRememberedValue(onClickValue)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onClick = onClickValue as () -> Unit
                    `$composer`.endReplaceGroup()
                    // The remembered callback is the only behaviour handed to the item.
                    PassengerActionItems.actionItem(modifier, onClick, `$composer`, 54)
                }
            }

            5 -> {
                val `$this$HapticButton` = p1 as RowScope
                val `$composer` = p2 as Composer
                val `$changed` = (p3 as Number).toInt()
                if ((`$changed` and 0x11) == 16 && `$composer`.skipping) {
                    `$composer`.skipToGroupEnd()
                } else if (state.value as Boolean) {
                    `$composer`.startReplaceGroup(447926667)
                    val color = (`$composer`.consume(W.u0_2.a) as ColorScheme).onPrimary
                    // The indicator gets a 20f-sized modifier, the onPrimary colour and 2f as its
                    // third argument.
                    W.p3_2.a(
                        androidx.compose.foundation.layout.c_2.n(baseModifier, 20f),
                        color,
                        2f,
                        0L,
                        0,
                        `$composer`,
                        390,
                        24
                    )
                    `$composer`.endReplaceGroup()
                } else {
                    `$composer`.startReplaceGroup(448211557)
                    // The idle arm shows the profile save label in titleMedium with bold weight.
                    val text = android.support.v4.media.session.b_2.v(R.string.passenger_profile_save, `$composer`)
                    val style = (`$composer`.consume(W.O4_2.a) as Typography).titleMedium
                    W.E4_2.b(
                        text,
                        null,
                        0L,
                        0L,
                        null,
                        FontWeight.Bold,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        style,
                        `$composer`,
                        196608,
                        0,
                        65502
                    )
                    `$composer`.endReplaceGroup()
                }
            }

            6 -> {
                val `$this$Button` = p1 as RowScope
                val `$composer` = p2 as Composer
                val `$changed` = (p3 as Number).toInt()
                if ((`$changed` and 0x11) == 16 && `$composer`.skipping) {
                    `$composer`.skipToGroupEnd()
                } else {
                    val groupKey: Int
                    val textRes: Int
                    // A true state shows the verifying label and false shows the verify label,
                    // both in titleLarge with medium weight.
                    if (state.value as Boolean) {
                        groupKey = 982023000
                        textRes = R.string.passenger_otp_verifying
                    } else {
                        groupKey = 982024725
                        textRes = R.string.passenger_otp_verify
                    }
                    val text = ComposeHelpers.stringResourceInGroup(`$composer`, groupKey, textRes, `$composer`, false)
                    val style = (`$composer`.consume(W.O4_2.a) as Typography).titleLarge
                    W.E4_2.b(
                        text,
                        null,
                        0L,
                        0L,
                        null,
                        FontWeight.Medium,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        style,
                        `$composer`,
                        196608,
                        0,
                        65502
                    )
                }
            }

            7 -> {
                val `$this$item` = p1 as androidx.compose.foundation.lazy.LazyItemScope
                val `$composer` = p2 as Composer
                val `$changed` = (p3 as Number).toInt()
                if ((`$changed` and 0x11) == 16 && `$composer`.skipping) {
                    `$composer`.skipToGroupEnd()
                } else {
                    val filterFlags = HistoryFilters.flags
                    // Here the state holds the current HistoryFilter, not a Boolean.
                    val filter = state.value as HistoryFilter
                    `$composer`.startReplaceGroup(1121639964)
                    // Creates the filter callback once and keeps it across recompositions.
                    var onFilterChangedValue = `$composer`.rememberedValue()
                    if (onFilterChangedValue === rememberedEmpty) {
                        // The filter callback is built with index 4 and the same state only on
                        // first composition, then reused.
                        onFilterChangedValue = HistoryFilterAction(4, state)
                        `$composer`.updateRememberedValue(onFilterChangedValue)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onFilterChanged = onFilterChangedValue as (HistoryFilter) -> Unit
                    `$composer`.endReplaceGroup()
                    // The row receives the current filter, the remembered callback and a 10f
                    // second offset.
                    HistoryFilters.filterRow(
                        filter,
                        onFilterChanged,
                        androidx.compose.foundation.layout.a_2.q(Modifier, 0.0f, 10f, 0.0f, 0.0f, 13),
                        `$composer`,
                        432
                    )
                }
            }

            8 -> {
                val `$this$Button` = p1 as RowScope
                val `$composer` = p2 as Composer
                val `$changed` = (p3 as Number).toInt()
                if ((`$changed` and 0x11) == 16 && `$composer`.skipping) {
                    `$composer`.skipToGroupEnd()
                } else {
                    W.E4_2.b(
                        android.support.v4.media.session.b_2.v(
                            if ((state.value as String?) == null) R.string.passenger_trusted_contact_add_button else R.string.passenger_trusted_contact_save_button,
                            `$composer`
                        ),
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        `$composer`,
                        0,
                        0,
                        131070
                    )
                }
            }

            9 -> {
                val `$this$item` = p1 as androidx.compose.foundation.lazy.LazyItemScope
                val `$composer` = p2 as Composer
                val `$changed` = (p3 as Number).toInt()
                if ((`$changed` and 0x11) == 16 && `$composer`.skipping) {
                    `$composer`.skipToGroupEnd()
                } else if (state.value as Boolean) {
                    val loadingText = android.support.v4.media.session.b_2.v(R.string.common_loading, `$composer`)
                    val topUpText = android.support.v4.media.session.b_2.v(R.string.passenger_wallet_quick_topup, `$composer`)
                    // The loading and top-up strings go to the status card with a modifier built
                    // from 1.0f and then a 4f offset.
                    Cards.statusCard(
                        loadingText,
                        androidx.compose.foundation.layout.a_2.q(
                            androidx.compose.foundation.layout.c_2.d(baseModifier, 1.0f),
                            0.0f,
                            4f,
                            0.0f,
                            0.0f,
                            13
                        ),
                        topUpText,
                        `$composer`,
                        48,
                        0
                    )
                }
            }

            10 -> {
                val `$this$item` = p1 as androidx.compose.foundation.lazy.LazyItemScope
                val `$composer` = p2 as Composer
                val `$changed` = (p3 as Number).toInt()
                if ((`$changed` and 0x11) == 16 && `$composer`.skipping) {
                    `$composer`.skipToGroupEnd()
                } else {
                    // A null message is shown as an empty string in the error colour with
                    // bodyMedium.
                    val value = state.value as String?
                    W.E4_2.b(
                        value ?: "",
                        null,
                        (`$composer`.consume(W.u0_2.a) as ColorScheme).error,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        (`$composer`.consume(W.O4_2.a) as Typography).bodyMedium,
                        `$composer`,
                        0,
                        0,
                        65530
                    )
                }
            }

            else -> {
                val `$this$Button` = p1 as RowScope
                val `$composer` = p2 as Composer
                val `$changed` = (p3 as Number).toInt()
                if ((`$changed` and 0x11) == 16 && `$composer`.skipping) {
                    `$composer`.skipToGroupEnd()
                } else {
                    // Content is centred horizontally and vertically within the button row.
                    val measurePolicy = E.I0_2.a(Arrangement.Center, verticalAlignment, `$composer`, 54)
                    val compoundKeyHash = `$composer`.compoundKeyHash
                    val localMap = `$composer`.currentCompositionLocalMap
                    val modifier = m0.a_2.d(`$composer`, baseModifier)
                    val factory = L0.k.b
                    // Emits the layout node, then applies its policy, locals and modifier.
                    `$composer`.startReusableNode()
                    if (`$composer`.inserting) {
                        `$composer`.createNode(factory)
                    } else {
                        `$composer`.useNode()
                    }
                    a0.b_2.r(`$composer`, measurePolicy, L0.k.f)
                    a0.b_2.r(`$composer`, localMap, L0.k.e)
                    val setCompoundKeyHash = L0.k.g
                    if (`$composer`.inserting || `$composer`.rememberedValue() != compoundKeyHash) {
                        r2.u_2.p(compoundKeyHash, `$composer`, compoundKeyHash, setCompoundKeyHash)
                    }
                    a0.b_2.r(`$composer`, modifier, L0.k.d)
                    // The optional indicator sits in its own replace group, so whether it is
                    // present or not, the label that follows keeps a stable position in the slot
                    // table.
                    `$composer`.startReplaceGroup(-1912876866)
                    if (state.value as Boolean) {
                        // The same 18f size goes to both nested modifier calls.
                        val size = 18f
                        W.p3_2.a(
                            androidx.compose.foundation.layout.c_2.f(
                                androidx.compose.foundation.layout.c_2.r(baseModifier, size),
                                size
                            ),
                            (`$composer`.consume(W.u0_2.a) as ColorScheme).onPrimary,
                            2f,
                            0L,
                            0,
                            `$composer`,
                            390,
                            24
                        )
                        // The 8f separator is emitted only together with the indicator, so the
                        // idle label has no leading gap.
                        E.f_2.b(`$composer`, androidx.compose.foundation.layout.c_2.r(baseModifier, 8f))
                    }
                    `$composer`.endReplaceGroup()
                    // The promo apply label is always shown in onPrimary, with or without the
                    // indicator.
                    W.E4_2.b(
                        android.support.v4.media.session.b_2.v(R.string.passenger_promo_apply, `$composer`),
                        null,
                        (`$composer`.consume(W.u0_2.a) as ColorScheme).onPrimary,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        `$composer`,
                        0,
                        0,
                        131066
                    )
                    // Closes the node started at 524.
                    `$composer`.endNode()
                }
            }
        }
    }
}
