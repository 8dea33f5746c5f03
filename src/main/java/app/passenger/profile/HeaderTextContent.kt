/*
 * Draws header text from a nullable title and subtitle in one of four mode-dependent arrangements.
 * Modes 0 and 1 build nested layout nodes by hand. Each node opens with startReusableNode, is
 * created or reused, receives policy, local map, key hash and modifier, and is closed later by a
 * single ComposeGroups.endGroups call. Mode 2 re-enters this same class with mode 1 under a
 * left-to-right layout direction. The remaining modes emit a single text. Typography and colors
 * come from the O4_2.a and u0_2.a composition locals via consume.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.passenger.profile

import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.c_2
import androidx.compose.ui.text.font.FontWeight
import t0.s_2
import helpers.ComposeGroups
import i0.i_2
import androidx.compose.foundation.layout.Arrangement
import layout.BoxLayout
import layout.ColumnLayout
import androidx.compose.foundation.layout.IntrinsicSize
import layout.RowLayout
import E.L0_2
import E.n_2
import androidx.compose.material3.ColorScheme
import W.u0_2
import material.Dividers
import W.p3_2
import W.E4_2
import androidx.compose.material3.Typography
import W.O4_2
import node.ComposeNodeUpdaters
import androidx.compose.ui.platform.LocalLayoutDirection
import reconcile.ComposeReconciler
import app.runtime.ComposeUpdater
import a0.b_2
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composer
import strings.StringUtils
import T.d_2
import androidx.compose.ui.Alignment
import ui.ComposedModifierFactory
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.LayoutDirection

/**
 * Composable lambda for header texts:
 * mode 0 shows a progress indicator beside title and optional subtitle,
 * mode 1 shows a small table of title, a fixed label and subtitle,
 * mode 2 shows mode 1 with left-to-right layout direction,
 * other modes show title and subtitle as one caption.
 */
class HeaderTextContent(@JvmField val title: String?, @JvmField val subtitle: String?, @JvmField val mode: Int) : Function2<Any?, Any?, Unit> {

    /**
     * The casts throw if composerArg is not a Composer or changedArg is not a Number. Modes 3 and
     * up, or negative modes, take the caption branch.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?) {
        val centerVertically = Alignment.CenterVertically
        val start = Alignment.Start
        val currentSubtitle = subtitle
        val currentTitle = title
        val modifier = Modifier
        when (mode) {
            0 -> {
                val composer = composerArg as Composer
                // The body is skipped only when changedArg's low two bits equal 2 and the composer
                // may skip. For example, 6 can skip, while 3 always runs.
                if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The outer row gets c_2.d with 1.0f and then a_2.n with 18f and 20f. Its
                    // children are spaced by n_2.g(16f) and centered vertically.
                    val rowModifier = a_2.n(c_2.d(modifier, 1.0f), 18f, 20f)
                    val rowPolicy = RowLayout.measurePolicy(n_2.g(16f), centerVertically, composer, 54)
                    val rowKeyHash = composer.compoundKeyHash
                    val rowLocalMap = composer.currentCompositionLocalMap
                    val rowMaterialized = ComposedModifierFactory.materialize(composer, rowModifier)
                    val nodeFactory = ComposeNodeUpdaters.nodeFactory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeNodeUpdaters.setMeasurePolicy
                    ComposeUpdater.set(composer, rowPolicy, setMeasurePolicy)
                    val setLocalMap = ComposeNodeUpdaters.setLocalMap
                    ComposeUpdater.set(composer, rowLocalMap, setLocalMap)
                    val setKeyHash = ComposeNodeUpdaters.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                        ComposeReconciler.updateKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    val setModifier = ComposeNodeUpdaters.setModifier
                    ComposeUpdater.set(composer, rowMaterialized, setModifier)
                    // Emitted as the row's first child, ahead of the text column, with
                    // c_2.n(modifier, 22f) and 2f as its size-related arguments.
                    p3_2.a(c_2.n(modifier, 22f), 0L, 2f, 0L, 0, composer, 390, 26)
                    // The column is opened before the row's node ends, so it becomes the row's
                    // second child. It reuses the row's node factory and setter values.
                    val columnPolicy = ColumnLayout.measurePolicy(n_2.g(4f), start, composer, 6)
                    val columnKeyHash = composer.compoundKeyHash
                    val columnLocalMap = composer.currentCompositionLocalMap
                    val columnMaterialized = ComposedModifierFactory.materialize(composer, modifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposeUpdater.set(composer, columnPolicy, setMeasurePolicy)
                    ComposeUpdater.set(composer, columnLocalMap, setLocalMap)
                    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                        ComposeReconciler.updateKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    ComposeUpdater.set(composer, columnMaterialized, setModifier)
                    val typographyLocal = O4_2.a
                    val titleStyle = (composer.consume(typographyLocal) as Typography).titleMedium
                    val fontWeight = FontWeight.SemiBold
                    // The title uses titleMedium with a SemiBold weight, and a null title is
                    // passed through unchanged.
                    E4_2.b(title, null, 0L, 0L, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle,
                            composer, 196608, 0, 65502)
                    // The fixed key gives the conditional subtitle its own replaceable group.
                    // Showing or hiding the subtitle on recomposition then only replaces this
                    // group and leaves the title's slot alone.
                    composer.startReplaceGroup(409104484)
                    val shownSubtitle = subtitle
                    // A null subtitle, or one that StringUtils.isBlank reports as blank, emits
                    // nothing inside the group.
                    if (shownSubtitle != null && !StringUtils.isBlank(shownSubtitle)) {
                        val subtitleStyle = (composer.consume(typographyLocal) as Typography).bodySmall
                        // The subtitle uses the bodySmall style and the onSurfaceVariant color
                        // from the color scheme.
                        E4_2.b(shownSubtitle, null, (composer.consume(u0_2.a) as ColorScheme).onSurfaceVariant.value.toLong(), 0L, null, null, null, 0L, null, null, 0L, 0,
                                false, 0, 0, null, subtitleStyle, composer, 0, 0, 65530)
                    }
                    // At this point the replace group, the column node and the row node are all
                    // still open, and this call is the branch's only closing step. The false first
                    // flag lines up with the innermost open item being a group rather than a node.
                    ComposeGroups.endGroups(composer, false, true, true)
                }
            }

            1 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The outer column uses c_2.o(modifier, 42f, 24f) and n_2.g(0f), so there is
                    // no gap between the label box, divider and values row.
                    val outerModifier = c_2.o(modifier, 42f, 24f)
                    val columnPolicy = ColumnLayout.measurePolicy(n_2.g(0f), start, composer, 6)
                    val columnKeyHash = composer.compoundKeyHash
                    val columnLocalMap = composer.currentCompositionLocalMap
                    val columnMaterialized = ComposedModifierFactory.materialize(composer, outerModifier)
                    val nodeFactory = ComposeNodeUpdaters.nodeFactory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeNodeUpdaters.setMeasurePolicy
                    ComposeUpdater.set(composer, columnPolicy, setMeasurePolicy)
                    val setLocalMap = ComposeNodeUpdaters.setLocalMap
                    ComposeUpdater.set(composer, columnLocalMap, setLocalMap)
                    val setKeyHash = ComposeNodeUpdaters.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                        ComposeReconciler.updateKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    val setModifier = ComposeNodeUpdaters.setModifier
                    ComposeUpdater.set(composer, columnMaterialized, setModifier)

                    // Box holding the title label
                    val labelBoxModifier = c_2.d(modifier.height(IntrinsicSize.Min), 1.0f)
                    val center = Alignment.Center
                    // The same centered box policy is built here and again for both value cells
                    // below.
                    val labelBoxPolicy = BoxLayout.measurePolicy(center, false)
                    val labelBoxKeyHash = composer.compoundKeyHash
                    val labelBoxLocalMap = composer.currentCompositionLocalMap
                    val labelBoxMaterialized = ComposedModifierFactory.materialize(composer, labelBoxModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposeUpdater.set(composer, labelBoxPolicy, setMeasurePolicy)
                    ComposeUpdater.set(composer, labelBoxLocalMap, setLocalMap)
                    if (composer.inserting || composer.rememberedValue() != labelBoxKeyHash) {
                        ComposeReconciler.updateKeyHash(labelBoxKeyHash, composer, labelBoxKeyHash, setKeyHash)
                    }
                    ComposeUpdater.set(composer, labelBoxMaterialized, setModifier)
                    val labelSize = d_2.I0(8)
                    val labelWeight = FontWeight.Bold
                    // The title is drawn at size d_2.I0(8) in bold inside the label box.
                    E4_2.b(title, null, 0L, labelSize, null, labelWeight, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer,
                            199680, 3072, 122838)
                    // Ending the label box here makes the divider the outer column's next child
                    // rather than a child of the box.
                    composer.endNode()
                    val colorSchemeLocal = u0_2.a
                    // A full horizontal rule between the label box and the values row, in the
                    // outline color at 0.4f.
                    Dividers.horizontal(null, 0.0f, s_2.c(0.4f, (composer.consume(colorSchemeLocal) as ColorScheme).outline.value.toLong()), composer, 0, 3)

                    // Row with two value cells separated by a vertical divider
                    val valuesRowModifier = c_2.d(modifier.height(IntrinsicSize.Min), 1.0f)
                    // The values row ends up with three children in order: first cell, vertical
                    // divider, second cell.
                    val valuesRowPolicy = RowLayout.measurePolicy(Arrangement.Start, centerVertically, composer, 48)
                    val valuesRowKeyHash = composer.compoundKeyHash
                    val valuesRowLocalMap = composer.currentCompositionLocalMap
                    val valuesRowMaterialized = ComposedModifierFactory.materialize(composer, valuesRowModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposeUpdater.set(composer, valuesRowPolicy, setMeasurePolicy)
                    ComposeUpdater.set(composer, valuesRowLocalMap, setLocalMap)
                    if (composer.inserting || composer.rememberedValue() != valuesRowKeyHash) {
                        ComposeReconciler.updateKeyHash(valuesRowKeyHash, composer, valuesRowKeyHash, setKeyHash)
                    }
                    ComposeUpdater.set(composer, valuesRowMaterialized, setModifier)
                    // Both cells use L0_2.a with the same 1.0f argument, so they receive identical
                    // treatment from it.
                    val firstCellModifier = L0_2.a(1.0f)
                    val firstCellPolicy = BoxLayout.measurePolicy(center, false)
                    val firstCellKeyHash = composer.compoundKeyHash
                    val firstCellLocalMap = composer.currentCompositionLocalMap
                    val firstCellMaterialized = ComposedModifierFactory.materialize(composer, firstCellModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposeUpdater.set(composer, firstCellPolicy, setMeasurePolicy)
                    ComposeUpdater.set(composer, firstCellLocalMap, setLocalMap)
                    if (composer.inserting || composer.rememberedValue() != firstCellKeyHash) {
                        ComposeReconciler.updateKeyHash(firstCellKeyHash, composer, firstCellKeyHash, setKeyHash)
                    }
                    ComposeUpdater.set(composer, firstCellMaterialized, setModifier)
                    val firstValueSize = d_2.I0(4)
                    val valueWeight = FontWeight.SemiBold
                    // The first cell shows a fixed literal that does not depend on title or
                    // subtitle, at size d_2.I0(4).
                    E4_2.b("\u0627\u0644\u0639\u0631\u0627\u0642", null, 0L, firstValueSize, null, valueWeight, null, 0L, null, null, 0L,
                            0, false, 1, 0, null, null, composer, 199686, 3072, 122838)
                    // The first cell is closed before the divider so that the divider sits between
                    // the cells, not inside the first one.
                    composer.endNode()
                    // The vertical divider uses the outline color at 0.35f and a modifier from
                    // c_2.r(modifier, 1f) followed by c_2.d with 1.0f.
                    Dividers.vertical(0.0f, 6, s_2.c(0.35f, (composer.consume(colorSchemeLocal) as ColorScheme).outline.value.toLong()), composer,
                            c_2.d(c_2.r(modifier, 1f), 1.0f))
                    val secondCellModifier = L0_2.a(1.0f)
                    val secondCellPolicy = BoxLayout.measurePolicy(center, false)
                    val secondCellKeyHash = composer.compoundKeyHash
                    val secondCellLocalMap = composer.currentCompositionLocalMap
                    val secondCellMaterialized = ComposedModifierFactory.materialize(composer, secondCellModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposeUpdater.set(composer, secondCellPolicy, setMeasurePolicy)
                    ComposeUpdater.set(composer, secondCellLocalMap, setLocalMap)
                    if (composer.inserting || composer.rememberedValue() != secondCellKeyHash) {
                        ComposeReconciler.updateKeyHash(secondCellKeyHash, composer, secondCellKeyHash, setKeyHash)
                    }
                    ComposeUpdater.set(composer, secondCellMaterialized, setModifier)
                    val secondValueSize = d_2.I0(5)
                    // The subtitle fills the second cell at size d_2.I0(5) and reuses the SemiBold
                    // weight from the first cell.
                    E4_2.b(subtitle, null, 0L, secondValueSize, null, valueWeight, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer,
                            199680, 3072, 122838)
                    // Three nodes are still open here: the second cell, the values row and the
                    // outer column. All flags are true, unlike mode 0, where the innermost open
                    // item was a replace group.
                    ComposeGroups.endGroups(composer, true, true, true)
                }
            }

            2 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // A new mode 1 instance is wrapped through i_2.d under a constant key, with
                    // LocalLayoutDirection set to Ltr. The table therefore keeps the mode 1
                    // content but is laid out left to right whatever the surrounding direction is.
                    b_2.a(LocalLayoutDirection.provides(LayoutDirection.Ltr),
                            i_2.d(1145183659, HeaderTextContent(currentTitle, currentSubtitle, 1), composer), composer, 56)
                }
            }

            else -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Kotlin's String?.plus turns a null into the text "null". So title "A" with
                    // subtitle "B" gives "A B", and a null title with subtitle "B" gives "null B".
                    val text = currentTitle + " " + currentSubtitle
                    val captionStyle = (composer.consume(O4_2.a) as Typography).labelSmall
                    val textColor = (composer.consume(u0_2.a) as ColorScheme).onSurface.value.toLong()
                    val fontWeight = FontWeight.SemiBold
                    // The single caption uses labelSmall, the onSurface color and SemiBold weight,
                    // with padding through a_2.n(modifier, 7f, 4f).
                    E4_2.b(text, a_2.n(modifier, 7f, 4f), textColor, 0L, null, fontWeight, null, 0L, null,
                            null, 0L, 0, false, 0, 0, null, captionStyle, composer, 196656, 0, 65496)
                }
            }
        }
    }

}
