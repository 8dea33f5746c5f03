/*
 * Supplies the bodies of several composable content lambdas through one Function3 class, where an
 * integer variant picks the body and five untyped slots carry the values that body needs. A
 * constructor fixes the variant and the slot layout. invoke(scope, composer, changed) then casts
 * the slots back to the types that variant expects. Each body drives the Composer directly: it
 * skips itself when the changed bits and composer.skipping allow, and otherwise opens nested nodes
 * with startReusableNode and closes them with endNode in reverse order. Click handlers are cached
 * with rememberedValue and rebuilt only when their keyed inputs change.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.passenger.ui

import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.ArrowDropUp
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import E.I0_2
import E.L0_2
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ClipboardManager
import W.E4_2
import androidx.compose.material3.Typography
import W.O4_2
import androidx.compose.material3.SnackbarHostState
import W.e2_2
import W.o4_2
import androidx.compose.material3.ColorScheme
import W.u0_2
import W.u3
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.font.FontWeight
import android.content.Context
import com.seltetix.core.models.SavedLocation
import components.AccentIconContent
import app.passenger.ui2.ClickActions
import components.InviteButtonContents
import components.KeyClickAction
import components.KeypadDefaults
import components.SavedLocationItems
import components.ScreenBody
import components.SheetColors
import components.SheetTextSizes
import components.StateActions
import java.text.SimpleDateFormat
import java.util.Date
import menus.MenuItemText
import palette.FieldColors
import palette.ListColors
import places.SavedPlacesContents
import places.SheetActions
import state.PageController
import state.PageModel
import state.PageSettings
import androidx.compose.ui.graphics.Brush

/**
 * Composable content lambdas for several passenger screens. [variant] selects which body runs;
 * the meaning of the captured values depends on it.
 */
class PassengerScreenLambda6 : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Set once by a constructor and never changed. invoke dispatches on it: 0 through 8 each have
     * their own case, and any other value, such as the 9 set by the saved-places constructor,
     * falls into the else branch.
     */
    @JvmField
    val variant: Int

    /**
     * The five slots are typed Any?, and each body casts them when invoke runs. A slot holding the
     * wrong type for its variant is therefore only caught then, as a ClassCastException, not when
     * the object is constructed.
     */
    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    @JvmField
    val third: Any?

    @JvmField
    val fourth: Any?

    @JvmField
    val fifth: Any?

    constructor(variant: Int, second: MutableState<Any?>, first: Any?, third: Any?, fourth: Any?, fifth: Any?) {
        // Stores the arguments as given and takes the variant from the caller, so the caller must
        // match the slot types to what that variant's branch casts. The typed constructors below
        // fix both the variant and the slot order.
        this.variant = variant
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
    }

    /**
     * Variant 6: paddedSurfaceContent reads first as PagerState, second and third as MutableState<Any?>, fourth as CoroutineScope
     * and fifth as PageSettings.
     */
    constructor(first: PagerState, second: MutableState<Any?>, scope: CoroutineScope, settings: PageSettings, third: MutableState<Any?>) {
        this.variant = 6
        this.first = first
        this.second = second
        this.fourth = scope
        this.fifth = settings
        this.third = third
    }

    /**
     * Variant 5: the callback goes into first, the scope into second, the model into third, the
     * controller into fourth and the context into fifth. The variant 5 branch reads them in
     * exactly this layout before building ScreenBody.
     */
    constructor(scope: CoroutineScope, model: PageModel, controller: PageController, context: Context, onAction: Function0<*>) {
        this.variant = 5
        this.second = scope
        this.third = model
        this.fourth = controller
        this.fifth = context
        this.first = onAction
    }

    /**
     * Variant 1: all five slots are MutableState<Any?>. The saved-locations branch reads second as the list
     * state and passes the other four to SavedLocationItems.
     */
    constructor(second: MutableState<Any?>, third: MutableState<Any?>, fourth: MutableState<Any?>, first: MutableState<Any?>, fifth: MutableState<Any?>) {
        this.variant = 1
        this.second = second
        this.third = third
        this.fourth = fourth
        this.first = first
        this.fifth = fifth
    }

    /**
     * Variant 4, read by dateOfBirthButtonContent: first holds the field colors, second the focus
     * state, third the date state, fourth the color scheme and fifth the formatter that turns the
     * date into text.
     */
    constructor(colors: FieldColors, colorScheme: ColorScheme, dateFormat: SimpleDateFormat, focused: MutableState<Any?>, date: MutableState<Any?>) {
        this.variant = 4
        this.first = colors
        this.fourth = colorScheme
        this.fifth = dateFormat
        this.second = focused
        this.third = date
    }

    /**
     * Variant 7: second holds the address text. pickupCardContent checks it with isBlank to choose
     * between the "no location" link and the address box.
     */
    constructor(address: String, onPickOnMap: Function0<*>, brush: Brush, title: String, subtitle: String) {
        this.variant = 7
        this.second = address
        this.first = onPickOnMap
        this.third = brush
        this.fourth = title
        this.fifth = subtitle
    }

    /**
     * Variant 9 has no case of its own in invoke, so the else branch handles it. That branch reads
     * first as the list of SavedLocation, second as the sheet state, third as another
     * MutableState, fourth as ListColors and fifth as the selection callback.
     */
    constructor(savedLocations: List<*>, colors: ListColors, sheetState: MutableState<Any?>, onSelected: Function1<*, *>, third: MutableState<Any?>) {
        this.variant = 9
        this.first = savedLocations
        this.fourth = colors
        this.second = sheetState
        this.fifth = onSelected
        this.third = third
    }

    /**
     * Generic form for variants whose first slot is a list: variant 3 reads it as List<String> of
     * options, variant 8 as rows of keys, and the else branch as saved locations. The other four
     * slots stay untyped until invoke casts them.
     */
    constructor(list: List<*>, fifth: Any?, second: Any?, third: Any?, fourth: Any?, variant: Int) {
        this.variant = variant
        this.first = list
        this.fifth = fifth
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * Builds a full-width row with two children: a column of label and formatted date, then a
     * drop-down arrow. The focus state in second picks both the label color and which arrow is
     * shown.
     */
    private fun dateOfBirthButtonContent(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        // Skips the whole body only when bits 0x11 of changed equal 16 and the composer reports
        // skipping. For example, changed = 16 gives 16 and may skip, while changed = 17 gives 17
        // and always composes.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val base = Modifier
            val rowModifier = androidx.compose.foundation.layout.c_2.d(base, 1.0f)
            val rowPolicy = I0_2.a(Arrangement.SpaceBetween, Alignment.CenterVertically, composer, 54)
            val rowHash = composer.compoundKeyHash
            val rowLocals = composer.currentCompositionLocalMap
            val rowMaterialized = m0.a_2.d(composer, rowModifier)
            val factory = L0.k.b
            // When the composer is inserting, meaning this position is composed for the first
            // time, a new node is made from factory; otherwise the existing node is reused. The
            // endNode at the bottom of this method closes this row, so the starts and ends must
            // stay paired.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            val setPolicy = L0.k.f
            a0.b_2.r(composer, rowPolicy, setPolicy)
            val setLocals = L0.k.e
            a0.b_2.r(composer, rowLocals, setLocals)
            val setHash = L0.k.g
            // The call with setHash runs only on insertion or when the remembered value differs
            // from the current compoundKeyHash. On an unchanged recomposition, the stored hash is
            // therefore left alone.
            if (composer.inserting || composer.rememberedValue() != rowHash) {
                r2.u_2.p(rowHash, composer, rowHash, setHash)
            }
            val setModifier = L0.k.d
            a0.b_2.r(composer, rowMaterialized, setModifier)
            if (!(1.0f > 0.0)) {
                F.a_2.a("invalid weight; must be greater than zero")
            }
            val weight = L0_2.a(1.0f.coerceAtMost(Float.MAX_VALUE))
            val columnPolicy = E.A_2.a(Arrangement.Top, Alignment.Start, composer, 0)
            val columnHash = composer.compoundKeyHash
            val columnLocals = composer.currentCompositionLocalMap
            val columnMaterialized = m0.a_2.d(composer, weight)
            // Opens a second node nested inside the row for the label and date column. Its
            // modifier comes from the value built just above. The endNode after the date text
            // closes this column before the arrow is added to the row.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            a0.b_2.r(composer, columnPolicy, setPolicy)
            a0.b_2.r(composer, columnLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != columnHash) {
                r2.u_2.p(columnHash, composer, columnHash, setHash)
            }
            a0.b_2.r(composer, columnMaterialized, setModifier)
            val label = android.support.v4.media.session.b_2.v(com.toptaxi.passenger.R.string.passenger_onboarding_dob,
                    composer)
            val typographyLocal = O4_2.a
            // Reads the current value of composition local O4_2.a and casts it to Typography to
            // take its labelMedium style. The date text below reads the same local again for
            // bodyLarge.
            val labelStyle = (composer.consume(typographyLocal) as Typography).labelMedium
            val focused = second as MutableState<Any?>
            // focused.value must be a non-null Boolean, or the cast throws. It is read again for
            // the arrow icon, so both reads in one composition see the same value.
            val isFocused = focused.value as Boolean
            val colors = first as FieldColors
            // The label color is the scheme's primary color while focused and colors.secondary
            // otherwise. The date text below always uses colors.primary, and the arrow always uses
            // colors.secondary.
            E4_2.b(label, null, if (isFocused) (fourth as ColorScheme).primary else colors.secondary, 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, labelStyle, composer, 0, 0, 65530)
            E.f_2.b(composer, androidx.compose.foundation.layout.c_2.f(base, 4f))
            // The date is read from the state in third as a nullable Date. It is formatted with
            // the SimpleDateFormat held in fifth, so the displayed text follows that formatter's
            // pattern and locale.
            val date = (third as MutableState<Any?>).value as Date?
            val formatted: String = (fifth as SimpleDateFormat).format(date)
            val valueStyle = (composer.consume(typographyLocal) as Typography).bodyLarge
            E4_2.b(formatted, null, colors.primary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    valueStyle, composer, 0, 0, 65530)
            composer.endNode()
            // Emitted after the column's endNode, so the icon sits in the outer row to the right
            // of the text. It shows ArrowDropUp while focused and ArrowDropDown otherwise.
            e2_2.b(if (focused.value as Boolean) androidx.compose.material.icons.Icons.Filled.ArrowDropUp else androidx.compose.material.icons.Icons.Filled.ArrowDropDown, null, null, colors.secondary, composer,
                    48, 4)
            composer.endNode()
        }
        return Unit
    }

    /**
     * Fills the available size with a background from the color scheme and hands the inner content
     * to ScreenBody. ScreenBody receives the PaddingValues given as scope, together with the pager
     * state, the two MutableState slots, the coroutine scope and the page settings.
     */
    private fun paddedSurfaceContent(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val padding = scope as PaddingValues
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        // Adds bit 4 or bit 2 to changed, depending on composer.changed(padding), but only when the low
        // bits (mask 6) of changed are still zero. If either of those bits is already set, changed
        // is used as it is.
        val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(padding)) 4 else 2) else changed
        // Worked case: with changed = 16 and padding unchanged, dirty becomes 18, and 18 and 0x13
        // gives 18, so the body may skip. If padding changed, dirty is 20, and 20 and 0x13 gives
        // 16, so the body composes again.
        if ((dirty and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val fillMaxSize = androidx.compose.foundation.layout.c_2.c
            val background = (composer.consume(u0_2.a) as ColorScheme).background
            val state = second as MutableState<Any?>
            val settings = fifth as PageSettings
            val otherState = third as MutableState<Any?>
            val source = first as PagerState
            val coroutineScope = fourth as CoroutineScope
            // Passes fillMaxSize, the background color and the ScreenBody instance wrapped by
            // i0.i_2.d under a fixed key. The argument order of ScreenBody here differs from the
            // one used by variant 5.
            o4_2.a(fillMaxSize, null, background, 0L, 0.0f, 0.0f, null,
                    i0.i_2.d(-432678409, ScreenBody(padding, source, state, coroutineScope, settings, otherState),
                            composer), composer, 12582918, 122)
        }
        return Unit
    }

    /**
     * Builds a padded column with two parts: a header row holding a round brush-filled pin badge
     * with a title and subtitle, then either a "no location" prompt or the address box. The choice
     * depends on whether the address text in second is blank.
     */
    private fun pickupCardContent(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val base = Modifier
            val iconSize = 20f
            val padded = androidx.compose.foundation.layout.a_2.m(base, iconSize)
            val small = 10f
            val spacing = E.k(small)
            val start = Alignment.Start
            // The column spaces its children by the 10f value passed through E.k. The padding
            // value of 20f is reused further down as the size of the location icons.
            val columnPolicy = E.A_2.a(spacing, start, composer, 6)
            val columnHash = composer.compoundKeyHash
            val columnLocals = composer.currentCompositionLocalMap
            val columnMaterialized = m0.a_2.d(composer, padded)
            val factory = L0.k.b
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            val setPolicy = L0.k.f
            a0.b_2.r(composer, columnPolicy, setPolicy)
            val setLocals = L0.k.e
            a0.b_2.r(composer, columnLocals, setLocals)
            val setHash = L0.k.g
            if (composer.inserting || composer.rememberedValue() != columnHash) {
                r2.u_2.p(columnHash, composer, columnHash, setHash)
            }
            val setModifier = L0.k.d
            a0.b_2.r(composer, columnMaterialized, setModifier)
            val centerVertically = Alignment.CenterVertically
            val rowGap = 12f
            // The header row uses a 12f gap with vertical centering. The same rowGap value later
            // serves as both the corner value and the padding of the address box.
            val headerPolicy = A4.m_2.c(rowGap, centerVertically, composer, 54)
            val headerHash = composer.compoundKeyHash
            val headerLocals = composer.currentCompositionLocalMap
            val headerMaterialized = m0.a_2.d(composer, base)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            a0.b_2.r(composer, headerPolicy, setPolicy)
            a0.b_2.r(composer, headerLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != headerHash) {
                r2.u_2.p(headerHash, composer, headerHash, setHash)
            }
            a0.b_2.r(composer, headerMaterialized, setModifier)
            // The badge modifier is 40f in size, clipped with CircleShape and given the Brush held
            // in third. A centered box node is then opened on it, and the pin icon is placed
            // inside.
            val circle = androidx.compose.foundation.a_2.a(q0.e_2.e(androidx.compose.foundation.layout.c_2.n(base, 40f),
                    androidx.compose.foundation.shape.CircleShape), third as Brush, null, 6)
            val boxPolicy = E.t_2.d(Alignment.Center, false)
            val boxHash = composer.compoundKeyHash
            val boxLocals = composer.currentCompositionLocalMap
            val boxMaterialized = m0.a_2.d(composer, circle)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            a0.b_2.r(composer, boxPolicy, setPolicy)
            a0.b_2.r(composer, boxLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != boxHash) {
                r2.u_2.p(boxHash, composer, boxHash, setHash)
            }
            a0.b_2.r(composer, boxMaterialized, setModifier)
            val pinIcon = androidx.compose.material.icons.Icons.Filled.LocationOn
            // The color choice is wrapped in its own replace group so the theme lookup is tracked
            // as a separate group. In dark mode t0.s_2.c is used, otherwise the scheme's
            // onSurface; the title and address colors below repeat this choice under their own
            // group keys.
            composer.startReplaceGroup(-1029997304)
            val pinColor = if (T0.m_2.G0(composer).isDark) t0.s_2.c else (composer.consume(u0_2.a) as ColorScheme).onSurface
            composer.endReplaceGroup()
            e2_2.b(pinIcon, null, androidx.compose.foundation.layout.c_2.n(base, iconSize), pinColor, composer, 432, 0)
            composer.endNode()
            val textWeight = L0_2.a(1.0f)
            val textPolicy = E.A_2.a(Arrangement.Top, start, composer, 0)
            val textHash = composer.compoundKeyHash
            val textLocals = composer.currentCompositionLocalMap
            val textMaterialized = m0.a_2.d(composer, textWeight)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            a0.b_2.r(composer, textPolicy, setPolicy)
            a0.b_2.r(composer, textLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != textHash) {
                r2.u_2.p(textHash, composer, textHash, setHash)
            }
            a0.b_2.r(composer, textMaterialized, setModifier)
            composer.startReplaceGroup(-1029989752)
            val titleColor = if (T0.m_2.G0(composer).isDark) t0.s_2.c else (composer.consume(u0_2.a) as ColorScheme).onSurface
            composer.endReplaceGroup()
            val titleSize = T.d_2.I0(16)
            val bold = FontWeight.Bold
            // The title comes from fourth and is set bold at size 16. The subtitle below comes
            // from fifth at size 13 with the theme's textSecondary color. Both slots must hold
            // String values or the casts throw.
            E4_2.b(fourth as String, null, titleColor, titleSize, null, bold, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 199680, 0, 131026)
            val subtitleColor = T0.m_2.G0(composer).textSecondary
            val subtitleSize = T.d_2.I0(13)
            E4_2.b(fifth as String, null, subtitleColor, subtitleSize, null, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, null, composer, 3072, 0, 131058)
            composer.endNode()
            // The two endNode calls close the text column and then the header row, returning to
            // the outer column for the address section.
            composer.endNode()
            val address = second as String
            // isBlank treats empty or whitespace-only text as no address. For example, "  " shows
            // the prompt and link, while "5 Main St" shows the address box.
            val noAddress = address.isBlank()
            val onPickOnMap = first as () -> Unit
            if (noAddress) {
                // Each branch opens a replace group with a different key. When the address turns
                // blank or non-blank, the composer replaces the old branch's content instead of
                // trying to reuse it.
                composer.startReplaceGroup(-1819634490)
                E4_2.b(android.support.v4.media.session.b_2.v(com.toptaxi.passenger.R.string.passenger_tuktuk_no_location,
                        composer), null, T0.m_2.G0(composer).textTertiary, T.d_2.I0(14), null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 3072, 0, 131058)
                // The link row is made clickable with onPickOnMap and then padded with 4f and 10f.
                // Tapping anywhere in the icon-and-text row calls the same callback as the edit
                // icon in the other branch.
                val linkModifier = androidx.compose.foundation.layout.a_2.n(androidx.compose.foundation.c_2.c(null,
                        q0.e_2.e(base, L.f_2.b(small)), false, onPickOnMap, 7), 4f, small)
                val linkPolicy = A4.m_2.c(6f, centerVertically, composer, 54)
                val linkHash = composer.compoundKeyHash
                val linkLocals = composer.currentCompositionLocalMap
                val linkMaterialized = m0.a_2.d(composer, linkModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                a0.b_2.r(composer, linkPolicy, setPolicy)
                a0.b_2.r(composer, linkLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != linkHash) {
                    r2.u_2.p(linkHash, composer, linkHash, setHash)
                }
                a0.b_2.r(composer, linkMaterialized, setModifier)
                val linkIcon = androidx.compose.material.icons.Icons.Filled.LocationOn
                val linkIconColor = T0.m_2.G0(composer).primary
                e2_2.b(linkIcon, null, androidx.compose.foundation.layout.c_2.n(base, iconSize), linkIconColor, composer,
                        432, 0)
                val linkText = android.support.v4.media.session.b_2.v(com.toptaxi.passenger.R.string.passenger_tuktuk_pick_on_map,
                        composer)
                val linkTextColor = T0.m_2.G0(composer).primary
                val linkTextSize = T.d_2.I0(14)
                val semiBold = FontWeight.SemiBold
                E4_2.b(linkText, null, linkTextColor, linkTextSize, null, semiBold, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, composer, 199680, 0, 131026)
                composer.endNode()
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-1818542484)
                // The address box fills the width, sits on the theme's surfaceOverlay with the 12f
                // shape value, and is padded by 12f. Its row holds the address text and the edit
                // icon.
                val addressBox = androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.c_2.d(base, 1.0f), T0.m_2.G0(composer).surfaceOverlay, L.f_2.b(rowGap)),
                        rowGap)
                val topAligned = Alignment.Top
                val addressPolicy = I0_2.a(Arrangement.Start, topAligned, composer, 48)
                val addressHash = composer.compoundKeyHash
                val addressLocals = composer.currentCompositionLocalMap
                val addressMaterialized = m0.a_2.d(composer, addressBox)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                a0.b_2.r(composer, addressPolicy, setPolicy)
                a0.b_2.r(composer, addressLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != addressHash) {
                    r2.u_2.p(addressHash, composer, addressHash, setHash)
                }
                a0.b_2.r(composer, addressMaterialized, setModifier)
                val addressWeight = L0_2.a(1.0f)
                composer.startReplaceGroup(-969275479)
                val addressColor = if (T0.m_2.G0(composer).isDark) t0.s_2.c else (composer.consume(u0_2.a) as ColorScheme).onSurface
                composer.endReplaceGroup()
                // The address text takes the row weight so that the trailing 24f icon keeps its
                // space. It uses size 15 and a medium weight.
                E4_2.b(address, addressWeight, addressColor, T.d_2.I0(15), null, FontWeight.Medium, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 199680, 0, 131024)
                val editIcon = androidx.compose.material.icons.Icons.Filled.LocationOn
                val editColor = T0.m_2.G0(composer).primary
                // The edit icon is made clickable with onPickOnMap, so both branches reach the
                // same map-picking callback.
                e2_2.b(editIcon, null,
                        androidx.compose.foundation.c_2.c(null, androidx.compose.foundation.layout.c_2.n(base, 24f), false,
                                onPickOnMap, 7), editColor, composer, 48, 0)
                composer.endNode()
                composer.endReplaceGroup()
            }
            composer.endNode()
        }
        return Unit
    }

    /**
     * Lays out a grid of keys as a column of rows. Each entry in a row is converted to an Int key
     * and given a remembered click action. That action combines the key with the coroutine scope,
     * snackbar host, current input text and key callback.
     */
    private fun keypadContent(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val spacing = KeypadDefaults.spacing
            val columnArrangement = E.k(spacing)
            val base = Modifier
            val columnPolicy = E.A_2.a(columnArrangement, Alignment.Start, composer, 6)
            val columnHash = composer.compoundKeyHash
            val columnLocals = composer.currentCompositionLocalMap
            val columnMaterialized = m0.a_2.d(composer, base)
            val factory = L0.k.b
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            a0.b_2.r(composer, columnPolicy, L0.k.f)
            a0.b_2.r(composer, columnLocals, L0.k.e)
            val setHash = L0.k.g
            if (composer.inserting || composer.rememberedValue() != columnHash) {
                r2.u_2.p(columnHash, composer, columnHash, setHash)
            }
            a0.b_2.r(composer, columnMaterialized, L0.k.d)
            composer.startReplaceGroup(-56149204)
            // first must be a list of rows, and each row is a list of numbers. An empty outer list
            // leaves an empty column, and an empty row emits a row node with no keys.
            for (row in first as List<List<*>>) {
                val rowModifier = androidx.compose.foundation.layout.c_2.d(base, 1.0f)
                val rowSpacing = KeypadDefaults.spacing
                val rowPolicy = I0_2.a(E.k(rowSpacing), Alignment.Top, composer, 6)
                val rowHash = composer.compoundKeyHash
                val rowLocals = composer.currentCompositionLocalMap
                val rowMaterialized = m0.a_2.d(composer, rowModifier)
                val rowFactory = L0.k.b
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(rowFactory)
                } else {
                    composer.useNode()
                }
                a0.b_2.r(composer, rowPolicy, L0.k.f)
                a0.b_2.r(composer, rowLocals, L0.k.e)
                val rowSetHash = L0.k.g
                if (composer.inserting || composer.rememberedValue() != rowHash) {
                    r2.u_2.p(rowHash, composer, rowHash, rowSetHash)
                }
                a0.b_2.r(composer, rowMaterialized, L0.k.d)
                composer.startReplaceGroup(-1688466448)
                for (entry in row) {
                    val key = (entry as Number).toInt()
                    val keyModifier = L0_2.a(1.0f)
                    composer.startReplaceGroup(1224029816)
                    val onKey = fifth as Function2<*, *, *>
                    // The action is keyed on the callback, the key value, the coroutine scope
                    // instance and the input text. Any change among them sets anyChanged and makes
                    // a new KeyClickAction. For example, typing a digit changes input, so every
                    // key rebuilds its action with the new text on the next pass.
                    val keyChanged = composer.changed(onKey) or composer.changed(key)
                    val coroutineScope = second as CoroutineScope
                    val scopeChanged = keyChanged or composer.changedInstance(coroutineScope)
                    val input = third as String
                    val anyChanged = scopeChanged or composer.changed(input)
                    var click = composer.rememberedValue()
                    // Composer.Empty in the slot means nothing is stored yet, as on first
                    // composition. In that case the action is built even if nothing is reported as
                    // changed.
                    if (anyChanged || click === Composer.Empty) {
                        click = KeyClickAction(key, coroutineScope, fourth as SnackbarHostState, input, onKey)
                        composer.updateRememberedValue(click)
                    }
                    val onClick = click as () -> Unit
                    composer.endReplaceGroup()
                    // Passes the Int key, the per-key modifier and the remembered onClick to
                    // T.a_2.D. When the inputs are unchanged, the same action instance is passed
                    // again.
                    T.a_2.D(key, keyModifier, onClick, composer, 0)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(-1688438489)
                // A row with a single key gets a spacer so the key keeps its width.
                if (row.size == 1) {
                    E.f_2.b(composer, L0_2.a(1.0f))
                }
                composer.endReplaceGroup()
                // Closes the row node opened for this row before the loop moves on. The outer
                // endNode after the loop closes the column.
                composer.endNode()
            }
            composer.endReplaceGroup()
            composer.endNode()
        }
        return Unit
    }

    /**
     * scope is read only by variants 5 and 6, as PaddingValues; the others ignore it or pass it
     * along unread. Every branch returns Unit except variant 0, which returns whatever
     * externalLocationSheetContent returns.
     */
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val start = Alignment.Start
        val base = Modifier
        val empty = Composer.Empty
        return when (variant) {
            0 -> {
                // Passes all five slots with the composer and changed arguments, but not scope.
                // The skip check and any casting happen inside that function.
                externalLocationSheetContent(first, second, third, fourth, fifth, composerArg, changedArg)
            }
            1 -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Variant 1: a full-width column padded with 16f and 8f. It holds a bold
                    // title, then either an empty-state message or a lazy list capped at 360f in
                    // height, and ends with an 8f spacer.
                    val fillWidth = androidx.compose.foundation.layout.c_2.d(base, 1.0f)
                    val gap = 8f
                    val padded = androidx.compose.foundation.layout.a_2.n(fillWidth, 16f, gap)
                    val columnPolicy = E.A_2.a(Arrangement.Top, start, composer, 0)
                    val columnHash = composer.compoundKeyHash
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnMaterialized = m0.a_2.d(composer, padded)
                    val factory = L0.k.b
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    a0.b_2.r(composer, columnPolicy, L0.k.f)
                    a0.b_2.r(composer, columnLocals, L0.k.e)
                    val setHash = L0.k.g
                    if (composer.inserting || composer.rememberedValue() != columnHash) {
                        r2.u_2.p(columnHash, composer, columnHash, setHash)
                    }
                    a0.b_2.r(composer, columnMaterialized, L0.k.d)
                    val title = android.support.v4.media.session.b_2.v(com.toptaxi.passenger.R.string.passenger_saved_locations_title,
                            composer)
                    val titleColor = SheetColors.titleColor(composer)
                    val bold = FontWeight.Bold
                    E4_2.b(title, null, titleColor, SheetTextSizes.titleSize, null, bold, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, null, composer, 199680, 0, 131026)
                    E.f_2.b(composer, androidx.compose.foundation.layout.c_2.f(base, 10f))
                    val savedState = second as MutableState<Any?>
                    // The state in second must hold a List. An empty list shows the empty-title
                    // text followed by a 14f spacer, and any other list shows the saved-location
                    // items.
                    if ((savedState.value as List<*>).isEmpty()) {
                        composer.startReplaceGroup(2075150952)
                        E4_2.b(android.support.v4.media.session.b_2.v(com.toptaxi.passenger.R.string.passenger_saved_locations_empty_title,
                                composer), null, SheetColors.bodyColor(composer), 0L, null, null, null, 0L, null, null,
                                0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066)
                        E.f_2.b(composer, androidx.compose.foundation.layout.c_2.f(base, 14f))
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(2075494277)
                        val listModifier = androidx.compose.foundation.layout.c_2.h(androidx.compose.foundation.layout.c_2.d(base,
                                1.0f), 0.0f, 360f, 1)
                        val spacing = E.k(gap)
                        composer.startReplaceGroup(898243773)
                        // The list content is stored only when the slot is Composer.Empty. Every
                        // later recomposition reuses the same SavedLocationItems, which holds the
                        // same five state objects. Changes to those states' values still reach it
                        // through the state objects themselves.
                        var content = composer.rememberedValue()
                        if (content === empty) {
                            val fifthState = fifth as MutableState<Any?>
                            val thirdState = third as MutableState<Any?>
                            val fourthState = fourth as MutableState<Any?>
                            val firstState = first as MutableState<Any?>
                            content = SavedLocationItems(savedState, thirdState, fourthState, firstState, fifthState, 0)
                            composer.updateRememberedValue(content)
                        }
                        val listContent = content as Function1<Any?, Unit>
                        composer.endReplaceGroup()
                        // Passes the height-capped modifier, 8f spacing through E.k and the
                        // remembered content to LazyLists.column. The list area therefore scrolls
                        // once its items exceed 360f.
                        lists.LazyLists.column(listModifier, null, null, false, spacing, null, null, false, null, listContent, composer,
                                805330950, 494)
                        composer.endReplaceGroup()
                    }
                    E.f_2.b(composer, androidx.compose.foundation.layout.c_2.f(base, gap))
                    composer.endNode()
                }
                Unit
            }
            2 -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Variant 2: a column padded by 16f with centered children. It shows a label,
                    // the code read from the state in second in a bold headlineMedium style, and a
                    // button whose click action copies the code.
                    val padded = androidx.compose.foundation.layout.a_2.m(base, 16f)
                    val centered = Alignment.CenterHorizontally
                    val columnPolicy = E.A_2.a(Arrangement.Top, centered, composer, 48)
                    val columnHash = composer.compoundKeyHash
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnMaterialized = m0.a_2.d(composer, padded)
                    val factory = L0.k.b
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    a0.b_2.r(composer, columnPolicy, L0.k.f)
                    a0.b_2.r(composer, columnLocals, L0.k.e)
                    val setHash = L0.k.g
                    if (composer.inserting || composer.rememberedValue() != columnHash) {
                        r2.u_2.p(columnHash, composer, columnHash, setHash)
                    }
                    a0.b_2.r(composer, columnMaterialized, L0.k.d)
                    E4_2.b(android.support.v4.media.session.b_2.v(com.toptaxi.passenger.R.string.passenger_invite_your_code,
                            composer), null, (composer.consume(u0_2.a) as ColorScheme).onSurfaceVariant, 0L, null, null, null, 0L, null, null, 0L,
                            0, false, 0, 0, null, null, composer, 0, 0, 131066)
                    val codeState = second as MutableState<Any?>
                    val code = codeState.value as String
                    val codeStyle = (composer.consume(O4_2.a) as Typography).headlineMedium
                    E4_2.b(code, null, 0L, 0L, null, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, codeStyle,
                            composer, 196608, 0, 65502)
                    composer.startReplaceGroup(1052503750)
                    val clipboard = first as ClipboardManager
                    // The copy action is rebuilt when the clipboard or coroutine scope instance
                    // changes, or when the code state or message changes. It holds the code state,
                    // clipboard, scope, snackbar host and message string.
                    val clipboardChanged = composer.changedInstance(clipboard) or composer.changed(codeState)
                    val coroutineScope = third as CoroutineScope
                    val scopeChanged = clipboardChanged or composer.changedInstance(coroutineScope)
                    val message = fourth as String
                    val anyChanged = scopeChanged or composer.changed(message)
                    var copyAction = composer.rememberedValue()
                    if (anyChanged || copyAction === empty) {
                        val snackbar = fifth as SnackbarHostState
                        copyAction = ClickActions(3, codeState, clipboard, coroutineScope, snackbar, message)
                        composer.updateRememberedValue(copyAction)
                    }
                    val onCopy = copyAction as () -> Unit
                    composer.endReplaceGroup()
                    // The button gets the remembered onCopy and uses InviteButtonContents.copyCode
                    // as its content.
                    u3.l(onCopy, null, false, null, null, null, null, null, null, InviteButtonContents.copyCode, composer,
                            805306368, 510)
                    composer.endNode()
                }
                Unit
            }
            3 -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Variant 3: for each option string in first, builds a text lambda and a
                    // select action. With no options, nothing is emitted.
                    for (option in first as List<String>) {
                        val optionText = i0.i_2.d(-787524549, MenuItemText(option, 23), composer)
                        composer.startReplaceGroup(864861305)
                        val optionChanged = composer.changed(option)
                        val selected = fifth as String
                        // The select action is keyed on the option text and on the selected value
                        // held in fifth. Changing the selection rebuilds the action for every
                        // option, and each new action captures the new selected value.
                        val anyChanged = optionChanged or composer.changed(selected)
                        var select = composer.rememberedValue()
                        if (anyChanged || select === empty) {
                            val fourthState = fourth as MutableState<Any?>
                            val secondState = second as MutableState<Any?>
                            val thirdState = third as MutableState<Any?>
                            // ClickActions receives the option, the selected value and the three
                            // MutableState slots. The state objects are captured as they are, so
                            // the action sees their values at the moment it is invoked.
                            val action = ClickActions(option, selected, secondState, thirdState, fourthState)
                            composer.updateRememberedValue(action)
                            select = action
                        }
                        val onSelect = select as () -> Unit
                        composer.endReplaceGroup()
                        W.q_2.b(optionText, onSelect, null, null, null, false, null, null, null, composer, 6)
                    }
                }
                Unit
            }
            4 -> dateOfBirthButtonContent(scope, composerArg, changedArg)
            5 -> {
                // Variant 5 has the same padding-based skip logic as paddedSurfaceContent: the
                // dirty value gains 4 or 2 depending on whether padding changed. ScreenBody is
                // then built from padding and the five slots in this variant's order.
                val padding = scope as PaddingValues
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(padding)) 4 else 2) else changed
                if ((dirty and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val fillMaxSize = androidx.compose.foundation.layout.c_2.c
                    val background = (composer.consume(u0_2.a) as ColorScheme).background
                    val context = fifth as Context
                    val onAction = first as () -> Unit
                    val coroutineScope = second as CoroutineScope
                    val model = third as PageModel
                    val controller = fourth as PageController
                    o4_2.a(fillMaxSize, null, background, 0L, 0.0f, 0.0f, null,
                            i0.i_2.d(-318702965, ScreenBody(padding, coroutineScope, model, controller, context, onAction),
                                    composer), composer, 12582918, 122)
                }
                Unit
            }
            6 -> paddedSurfaceContent(scope, composerArg, changedArg)
            7 -> pickupCardContent(scope, composerArg, changedArg)
            8 -> keypadContent(scope, composerArg, changedArg)
            else -> {
                // Any variant not matched above, including 9, builds the saved-places sheet: a
                // padded full-width column with a header and close action, the list of places or
                // an empty state, a 16f spacer and a full-width add button.
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val fillWidth = androidx.compose.foundation.layout.c_2.d(base, 1.0f)
                    val vertical = 12f
                    val padded = androidx.compose.foundation.layout.a_2.n(fillWidth, 18f, vertical)
                    val columnPolicy = E.A_2.a(Arrangement.Top, start, composer, 0)
                    val columnHash = composer.compoundKeyHash
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnMaterialized = m0.a_2.d(composer, padded)
                    val factory = L0.k.b
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    a0.b_2.r(composer, columnPolicy, L0.k.f)
                    a0.b_2.r(composer, columnLocals, L0.k.e)
                    val setHash = L0.k.g
                    if (composer.inserting || composer.rememberedValue() != columnHash) {
                        r2.u_2.p(columnHash, composer, columnHash, setHash)
                    }
                    a0.b_2.r(composer, columnMaterialized, L0.k.d)
                    val title = android.support.v4.media.session.b_2.v(com.toptaxi.passenger.R.string.passenger_saved_places,
                            composer)
                    // The close action holds only the sheet state and is stored once, when the
                    // slot is Composer.Empty. It is reused unchanged on every later recomposition.
                    composer.startReplaceGroup(-643606801)
                    var close = composer.rememberedValue()
                    val sheetState = second as MutableState<Any?>
                    if (close === empty) {
                        close = SheetActions(2, sheetState)
                        composer.updateRememberedValue(close)
                    }
                    val onClose = close as () -> Unit
                    composer.endReplaceGroup()
                    T.e_2.F(title, onClose, composer, 48)
                    val gap = 10f
                    E.f_2.b(composer, androidx.compose.foundation.layout.c_2.f(base, gap))
                    // first must be a List, with each element a SavedLocation, since the loop
                    // below casts every item. An empty list shows a semi-bold title and a subtitle
                    // in the colors taken from ListColors.
                    val saved = first as List<*>
                    val isEmpty = saved.isEmpty()
                    val colors = fourth as ListColors
                    if (isEmpty) {
                        composer.startReplaceGroup(1523229166)
                        val emptyTitle = android.support.v4.media.session.b_2.v(com.toptaxi.passenger.R.string.passenger_saved_locations_empty_title,
                                composer)
                        val emptyTitleColor = colors.title
                        val typographyLocal = O4_2.a
                        val emptyTitleStyle = (composer.consume(typographyLocal) as Typography).titleMedium
                        E4_2.b(emptyTitle, null, emptyTitleColor, 0L, null, FontWeight.SemiBold, null, 0L, null, null, 0L, 0, false, 0,
                                0, null, emptyTitleStyle, composer, 196608, 0, 65498)
                        val emptySubtitle = A4.m_2.l(base, 8f, composer,
                                com.toptaxi.passenger.R.string.passenger_saved_locations_empty_subtitle, composer)
                        val emptySubtitleStyle = (composer.consume(typographyLocal) as Typography).bodyMedium
                        E4_2.b(emptySubtitle, null, colors.subtitle, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                                0, 0, null, emptySubtitleStyle, composer, 0, 0, 65530)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(1524092268)
                        saved.forEachIndexed { index, item ->
                            val savedLocation = item as SavedLocation
                            val place = savedLocation.location
                            composer.startReplaceGroup(-643566963)
                            // Items whose location is null still open and close their replace
                            // group but draw nothing. The group count stays the same for each
                            // index, while the visible row and divider are left out.
                            if (place != null) {
                                val rowWidth = androidx.compose.foundation.layout.c_2.d(base, 1.0f)
                                composer.startReplaceGroup(-472095523)
                                val onSelected = fifth as Function1<*, *>
                                // The row's click action is keyed on the selection callback and
                                // the SavedLocation instance. A new instance in the list at this
                                // index makes a new CallbackAction, which holds the callback, that
                                // location and the sheet state.
                                val selectChanged = composer.changed(onSelected) or composer.changedInstance(savedLocation)
                                var select = composer.rememberedValue()
                                if (selectChanged || select === empty) {
                                    select = CallbackAction(onSelected, savedLocation, sheetState, 20)
                                    composer.updateRememberedValue(select)
                                }
                                val onClick = select as () -> Unit
                                composer.endReplaceGroup()
                                val rowModifier = androidx.compose.foundation.layout.a_2.o(androidx.compose.foundation.c_2.c(null,
                                        rowWidth, false, onClick, 7), 0.0f, vertical, 1)
                                val centerVertically = Alignment.CenterVertically
                                val rowPolicy = I0_2.a(Arrangement.Start, centerVertically, composer, 48)
                                val rowHash = composer.compoundKeyHash
                                val rowLocals = composer.currentCompositionLocalMap
                                val rowMaterialized = m0.a_2.d(composer, rowModifier)
                                val rowFactory = L0.k.b
                                composer.startReusableNode()
                                if (composer.inserting) {
                                    composer.createNode(rowFactory)
                                } else {
                                    composer.useNode()
                                }
                                val rowSetPolicy = L0.k.f
                                a0.b_2.r(composer, rowPolicy, rowSetPolicy)
                                val rowSetLocals = L0.k.e
                                a0.b_2.r(composer, rowLocals, rowSetLocals)
                                val rowSetHash = L0.k.g
                                if (composer.inserting || composer.rememberedValue() != rowHash) {
                                    r2.u_2.p(rowHash, composer, rowHash, rowSetHash)
                                }
                                val rowSetModifier = L0.k.d
                                a0.b_2.r(composer, rowMaterialized, rowSetModifier)
                                val badgeShape = L.f_2.b(20f)
                                val accent = colors.accent
                                // The badge color comes from t0.s_2.c with 0.22f when
                                // colors.isDark is true and 0.12f otherwise, combined with
                                // colors.accent. Dark themes therefore get a stronger tint behind
                                // the accent icon.
                                o4_2.a(null, badgeShape, t0.s_2.c(if (colors.isDark) 0.22f else 0.12f, accent), 0L, 0.0f,
                                        0.0f, null, i0.i_2.d(2025886574, AccentIconContent(colors, 4), composer), composer,
                                        12582912, 121)
                                E.f_2.b(composer, androidx.compose.foundation.layout.c_2.r(base, gap))
                                if (!(1.0f > 0.0)) {
                                    F.a_2.a("invalid weight; must be greater than zero")
                                }
                                val weightValue = 1.0f.coerceAtMost(Float.MAX_VALUE)
                                val weight = L0_2.a(weightValue)
                                val textPolicy = E.A_2.a(Arrangement.Top, start, composer, 0)
                                val textHash = composer.compoundKeyHash
                                val textLocals = composer.currentCompositionLocalMap
                                val textMaterialized = m0.a_2.d(composer, weight)
                                composer.startReusableNode()
                                if (composer.inserting) {
                                    composer.createNode(rowFactory)
                                } else {
                                    composer.useNode()
                                }
                                a0.b_2.r(composer, textPolicy, rowSetPolicy)
                                a0.b_2.r(composer, textLocals, rowSetLocals)
                                if (composer.inserting || composer.rememberedValue() != textHash) {
                                    r2.u_2.p(textHash, composer, textHash, rowSetHash)
                                }
                                a0.b_2.r(composer, textMaterialized, rowSetModifier)
                                var placeTitle = savedLocation.title
                                // A title for which isBlank holds falls back to the address. The
                                // address is then also shown on the line below, limited to 2
                                // lines.
                                if (placeTitle.isBlank()) {
                                    placeTitle = place.address
                                }
                                val typographyLocal = O4_2.a
                                val placeTitleStyle = (composer.consume(typographyLocal) as Typography).bodyMedium
                                val medium = FontWeight.Medium
                                E4_2.b(placeTitle, null, colors.title, 0L, null, medium, null, 0L, null, null, 0L, 0,
                                        false, 0, 0, null, placeTitleStyle, composer, 196608, 0, 65498)
                                val address = place.address
                                val addressStyle = (composer.consume(typographyLocal) as Typography).bodySmall
                                // The address text is passed 2 as a line count together with the
                                // bodySmall style. A long address therefore stays within the space
                                // this argument gives it instead of pushing the chevron out.
                                E4_2.b(address, null, colors.subtitle, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                                        2, 0, null, addressStyle, composer, 0, 3072, 57338)
                                composer.endNode()
                                val chevron = androidx.compose.material.icons.Icons.AutoMirrored.Filled.KeyboardArrowRight
                                val chevronSize = 16f
                                // The chevron is sized 16f by 16f in the chevron color and sits
                                // after the weighted text column. That column takes the remaining
                                // width, so the chevron stays at the row's end.
                                e2_2.b(chevron, null,
                                        androidx.compose.foundation.layout.c_2.f(androidx.compose.foundation.layout.c_2.r(base,
                                                chevronSize), chevronSize), colors.chevron, composer, 432, 0)
                                composer.endNode()
                                // Draws a divider after every row whose index differs from
                                // saved.lastIndex.
                                if (index != saved.lastIndex) {
                                    // Example: with three items where the last has a null
                                    // location, rows 0 and 1 are drawn and both get dividers,
                                    // since neither index equals lastIndex 2. The line below the
                                    // last visible row therefore still shows.
                                    u3.g(null, 0.0f, colors.divider, composer, 0, 3)
                                }
                            }
                            composer.endReplaceGroup()
                        }
                        composer.endReplaceGroup()
                    }
                    E.f_2.b(composer, androidx.compose.foundation.layout.c_2.f(base, 16f))
                    val buttonModifier = androidx.compose.foundation.layout.c_2.d(base, 1.0f)
                    composer.startReplaceGroup(-643454388)
                    // The add action holds the sheet state and the state in third, and it is
                    // stored only once when the slot is Composer.Empty. It is then passed with a
                    // full-width modifier and SavedPlacesContents.addButton as the button content.
                    var add = composer.rememberedValue()
                    if (add === empty) {
                        val thirdState = third as MutableState<Any?>
                        add = StateActions(sheetState, thirdState, 13)
                        composer.updateRememberedValue(add)
                    }
                    val onAdd = add as () -> Unit
                    composer.endReplaceGroup()
                    u3.b(onAdd, buttonModifier, false, null, null, null, null, null, null, SavedPlacesContents.addButton,
                            composer, 805306422, 508)
                    composer.endNode()
                }
                Unit
            }
        }
    }
}
