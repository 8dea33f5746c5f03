@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.passenger.profile

import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.c_2
import font.FontWeight
import graphics.Colors
import helpers.ComposeGroups
import lambda.ComposableLambdas
import androidx.compose.foundation.layout.Arrangement
import layout.BoxLayout
import layout.ColumnLayout
import layout.ColumnScopes
import layout.RowLayout
import layout.RowWeights
import layout.SpacedArrangement
import payment2.ColorScheme
import payment2.ColorSchemeLocal
import material.Dividers
import material.ProgressIndicator
import payment2.TextComposable
import material.Typography
import payment2.TypographyLocal
import node.ComposeNodeUpdaters
import platform.LayoutDirectionProvider
import reconcile.ComposeReconciler
import app.runtime.ComposeUpdater
import androidx.compose.runtime.Composer
import strings.StringUtils
import textunit.TextUnits
import androidx.compose.ui.Alignment
import ui.ComposedModifierFactory
import ui.ModifierCompanion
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
     * Captures title and subtitle into locals so mode 2 can build a mode 1 instance from the same
     * values.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?) {
        val centerVertically = Alignment.CenterVertically
        val start = Alignment.Start
        val currentSubtitle = subtitle
        val currentTitle = title
        val modifier = ModifierCompanion.instance
        when (mode) {
            0 -> {
                val composer = composerArg as Composer
                // Low two bits equal to 2 with a skipping composer mean nothing this lambda reads
                // has changed, so the whole group is skipped.
                if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Full-width row padded 18 horizontally and 20 vertically, children 16 apart
                    // and centered vertically.
                    val rowModifier = a_2.n(c_2.d(modifier, 1.0f), 18f, 20f)
                    val rowPolicy = RowLayout.measurePolicy(SpacedArrangement(16f), centerVertically, composer, 54)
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
                    // The 22-unit progress indicator is the row's first child, so it sits before
                    // the text column.
                    ProgressIndicator.draw(c_2.n(modifier, 22f), 0L, 2f, 0L, 0, composer, 390, 26)
                    // The nested column reuses the row's nodeFactory and node setters; its node
                    // stays open until endGroups closes it.
                    val columnPolicy = ColumnLayout.measurePolicy(SpacedArrangement(4f), start, composer, 6)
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
                    val typographyLocal = TypographyLocal.local
                    val titleStyle = (composer.consume(typographyLocal) as Typography).titleMedium
                    val fontWeight = FontWeight.emphasized
                    // Title is passed as given, including null, with the titleMedium style and
                    // emphasized weight.
                    TextComposable.text(title, null, 0L, 0L, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle,
                            composer, 196608, 0, 65502)
                    // The replace group keeps the subtitle slot stable whether or not the text is
                    // emitted.
                    composer.startReplaceGroup(409104484)
                    val shownSubtitle = subtitle
                    // A null, empty or whitespace-only subtitle is not shown, leaving only the
                    // title in the column.
                    if (shownSubtitle != null && !StringUtils.isBlank(shownSubtitle)) {
                        val subtitleStyle = (composer.consume(typographyLocal) as Typography).bodySmall
                        TextComposable.text(shownSubtitle, null, (composer.consume(ColorSchemeLocal.local) as ColorScheme).onSurfaceVariant, 0L, null, null, null, 0L, null, null, 0L, 0,
                                false, 0, 0, null, subtitleStyle, composer, 0, 0, 65530)
                    }
                    // Closes the replace group, then the column node, then the row node, in
                    // reverse of their opening order.
                    ComposeGroups.endGroups(composer, false, true, true)
                }
            }

            1 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Outer column is fixed at 42 by 24 with no spacing between its rows.
                    val outerModifier = c_2.o(modifier, 42f, 24f)
                    val columnPolicy = ColumnLayout.measurePolicy(SpacedArrangement(0f), start, composer, 6)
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
                    val labelBoxModifier = c_2.d(ColumnScopes.intrinsicHeight(modifier), 1.0f)
                    val center = Alignment.Center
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
                    // Title text in this small table is 8 sp, strong weight and limited to one
                    // line.
                    val labelSize = TextUnits.sp(8)
                    val labelWeight = FontWeight.strong
                    TextComposable.text(title, null, 0L, labelSize, null, labelWeight, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer,
                            199680, 3072, 122838)
                    // Ends the label box so the divider below is a sibling in the column, not a
                    // child of the box.
                    composer.endNode()
                    val colorSchemeLocal = ColorSchemeLocal.local
                    // Horizontal divider uses the outline color at 40 percent alpha.
                    Dividers.horizontal(null, 0.0f, Colors.withAlpha(0.4f, (composer.consume(colorSchemeLocal) as ColorScheme).outline), composer, 0, 3)

                    // Row with two value cells separated by a vertical divider
                    val valuesRowModifier = c_2.d(ColumnScopes.intrinsicHeight(modifier), 1.0f)
                    // Row is full width with intrinsic height, so the vertical divider between
                    // cells can fill its height.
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
                    // Both cells get weight 1.0, so they split the row width equally around the
                    // 1-unit divider.
                    val firstCellModifier = RowWeights.weight(1.0f)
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
                    val firstValueSize = TextUnits.sp(4)
                    val valueWeight = FontWeight.emphasized
                    // First cell shows a fixed label at 4 sp rather than title or subtitle.
                    TextComposable.text("\u0627\u0644\u0639\u0631\u0627\u0642", null, 0L, firstValueSize, null, valueWeight, null, 0L, null, null, 0L,
                            0, false, 1, 0, null, null, composer, 199686, 3072, 122838)
                    // Closes the first cell before the divider so the divider sits between the two
                    // cells.
                    composer.endNode()
                    // Vertical divider is 1 unit wide, fills the row height and uses the outline
                    // color at 35 percent alpha.
                    Dividers.vertical(0.0f, 6, Colors.withAlpha(0.35f, (composer.consume(colorSchemeLocal) as ColorScheme).outline), composer,
                            c_2.d(c_2.r(modifier, 1f), 1.0f))
                    val secondCellModifier = RowWeights.weight(1.0f)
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
                    val secondValueSize = TextUnits.sp(5)
                    // Second cell shows the subtitle at 5 sp, one line, passed as given including
                    // null.
                    TextComposable.text(subtitle, null, 0L, secondValueSize, null, valueWeight, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer,
                            199680, 3072, 122838)
                    // Closes the second cell, the values row and the outer column, in reverse of
                    // their opening order.
                    ComposeGroups.endGroups(composer, true, true, true)
                }
            }

            2 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Forces left-to-right layout, then renders the same values through mode 1 in
                    // a remembered lambda keyed by 1145183659.
                    ComposeUpdater.provide(LayoutDirectionProvider.local.provides(LayoutDirection.Ltr),
                            ComposableLambdas.remember(1145183659, HeaderTextContent(currentTitle, currentSubtitle, 1), composer), composer, 56)
                }
            }

            else -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Null parts are joined as the text "null"; for example title "A" and null
                    // subtitle give "A null".
                    val text = currentTitle + " " + currentSubtitle
                    val captionStyle = (composer.consume(TypographyLocal.local) as Typography).labelSmall
                    val textColor = (composer.consume(ColorSchemeLocal.local) as ColorScheme).onSurface
                    val fontWeight = FontWeight.emphasized
                    TextComposable.text(text, a_2.n(modifier, 7f, 4f), textColor, 0L, null, fontWeight, null, 0L, null,
                            null, 0L, 0, false, 0, 0, null, captionStyle, composer, 196656, 0, 65496)
                }
            }
        }
    }

}
