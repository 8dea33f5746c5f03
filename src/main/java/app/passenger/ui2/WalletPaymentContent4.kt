/*
 * Renders content that receives PaddingValues for two wallet payment screens, chosen by kind.
 * invoke gets the padding, the Composer and changed flags. Kind 0 hands everything to a
 * WalletPaymentSurfaceContent built from every field, while kind 1 lays out a QiCard checkout
 * screen itself. In kind 1, a visible non-blank checkout URL replaces the whole screen with a web
 * view. Otherwise a column shows a badge, the amount card, three info rows and a section chosen by
 * paymentStatus and isPending. Click callbacks are remembered in the Composer and rebuilt only
 * when their inputs change.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.passenger.ui2

import android.content.Context
import android.support.v4.media.session.b_2
import app.components.AppComponents
import app.payment.AppUiHelpers
import app.components.CardStyle
import app.valvovik.payment.PaymentStatus
import app.valvovik.payment.QiCardPaymentManager
import app.valvovik.payment.QiCardPaymentResponse
import app.wallet.WalletPaymentManager
import com.toptaxi.passenger.R
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.PaddingValues
import kotlinx.coroutines.CoroutineScope
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Lock

class WalletPaymentContent4 : Function3<Any?, Any?, Any?, Unit> {
    /**
     * Set to 0 by the wallet constructor and 1 by the QiCard one; invoke sends every non-zero
     * value down the QiCard path.
     */
    @JvmField
    val kind: Int
    @JvmField
    val amount: Double
    /**
     * In kind 1 it is used only by the completion callback built for the done button.
     */
    @JvmField
    val onClose: Function1<Any?, Unit>
    /**
     * In kind 1 this is read as a non-null Boolean. When true and a checkout URL exists, only the
     * web view is shown.
     */
    @JvmField
    val isVisible: MutableState<Any?>
    /**
     * Holds a WalletPaymentManager in kind 0 but the text shown for a cancelled payment in kind 1.
     * onRetry likewise holds a callback in kind 0 and the order reference string in kind 1.
     */
    @JvmField
    val payment: Any?
    @JvmField
    val onRetry: Any?
    @JvmField
    val scope: CoroutineScope
    /**
     * In kind 1 this holds a nullable QiCardPaymentResponse. Its checkoutUrl decides whether the
     * web view shows and what hasCheckout is passed to the checkout buttons.
     */
    @JvmField
    val paymentInfo: MutableState<Any?>
    /**
     * Read as a non-null PaymentStatus in kind 1, so a null value throws when the status section
     * is composed.
     */
    @JvmField
    val paymentStatus: MutableState<Any?>
    @JvmField
    val resultState: MutableState<Any?>
    /**
     * When null, failed or expired payments show the wallet_payment_failed_fallback string
     * instead.
     */
    @JvmField
    val failureMessage: MutableState<Any?>
    /**
     * In kind 1 this Boolean chooses between the continue button and the pending note.
     */
    @JvmField
    val isPending: MutableState<Any?>
    /**
     * A MutableState in kind 0 but the QiCardPaymentManager in kind 1. context is likewise a
     * MutableState in kind 0 and an Android Context in kind 1.
     */
    @JvmField
    val request: Any?
    @JvmField
    val context: Any?

    constructor(
        amount: Double,
        onClose: Function1<Any?, Unit>,
        isVisible: MutableState<Any?>,
        payment: WalletPaymentManager,
        onRetry: Function0<*>,
        scope: CoroutineScope,
        paymentInfo: MutableState<Any?>,
        paymentStatus: MutableState<Any?>,
        resultState: MutableState<Any?>,
        failureMessage: MutableState<Any?>,
        isPending: MutableState<Any?>,
        request: MutableState<Any?>,
        context: MutableState<Any?>
    ) {
        this.kind = 0
        this.amount = amount
        this.onClose = onClose
        this.isVisible = isVisible
        this.payment = payment
        this.onRetry = onRetry
        this.scope = scope
        this.paymentInfo = paymentInfo
        this.paymentStatus = paymentStatus
        this.resultState = resultState
        this.failureMessage = failureMessage
        this.isPending = isPending
        this.request = request
        this.context = context
    }

    /**
     * Stores the manager in request rather than in a field of its own. It also puts the
     * cancelled-payment text in payment and the order reference in onRetry.
     */
    constructor(
        manager: QiCardPaymentManager,
        scope: CoroutineScope,
        isVisible: MutableState<Any?>,
        paymentInfo: MutableState<Any?>,
        context: Context,
        onClose: Function1<Any?, Unit>,
        payment: String,
        amount: Double,
        onRetry: String,
        paymentStatus: MutableState<Any?>,
        resultState: MutableState<Any?>,
        failureMessage: MutableState<Any?>,
        isPending: MutableState<Any?>
    ) {
        this.kind = 1
        this.request = manager
        this.scope = scope
        this.isVisible = isVisible
        this.paymentInfo = paymentInfo
        this.context = context
        this.onClose = onClose
        this.payment = payment
        this.amount = amount
        this.onRetry = onRetry
        this.paymentStatus = paymentStatus
        this.resultState = resultState
        this.failureMessage = failureMessage
        this.isPending = isPending
    }

    /**
     * p0 must be the PaddingValues, p1 the Composer and p2 the changed flags as a Number; any
     * other types throw at the casts.
     */
    override fun invoke(p0: Any?, p1: Any?, p2: Any?) {
        when (this.kind) {
            0 -> {
                val padding = p0 as PaddingValues
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                // composer.changed(padding) is asked only when the caller's flags have both bits
                // of mask 6 clear; otherwise the flags are used as given.
                val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(padding)) 4 else 2) else changed
                // Nothing changed: skip the whole group
                if ((dirty and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.layout.c_2.c, padding)
                    val background = (composer.consume(W.u0_2.a) as ColorScheme).background.value.toLong()
                    // Fields stored as Any? are cast back to the types the first constructor
                    // received, which is all a kind-0 object ever holds in them.
                    W.o4_2.a(
                        modifier, null, background, 0L, 0.0f, 0.0f, null,
                        i0.i_2.d(
                            -1044020891,
                            WalletPaymentSurfaceContent(
                                amount, onClose, isVisible, payment as WalletPaymentManager, onRetry as Function0<*>,
                                scope, paymentInfo, paymentStatus, resultState, failureMessage, isPending,
                                request as MutableState<Any?>, context as MutableState<Any?>
                            ),
                            composer
                        ),
                        composer, 12582912, 122
                    )
                }
            }
            else -> {
                val padding = p0 as PaddingValues
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(padding)) 4 else 2) else changed
                if ((dirty and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // This group is closed on both paths: twice before the early return (inner
                    // group, then this one), or once after the if. This keeps every start paired
                    // with an end.
                    composer.startReplaceGroup(2035573035)
                    val showCheckout = isVisible.value as Boolean
                    val empty = Composer.Empty
                    val manager = request as QiCardPaymentManager
                    if (showCheckout) {
                        // Only a non-null, non-blank URL opens the web view. An empty or
                        // whitespace-only URL falls through to the normal layout.
                        val response = paymentInfo.value as QiCardPaymentResponse?
                        val checkoutUrl = response?.checkoutUrl
                        // The checkout page replaces the whole content while it is open
                        if (checkoutUrl != null && !checkoutUrl.isBlank()) {
                            val current = (paymentInfo.value as QiCardPaymentResponse?)!!
                            composer.startReplaceGroup(2035577974)
                            // The result handler is rebuilt only when manager or scope is a
                            // different instance; otherwise the remembered one is reused across
                            // recompositions.
                            val resultChanged = composer.changedInstance(manager) or composer.changedInstance(scope)
                            var onResult = composer.rememberedValue()
                            if (resultChanged || onResult === empty) {
                                onResult = CheckoutResultHandler(manager, scope, isVisible, 2)
                                composer.updateRememberedValue(onResult)
                            }
                            val onResultAction = onResult as Function2<*, *, *>
                            composer.endReplaceGroup()
                            AppUiHelpers.CheckoutWebView(current.checkoutUrl, onResultAction, composer, 0)
                            composer.endReplaceGroup()
                            // Returning here skips the column, so no node has been started and
                            // none needs ending.
                            return
                        }
                    }
                    composer.endReplaceGroup()
                    val modifierCompanion = Modifier
                    val columnModifier = androidx.compose.foundation.layout.a_2.m(
                        androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.layout.c_2.c, padding),
                        16f
                    )
                    val spacing = 14f
                    val arrangement = E.k(spacing)
                    val start = Alignment.Start
                    val columnPolicy = E.A_2.a(arrangement, start, composer, 6)
                    // The key hash, composition locals and materialized modifier are read before
                    // the node starts and applied to it once it is created or reused.
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentCompositionLocalMap
                    val materialized = m0.a_2.d(composer, columnModifier)
                    val nodeFactory = L0.k.b
                    // This node is paired with the final endNode after the status section. It is
                    // created while inserting and reused on recomposition.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = L0.k.f
                    a0.b_2.r(composer, columnPolicy, setMeasurePolicy)
                    val setLocals = L0.k.e
                    a0.b_2.r(composer, locals, setLocals)
                    val setKeyHash = L0.k.g
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        r2.u_2.p(keyHash, composer, keyHash, setKeyHash)
                    }
                    val setModifier = L0.k.d
                    a0.b_2.r(composer, materialized, setModifier)
                    val column = E.D_2.a
                    val circle = L.f_2.b(999f)
                    val colorScheme = W.u0_2.a
                    val badgeColor = (composer.consume(colorScheme) as ColorScheme).primaryContainer.value.toLong()
                    val centerHorizontally = Alignment.CenterHorizontally
                    W.o4_2.a(
                        E.D_2.b(centerHorizontally), circle, badgeColor, 0L, 0.0f, 0.0f, null,
                        QiCardComposables.badgeContent, composer, 12582912, 120
                    )
                    // The card shape reuses spacing, so changing the column gap from 14f also
                    // changes this shape's argument.
                    val cardShape = L.f_2.b(spacing)
                    val cardStyle = CardStyle.Elevated
                    val tint = t0.s_2.c(0.08f, (composer.consume(colorScheme) as ColorScheme).outline.value.toLong())
                    val tintColor = t0.s_2(tint)
                    val textAlign = i1.f_2(3)
                    AppComponents.AppCard(
                        null, cardStyle, cardShape, null, tintColor, textAlign, null,
                        i0.i_2.d(1571403158, AmountContent(1, amount), composer), composer,
                        12779568, 73
                    )
                    // An inner column for the three info rows, spaced 12f. Its node is paired with
                    // the endNode right after the third row.
                    val infoPolicy = E.A_2.a(E.k(12f), start, composer, 6)
                    val infoKeyHash = composer.compoundKeyHash
                    val infoLocals = composer.currentCompositionLocalMap
                    val infoModifier = m0.a_2.d(composer, modifierCompanion)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    a0.b_2.r(composer, infoPolicy, setMeasurePolicy)
                    a0.b_2.r(composer, infoLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != infoKeyHash) {
                        r2.u_2.p(infoKeyHash, composer, infoKeyHash, setKeyHash)
                    }
                    a0.b_2.r(composer, infoModifier, setModifier)
                    AppUiHelpers.InfoRow(Icons.Filled.Lock, b_2.v(R.string.wallet_qicard_info_secure, composer), composer, 0)
                    AppUiHelpers.InfoRow(Icons.Filled.Info, b_2.v(R.string.wallet_qicard_info_cards, composer), composer, 0)
                    // The icon is built once and cached
                    var verifiedIcon = y4.a_2.t
                    // Later compositions read the icon from y4.a_2.t instead of running these path
                    // commands again.
                    if (verifiedIcon == null) {
                        val builder = z0.e_2("Filled.VerifiedUser", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val fill = t0.P_2(t0.s_2.b)
                        val path = Y6.g_2(2)
                        path.r(12.0f, 1.0f)
                        path.p(3.0f, 5.0f)
                        path.v(6.0f)
                        path.l(0.0f, 5.55f, 3.84f, 10.74f, 9.0f, 12.0f)
                        path.l(5.16f, -1.26f, 9.0f, -6.45f, 9.0f, -12.0f)
                        path.p(21.0f, 5.0f)
                        path.q(-9.0f, -4.0f)
                        path.j()
                        path.r(10.0f, 17.0f)
                        path.q(-4.0f, -4.0f)
                        path.q(1.41f, -1.41f)
                        path.p(10.0f, 14.17f)
                        path.q(6.59f, -6.59f)
                        path.p(18.0f, 9.0f)
                        path.q(-8.0f, 8.0f)
                        path.j()
                        z0.e_2.a(builder, path.b, fill)
                        verifiedIcon = builder.b()
                        y4.a_2.t = verifiedIcon
                    }
                    AppUiHelpers.InfoRow(verifiedIcon, b_2.v(R.string.wallet_qicard_info_auth, composer), composer, 0)
                    composer.endNode()
                    E.f_2.b(composer, E.D_2.c(modifierCompanion))
                    composer.startReplaceGroup(-1406776919)
                    val context = this.context as Context
                    // The checkout opener is recreated when paymentInfo changes or context is a
                    // different instance. The same callback serves the failure-branch button, the
                    // pending-state button and ContinueToPaymentAction.
                    val openChanged = composer.changed(paymentInfo) or composer.changedInstance(context)
                    var open = composer.rememberedValue()
                    if (openChanged || open === empty) {
                        open = DialOrOpenUrlAction(2, paymentInfo, context)
                        composer.updateRememberedValue(open)
                    }
                    val openCheckout = open as Function0<*>
                    composer.endReplaceGroup()
                    // A null status throws at this cast. Any status other than the four named ones
                    // reaches the else branch.
                    when (paymentStatus.value as PaymentStatus) {
                        PaymentStatus.COMPLETED -> {
                            composer.startReplaceGroup(-660107417)
                            AppUiHelpers.StatusMessage(
                                RideOutcome.Success,
                                b_2.v(R.string.wallet_payment_success_title, composer),
                                composer,
                                6
                            )
                            val doneText = b_2.v(R.string.common_done, composer)
                            composer.startReplaceGroup(-1406756793)
                            val onClose = this.onClose
                            // The done callback captures resultState, paymentInfo and onClose, and
                            // is rebuilt when paymentInfo or onClose changes.
                            val doneChanged = composer.changed(paymentInfo) or composer.changed(onClose)
                            var done = composer.rememberedValue()
                            if (doneChanged || done === empty) {
                                done = LinkedHashJson(resultState, paymentInfo, onClose, 1)
                                composer.updateRememberedValue(done)
                            }
                            val onDone = done as Function0<*>
                            composer.endReplaceGroup()
                            AppComponents.ActionButton(
                                doneText, onDone, androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0f),
                                false, false, null, 0.0f, null, null, null, null, null, null, composer, 384, 0, 8184
                            )
                            composer.endReplaceGroup()
                        }
                        PaymentStatus.FAILED, PaymentStatus.CANCELLED, PaymentStatus.EXPIRED -> {
                            composer.startReplaceGroup(-659236224)
                            val outcome = RideOutcome.Failed
                            val currentStatus = paymentStatus.value as PaymentStatus?
                            composer.startReplaceGroup(-1406735528)
                            // Example: CANCELLED shows the payment text. EXPIRED with a null
                            // failureMessage shows wallet_payment_failed_fallback, and FAILED with
                            // a message shows that message.
                            val message: String = if (currentStatus == PaymentStatus.CANCELLED) {
                                payment as String
                            } else {
                                failureMessage.value as String?
                                    ?: b_2.v(R.string.wallet_payment_failed_fallback, composer)
                            }
                            composer.endReplaceGroup()
                            AppUiHelpers.StatusMessage(outcome, message, composer, 6)
                            val openText = b_2.v(R.string.wallet_qicard_open_checkout, composer)
                            val url = (paymentInfo.value as QiCardPaymentResponse?)?.checkoutUrl
                            // hasCheckout is true only for a non-null, non-blank URL; a URL of two
                            // spaces gives false.
                            val hasCheckout = !(url == null || url.isBlank())
                            AppComponents.ActionButton(
                                openText, openCheckout, androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0f),
                                hasCheckout, false, null, 52f, null, null, null, null, null, null, composer, 1573248, 0, 8112
                            )
                            composer.endReplaceGroup()
                        }
                        else -> {
                            composer.startReplaceGroup(-658430813)
                            val isPending = this.isPending
                            // When not pending, the continue button is shown; when pending, the
                            // note and a checkout button are shown instead.
                            if (!(isPending.value as Boolean)) {
                                composer.startReplaceGroup(-658425884)
                                val continueText = b_2.v(R.string.wallet_qicard_continue_to_payment, composer)
                                composer.startReplaceGroup(-1406700405)
                                // In kind 1, onRetry holds the order reference, so this cast
                                // succeeds for every object built by the QiCard constructor.
                                val orderReference = onRetry as String
                                // A change in any of these six inputs rebuilds
                                // ContinueToPaymentAction. It receives openCheckout, paymentInfo,
                                // scope, isPending, manager, amount and the order reference.
                                val continueChanged = composer.changed(paymentInfo) or composer.changedInstance(scope) or
                                    composer.changedInstance(manager) or composer.changed(amount) or composer.changed(orderReference) or
                                    composer.changed(openCheckout)
                                var next = composer.rememberedValue()
                                if (continueChanged || next === empty) {
                                    next = ContinueToPaymentAction(
                                        openCheckout, paymentInfo, scope, isPending, manager, amount, orderReference
                                    )
                                    composer.updateRememberedValue(next)
                                }
                                val onContinue = next as Function0<*>
                                composer.endReplaceGroup()
                                AppComponents.ActionButton(
                                    continueText, onContinue,
                                    androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0f),
                                    false, false, null, 52f, null, null, null, null, null, null, composer, 1573248,
                                    0, 8120
                                )
                                composer.endReplaceGroup()
                            } else {
                                composer.startReplaceGroup(-657519382)
                                W.p3_2.a(E.D_2.b(centerHorizontally), 0L, 0.0f, 0L, 0, composer, 0, 30)
                                val note = b_2.v(R.string.wallet_payment_pending_note, composer)
                                val noteStyle = (composer.consume(W.O4_2.a) as Typography).bodyMedium
                                val noteColor = (composer.consume(colorScheme) as ColorScheme).onSurfaceVariant.value.toLong()
                                W.E4_2.b(
                                    note, E.D_2.b(centerHorizontally), noteColor, 0L, null, null,
                                    null, 0L, null, null, 0L, 0, false, 0, 0, null, noteStyle, composer, 0, 0, 65528
                                )
                                // Same URL check as the failure branch, recomputed from the
                                // current paymentInfo for this branch.
                                val url = (paymentInfo.value as QiCardPaymentResponse?)?.checkoutUrl
                                val hasCheckout = !(url == null || url.isBlank())
                                W.u3.l(
                                    openCheckout, E.D_2.b(centerHorizontally), hasCheckout,
                                    null, null, null, null, null, null, QiCardComposables.openCheckoutButtonContent,
                                    composer, 805306368, 504
                                )
                                composer.endReplaceGroup()
                            }
                            composer.endReplaceGroup()
                        }
                    }
                    // Closes the outer column node opened before the badge; the inner info column
                    // was already closed before the status section.
                    composer.endNode()
                }
            }
        }
    }
}
