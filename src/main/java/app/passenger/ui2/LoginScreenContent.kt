/*
 * Renders the login screen body as a composable lambda that receives the scaffold's inner padding.
 * A root box holds two translucent accent shapes, a scrolling column of welcome and sign-in texts,
 * a card built from LoginCard with the shared field, error, password, message and loading states,
 * and a row with the no-account text and the register callback. Each layout node follows the same
 * Composer sequence: start a reusable node, create or reuse it, then set the measure policy,
 * locals, key hash and modifier. While loadingState is true, one more call is emitted with the
 * message and two remembered callbacks.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_REFERENCE")

package app.passenger.ui2

import android.content.SharedPreferences
import app.passenger.theme.DisplayState
import app.ride.PreferenceAction
import com.toptaxi.passenger.R
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Typography
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.ui.text.font.FontWeight

/**
 * Holds every colour, state and callback the body needs. The states are shared with LoginCard and
 * with the loading callbacks, so writes made there change what this lambda emits on the next
 * recomposition.
 */
class LoginScreenContent(val backgroundColor: Long, val preferences: SharedPreferences, val accentColor: Long, val titleColor: Long, val subtitleColor: Long, val stateKey: Long, val enabled: Boolean, val hintText: String, val onSubmit: Function2<Any?, Any?, Any?>, val label: String, val inputStyle: androidx.compose.material3.ColorScheme, val phoneFormatter: app.theme.BrandColors, val navigator: BringIntoViewRequester, val fieldState: MutableState<String>, val errorState: MutableState<Boolean>, val passwordState: MutableState<String?>, val messageState: MutableState<String>, val loadingState: MutableState<Boolean>, val onRegisterClick: Function0<Unit>, val linkColor: Long): Function3<PaddingValues, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(innerPadding: PaddingValues, composer: Composer, changed: Int) {
    
        // When the bits under mask 6 are clear, the caller has not reported whether innerPadding
        // changed, so the composer is asked and 4 (changed) or 2 (same) is added; for example,
        // changed = 0 with the same padding gives value = 2.
        val value = if ((changed and 6) == 0) changed or (if (composer.changed(innerPadding)) 4 else 2) else changed
        // Mask 0x13 keeps the bits worth 1, 2 and 16, and the result 18 needs 2 and 16 set with 1
        // clear; value = 2 gives 2 and never skips, while value = 18 skips whenever the composer
        // allows it.
        if ((value and 0x13) == 18 && composer.skipping) {
            // Keeps the slots written by the previous composition instead of running the body
            // again.
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier
            val fillMaxSize: Modifier = androidx.compose.foundation.layout.c_2.c
            val rectangleShape = t0.J_2.a
            val paddedBackground = androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.a_2.b(fillMaxSize, backgroundColor, rectangleShape), innerPadding)
            val insetHolders = E.T0_2.v
            val boxModifier = E.V0_2.a(paddedBackground, E.e_2.e(composer).safeDrawing)
            val boxPolicy = E.t_2.d(Alignment.TopStart, false)
            // The key hash and composition locals are read before the node starts, so they belong
            // to the enclosing group.
            val boxKeyHash = composer.compoundKeyHash
            val boxLocals = composer.currentCompositionLocalMap
            val boxMaterialized = m0.a_2.d(composer, boxModifier)
            val constructor = L0.k.b
            // Root box behind the scaffold padding
            composer.startReusableNode()
            // A node is created only while inserting; on recomposition the existing node is
            // reused, and the setters below apply values to it.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = L0.k.f
            a0.b_2.r(composer, boxPolicy, setMeasurePolicy)
            val setLocals = L0.k.e
            a0.b_2.r(composer, boxLocals, setLocals)
            val setKeyHash = L0.k.g
            // The key hash is written on first insertion or when the remembered value differs, so
            // an unchanged hash causes no write.
            if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                r2.u_2.p(boxKeyHash, composer, boxKeyHash, setKeyHash)
            }
            val setModifier = L0.k.d
            a0.b_2.r(composer, boxMaterialized, setModifier)
            val boxScope = androidx.compose.foundation.layout.b_2.a
            // Two translucent decorative circles in opposite corners
            val topCircle = q0.e_2.e(androidx.compose.foundation.layout.c_2.n(androidx.compose.foundation.layout.a_2.k(modifier, -90f, -120f), 320f), L.f_2.b(160f))
            E.t_2.a(androidx.compose.foundation.a_2.b(topCircle, t0.s_2.c(0.08f, accentColor), rectangleShape), composer, 0)
            val bottomCircle = q0.e_2.e(androidx.compose.foundation.layout.c_2.n(androidx.compose.foundation.layout.a_2.k(boxScope.a(modifier, Alignment.BottomEnd), 90f, 110f), 290f), L.f_2.b(145f))
            E.t_2.a(androidx.compose.foundation.a_2.b(bottomCircle, t0.s_2.c(0.06f, accentColor), rectangleShape), composer, 0)
            val scrolled = q4.b_2.O(fillMaxSize, q4.b_2.G(composer))
            // The same spacing is passed again at the end of the column, so changing it affects
            // both places.
            val edgeSpacing = 24f
            val columnModifier = androidx.compose.foundation.layout.a_2.n(scrolled, edgeSpacing, 12f)
            val centerHorizontally = Alignment.CenterHorizontally
            val columnPolicy = E.A_2.a(Arrangement.Top, centerHorizontally, composer, 48)
            val columnKeyHash = composer.compoundKeyHash
            val columnLocals = composer.currentCompositionLocalMap
            val columnMaterialized = m0.a_2.d(composer, columnModifier)
            // The column node nests inside the root box because the box's endNode has not run yet;
            // the three endNode calls near the end close the row, the column and then the box.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            a0.b_2.r(composer, columnPolicy, setMeasurePolicy)
            a0.b_2.r(composer, columnLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                r2.u_2.p(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            a0.b_2.r(composer, columnMaterialized, setModifier)
            val welcome = A4.m_2.l(modifier, 58f, composer, R.string.passenger_login_welcome, composer)
            val typographyLocal = W.O4_2.a
            // Typography is read from the composition local for each text, so every text style
            // follows the current theme value.
            val welcomeStyle = (composer.consume(typographyLocal) as Typography).titleMedium
            W.E4_2.b(welcome, null, titleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, welcomeStyle, composer, 0, 0, 65530)
            val signInTitle = android.support.v4.media.session.b_2.v(R.string.passenger_login_sign_in_title, composer)
            val signInStyle = (composer.consume(typographyLocal) as Typography).displaySmall
            val fontWeight = FontWeight.Bold
            W.E4_2.b(signInTitle, androidx.compose.foundation.layout.a_2.q(modifier, 0.0f, 8f, 0.0f, 0.0f, 13), subtitleColor, 0L, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, signInStyle, composer, 196656, 0, 65496)
            val cardModifier = androidx.compose.foundation.layout.a_2.q(androidx.compose.foundation.layout.c_2.d(modifier, 1.0f), 0.0f, 34f, 0.0f, 0.0f, 13)
            // The radius is used twice, once for the shadow shape and once for the card shape,
            // which keeps the two outlines matched.
            val cornerRadius = 30f
            val shadowedCard = q0.m_2.j(cardModifier, 18f, L.f_2.b(cornerRadius), 0L, 0L, 28)
            val cardShape = L.f_2.b(cornerRadius)
            val cardColors = W.u3.n(stateKey, composer, 0)
            // The card content is wrapped under a fixed group key and receives titleColor and
            // every shared state, so input in the card writes to the same states this body reads
            // for the loading branch.
            W.u3.d(shadowedCard, cardShape, cardColors, null, null, i0.i_2.d(-167568276, LoginCard(t0.s_2(titleColor), enabled, hintText, onSubmit, label, inputStyle, phoneFormatter, navigator, fieldState, errorState, passwordState, messageState, loadingState), composer), composer, 196608, 24)
            E.f_2.b(composer, androidx.compose.foundation.layout.c_2.f(modifier, 28f))
            val centerVertically = Alignment.CenterVertically
            val rowPolicy = E.I0_2.a(Arrangement.Center, centerVertically, composer, 54)
            val rowKeyHash = composer.compoundKeyHash
            val rowLocals = composer.currentCompositionLocalMap
            val rowMaterialized = m0.a_2.d(composer, modifier)
            // The row follows the same node sequence as the box and column and reuses their
            // setters and constructor.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            a0.b_2.r(composer, rowPolicy, setMeasurePolicy)
            a0.b_2.r(composer, rowLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                r2.u_2.p(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            a0.b_2.r(composer, rowMaterialized, setModifier)
            W.E4_2.b(android.support.v4.media.session.b_2.v(R.string.passenger_login_no_account, composer), null, titleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (composer.consume(typographyLocal) as Typography).headlineSmall, composer, 0, 0, 65530)
            val buttonContent = i0.i_2.d(1134856603, ActionButtonContent(1, t0.s_2(linkColor)), composer)
            W.u3.l(onRegisterClick, null, false, null, null, null, null, null, null, buttonContent, composer, 805306368, 510)
            // Closes the row; the next two endNode calls close the column and then the root box,
            // so the loading branch below is emitted outside the box.
            composer.endNode()
            E.f_2.b(composer, androidx.compose.foundation.layout.c_2.f(modifier, edgeSpacing))
            composer.endNode()
            composer.endNode()
            // loadingState is read during composition, so a change to it recomposes this body; the
            // block runs only while the value is true.
            if (loadingState.value as Boolean) {
                val message = messageState.value as String
                // Each callback sits in its own replace group with a fixed key, so the two
                // rememberedValue reads use separate slots.
                composer.startReplaceGroup(844897536)
                var dismiss: Any? = composer.rememberedValue()
                val empty = Composer.Empty
                // StateAction is built on the first pass and reused after that; it captures only
                // loadingState, and no change check is made for it.
                if (dismiss === empty) {
                    dismiss = StateAction(21, loadingState)
                    composer.updateRememberedValue(dismiss)
                }
                val onDismiss = dismiss as Function0<Unit>
                composer.endReplaceGroup()
                composer.startReplaceGroup(844899577)
                val prefs = preferences
                val prefsChanged = composer.changedInstance(prefs)
                var confirm: Any? = composer.rememberedValue()
                // Unlike the dismiss callback, the confirm callback is rebuilt when the
                // preferences instance changes, so it holds the current preferences rather than
                // the first one seen.
                if (prefsChanged || confirm === empty) {
                    confirm = PreferenceAction(prefs, messageState, loadingState, 5)
                    composer.updateRememberedValue(confirm)
                }
                val onConfirm = confirm as Function1<String, Unit>
                composer.endReplaceGroup()
                // The message is read in the same branch as loadingState, so an update to
                // messageState while loading re-runs this call with the new text.
                T.d_2.r(message, onDismiss, onConfirm, composer, 48)
            }
        }
    }
}
