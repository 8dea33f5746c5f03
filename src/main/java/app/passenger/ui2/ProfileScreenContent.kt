/*
 * Builds the passenger profile edit screen as a composable lambda that takes the scaffold padding.
 * The layout is a background box holding a column with a loading header, the avatar and its
 * change-photo controls, a card of profile fields, save and delete buttons and an optional error
 * card; after the column come three conditional dialogs. All screen data arrives as constructor
 * fields, mostly MutableState holders that are also handed to the helper lambdas built here
 * (SaveProfileClick, DeleteAccountConfirm, DatePickerConfirm, StateAction and others), so this
 * content and those helpers share one set of state. The content reads the loading, photo, error
 * and dialog flags while composing, so writes to them recompose it. Click handlers are cached in
 * the composer's slot table and rebuilt only when their keyed inputs change.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.passenger.ui2

import androidx.compose.foundation.shape.CircleShape
import android.content.Context
import androidx.compose.ui.graphics.vector.PathNode
import android.net.Uri
import app.passenger.common.SimpleAction
import app.components.AppComponents
import ui.ComposeHelpers
import app.passenger.profile.AccountRemover
import app.ride.ProfilePhotoUploader
import app.passenger.profile.ProfileSaver
import app.payment.ButtonStyle
import app.passenger.profile.ButtonVariant
import app.passenger.profile.CardVariant
import com.toptaxi.passenger.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import kotlinx.coroutines.CoroutineScope
import androidx.compose.ui.graphics.Brush
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.State

/**
 * The class is itself the content function, so a caller can pass an instance wherever a
 * (PaddingValues, Composer, Int) -> Unit is expected. The MutableState fields are typed Any? and
 * cast at each read, so each holder must contain the type its read expects: Boolean for the
 * loading, saving, deleting, pending and dialog flags, String? for the error and the photo path,
 * Uri? for the photo uri and Date for the selected date.
 */
class ProfileScreenContent(
    val backgroundBrush: Brush,
    val photoPickerLauncher: ActivityResultLauncher<String>,
    val primaryColor: Long,
    val secondaryColor: Long,
    val accentColor: Long,
    val outlineColor: Long,
    val name: String,
    val coroutineScope: CoroutineScope,
    val uploader: ProfilePhotoUploader,
    val context: Context,
    val uiState: MutableState<Any?>,
    val avatarState: MutableState<Any?>,
    val nameState: MutableState<Any?>,
    val emailState: MutableState<Any?>,
    val phoneState: MutableState<Any?>,
    val addressState: MutableState<Any?>,
    val genderState: MutableState<Any?>,
    val birthdayState: MutableState<Any?>,
    val profileSaver: ProfileSaver,
    val onFinished: () -> Unit,
    val loadingState: MutableState<Any?>,
    val placeholderColor: Long,
    val photoUriState: MutableState<Any?>,
    val photoPathState: MutableState<Any?>,
    val photoPendingState: MutableState<Any?>,
    val title: String,
    val items: List<*>,
    val selectionState: MutableState<Any?>,
    val dateFormat: SimpleDateFormat,
    val dateValueState: MutableState<Any?>,
    val dateLabelState: MutableState<Any?>,
    val selectedDateState: MutableState<Any?>,
    val showDatePickerState: MutableState<Any?>,
    val savingState: MutableState<Any?>,
    val errorState: MutableState<Any?>,
    val showSavedDialogState: MutableState<Any?>,
    val deletingState: MutableState<Any?>,
    val showDeleteDialogState: MutableState<Any?>,
    val accountRemover: AccountRemover,
    val userId: String
) : (PaddingValues, Composer, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) {
        // The bits of changed under mask 6 tell whether padding is already known. When both are
        // clear, the composer is asked and the answer is recorded as 4 for changed or 2 for
        // unchanged. For example, changed = 0 with the same padding as last time gives dirty = 2,
        // while changed = 4 passes through untouched without calling composer.changed.
        val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(padding)) 4 else 2) else changed
        // Skipping needs the bits under mask 19 to equal exactly 18, and the composer must also
        // allow skipping. So dirty = 18 (caller bit 16 set, padding unchanged) can skip, while
        // dirty = 2 or 20 cannot, and then the whole body below is emitted again.
        if ((dirty and 19) == 18 && composer.skipping) {
            // skipToGroupEnd leaves the slots and nodes from the previous composition untouched.
            composer.skipToGroupEnd()
        } else {
            // The plain Modifier is the base chain for every child that does not build on the
            // full-size background modifier.
            val modifier = Modifier
            val fillMaxSize = androidx.compose.foundation.layout.c_2.c
            val backgroundModifier = androidx.compose.foundation.a_2.a(fillMaxSize, backgroundBrush, null, 6)
            val topStart = Alignment.TopStart
            val boxPolicy = E.t_2.d(topStart, false)
            val boxKeyHash = composer.compoundKeyHash
            val boxLocals = composer.currentCompositionLocalMap
            val boxModifier = m0.a_2.d(composer, backgroundModifier)
            val nodeFactory = L0.k.b
            // Every node here follows the same order: start a reusable node, create or reuse it,
            // pass the measure policy, the local map, the key hash and the modifier in that order,
            // emit the children, and close with endNode. Breaking the start/end pairing or this
            // order would shift the slot table for everything that follows.
            composer.startReusableNode()
            // createNode runs only while inserting new content; on recomposition, useNode moves
            // onto the node already in the tree.
            if (composer.inserting) composer.createNode(nodeFactory) else composer.useNode()
            val setMeasurePolicy = L0.k.f
            a0.b_2.r(composer, boxPolicy, setMeasurePolicy)
            val setLocals = L0.k.e
            a0.b_2.r(composer, boxLocals, setLocals)
            val setKeyHash = L0.k.g
            // The key hash is written on insert, and afterwards only when the remembered value
            // differs from the current compoundKeyHash, so an unchanged hash costs no write.
            if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                r2.u_2.p(boxKeyHash, composer, boxKeyHash, setKeyHash)
            }
            val setModifier = L0.k.d
            a0.b_2.r(composer, boxModifier, setModifier)

            val scrollModifier = q4.b_2.O(androidx.compose.foundation.layout.a_2.l(fillMaxSize, padding), q4.b_2.G(composer))
            val mediumSpace = 16f
            val largeSpace = 20f
            // These two sizes are reused further down: 16 pads the loading header and sizes the
            // camera icon, and 20 is the gap above the save button.
            val columnModifier = androidx.compose.foundation.layout.a_2.n(scrollModifier, mediumSpace, largeSpace)
            val centerHorizontally = Alignment.CenterHorizontally
            val columnPolicy = E.A_2.a(Arrangement.Top, centerHorizontally, composer, 48)
            val columnKeyHash = composer.compoundKeyHash
            val columnLocals = composer.currentCompositionLocalMap
            val columnNodeModifier = m0.a_2.d(composer, columnModifier)
            composer.startReusableNode()
            if (composer.inserting) composer.createNode(nodeFactory) else composer.useNode()
            a0.b_2.r(composer, columnPolicy, setMeasurePolicy)
            a0.b_2.r(composer, columnLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                r2.u_2.p(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            a0.b_2.r(composer, columnNodeModifier, setModifier)

            // Each conditional block sits in a replace group with a fixed key. When its condition
            // flips, that group's slots are replaced as a unit instead of misaligning the slots of
            // later siblings.
            composer.startReplaceGroup(-1715002524)
            val loading: State<*> = loadingState
            // The header appears only while loadingState holds true; the same flag also disables
            // the save button further down.
            if (loading.value as Boolean) {
                val loadingText = android.support.v4.media.session.b_2.v(R.string.common_loading, composer)
                val editTitle = android.support.v4.media.session.b_2.v(R.string.passenger_profile_edit, composer)
                AppComponents.LoadingHeader(
                    loadingText,
                    androidx.compose.foundation.layout.a_2.q(
                        androidx.compose.foundation.layout.c_2.d(modifier, 1.0f),
                        0.0f, 0.0f, 0.0f, mediumSpace, 7
                    ),
                    editTitle, composer, 48, 0
                )
            }
            composer.endReplaceGroup()

            // The avatar box is sized by ProfileDimens.avatarSize, and both the placeholder and
            // the loaded image fill it.
            val avatarModifier = androidx.compose.foundation.layout.c_2.n(modifier, ProfileDimens.avatarSize)
            composer.startReplaceGroup(-1714985381)
            // The launcher action is remembered and rebuilt only on first composition or when
            // photoPickerLauncher is a different instance, so recompositions hand the same lambda
            // to the avatar.
            val launcherChanged = composer.changedInstance(photoPickerLauncher)
            var pickPhoto = composer.rememberedValue()
            val empty = Composer.Empty
            // The sentinel Composer.Empty marks a slot that has never been written.
            if (launcherChanged || pickPhoto === empty) {
                // The avatar and the text label below each cache their own LauncherAction over the
                // same launcher, built with 3 here and 4 for the label.
                pickPhoto = LauncherAction(photoPickerLauncher, 3)
                composer.updateRememberedValue(pickPhoto)
            }
            // rememberedValue returns Any?, and this slot only ever receives a LauncherAction,
            // which the cast uses as the click callback.
            val onAvatarClick = pickPhoto as () -> Unit
            composer.endReplaceGroup()
            val clickableAvatar = androidx.compose.foundation.c_2.c(null, avatarModifier, false, onAvatarClick, 7)
            val avatarPolicy = E.t_2.d(topStart, false)
            val avatarKeyHash = composer.compoundKeyHash
            val avatarLocals = composer.currentCompositionLocalMap
            val avatarNodeModifier = m0.a_2.d(composer, clickableAvatar)
            composer.startReusableNode()
            if (composer.inserting) composer.createNode(nodeFactory) else composer.useNode()
            a0.b_2.r(composer, avatarPolicy, setMeasurePolicy)
            a0.b_2.r(composer, avatarLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != avatarKeyHash) {
                r2.u_2.p(avatarKeyHash, composer, avatarKeyHash, setKeyHash)
            }
            a0.b_2.r(composer, avatarNodeModifier, setModifier)
            // boxScope is used below to place the camera badge at the bottom end of this avatar
            // box.
            val boxScope = androidx.compose.foundation.layout.b_2.a
            val photoUri = photoUriState.value as Uri?
            val rectangle = t0.J_2.a

            // Without a photo uri or a non-blank photo path a placeholder icon is shown
            val showPlaceholder = photoUri == null && (photoPathState.value as String?).isNullOrBlank()
            // Worked cases: a null uri with path "  " shows the placeholder; a null uri with a
            // non-blank path loads that path; a non-null uri is used no matter what the path
            // holds.
            if (showPlaceholder) {
                // The placeholder and image branches use different group keys, so their slots stay
                // apart when a photo arrives or is cleared.
                composer.startReplaceGroup(436373556)
                val circle = CircleShape
                val placeholderModifier = q4.c_2.b(
                    androidx.compose.foundation.a_2.b(q0.e_2.e(fillMaxSize, circle), placeholderColor, rectangle),
                    1f, outlineColor, circle
                )
                val placeholderPolicy = E.t_2.d(Alignment.Center, false)
                val placeholderKeyHash = composer.compoundKeyHash
                val placeholderLocals = composer.currentCompositionLocalMap
                val placeholderNodeModifier = m0.a_2.d(composer, placeholderModifier)
                composer.startReusableNode()
                if (composer.inserting) composer.createNode(nodeFactory) else composer.useNode()
                a0.b_2.r(composer, placeholderPolicy, setMeasurePolicy)
                a0.b_2.r(composer, placeholderLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != placeholderKeyHash) {
                    r2.u_2.p(placeholderKeyHash, composer, placeholderKeyHash, setKeyHash)
                }
                a0.b_2.r(composer, placeholderNodeModifier, setModifier)
                // The placeholder person icon is 48 in size, tinted with secondaryColor and given
                // no content description.
                W.e2_2.b(Icons.Filled.Person, null, androidx.compose.foundation.layout.c_2.n(modifier, 48f), secondaryColor, composer, 432, 0)
                composer.endNode()
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(435942594)
                // The model is the uri when present and the path string otherwise. Either one is
                // handed over with the circle shape and primaryColor, and no content description.
                val currentUri = photoUriState.value as Uri?
                val model: Any? = currentUri ?: photoPathState.value as String?
                val circle = CircleShape
                A3.s_2.b(model, null, q4.c_2.b(q0.e_2.e(fillMaxSize, circle), 2f, primaryColor, circle), null, composer, 48, 4088)
                composer.endReplaceGroup()
            }

            // The badge is a second child of the avatar box, aligned to its bottom end through
            // boxScope and built from CircleShape, primaryColor and 8.
            val badgeModifier = androidx.compose.foundation.layout.a_2.m(
                androidx.compose.foundation.a_2.b(q0.e_2.e(boxScope.a(modifier, Alignment.BottomEnd), CircleShape), primaryColor, rectangle),
                8f
            )
            val badgePolicy = E.t_2.d(topStart, false)
            val badgeKeyHash = composer.compoundKeyHash
            val badgeLocals = composer.currentCompositionLocalMap
            val badgeNodeModifier = m0.a_2.d(composer, badgeModifier)
            composer.startReusableNode()
            if (composer.inserting) composer.createNode(nodeFactory) else composer.useNode()
            a0.b_2.r(composer, badgePolicy, setMeasurePolicy)
            a0.b_2.r(composer, badgeLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != badgeKeyHash) {
                r2.u_2.p(badgeKeyHash, composer, badgeKeyHash, setKeyHash)
            }
            a0.b_2.r(composer, badgeNodeModifier, setModifier)

            // The camera icon is built once and cached
            var cameraIcon = y4.a_2.i
            // The vector lives in the static field y4.a_2.i, so the paths are built on the first
            // composition in the process and every later composition reuses that same object.
            if (cameraIcon == null) {
                val builder = z0.e_2("Filled.CameraAlt", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                val black = t0.s_2.b
                val lensFill = t0.P_2(black)
                val lensNodes = ArrayList<Any>(32)
                // The lens is a full circle of radius 3.2 around (12, 12). The pen moves to (8.8,
                // 12), one half arc of +6.4 reaches (15.2, 12), and a second half arc of -6.4
                // returns to the start.
                lensNodes.add(PathNode.MoveTo(12.0f, 12.0f))
                lensNodes.add(PathNode.RelativeMoveTo(-3.2f, 0.0f))
                lensNodes.add(PathNode.RelativeArcTo(3.2f, 3.2f, 0.0f, true, true, 6.4f, 0.0f))
                lensNodes.add(PathNode.RelativeArcTo(3.2f, 3.2f, 0.0f, true, true, -6.4f, 0.0f))
                z0.e_2.a(builder, lensNodes, lensFill)
                val bodyFill = t0.P_2(black)
                val bodyPath = ComposeHelpers.startPath(9.0f, 2.0f, 7.17f, 4.0f)
                bodyPath.p(4.0f, 4.0f)
                bodyPath.l(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                bodyPath.v(12.0f)
                bodyPath.l(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                bodyPath.o(16.0f)
                bodyPath.l(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                bodyPath.p(22.0f, 6.0f)
                bodyPath.l(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                bodyPath.o(-3.17f)
                bodyPath.p(15.0f, 2.0f)
                bodyPath.p(9.0f, 2.0f)
                bodyPath.j()
                bodyPath.r(12.0f, 17.0f)
                bodyPath.l(-2.76f, 0.0f, -5.0f, -2.24f, -5.0f, -5.0f)
                bodyPath.t(2.24f, -5.0f, 5.0f, -5.0f)
                bodyPath.t(5.0f, 2.24f, 5.0f, 5.0f)
                bodyPath.t(-2.24f, 5.0f, -5.0f, 5.0f)
                bodyPath.j()
                z0.e_2.a(builder, bodyPath.b, bodyFill)
                cameraIcon = builder.b()
                y4.a_2.i = cameraIcon
            }
            // The same change-photo string serves as the camera icon's content description and as
            // the label text below.
            val changePhotoText = android.support.v4.media.session.b_2.v(R.string.passenger_profile_change_photo, composer)
            val colorSchemeLocal = W.u0_2.a
            // The tint is read from the current ColorScheme on every composition, so a theme
            // change recolors the icon even though the vector itself is cached.
            val iconTint = (composer.consume(colorSchemeLocal) as ColorScheme).onPrimary.value.toLong()
            W.e2_2.b(cameraIcon, changePhotoText, androidx.compose.foundation.layout.c_2.n(modifier, mediumSpace), iconTint, composer, 384, 0)
            // The first endNode closes the badge box and the second closes the avatar box, so the
            // label and everything after it are children of the column again.
            composer.endNode()
            composer.endNode()

            val changePhotoLabel = ComposeHelpers.spacerThenString(modifier, 14f, composer, R.string.passenger_profile_change_photo, composer)
            val typographyLocal = W.O4_2.a
            val labelStyle = (composer.consume(typographyLocal) as Typography).labelLarge
            // Tapping the label uses the same launcher as tapping the avatar, but it needs its own
            // remembered slot because each remembered value holds a separate position in the slot
            // table.
            composer.startReplaceGroup(-1714911461)
            val labelLauncherChanged = composer.changedInstance(photoPickerLauncher)
            var pickPhotoFromLabel = composer.rememberedValue()
            if (labelLauncherChanged || pickPhotoFromLabel === empty) {
                pickPhotoFromLabel = LauncherAction(photoPickerLauncher, 4)
                composer.updateRememberedValue(pickPhotoFromLabel)
            }
            val onLabelClick = pickPhotoFromLabel as () -> Unit
            composer.endReplaceGroup()
            W.E4_2.b(
                changePhotoLabel,
                androidx.compose.foundation.c_2.c(null, modifier, false, onLabelClick, 7),
                primaryColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                labelStyle, composer, 0, 0, 65528
            )
            composer.startReplaceGroup(-1714909078)
            // The pending message shows only while photoPendingState holds true; that same holder
            // is also handed to SaveProfileClick.
            if (photoPendingState.value as Boolean) {
                W.E4_2.b(
                    ComposeHelpers.spacerThenString(modifier, 6f, composer, R.string.passenger_profile_photo_pending_message, composer),
                    null, secondaryColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    (composer.consume(typographyLocal) as Typography).bodySmall, composer, 0, 0, 65530
                )
            }
            composer.endReplaceGroup()
            E.f_2.b(composer, androidx.compose.foundation.layout.c_2.f(modifier, 22f))

            val cardVariant = CardVariant.Elevated
            val cardShape = L.f_2.b(ProfileDimens.cardCornerRadius)
            val cardModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
            val cardColor = t0.s_2(accentColor)
            val cardBorderColor = t0.s_2(outlineColor)
            // ProfileFieldsCard and SaveProfileClick receive the same nameState, phoneState,
            // emailState, addressState, genderState and birthdayState holders, plus the shared
            // selected-date holder, so both work on one set of values.
            AppComponents.AppCard(
                cardModifier, cardVariant, cardShape, cardColor, cardBorderColor, null, null,
                i0.i_2.d(
                    -1028591291,
                    ProfileFieldsCard(
                        uiState, placeholderColor, primaryColor, avatarState, nameState, phoneState, emailState,
                        addressState, genderState, title, items, selectionState, birthdayState, dateFormat,
                        dateValueState, dateLabelState, selectedDateState, showDatePickerState
                    ),
                    composer
                ),
                composer, 12582966, 96
            )
            E.f_2.b(composer, androidx.compose.foundation.layout.c_2.f(modifier, largeSpace))

            // Example: saving false with loading true gives false, so the button stays disabled
            // until loading ends and again while a save runs.
            val saveEnabled = !(savingState.value as Boolean) && !(loading.value as Boolean)
            val saveModifier = androidx.compose.foundation.layout.c_2.f(
                androidx.compose.foundation.layout.c_2.d(modifier, 1.0f),
                ProfileDimens.buttonHeight
            )
            val contentPadding = W.E_2.a
            val saveColors = W.E_2.a(primaryColor, 0L, t0.s_2.c(0.5f, primaryColor), 0L, composer, 10)
            val saveShape = L.f_2.b(ProfileDimens.buttonCornerRadius)
            composer.startReplaceGroup(-1714680083)
            // The keys are combined with or rather than ||, so every changed call runs on each
            // composition. Each call reads and updates its own slot, and skipping some of them
            // would shift the slots of the rest.
            val saveChanged = composer.changed(name) or composer.changedInstance(coroutineScope) or composer.changedInstance(uploader) or
                composer.changedInstance(context) or composer.changed(uiState) or composer.changed(avatarState) or composer.changed(nameState) or
                composer.changed(emailState) or composer.changed(phoneState) or composer.changed(addressState) or
                composer.changed(genderState) or composer.changed(birthdayState) or composer.changedInstance(profileSaver) or
                composer.changed(onFinished)
            var saveClick = composer.rememberedValue()
            // Only the listed inputs trigger a new SaveProfileClick; the other holders it receives
            // are the ones captured when that instance was built.
            if (saveChanged || saveClick === empty) {
                saveClick = SaveProfileClick(
                    name, coroutineScope, savingState, errorState, profileSaver, onFinished, photoPathState,
                    photoUriState, uploader, context, uiState, avatarState, nameState, emailState, phoneState,
                    addressState, genderState, birthdayState, selectedDateState, photoPendingState,
                    showSavedDialogState
                )
                composer.updateRememberedValue(saveClick)
            }
            val onSaveClick = saveClick as () -> Unit
            composer.endReplaceGroup()
            // The button content is ButtonLabelContent over savingState, so the label reads the
            // same flag that disables the button.
            T0.m_2.h(
                onSaveClick, saveModifier, saveEnabled, saveColors, null, saveShape, null, null,
                i0.i_2.d(1408355564, ButtonLabelContent(5, savingState), composer), composer, 100663344
            )

            val deleteLabel = ComposeHelpers.spacerThenString(modifier, 12f, composer, R.string.passenger_profile_delete_account, composer)
            // deletingState drives two values at once: while it is true, the delete button is
            // disabled and shown as loading.
            val deleteEnabled = !(deletingState.value as Boolean)
            val deleteLoading = deletingState.value as Boolean
            val deleteModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
            val deleteStyle = ButtonStyle.Outline
            val deleteHeight = 46f
            val deleteBorderColor = t0.s_2.c(0.25f, (composer.consume(colorSchemeLocal) as ColorScheme).error)
            val deleteTextColor = (composer.consume(colorSchemeLocal) as ColorScheme).error
            composer.startReplaceGroup(-1714569126)
            // This lambda is remembered with no key, so it is built once on first composition and
            // keeps the showDeleteDialogState holder it captured then.
            var openDeleteDialog = composer.rememberedValue()
            if (openDeleteDialog === empty) {
                openDeleteDialog = StateAction(20, showDeleteDialogState)
                composer.updateRememberedValue(openDeleteDialog)
            }
            val onDeleteClick = openDeleteDialog as () -> Unit
            composer.endReplaceGroup()
            AppComponents.AppButton(
                deleteLabel, onDeleteClick, deleteModifier, deleteEnabled, deleteLoading, deleteStyle, deleteHeight,
                null, null, t0.s_2(deleteTextColor), t0.s_2(deleteBorderColor), null, null, composer, 1769904, 0, 6528
            )

            composer.startReplaceGroup(-1714553546)
            // The error card appears for any non-null error, including an empty string. errorState
            // is also handed to SaveProfileClick and DeleteAccountConfirm.
            if ((errorState.value as String?) != null) {
                val errorModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
                val errorVariant = CardVariant.Standard
                val errorContainer = t0.s_2.c(0.55f, (composer.consume(colorSchemeLocal) as ColorScheme).errorContainer)
                val errorContainerColor = t0.s_2(errorContainer)
                val errorBorder = t0.s_2.c(0.22f, (composer.consume(colorSchemeLocal) as ColorScheme).error)
                AppComponents.AppCard(
                    errorModifier, errorVariant, null, errorContainerColor, t0.s_2(errorBorder), null, null,
                    i0.i_2.d(301285336, StateSlotContent(10, errorState), composer), composer, 12582966, 100
                )
            }
            composer.endReplaceGroup()
            // This endNode closes the column, so the dialogs below are children of the background
            // box, outside the column.
            composer.endNode()

            composer.startReplaceGroup(-1588763607)
            // While the picker is shown, selectedDateState must hold a non-null Date, because the
            // value is cast to Date and its time is read.
            if (showDatePickerState.value as Boolean) {
                val selectedDate = selectedDateState.value as Date?
                composer.startReplaceGroup(-1588763062)
                // The millisecond value is remembered and recomputed only when the selected Date
                // is unequal to the one seen in the previous composition.
                val dateChanged = composer.changed(selectedDate)
                var selectedMillis = composer.rememberedValue()
                if (dateChanged || selectedMillis === empty) {
                    selectedMillis = (selectedDateState.value as Date).time
                    composer.updateRememberedValue(selectedMillis)
                }
                val millis = (selectedMillis as Number).toLong()
                composer.endReplaceGroup()
                val initialMillis: Long? = millis
                val datePickerWidth = androidx.compose.material3.DatePickerDefaults
                val yearRange: IntRange = androidx.compose.material3.DatePickerDefaults.YearRange
                val selectableDates = androidx.compose.material3.DatePickerDefaults.AllDates
                val locale: Locale = W.u3.q(composer)
                val saveableInputs = arrayOf<Any>()
                val stateSaver = androidx.compose.runtime.saveable.listSaver(W.w0_2.F, A.a_2(24, selectableDates, locale))
                // The picker state factory is remembered against the initial millis, year range,
                // selectable dates and locale, so a newly selected date yields a new factory. The
                // resulting state is cast to DatePickerState.
                val stateChanged = composer.changed(initialMillis) or composer.changed(initialMillis) or composer.changedInstance(yearRange) or
                    composer.changed(0) or composer.changed(selectableDates) or composer.changedInstance(locale)
                var stateFactory = composer.rememberedValue()
                if (stateChanged || stateFactory === empty) {
                    val factory = W.A1_2(initialMillis, initialMillis, yearRange, 0, selectableDates, locale)
                    composer.updateRememberedValue(factory)
                    stateFactory = factory
                }
                val datePickerState = T.b_2.A0(saveableInputs, stateSaver, null, stateFactory as () -> Any?, composer, 0, 4) as androidx.compose.material3.DatePickerState
                W.C1_2.c(datePickerState, selectableDates)
                composer.startReplaceGroup(-1588755015)
                var dismissDatePicker = composer.rememberedValue()
                if (dismissDatePicker === empty) {
                    dismissDatePicker = StateAction(21, showDatePickerState)
                    composer.updateRememberedValue(dismissDatePicker)
                }
                val onDismissDatePicker = dismissDatePicker as () -> Unit
                composer.endReplaceGroup()
                // Dismissing goes through StateAction(21) over showDatePickerState. The confirm
                // slot gets DatePickerConfirm with the picker state and both the selected-date and
                // visibility holders, and the body gets DatePickerBody over the same picker state.
                W.S0_2.a(
                    onDismissDatePicker,
                    i0.i_2.d(-1248258563, DatePickerConfirm(datePickerState, selectedDateState, showDatePickerState, 6), composer),
                    null,
                    i0.i_2.d(1373118847, StateSlotContent(11, showDatePickerState), composer),
                    null, 0.0f, null, null,
                    i0.i_2.d(-692610604, DatePickerBody(datePickerState, 5), composer),
                    composer, 100666422
                )
            }
            composer.endReplaceGroup()

            composer.startReplaceGroup(-1588716173)
            // The delete confirmation receives the remover, userId and onFinished, plus the same
            // deleting and error holders that drive the delete button and error card above.
            if (showDeleteDialogState.value as Boolean) {
                composer.startReplaceGroup(-1588715268)
                var closeDeleteDialog = composer.rememberedValue()
                if (closeDeleteDialog === empty) {
                    closeDeleteDialog = StateAction(22, showDeleteDialogState)
                    composer.updateRememberedValue(closeDeleteDialog)
                }
                val onDismissDeleteDialog = closeDeleteDialog as () -> Unit
                composer.endReplaceGroup()
                W.u3.a(
                    onDismissDeleteDialog,
                    i0.i_2.d(
                        -463531110,
                        DeleteAccountConfirm(
                            name, coroutineScope, accountRemover, onFinished, userId, showDeleteDialogState,
                            deletingState, errorState
                        ),
                        composer
                    ),
                    null,
                    i0.i_2.d(1878886232, StateSlotContent(12, showDeleteDialogState), composer),
                    null, ProfileDialogTexts.deleteTitle, ProfileDialogTexts.deleteText, null,
                    0L, 0L, 0L, 0L, 0.0f, null, composer, 1772598, 0, 16276
                )
            }
            composer.endReplaceGroup()

            composer.startReplaceGroup(-1588650842)
            // The saved dialog's confirm gets onFinished together with showSavedDialogState, while
            // its dismiss is a SimpleAction(27) that receives no state holder.
            if (showSavedDialogState.value as Boolean) {
                composer.startReplaceGroup(-1588648542)
                var dismissSavedDialog = composer.rememberedValue()
                if (dismissSavedDialog === empty) {
                    dismissSavedDialog = SimpleAction(27)
                    composer.updateRememberedValue(dismissSavedDialog)
                }
                val onDismissSavedDialog = dismissSavedDialog as () -> Unit
                composer.endReplaceGroup()
                W.u3.a(
                    onDismissSavedDialog,
                    i0.i_2.d(1748884827, CallbackConfirm(onFinished, showSavedDialogState, 5), composer),
                    null, null, null, ProfileDialogTexts.infoTitle, ProfileDialogTexts.infoText, null,
                    0L, 0L, 0L, 0L, 0.0f, null, composer, 1769526, 0, 16284
                )
            }
            composer.endReplaceGroup()
            // This final endNode closes the background box opened first, balancing the very first
            // startReusableNode.
            composer.endNode()
        }
    }
}
