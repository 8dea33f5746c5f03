/*
 * Composes one of two complaint-screen layouts from a single class whose fields change meaning by
 * mode. The public constructor taking PaddingValues sets mode 1, the one taking a SimpleDateFormat
 * sets mode 0, and invoke casts the shared fields back to the types that constructor stored. In
 * mode 0, valueState holds the typed query, and a remembered SearchClickHandler receives the
 * captured states. In mode 1, valueState holds the selected Ride, progressState the submitting
 * flag, dateState an error message and extraState a dialog flag, and a remembered
 * SubmitComplaintAction receives them. Callbacks are kept in composer slots and rebuilt only when
 * a value they capture reports a change.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.passenger.ui2

import E.L0_2
import app.data.Repository
import app.passenger.profile.ButtonVariant
import app.passenger.profile.CardVariant
import app.passenger.profile.TextContent
import app.ride.ComplaintRepository
import app.components.AppComponents
import ui.ComposeHelpers
import com.seltetix.core.models.Ride
import com.toptaxi.passenger.R
import java.text.SimpleDateFormat
import kotlin.Function0
import kotlin.Function1
import kotlin.Function2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.PaddingValues
import kotlinx.coroutines.CoroutineScope
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ReportProblem
import androidx.compose.runtime.snapshots.SnapshotStateList

// Mode 0 draws a row with a text field and a search button, mode 1 draws the complaint form.
class ComplaintFormContent private constructor(
    private val mode: Int,
    private val formatOrArrangement: Any?,
    private val valueState: MutableState<Any?>,
    private val title: String,
    private val message: String,
    private val reference: CoroutineScope,
    private val category: String,
    private val selection: Any?,
    private val submitting: String,
    private val flag: MutableState<Any?>,
    private val isLoading: MutableState<Any?>,
    private val sourceData: Any?,
    private val detailState: MutableState<Any?>,
    private val progressState: MutableState<Any?>,
    private val dateState: Any?,
    private val extraState: Any?
) : Function2<Any?, Any?, Any?> {

    /**
     * Builds the form variant. padding fills the shared slot later read as PaddingValues, the
     * ComplaintRepository is stored as selection and items as sourceData. dateState and extraState
     * are read back as the error text and the dialog flag, so they must hold a String? and a
     * Boolean.
     */
    constructor(
        padding: PaddingValues,
        valueState: MutableState<Any?>,
        title: String,
        message: String,
        reference: CoroutineScope,
        category: String,
        repository: ComplaintRepository,
        submitting: String,
        flag: MutableState<Any?>,
        isLoading: MutableState<Any?>,
        items: List<*>,
        detailState: MutableState<Any?>,
        progressState: MutableState<Any?>,
        dateState: MutableState<Any?>,
        extraState: MutableState<Any?>
    ) : this(
        1, padding, valueState, title, message, reference, category, repository, submitting, flag, isLoading,
        items, detailState, progressState, dateState, extraState
    )

    /**
     * Builds the search-row variant (mode 0); the date format takes the shared slot, the query
     * string takes sourceData, and both states must be SnapshotStateList<Any?> for the click handler casts.
     */
    constructor(
        reference: CoroutineScope,
        valueState: MutableState<Any?>,
        flag: MutableState<Any?>,
        isLoading: MutableState<Any?>,
        detailState: MutableState<Any?>,
        progressState: MutableState<Any?>,
        repository: Repository,
        title: String,
        message: String,
        category: String,
        submitting: String,
        query: String,
        format: SimpleDateFormat,
        dateState: SnapshotStateList<Any?>,
        extraState: SnapshotStateList<Any?>
    ) : this(
        0, format, valueState, title, message, reference, category, repository, submitting, flag, isLoading,
        query, detailState, progressState, dateState, extraState
    )

    /**
     * Both branches expect a Composer and a Number of change bits, and both return Unit.
     * Composer.Empty is read once so that every remembered-value check can compare against it by
     * identity.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val empty = Composer.Empty
        val modifier = Modifier
        when (mode) {
            0 -> {
                val composer = composer as Composer
                // Skips only when the low two change bits equal 2 and the composer allows
                // skipping. A changed value of 2 gives 2 and can skip; 0 or 3 fails the test and
                // the row is composed again.
                if (((changed as Number).toInt() and 0x3) == 0x2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val rowModifier = androidx.compose.foundation.layout.a_2.n(
                        androidx.compose.foundation.layout.c_2.d(modifier, 1.0f), 16f, 10f
                    )
                    val alignment = Alignment.CenterVertically
                    val measurePolicy = ComposeHelpers.rowMeasurePolicy(8f, alignment, composer, 54)
                    val compositeKey = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = m0.a_2.d(composer, rowModifier)
                    val constructor = L0.k.b
                    // The node is created on first composition (composer.inserting) and reused afterwards;
                    // the measure policy, locals and modifier are then written into it in this
                    // order.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    a0.b_2.r(composer, measurePolicy, L0.k.f)
                    a0.b_2.r(composer, localMap, L0.k.e)
                    val setCompositeKey = L0.k.g
                    // The compound key is passed to r2.u_2.p only on insertion or when the
                    // remembered value differs from it, so unchanged recompositions skip that
                    // call.
                    if (composer.inserting || composer.rememberedValue() != compositeKey) {
                        r2.u_2.p(compositeKey, composer, compositeKey, setCompositeKey)
                    }
                    a0.b_2.r(composer, materialized, L0.k.d)
                    val text = valueState
                    // valueState.value must be a String and flag.value a Boolean, or the casts
                    // fail. The query counts only after trimming, so three spaces give length 0.
                    // The button is enabled only when that length is positive and flag is false:
                    // "abc" with flag false enables it, "abc" with flag true does not.
                    val length = (text.value as String).trim().toString().length
                    val enabled = length > 0 && !(flag.value as Boolean)
                    val value = text.value as String
                    if (!(1.0f > 0.0)) {
                        F.a_2.a("invalid weight; must be greater than zero")
                    }
                    val weight = 1.0f.coerceAtMost(Float.MAX_VALUE)
                    val element = L0_2.a(weight)
                    val shape = L.f_2.b(24f)
                    val colorsLocal = W.u0_2.a
                    val disabledColor = t0.s_2.c(0.4f, (composer.consume(colorsLocal) as ColorScheme).primary.value.toLong())
                    val textColor = (composer.consume(colorsLocal) as ColorScheme).outlineVariant.value.toLong()
                    val colors = W.Z2_2.d(
                        0L, 0L, 0L, t0.s_2.c(0.35f, (composer.consume(colorsLocal) as ColorScheme).surfaceVariant.value.toLong()),
                        t0.s_2.c(0.35f, (composer.consume(colorsLocal) as ColorScheme).surfaceVariant.value.toLong()), 0L, 0L, 0L, disabledColor, textColor,
                        0L, 0L, 0L, 0L, composer, 2147477455
                    )
                    composer.startReplaceGroup(1777754107)
                    // The change callback captures only the text state, so it is built once as
                    // StateSetter(14, text) and reused from the remembered slot afterwards. The
                    // replace group keyed 1777754107 keeps that slot in the same position on every
                    // composition.
                    var onValueChange = composer.rememberedValue()
                    if (onValueChange === empty) {
                        onValueChange = StateSetter(14, text)
                        composer.updateRememberedValue(onValueChange)
                    }
                    val function = onValueChange as Function1<String, Unit>
                    composer.endReplaceGroup()
                    W.h3_2.b(
                        value, function, element, false, false, null, null, SearchBarLambdas.searchPlaceholder, null,
                        null, null, null, null, false, null, null, null, true, 0, 0, null, shape, colors, composer,
                        12582960, 12582912, 0, 1965944
                    )
                    val buttonModifier = androidx.compose.foundation.layout.c_2.n(modifier, 44f)
                    val containerColor = (composer.consume(colorsLocal) as ColorScheme).primary.value.toLong()
                    val contentColor = (composer.consume(colorsLocal) as ColorScheme).onPrimary.value.toLong()
                    val unspecified = t0.s_2.g
                    val scheme = composer.consume(colorsLocal) as ColorScheme
                    // The scheme's cached default icon-button colors are built from Z.l tokens on
                    // first use and stored back on the scheme, so later compositions skip that
                    // work. The copy on the next line is given primary, onPrimary and, twice, the
                    // unspecified value from t0.s_2.g.
                    var defaultColors = scheme.defaultFilledIconButtonColorsCached
                    if (defaultColors == null) {
                        val tokens = Z.l.a
                        val defaultContainer = W.u0_2.c(scheme, tokens)
                        val defaultContent = W.u0_2.a(scheme, W.u0_2.c(scheme, tokens))
                        val disabledContainer = t0.s_2.c(0.12f, W.u0_2.c(scheme, Z.l.e))
                        val disabledContent = t0.s_2.c(0.38f, W.u0_2.c(scheme, Z.l.f))
                        defaultColors = androidx.compose.material3.IconButtonColors(t0.s_2(defaultContainer), t0.s_2(defaultContent), t0.s_2(disabledContainer), t0.s_2(disabledContent))
                        scheme.defaultFilledIconButtonColorsCached = defaultColors
                    }
                    val buttonColors = defaultColors.copy(t0.s_2(containerColor), t0.s_2(contentColor), t0.s_2(unspecified), t0.s_2(unspecified))
                    composer.startReplaceGroup(1777786905)
                    val format = formatOrArrangement as SimpleDateFormat
                    // The click handler is rebuilt when any captured input changes. format,
                    // repository and reference are compared by instance through changedInstance,
                    // and the strings by equality through changed. Otherwise the remembered
                    // SearchClickHandler is reused. The casts require formatOrArrangement to be a
                    // SimpleDateFormat, selection a Repository and sourceData a String, which the
                    // mode-0 constructor supplies. The state holders are not checked and keep the
                    // objects given at construction.
                    var invalid = composer.changedInstance(format)
                    val repository = selection as Repository
                    invalid = invalid or composer.changedInstance(repository)
                    invalid = invalid or composer.changed(title)
                    invalid = invalid or composer.changed(message)
                    invalid = invalid or composer.changed(category)
                    invalid = invalid or composer.changed(submitting)
                    val query = sourceData as String
                    invalid = invalid or composer.changed(query)
                    invalid = invalid or composer.changedInstance(reference)
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick === empty) {
                        onClick = SearchClickHandler(
                            reference, text, flag, isLoading, detailState, progressState, repository, title, message,
                            category, submitting, query, format, dateState as SnapshotStateList<Any?>, extraState as SnapshotStateList<Any?>
                        )
                        composer.updateRememberedValue(onClick)
                    }
                    val function1 = onClick as Function0<Unit>
                    composer.endReplaceGroup()
                    W.u3.f(
                        function1, buttonModifier, enabled, null, buttonColors, null,
                        SearchBarLambdas.searchButtonContent, composer, 1572912, 40
                    )
                    // Closes the row node. The input and the button composed above are its
                    // children, in that order.
                    composer.endNode()
                }
                return Unit
            }
            else -> {
                val composer = composer as Composer
                if (((changed as Number).toInt() and 0x3) == 0x2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val columnModifier = androidx.compose.foundation.layout.a_2.m(
                        androidx.compose.foundation.layout.a_2.l(
                            androidx.compose.foundation.layout.c_2.c, formatOrArrangement as PaddingValues
                        ), 16f
                    )
                    val measurePolicy = E.A_2.a(E.k(12f), Alignment.Start, composer, 6)
                    val compositeKey = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = m0.a_2.d(composer, columnModifier)
                    val constructor = L0.k.b
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    a0.b_2.r(composer, measurePolicy, L0.k.f)
                    a0.b_2.r(composer, localMap, L0.k.e)
                    val setCompositeKey = L0.k.g
                    if (composer.inserting || composer.rememberedValue() != compositeKey) {
                        r2.u_2.p(compositeKey, composer, compositeKey, setCompositeKey)
                    }
                    a0.b_2.r(composer, materialized, L0.k.d)
                    // Opens a replace group that stays open across the ride check. The no-ride
                    // branch closes it right after its card, and the ride branch closes it only
                    // after the dialog section, so every path ends with it closed.
                    composer.startReplaceGroup(-1960134805)
                    // The ReportProblem vector is passed to W.e2_2.b together with the error color
                    // of the current ColorScheme.
                    val icon = Icons.Filled.ReportProblem
                    val colorsLocal = W.u0_2.a
                    val iconTint = (composer.consume(colorsLocal) as ColorScheme).error.value.toLong()
                    W.e2_2.b(icon, null, androidx.compose.foundation.layout.c_2.n(modifier, 56f), iconTint, composer, 432, 0)
                    W.E4_2.b(
                        android.support.v4.media.session.b_2.v(R.string.complaints_make_complaint, composer), null, 0L,
                        0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        (composer.consume(W.O4_2.a) as Typography).titleMedium, composer, 0, 0, 65534
                    )
                    composer.startReplaceGroup(-1033059093)
                    val rideState = valueState
                    // When valueState holds no Ride, only the card with
                    // ComplaintLambdas.noRideContent is composed, and both open replace groups are
                    // closed at once. Any value other than a Ride or null fails the cast.
                    if ((rideState.value as Ride?) == null) {
                        AppComponents.AppCard(
                            null, CardVariant.Standard, null, null, null, null, null, ComplaintLambdas.noRideContent,
                            composer, 12582960, 125
                        )
                        composer.endReplaceGroup()
                        composer.endReplaceGroup()
                    } else {
                        // With a ride present, only the inner group is closed here. The group
                        // keyed -1960134805 stays open until the last endReplaceGroup.
                        composer.endReplaceGroup()
                        val cardVariant = CardVariant.Elevated
                        val items = sourceData as List<*>
                        // A new ComplaintFieldsContent is built on every composition from flag,
                        // isLoading, the item list and detailState. It is passed through i0.i_2.d
                        // with key 421780976 as the card content.
                        AppComponents.AppCard(
                            null, cardVariant, null, null, null, null, null,
                            i0.i_2.d(421780976, ComplaintFieldsContent(flag, isLoading, items, detailState), composer),
                            composer, 12582960, 125
                        )
                        val progress = progressState
                        val groupKey: Int
                        val labelRes: Int
                        // progressState sets three values at once. While it is true, the label
                        // comes from complaints_submitting, the button is disabled and loading is
                        // set. While it is false, the label is complaints_submit and the button is
                        // enabled. The two cases pass different group keys to the string lookup.
                        if (progress.value as Boolean) {
                            groupKey = -1032964912
                            labelRes = R.string.complaints_submitting
                        } else {
                            groupKey = -1032963252
                            labelRes = R.string.complaints_submit
                        }
                        val label = ComposeHelpers.stringResourceInGroup(composer, groupKey, labelRes, composer, false)
                        val enabled = !(progress.value as Boolean)
                        val loading = progress.value as Boolean
                        val buttonModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
                        val buttonVariant = ButtonVariant.Primary
                        composer.startReplaceGroup(-1032959167)
                        // The submit action is rebuilt when the ride state, title, message, scope,
                        // category, repository or submitting string report a change. The error and
                        // dialog states it receives come from dateState and extraState, which in
                        // this mode must be MutableState holders. selection must be a
                        // ComplaintRepository here.
                        var invalid = composer.changed(rideState)
                        invalid = invalid or composer.changed(title)
                        invalid = invalid or composer.changed(message)
                        invalid = invalid or composer.changedInstance(reference)
                        invalid = invalid or composer.changed(category)
                        val repository = selection as ComplaintRepository
                        invalid = invalid or composer.changedInstance(repository)
                        invalid = invalid or composer.changed(submitting)
                        var onSubmit = composer.rememberedValue()
                        val errorState = dateState as MutableState<Any?>
                        val dialogState = extraState as MutableState<Any?>
                        if (invalid || onSubmit === empty) {
                            onSubmit = SubmitComplaintAction(
                                title, message, reference, rideState, isLoading, errorState, detailState, progress,
                                category, repository, submitting, dialogState
                            )
                            composer.updateRememberedValue(onSubmit)
                        }
                        val function = onSubmit as Function0<Unit>
                        composer.endReplaceGroup()
                        AppComponents.AppButton(
                            label, function, buttonModifier, enabled, loading, buttonVariant, 0.0f, null, null, null,
                            null, null, null, composer, 196992, 0, 8128
                        )
                        // A non-null error text adds a card showing it through TextContent(error,
                        // 9); null adds nothing. The replace group is still started and ended in
                        // both cases, so the slots after it keep their positions.
                        val error = errorState.value as String?
                        composer.startReplaceGroup(-1032896230)
                        if (error != null) {
                            val errorVariant = CardVariant.Standard
                            val borderColor = t0.s_2.c(0.55f, (composer.consume(colorsLocal) as ColorScheme).errorContainer.value.toLong())
                            val border = t0.s_2(borderColor)
                            val background = t0.s_2.c(0.22f, (composer.consume(colorsLocal) as ColorScheme).error.value.toLong())
                            AppComponents.AppCard(
                                null, errorVariant, null, border, t0.s_2(background), null, null,
                                i0.i_2.d(1666053004, TextContent(error, 9), composer), composer, 12582960, 101
                            )
                        }
                        composer.endReplaceGroup()
                        composer.startReplaceGroup(-1032875325)
                        // While the dialog flag is true, W.u3.a is composed. It receives
                        // DismissAction(4, dialogState) as its first argument and
                        // DialogButtonContent(3, dialogState) as its second. DismissAction is
                        // remembered once with no invalidation, because it captures only the
                        // dialog state.
                        if (dialogState.value as Boolean) {
                            composer.startReplaceGroup(-1032872999)
                            var onDismiss = composer.rememberedValue()
                            if (onDismiss === empty) {
                                onDismiss = DismissAction(4, dialogState)
                                composer.updateRememberedValue(onDismiss)
                            }
                            val function1 = onDismiss as Function0<Unit>
                            composer.endReplaceGroup()
                            W.u3.a(
                                function1, i0.i_2.d(374388421, DialogButtonContent(3, dialogState), composer), null,
                                null, null, ComplaintLambdas.dialogTitle, ComplaintLambdas.dialogText, null, 0L, 0L, 0L,
                                0L, 0.0f, null, composer, 1769526, 0, 16284
                            )
                        }
                        composer.endReplaceGroup()
                        // Closes the group keyed -1960134805 for the ride-present path, matching
                        // the early close on the no-ride path.
                        composer.endReplaceGroup()
                    }
                    // Closes the column node. Every element composed since its startReusableNode,
                    // including the cards, button and dialog, is placed inside it.
                    composer.endNode()
                }
                return Unit
            }
        }
    }
}
