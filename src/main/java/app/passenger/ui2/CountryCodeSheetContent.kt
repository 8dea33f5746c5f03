/*
 * Composes a country-code picker sheet as a column. The column holds a header row with a title
 * built from R.string.passenger_country_code_title and an onDismiss control, then a text field
 * bound to searchText, then a lazy list of countries. mode chooses between two layouts, 0 and any
 * other value. They differ in spacing values, in how the dismiss control and field decorations are
 * built, and in the variant number given to CountryListContent. Both branches drive the composer
 * in the same order: the column opens, the nested row opens and closes, then the field and the
 * list are emitted before the column closes.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.passenger.ui2

import com.toptaxi.passenger.R
import layout.ColumnLayout
import layout.RowLayout
import lists.LazyLists
import material.FieldDefaults
import androidx.compose.material3.Typography
import node.ComposeNodeUpdaters
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.runtime.ComposeUpdater
import androidx.compose.foundation.shape.RoundedCornerShape
import text.TextStyling
import app.passenger.theme.DisplayState
import androidx.compose.ui.Modifier
import ui.ComposedModifierFactory
import java.util.Locale
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement

/**
 * mode fixes which layout branch invoke takes for this instance. searchText is both read as the
 * field's value and handed to the remembered StateUpdater.
 */
class CountryCodeSheetContent(
    val theme: DisplayState,
    val countries: List<*>,
    val onCountrySelected: Function1<*, *>,
    val locale: Locale,
    val selectedCode: String,
    val onDismiss: Function0<*>,
    val searchText: MutableState<String>,
    val mode: Int
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * composerArg and changedArg must be a Composer and a Number, or the casts throw
     * ClassCastException.
     */
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val empty = Composer.Empty
        val rowAlignment = Alignment.CenterVertically
        val columnAlignment = Alignment.Start
        val root = Modifier
        // Only 0 selects the first layout; every other value, negative ones included, goes to the
        // else branch.
        when (mode) {
            0 -> {
                val composer = composerArg as Composer
                val flags = (changedArg as Number).toInt()
                // Masking with 0x11 keeps bits 0 and 4. Flags of 16 or 48 give 16 and let a
                // skipping composer reuse the earlier output, while 17 or 0 recompose the whole
                // sheet.
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val horizontalPadded = androidx.compose.foundation.layout.a_2.o(
                        androidx.compose.foundation.layout.c_2.d(root, 1.0f), 16f, 0.0f, 2
                    )
                    // The same 12f is passed to the a_2.q call below and used as the field's
                    // corner radius in dp, so changing it moves both.
                    val cornerSize = 12f
                    val sheetModifier = androidx.compose.foundation.layout.a_2.q(horizontalPadded, 0.0f, 0.0f, 0.0f, cornerSize, 7)
                    val columnPolicy = ColumnLayout.measurePolicy(Arrangement.Top, columnAlignment, composer, 0)
                    val columnKeyHash = composer.compoundKeyHash
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnModifier = ComposedModifierFactory.materialize(composer, sheetModifier)
                    val nodeFactory = ComposeNodeUpdaters.nodeFactory
                    // Opens the outer column node, which is created only while inserting and
                    // otherwise reused. It stays open until the last endNode, so the row, the
                    // field and the list all become its children.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeNodeUpdaters.setMeasurePolicy
                    ComposeUpdater.set(composer, columnPolicy, setMeasurePolicy)
                    val setLocals = ComposeNodeUpdaters.setLocalMap
                    ComposeUpdater.set(composer, columnLocals, setLocals)
                    val setKeyHash = ComposeNodeUpdaters.setKeyHash
                    // r2.u_2.p runs only for a new node or when the remembered value no longer
                    // equals the current compoundKeyHash. The row below repeats the same check for
                    // its own hash.
                    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                        r2.u_2.p(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    val setModifier = ComposeNodeUpdaters.setModifier
                    ComposeUpdater.set(composer, columnModifier, setModifier)

                    // Header row with the title and the dismiss button
                    val rowModifier = androidx.compose.foundation.layout.c_2.d(root, 1.0f)
                    // This is a second node nested inside the column. SpaceBetween puts the first
                    // child, built from title, at the start and the last child, the call taking
                    // onDismiss, at the end.
                    val rowPolicy = RowLayout.measurePolicy(Arrangement.SpaceBetween, rowAlignment, composer, 54)
                    val rowKeyHash = composer.compoundKeyHash
                    val rowLocals = composer.currentCompositionLocalMap
                    val rowMaterialized = ComposedModifierFactory.materialize(composer, rowModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposeUpdater.set(composer, rowPolicy, setMeasurePolicy)
                    ComposeUpdater.set(composer, rowLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                        r2.u_2.p(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    ComposeUpdater.set(composer, rowMaterialized, setModifier)
                    val title = android.support.v4.media.session.b_2.v(R.string.passenger_country_code_title, composer)
                    val typographyKey = W.O4_2.a
                    // typographyKey is consumed again for the field, so both the title style and
                    // the field style follow whatever Typography the composition supplies.
                    val titleStyle = (composer.consume(typographyKey) as Typography).titleMedium
                    val palette = theme
                    W.E4_2.b(
                        title, null, palette.textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        titleStyle, composer, 0, 0, 65530
                    )
                    val dismissIcon = SheetSingletons.dismissIcon
                    // onDismiss is passed on unchanged, and the icon is the shared
                    // SheetSingletons.dismissIcon instance rather than a lambda built here.
                    W.u3.l(onDismiss, null, false, null, null, null, null, null, null, dismissIcon, composer, 805306368, 510)
                    // The row must close here so that the field and the list which follow are
                    // placed in the column, not in the row.
                    composer.endNode()

                    // Reading searchText.value during composition subscribes this scope to the
                    // state, so each edit recomposes the sheet with the new text.
                    val value = searchText.value as String
                    val fieldModifier = androidx.compose.foundation.layout.a_2.q(
                        androidx.compose.foundation.layout.c_2.d(root, 1.0f), 0.0f, 4f, 0.0f, 10f, 5
                    )
                    val fieldStyle = TextStyling.copyOf(
                        (composer.consume(typographyKey) as Typography).bodyLarge, 0L, T.d_2.I0(13), null, null,
                        0L, 0, 0, 0L, null, null, 16777213
                    )
                    val fieldShape = RoundedCornerShape(androidx.compose.ui.unit.Dp(cornerSize))
                    val textColor = palette.textColor
                    val fieldColor = palette.fieldColor
                    val highlightColor = palette.highlightColor
                    val fieldColors = FieldDefaults.colors(
                        textColor, textColor, 0L, fieldColor, fieldColor, 0L, 0L, 0L, highlightColor, highlightColor,
                        0L, 0L, 0L, 0L, composer, 2147477452
                    )
                    composer.startReplaceGroup(1951839280)
                    var valueSetter = composer.rememberedValue()
                    // This is keyed only on the empty marker: StateUpdater(7, searchText) is built
                    // on the first composition and reused after that, without being compared
                    // against any input.
                    if (valueSetter === empty) {
                        valueSetter = StateUpdater(7, searchText)
                        composer.updateRememberedValue(valueSetter)
                    }
                    val onValueChange = valueSetter as Function1<*, *>
                    composer.endReplaceGroup()
                    // Three keyed decoration lambdas go to the field. ThemedContent variants 0 and
                    // 1 capture only the palette, while PairContent variant 3 also captures
                    // searchText.
                    W.h3_2.b(
                        value, onValueChange, fieldModifier, false, false, fieldStyle, null,
                        i0.i_2.d(-1633821190, ThemedContent(palette, 0), composer),
                        i0.i_2.d(1693185177, ThemedContent(palette, 1), composer),
                        i0.i_2.d(725224248, PairContent(3, searchText, palette), composer),
                        null, null, null, false, null, null, null,
                        true, 0, 0, null, fieldShape, fieldColors, composer, 918553008, 12582912, 0, 1965144
                    )

                    val listPadding = androidx.compose.foundation.layout.a_2.d(0.0f, 0.0f, 0.0f, 20f, 7)
                    // The list content is rebuilt only when one of its inputs changed
                    composer.startReplaceGroup(1951894807)
                    // or does not short-circuit, so all five checks run in the same order on every
                    // pass and keep slot use stable. countries and locale are compared by identity
                    // and the others with equals. For example, a new list with equal elements
                    // still rebuilds the content.
                    val countriesChanged = composer.changedInstance(countries)
                    val selectChanged = countriesChanged or composer.changed(onCountrySelected)
                    val localeChanged = selectChanged or composer.changedInstance(locale) or composer.changed(palette)
                    val contentChanged = localeChanged or composer.changed(selectedCode)
                    var listContent = composer.rememberedValue()
                    if (contentChanged || listContent === empty) {
                        // This branch uses variant 0; the else branch builds the same content with
                        // variant 1.
                        listContent = CountryListContent(countries, onCountrySelected, locale, palette, selectedCode, 0)
                        composer.updateRememberedValue(listContent)
                    }
                    val content = listContent as Function1<*, *>
                    composer.endReplaceGroup()
                    // The list receives the cached lambda, so when no input changed it gets the
                    // same instance as before.
                    LazyLists.column(null, null, listPadding, false, null, null, null, false, null, content, composer, 384, 507)
                    // Closes the outer column opened at the top of this branch.
                    composer.endNode()
                }
                return Unit
            }
            else -> {
                val composer = composerArg as Composer
                val flags = (changedArg as Number).toInt()
                // The skip rule is the same as in mode 0: flags and 0x11 must give 16 while the
                // composer is skipping.
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // This is built in one expression, with 10f where mode 0 passes its 12f
                    // cornerSize. This branch builds no RoundedCornerShape.
                    val sheetModifier = androidx.compose.foundation.layout.a_2.q(
                        androidx.compose.foundation.layout.a_2.o(
                            androidx.compose.foundation.layout.c_2.d(root, 1.0f), 16f, 0.0f, 2
                        ), 0.0f, 0.0f, 0.0f, 10f, 7
                    )
                    // The node sequence matches mode 0: the column opens here and stays open until
                    // the final endNode.
                    val columnPolicy = ColumnLayout.measurePolicy(Arrangement.Top, columnAlignment, composer, 0)
                    val columnKeyHash = composer.compoundKeyHash
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnModifier = ComposedModifierFactory.materialize(composer, sheetModifier)
                    val nodeFactory = ComposeNodeUpdaters.nodeFactory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeNodeUpdaters.setMeasurePolicy
                    ComposeUpdater.set(composer, columnPolicy, setMeasurePolicy)
                    val setLocals = ComposeNodeUpdaters.setLocalMap
                    ComposeUpdater.set(composer, columnLocals, setLocals)
                    val setKeyHash = ComposeNodeUpdaters.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                        r2.u_2.p(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    val setModifier = ComposeNodeUpdaters.setModifier
                    ComposeUpdater.set(composer, columnModifier, setModifier)

                    // Header row with the title and the dismiss button
                    val rowModifier = androidx.compose.foundation.layout.c_2.d(root, 1.0f)
                    val rowPolicy = RowLayout.measurePolicy(Arrangement.SpaceBetween, rowAlignment, composer, 54)
                    val rowKeyHash = composer.compoundKeyHash
                    val rowLocals = composer.currentCompositionLocalMap
                    val rowMaterialized = ComposedModifierFactory.materialize(composer, rowModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposeUpdater.set(composer, rowPolicy, setMeasurePolicy)
                    ComposeUpdater.set(composer, rowLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                        r2.u_2.p(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    ComposeUpdater.set(composer, rowMaterialized, setModifier)
                    val title = android.support.v4.media.session.b_2.v(R.string.passenger_country_code_title, composer)
                    val typographyKey = W.O4_2.a
                    val titleStyle = (composer.consume(typographyKey) as Typography).titleMedium
                    val palette = theme
                    W.E4_2.b(
                        title, null, palette.textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        titleStyle, composer, 0, 0, 65530
                    )
                    // Unlike mode 0, the dismiss control gets keyed ThemedContent variant 3, built
                    // from the palette instead of the shared icon. It goes through W.u3.h rather
                    // than W.u3.l.
                    val buttonContent = i0.i_2.d(545551965, ThemedContent(palette, 3), composer)
                    W.u3.h(onDismiss, null, false, null, null, buttonContent, composer, 196608, 30)
                    // As in mode 0, the row closes before the field is emitted.
                    composer.endNode()

                    // As in mode 0, this read subscribes the sheet to searchText.
                    val value = searchText.value as String
                    composer.startReplaceGroup(1150818981)
                    var valueUpdater = composer.rememberedValue()
                    // This is created once with variant 13 instead of 7 and reused on every later
                    // pass; no input is compared.
                    if (valueUpdater === empty) {
                        valueUpdater = StateUpdater(13, searchText)
                        composer.updateRememberedValue(valueUpdater)
                    }
                    val onValueChange = valueUpdater as Function1<*, *>
                    composer.endReplaceGroup()
                    val fieldModifier = androidx.compose.foundation.layout.c_2.d(root, 1.0f)
                    val fieldStyle = TextStyling.copyOf(
                        (composer.consume(typographyKey) as Typography).bodyLarge, 0L, T.d_2.I0(13), null, null,
                        0L, 0, 0, 0L, null, null, 16777213
                    )
                    // A shared label instance replaces mode 0's three keyed decoration lambdas,
                    // and the shape argument is passed as null.
                    val fieldLabel = PassengerSingletons.fieldLabel
                    val textColor = palette.textColor
                    val fieldColor = palette.fieldColor
                    val highlightColor = palette.highlightColor
                    W.h3_2.b(
                        value, onValueChange, fieldModifier, false, false, fieldStyle, null, fieldLabel, null, null, null,
                        null, null, false, null, null, null, true, 0, 0, null, null,
                        FieldDefaults.colors(
                            textColor, textColor, 0L, fieldColor, fieldColor, 0L, 0L, 0L, highlightColor, highlightColor,
                            0L, 0L, 0L, 0L, composer, 2147477452
                        ),
                        composer, 12583344, 12582912, 0, 4063064
                    )

                    // listPadding comes from a_2.b with 12f, where mode 0 uses a_2.d with 20f.
                    val listPadding = androidx.compose.foundation.layout.a_2.b(0.0f, 12f, 1)
                    // The list content is rebuilt only when one of its inputs changed
                    composer.startReplaceGroup(1150853420)
                    // As in mode 0, every check runs on each pass in this fixed order. A changed
                    // selectedCode alone is enough to rebuild the content.
                    val countriesChanged = composer.changedInstance(countries)
                    val selectChanged = countriesChanged or composer.changed(onCountrySelected)
                    val localeChanged = selectChanged or composer.changedInstance(locale) or composer.changed(palette)
                    val contentChanged = localeChanged or composer.changed(selectedCode)
                    var listContent = composer.rememberedValue()
                    if (contentChanged || listContent === empty) {
                        // Variant 1 distinguishes this layout's list content from mode 0's.
                        listContent = CountryListContent(countries, onCountrySelected, locale, palette, selectedCode, 1)
                        composer.updateRememberedValue(listContent)
                    }
                    val content = listContent as Function1<*, *>
                    composer.endReplaceGroup()
                    LazyLists.column(null, null, listPadding, false, null, null, null, false, null, content, composer, 384, 507)
                    // Closes the outer column; both branches return Unit.
                    composer.endNode()
                }
                return Unit
            }
        }
    }
}
