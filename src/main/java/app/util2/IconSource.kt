/*
 * Groups several static helpers in one object: converting zzags records into MultiFactorInfo
 * values, building and caching filled 24 by 24 vector icons, looking up a media3 rotation builder
 * by reflection, choosing a channel type from a capacity and an overflow policy, a composable lazy
 * list, key event and bounds helpers, and inset padding modifiers. Each icon getter returns its
 * cached field if it is set; otherwise it builds the paths, stores the built icon and returns it.
 * mapAuthInfoList passes each element through convertAuthInfo. The three reflection fields stay
 * null until initScaleRotateReflection fills them.
 */
package app.util2

import android.text.TextUtils
import android.view.KeyEvent
import authfactors.MultiFactorInfo
import authfactors.PhoneMultiFactorInfo
import authfactors.TotpMultiFactorInfo
import channels.ChannelSettings
import channels.OverflowChannel
import channels.OverflowPolicy
import channels.QueueChannel
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.firebase_auth_api.zzags
import com.seltetix.core.models.Coordinate
import com.seltetix.core.models.Driver
import com.seltetix.core.models.DriverStatus
import com.seltetix.core.models.DriverWorld
import com.seltetix.core.models.Vehicle
import coroutines.ScopeHandle
import geometry.Bounds
import gestures.FlingHandler
import gestures.ItemProviderLambda
import gestures.ScrollOrientation
import graphics.CachedBrush
import graphics.CachedColor
import graphics.ColorValues
import graphics.DrawingContext
import graphics.SolidBrush
import helpers.PathShortcuts
import input.KeyCodes
import layout.ContentPadding
import layout.HorizontalSpacing
import layout.InsetsHolders
import layout.InsetsPadding
import layout.VerticalSpacing
import lazygrid.GridItemInfo
import lazygrid.GridMeasuredItem
import lazylayout.LayoutSemanticState
import lazylayout.LazyLayoutHost
import lazylayout.TopStickyPlacement
import lazylist.IntervalContentLambda
import lazylist.ItemScope
import lazylist.LazyListRestart
import lazylist.ListBeyondBoundsState
import lazylist.ListMeasurePolicy
import lazylist.ListSemanticState
import lazylist.ListState
import overscroll.OverscrollHandler
import paths.PathNodeBuilder
import platform.CompositionLocals
import runtime.ComposerMarkers
import runtime.CompositionEffects
import runtime.GroupComposer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import runtime.SnapshotFactory
import runtime.StatePolicy
import text.CachedFont
import ui.EmptyModifier
import ui.HorizontalAlign
import ui.UiModifier
import ui.VerticalAlign
import vector.ClosePath
import vector.HorizontalTo
import vector.LineTo
import vector.MoveTo
import vector.RelativeHorizontalTo
import vector.RelativeLineTo
import vector.RelativeVerticalTo
import vector.VectorIcon
import vector.VectorIconBuilder
import java.lang.reflect.Constructor
import java.lang.reflect.Method
import java.util.Locale
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.reflect.KProperty0

/**
 * Because this is an object, each mutable field is a single shared slot. An icon cached by one
 * caller is returned to every later caller in the same process.
 */
object IconSource {

    @JvmField
    var colorCache: CachedColor? = null

    @JvmField
    var brushCache: CachedBrush? = null

    @JvmField
    var fontCache: CachedFont? = null

    /**
     * Null until the first call to getAutoMirroredKeyboardArrowRight, which stores its built icon
     * here. Later calls return this instance.
     */
    @JvmField
    var autoMirroredArrowIcon: VectorIcon? = null

    @JvmField
    var arrowIconCache: VectorIcon? = null

    @JvmField
    var chevronIconCache: VectorIcon? = null

    @JvmField
    var exitIconCache: VectorIcon? = null

    @JvmField
    var handshakeIconCache: VectorIcon? = null

    @JvmField
    var mailIconCache: VectorIcon? = null

    /**
     * Each icon field from here down starts null and is filled by its matching getter on that
     * getter's first run. Setting a field back to null makes the next call rebuild that icon.
     */
    @JvmField
    var dateRangeIcon: VectorIcon? = null

    @JvmField
    var emailIcon: VectorIcon? = null

    @JvmField
    var handymanIcon: VectorIcon? = null

    @JvmField
    var keyboardArrowRightIcon: VectorIcon? = null

    @JvmField
    var locationOnIcon: VectorIcon? = null

    @JvmField
    var notificationsIcon: VectorIcon? = null

    @JvmField
    var pinDropIcon: VectorIcon? = null

    @JvmField
    var removeIcon: VectorIcon? = null

    @JvmField
    var searchIconCache: VectorIcon? = null

    @JvmField
    var shieldIconCache: VectorIcon? = null

    @JvmField
    var vpnKeyIcon: VectorIcon? = null

    @JvmField
    var pinIconCache: VectorIcon? = null

    /**
     * Always returns a new mutable ArrayList and never null, whether the input is null, empty or
     * populated.
     */
    @JvmStatic
    fun mapAuthInfoList(list: List<zzags>?): ArrayList<MultiFactorInfo> {
        // isNullOrEmpty also smart-casts list to non-null, and the for loop below depends on that.
        if (list.isNullOrEmpty()) {
            return ArrayList()
        }

        val out = ArrayList<MultiFactorInfo>()

        // Null results are skipped rather than added, so input order is kept but the output can be
        // shorter. For example, three inputs where the second has an empty zze() and a null zzb()
        // give a two-element list.
        for (item in list) {
            val mapped = convertAuthInfo(item)
            if (mapped != null) {
                out.add(mapped)
            }
        }

        return out
    }

    /**
     * The subtype is chosen by zze(). A non-empty zze() gives a PhoneMultiFactorInfo. An empty or
     * null zze() with a non-null zzb() gives a TotpMultiFactorInfo. Anything else, including a
     * null argument, leaves out as null.
     */
    @JvmStatic
    fun convertAuthInfo(authInfo: zzags?): MultiFactorInfo? {
        var out: MultiFactorInfo? = null

        if (authInfo == null) {
            out = null
        } else {
            // TextUtils.isEmpty is true for both null and a zero-length string, so either case
            // sends the record down the zzb() branch.
            val noPhoneNumber = TextUtils.isEmpty(authInfo.zze())
            if (noPhoneNumber) {
                // If zzb() is also null, neither subtype can be built, and out stays null for this
                // record.
                if (authInfo.zzb() != null) {
                    val providerId = authInfo.zzd()
                    val federatedId = authInfo.zzc()
                    val domainHint = authInfo.zza()
                    val mfaEnrollmentIdFromParcel = authInfo.zzb()

                    // Preconditions.checkNotNull throws NullPointerException with this message
                    // when its argument is null. The enclosing if has already tested an earlier
                    // zzb() call.
                    Preconditions.checkNotNull(mfaEnrollmentIdFromParcel, "totpInfo cannot be null.")

                    // Both branches pass zzd(), zzc() and zza() as the first three arguments in
                    // that order. This branch adds zzb() as the fourth.
                    out = TotpMultiFactorInfo(
                        providerId,
                        federatedId,
                        domainHint,
                        mfaEnrollmentIdFromParcel
                    )
                }
            } else {
                val providerId = authInfo.zzd()
                val federatedId = authInfo.zzc()
                val domainHint = authInfo.zza()
                val mfaEnrollmentIdFromParcel = authInfo.zze()

                // Preconditions.checkNotEmpty throws on a null or empty string. This branch is
                // only reached after zze() was found non-empty.
                out = PhoneMultiFactorInfo(
                    providerId,
                    federatedId,
                    domainHint,
                    Preconditions.checkNotEmpty(mfaEnrollmentIdFromParcel)
                )
            }
        }

        return out
    }

    /**
     * Builds the filled right-pointing chevron once, then returns the cached instance. It differs
     * from getKeyboardArrowRight only in its name string and in passing true instead of false as
     * the eighth builder argument.
     */
    @JvmStatic
    fun getAutoMirroredKeyboardArrowRight(): VectorIcon {
        autoMirroredArrowIcon?.let {
            return it
        }

        val icon = VectorIconBuilder(
            "AutoMirrored.Filled.KeyboardArrowRight", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96
        )
        val brush = SolidBrush(ColorValues.black)
        val nodes = ArrayList<Any>(32)
        // Traces the chevron through absolute points (8.59,16.59), (13.17,12), (8.59,7.41) and
        // (10,6). Relative steps then go +6,+6 to (16,12), −6,+6 to (10,18) and −1.41,−1.41 back
        // to (8.59,16.59), so ClosePath joins the start to itself.
        nodes.add(MoveTo(8.59f, 16.59f))
        nodes.add(LineTo(13.17f, 12.0f))
        nodes.add(LineTo(8.59f, 7.41f))
        nodes.add(LineTo(10.0f, 6.0f))
        nodes.add(RelativeLineTo(6.0f, 6.0f))
        nodes.add(RelativeLineTo(-6.0f, 6.0f))
        nodes.add(RelativeLineTo(-1.41f, -1.41f))
        nodes.add(ClosePath.instance)
        // The path must be added to the builder before build() is called, or the cached icon would
        // contain no geometry.
        VectorIconBuilder.addPath(icon, nodes, brush)

        // Storing the result is what lets the early return above skip all the path work on every
        // later call.
        autoMirroredArrowIcon = icon.build()

        // The field was assigned on the line above, so the non-null assertion holds for a single
        // caller.
        return autoMirroredArrowIcon!!
    }

    /**
     * Uses the same chevron geometry as the auto-mirrored getter but keeps its own cache field and
     * passes false as the eighth builder argument. The two icons are therefore built and cached
     * independently.
     */
    @JvmStatic
    fun getKeyboardArrowRight(): VectorIcon {
        keyboardArrowRightIcon?.let { return it }

        val icon = VectorIconBuilder(
            "Filled.KeyboardArrowRight", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96
        )
        val brush = SolidBrush(ColorValues.black)
        val nodes = ArrayList<Any>(32)
        nodes.add(MoveTo(8.59f, 16.59f))
        nodes.add(LineTo(13.17f, 12.0f))
        nodes.add(LineTo(8.59f, 7.41f))
        nodes.add(LineTo(10.0f, 6.0f))
        nodes.add(RelativeLineTo(6.0f, 6.0f))
        nodes.add(RelativeLineTo(-6.0f, 6.0f))
        nodes.add(RelativeLineTo(-1.41f, -1.41f))
        nodes.add(ClosePath.instance)
        VectorIconBuilder.addPath(icon, nodes, brush)

        keyboardArrowRightIcon = icon.build()

        return keyboardArrowRightIcon!!
    }

    @JvmStatic
    fun getDateRangeIcon(): VectorIcon {
        dateRangeIcon?.let { return it }

        val icon = VectorIconBuilder(
            "Filled.DateRange", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96
        )
        val brush = SolidBrush(ColorValues.black)
        val path = PathNodeBuilder(2)
        // The first three subpaths are 2 by 2 squares spanning y 11 to 13. Tracing the first:
        // (9,11) to (7,11), down 2 to (7,13), right 2 to (9,13), up 2 back to (9,11). The next two
        // repeat this at x 11 to 13 and x 15 to 17.
        path.moveTo(9.0f, 11.0f)
        path.lineTo(7.0f, 11.0f)
        path.verticalLineToRelative(2.0f)
        path.horizontalLineToRelative(2.0f)
        path.verticalLineToRelative(-2.0f)
        path.close()
        path.moveTo(13.0f, 11.0f)
        path.horizontalLineToRelative(-2.0f)
        path.verticalLineToRelative(2.0f)
        path.horizontalLineToRelative(2.0f)
        path.verticalLineToRelative(-2.0f)
        path.close()
        path.moveTo(17.0f, 11.0f)
        path.horizontalLineToRelative(-2.0f)
        path.verticalLineToRelative(2.0f)
        path.horizontalLineToRelative(2.0f)
        path.verticalLineToRelative(-2.0f)
        path.close()
        // The outline starts at (19,4) and steps up to y 2 twice, once between x 16 and 18 and
        // once between x 6 and 8. It then runs down the left side to (3,20) and around the rounded
        // bottom corners and right edge back toward (19,4).
        path.moveTo(19.0f, 4.0f)
        path.horizontalLineToRelative(-1.0f)
        path.lineTo(18.0f, 2.0f)
        path.horizontalLineToRelative(-2.0f)
        path.verticalLineToRelative(2.0f)
        path.lineTo(8.0f, 4.0f)
        path.lineTo(8.0f, 2.0f)
        path.lineTo(6.0f, 2.0f)
        path.verticalLineToRelative(2.0f)
        path.lineTo(5.0f, 4.0f)
        // Relative cubic curves take both control points and the end point as offsets from the
        // current point. Here the end offset (−1.99, 2) rounds the corner from (5,4) to about
        // (3.01,6).
        path.curveToRelative(-1.11f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f)
        path.lineTo(3.0f, 20.0f)
        path.curveToRelative(0.0f, 1.1f, 0.89f, 2.0f, 2.0f, 2.0f)
        path.horizontalLineToRelative(14.0f)
        path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
        path.lineTo(21.0f, 6.0f)
        path.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
        PathShortcuts.closeMoveLine(path, 19.0f, 20.0f, 5.0f, 20.0f)
        // This subpath traces the inner area: lineTo (5,9), then +14 horizontally to x 19, then
        // +11 vertically to y 20.
        path.lineTo(5.0f, 9.0f)
        path.horizontalLineToRelative(14.0f)
        path.verticalLineToRelative(11.0f)
        path.close()
        // path.nodes holds the list of nodes accumulated by all the builder calls above, including
        // every subpath.
        VectorIconBuilder.addPath(icon, path.nodes, brush)

        dateRangeIcon = icon.build()

        return dateRangeIcon!!
    }

    @JvmStatic
    fun getEmailIcon(): VectorIcon {
        emailIcon?.let { return it }

        val icon = VectorIconBuilder(
            "Filled.Email", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96
        )
        val brush = SolidBrush(ColorValues.black)
        val path = PathShortcuts.startWithLine(20.0f, 4.0f, 4.0f, 4.0f)
        path.curveToRelative(-1.1f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f)
        // The outer outline runs down the left edge to (2,18) and curves to (4,20). It goes right
        // 16 to (20,20), curves to (22,18), rises to (22,6) and curves back to (20,4).
        path.lineTo(2.0f, 18.0f)
        path.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
        path.horizontalLineToRelative(16.0f)
        path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
        path.lineTo(22.0f, 6.0f)
        path.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
        path.close()
        // A V-shaped band two units thick. Its lower edge runs (20,8) → (12,13) → (4,8); its upper
        // edge runs (4,6) → (12,11) → (20,6); the final vertical step returns to (20,8).
        path.moveTo(20.0f, 8.0f)
        path.lineToRelative(-8.0f, 5.0f)
        path.lineToRelative(-8.0f, -5.0f)
        path.lineTo(4.0f, 6.0f)
        path.lineToRelative(8.0f, 5.0f)
        path.lineToRelative(8.0f, -5.0f)
        path.verticalLineToRelative(2.0f)
        path.close()
        VectorIconBuilder.addPath(icon, path.nodes, brush)

        emailIcon = icon.build()

        return emailIcon!!
    }

    /**
     * This icon is built from two separate paths added to one builder. build() only runs after the
     * second addPath, so the cached icon contains both.
     */
    @JvmStatic
    fun getHandymanIcon(): VectorIcon {
        handymanIcon?.let { return it }

        val icon = VectorIconBuilder(
            "Filled.Handyman", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96
        )
        // ColorValues.black is kept in a local because it is passed again to
        // PathShortcuts.addPathWithNewBrush for the second path's brush.
        val black = ColorValues.black
        val brush = SolidBrush(black)
        val path = PathNodeBuilder(2)
        // The first path is closed. From (21.67,18.17) it steps to (16.37,12.87), left 0.99,
        // diagonally to (12.84,15.41) and down 0.99. It then runs out to (18.14,21.7), curves to
        // (19.55,21.7), goes to (21.67,19.58) and curves back to the start.
        path.moveTo(21.67f, 18.17f)
        path.lineToRelative(-5.3f, -5.3f)
        path.horizontalLineToRelative(-0.99f)
        path.lineToRelative(-2.54f, 2.54f)
        path.verticalLineToRelative(0.99f)
        path.lineToRelative(5.3f, 5.3f)
        path.curveToRelative(0.39f, 0.39f, 1.02f, 0.39f, 1.41f, 0.0f)
        path.lineToRelative(2.12f, -2.12f)
        path.curveTo(22.06f, 19.2f, 22.06f, 18.56f, 21.67f, 18.17f)
        path.close()
        // Adds the first path and hands back a fresh brush for the second one.
        val secondBrush = PathShortcuts.addPathWithNewBrush(icon, path.nodes, brush, black)
        val secondPath = PathNodeBuilder(2)
        secondPath.moveTo(17.34f, 10.19f)
        secondPath.lineToRelative(1.41f, -1.41f)
        secondPath.lineToRelative(2.12f, 2.12f)
        secondPath.curveToRelative(1.17f, -1.17f, 1.17f, -3.07f, 0.0f, -4.24f)
        secondPath.lineToRelative(-3.54f, -3.54f)
        secondPath.lineToRelative(-1.41f, 1.41f)
        secondPath.verticalLineTo(1.71f)
        secondPath.lineTo(15.22f, 1.0f)
        secondPath.lineToRelative(-3.54f, 3.54f)
        secondPath.lineToRelative(0.71f, 0.71f)
        secondPath.horizontalLineToRelative(2.83f)
        secondPath.lineToRelative(-1.41f, 1.41f)
        secondPath.lineToRelative(1.06f, 1.06f)
        secondPath.lineToRelative(-2.89f, 2.89f)
        secondPath.lineTo(7.85f, 6.48f)
        secondPath.verticalLineTo(5.06f)
        secondPath.lineTo(4.83f, 2.04f)
        secondPath.lineTo(2.0f, 4.87f)
        secondPath.lineToRelative(3.03f, 3.03f)
        secondPath.horizontalLineToRelative(1.41f)
        secondPath.lineToRelative(4.13f, 4.13f)
        secondPath.lineToRelative(-0.85f, 0.85f)
        secondPath.horizontalLineTo(7.6f)
        secondPath.lineToRelative(-5.3f, 5.3f)
        secondPath.curveToRelative(-0.39f, 0.39f, -0.39f, 1.02f, 0.0f, 1.41f)
        secondPath.lineToRelative(2.12f, 2.12f)
        secondPath.curveToRelative(0.39f, 0.39f, 1.02f, 0.39f, 1.41f, 0.0f)
        secondPath.lineToRelative(5.3f, -5.3f)
        secondPath.verticalLineToRelative(-2.12f)
        secondPath.lineToRelative(5.15f, -5.15f)
        secondPath.lineTo(17.34f, 10.19f)
        secondPath.close()
        // The second path uses secondBrush, not brush, so each path is painted with its own brush
        // instance.
        VectorIconBuilder.addPath(icon, secondPath.nodes, secondBrush)

        handymanIcon = icon.build()

        return handymanIcon!!
    }

    /**
     * The outer subpath is a teardrop. It runs from the top point (12,2) to (5,9), curves down to
     * the tip at (12,22), mirrors up to (19,9) and returns to (12,2). Each reflective curve reuses
     * the mirror of the previous second control point as its first.
     */
    @JvmStatic
    fun getLocationOnIcon(): VectorIcon {
        locationOnIcon?.let { return it }

        val icon = VectorIconBuilder(
            "Filled.LocationOn", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96
        )
        val brush = SolidBrush(ColorValues.black)
        val path = PathShortcuts.startAt(12.0f, 2.0f)
        path.curveTo(8.13f, 2.0f, 5.0f, 5.13f, 5.0f, 9.0f)
        path.curveToRelative(0.0f, 5.25f, 7.0f, 13.0f, 7.0f, 13.0f)
        path.reflectiveCurveToRelative(7.0f, -7.75f, 7.0f, -13.0f)
        path.curveToRelative(0.0f, -3.87f, -3.13f, -7.0f, -7.0f, -7.0f)
        path.close()
        // Four quarter curves trace a circle of radius 2.5 centred at (12,9), passing through
        // (9.5,9), (12,6.5), (14.5,9) and back to (12,11.5).
        path.moveTo(12.0f, 11.5f)
        path.curveToRelative(-1.38f, 0.0f, -2.5f, -1.12f, -2.5f, -2.5f)
        path.reflectiveCurveToRelative(1.12f, -2.5f, 2.5f, -2.5f)
        path.reflectiveCurveToRelative(2.5f, 1.12f, 2.5f, 2.5f)
        path.reflectiveCurveToRelative(-1.12f, 2.5f, -2.5f, 2.5f)
        path.close()
        VectorIconBuilder.addPath(icon, path.nodes, brush)

        locationOnIcon = icon.build()

        return locationOnIcon!!
    }

    @JvmStatic
    fun getNotificationsIcon(): VectorIcon {
        notificationsIcon?.let { return it }

        val icon = VectorIconBuilder(
            "Filled.Notifications", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96
        )
        val brush = SolidBrush(ColorValues.black)
        val path = PathShortcuts.startAt(12.0f, 22.0f)
        // The first subpath is the small cap under the bell. It curves from (12,22) to (14,20),
        // runs left 4 to (10,20) and curves back to (12,22).
        path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
        path.horizontalLineToRelative(-4.0f)
        path.curveToRelative(0.0f, 1.1f, 0.89f, 2.0f, 2.0f, 2.0f)
        path.close()
        // The bell body rises from (18,16) to (18,11) and curves to (13.5,4.68). It goes up to a
        // knob peaking at (12,2.5), comes down to (10.5,4.68) and curves to (6,11). It then drops
        // to (6,16), flares to a base bar spanning x 4 to 20 at y 18 to 19, and returns to
        // (18,16).
        path.moveTo(18.0f, 16.0f)
        path.verticalLineToRelative(-5.0f)
        path.curveToRelative(0.0f, -3.07f, -1.64f, -5.64f, -4.5f, -6.32f)
        path.lineTo(13.5f, 4.0f)
        path.curveToRelative(0.0f, -0.83f, -0.67f, -1.5f, -1.5f, -1.5f)
        path.reflectiveCurveToRelative(-1.5f, 0.67f, -1.5f, 1.5f)
        path.verticalLineToRelative(0.68f)
        path.curveTo(7.63f, 5.36f, 6.0f, 7.92f, 6.0f, 11.0f)
        path.verticalLineToRelative(5.0f)
        path.lineToRelative(-2.0f, 2.0f)
        path.verticalLineToRelative(1.0f)
        path.horizontalLineToRelative(16.0f)
        path.verticalLineToRelative(-1.0f)
        path.lineToRelative(-2.0f, -2.0f)
        path.close()
        VectorIconBuilder.addPath(icon, path.nodes, brush)

        notificationsIcon = icon.build()

        return notificationsIcon!!
    }

    @JvmStatic
    fun getPinDropIcon(): VectorIcon {
        pinDropIcon?.let { return it }

        val icon = VectorIconBuilder(
            "Filled.PinDrop", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96
        )
        val brush = SolidBrush(ColorValues.black)
        val path = PathShortcuts.startAt(18.0f, 8.0f)
        // The pin outline goes from (18,8) up to (12,2), around to (6,8), down to the tip at
        // (12,19) and back up to (18,8).
        path.curveToRelative(0.0f, -3.31f, -2.69f, -6.0f, -6.0f, -6.0f)
        path.reflectiveCurveTo(6.0f, 4.69f, 6.0f, 8.0f)
        path.curveToRelative(0.0f, 4.5f, 6.0f, 11.0f, 6.0f, 11.0f)
        path.reflectiveCurveToRelative(6.0f, -6.5f, 6.0f, -11.0f)
        path.close()
        // A circle of radius 2 centred at (12,8), through (12,6), (14,8) and (12,10).
        path.moveTo(10.0f, 8.0f)
        path.curveToRelative(0.0f, -1.1f, 0.9f, -2.0f, 2.0f, -2.0f)
        path.reflectiveCurveToRelative(2.0f, 0.9f, 2.0f, 2.0f)
        path.reflectiveCurveToRelative(-0.89f, 2.0f, -2.0f, 2.0f)
        path.curveToRelative(-1.1f, 0.0f, -2.0f, -0.9f, -2.0f, -2.0f)
        path.close()
        // A 14 by 2 rectangle spanning x 5 to 19 and y 20 to 22, forming the base under the pin.
        path.moveTo(5.0f, 20.0f)
        path.verticalLineToRelative(2.0f)
        path.horizontalLineToRelative(14.0f)
        path.verticalLineToRelative(-2.0f)
        path.lineTo(5.0f, 20.0f)
        path.close()
        VectorIconBuilder.addPath(icon, path.nodes, brush)

        pinDropIcon = icon.build()

        return pinDropIcon!!
    }

    @JvmStatic
    fun getRemoveIcon(): VectorIcon {
        removeIcon?.let { return it }

        val icon = VectorIconBuilder(
            "Filled.Remove", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96
        )
        val brush = SolidBrush(ColorValues.black)
        // The nodes are created directly instead of through PathNodeBuilder. They trace a 14 by 2
        // bar: (19,13) → (5,13) → (5,11) → (19,11) → (19,13).
        val nodes = ArrayList<Any>(32)
        nodes.add(MoveTo(19.0f, 13.0f))
        nodes.add(HorizontalTo(5.0f))
        nodes.add(RelativeVerticalTo(-2.0f))
        nodes.add(RelativeHorizontalTo(14.0f))
        nodes.add(RelativeVerticalTo(2.0f))
        nodes.add(ClosePath.instance)
        VectorIconBuilder.addPath(icon, nodes, brush)

        removeIcon = icon.build()

        return removeIcon!!
    }

    @JvmStatic
    fun getVpnKeyIcon(): VectorIcon {
        vpnKeyIcon?.let { return it }

        val icon = VectorIconBuilder(
            "Filled.VpnKey", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96
        )
        val brush = SolidBrush(ColorValues.black)
        // The key outline starts at (12.65,10) and curves around the bow through (7,6), (1,12) and
        // (7,18) to (12.65,14). It then steps along the shaft to x 17, down to (17,18), across to
        // (21,18), up to y 14, out to x 23, up to y 10 and back to x 12.65.
        val path = PathShortcuts.startAt(12.65f, 10.0f)
        path.curveTo(11.83f, 7.67f, 9.61f, 6.0f, 7.0f, 6.0f)
        path.curveToRelative(-3.31f, 0.0f, -6.0f, 2.69f, -6.0f, 6.0f)
        path.reflectiveCurveToRelative(2.69f, 6.0f, 6.0f, 6.0f)
        path.curveToRelative(2.61f, 0.0f, 4.83f, -1.67f, 5.65f, -4.0f)
        path.horizontalLineTo(17.0f)
        path.verticalLineToRelative(4.0f)
        path.horizontalLineToRelative(4.0f)
        path.verticalLineToRelative(-4.0f)
        path.horizontalLineToRelative(2.0f)
        path.verticalLineToRelative(-4.0f)
        path.horizontalLineTo(12.65f)
        path.close()
        // The inner subpath is a circle of radius 2 centred at (7,12), through (5,12), (7,10) and
        // (9,12).
        path.moveTo(7.0f, 14.0f)
        path.curveToRelative(-1.1f, 0.0f, -2.0f, -0.9f, -2.0f, -2.0f)
        path.reflectiveCurveToRelative(0.9f, -2.0f, 2.0f, -2.0f)
        path.reflectiveCurveToRelative(2.0f, 0.9f, 2.0f, 2.0f)
        path.reflectiveCurveToRelative(-0.9f, 2.0f, -2.0f, 2.0f)
        path.close()
        VectorIconBuilder.addPath(icon, path.nodes, brush)

        vpnKeyIcon = icon.build()

        return vpnKeyIcon!!
    }

    /**
     * Follows Kotlin's toInt rules. A Long keeps only its low 32 bits, so 4294967297L gives 1.
     * Double and Float round toward zero and clamp to the Int range, so 2.9 gives 2, −2.9 gives
     * −2, and NaN gives 0. Short, Byte, String, null and any other type give null.
     */
    @JvmStatic
    fun toIntOrNull(value: Any?): Int? {
        return when (value) {
            is Int -> value
            is Long -> value.toInt()
            is Double -> value.toInt()
            is Float -> value.toInt()
            else -> null
        }
    }

    @JvmStatic
    @Throws(ClassNotFoundException::class, NoSuchMethodException::class)
    fun initScaleRotateReflection(): Unit {
        // Returns at once when all three fields are set. If a lookup fails partway, fields
        // assigned before the failure keep their values and the exception propagates. Because the
        // guard needs all three to be non-null, the next call repeats the whole lookup.
        if (builderCtor != null && setRotDeg != null && buildMethod != null) {
            return
        }
        // The dollar sign names the nested Builder class in binary form, which Class.forName
        // expects. A missing class throws ClassNotFoundException before any field changes.
        val builderClass = Class.forName("androidx.media3.effect.ScaleAndRotateTransformation\$Builder")
        builderCtor = builderClass.getConstructor()
        // java.lang.Float.TYPE is the primitive float class, so this matches
        // setRotationDegrees(float) and not an overload taking a boxed Float.
        setRotDeg = builderClass.getMethod("setRotationDegrees", java.lang.Float.TYPE)
        buildMethod = builderClass.getMethod("build")
    }

    /**
     * Null until initScaleRotateReflection succeeds, as are setRotDeg and buildMethod below.
     * Callers must run it first and handle its checked exceptions.
     */
    @JvmField
    var builderCtor: Constructor<*>? = null

    @JvmField
    var setRotDeg: Method? = null

    @JvmField
    var buildMethod: Method? = null

    // A capacity of -2 selects the default buffer size, -1 a conflated channel.
    @JvmStatic
    fun createChannel(capacity: Int, defaultsMask: Int, overflow: OverflowPolicy?): QueueChannel {
        // Bit 1 of defaultsMask forces capacity 0 and bit 2 forces SUSPEND, overriding whatever
        // was passed. For example, createChannel(5, 3, DROP_OLDEST) ends up as QueueChannel(0,
        // null).
        var resolvedCapacity = capacity
        var resolvedOverflow = overflow
        if ((defaultsMask and 1) != 0) {
            resolvedCapacity = 0
        }
        if ((defaultsMask and 2) != 0) {
            resolvedOverflow = OverflowPolicy.SUSPEND
        }
        val channel: QueueChannel
        // A null overflow is not SUSPEND, so it always takes the non-SUSPEND branches below and
        // reaches OverflowChannel with a null policy. With capacity −1 it throws instead.
        if (resolvedCapacity != -2) {
            if (resolvedCapacity != -1) {
                // For example, capacity 8 with SUSPEND gives QueueChannel(8), while capacity 8
                // with DROP_OLDEST gives OverflowChannel(8, DROP_OLDEST).
                channel = if (resolvedCapacity != 0) {
                    if (resolvedCapacity != Int.MAX_VALUE) {
                        if (resolvedOverflow == OverflowPolicy.SUSPEND) {
                            QueueChannel(resolvedCapacity, null)
                        } else {
                            OverflowChannel(resolvedCapacity, resolvedOverflow, null)
                        }
                    } else {
                        // Int.MAX_VALUE maps to a QueueChannel of that size whatever the overflow
                        // policy is.
                        QueueChannel(Int.MAX_VALUE, null)
                    }
                } else if (resolvedOverflow == OverflowPolicy.SUSPEND) {
                    QueueChannel(0, null)
                } else {
                    // A capacity of 0 with a non-SUSPEND policy still gets a one-slot
                    // OverflowChannel, not a zero-sized one.
                    OverflowChannel(1, resolvedOverflow, null)
                }
            } else {
                // The conflated case only accepts SUSPEND. It then always builds a one-slot
                // DROP_OLDEST channel, whatever policy was requested.
                if (resolvedOverflow != OverflowPolicy.SUSPEND) {
                    throw IllegalArgumentException("CONFLATED capacity cannot be used with non-default onBufferOverflow")
                }
                val dropOldest = OverflowPolicy.DROP_OLDEST
                channel = OverflowChannel(1, dropOldest, null)
            }
        } else if (resolvedOverflow == OverflowPolicy.SUSPEND) {
            // defaultCapacity is read on every call, so the value in effect at call time is used.
            val defaultCapacity = ChannelSettings.defaultCapacity
            channel = QueueChannel(defaultCapacity, null)
        } else {
            channel = OverflowChannel(1, resolvedOverflow, null)
        }
        return channel
    }

    /**
     * Computes change bits for its arguments. Unless the composer skips, it remembers an item
     * provider, semantics state, coroutine scope and measure policy, wraps the modifier chain, and
     * hands everything to LazyLayoutHost.layout. It always finishes by installing a
     * LazyListRestart so the composer can call it again.
     */
    @JvmStatic
    fun lazyList(
        modifier: UiModifier,
        state: ListState,
        contentPadding: ContentPadding,
        reverseLayout: Boolean,
        isVertical: Boolean,
        flingBehavior: FlingHandler,
        userScrollEnabled: Boolean,
        overscrollEffect: OverscrollHandler?,
        beyondBoundsItemCount: Int,
        horizontalAlignment: HorizontalAlign?,
        verticalArrangement: VerticalSpacing?,
        verticalAlignment: VerticalAlign?,
        horizontalArrangement: HorizontalSpacing?,
        content: Function1<*, *>,
        composer: GroupComposer,
        changed: Int,
        changed1: Int,
        defaults: Int
    ) {
        // Must stay paired with endRestartGroup near the end. Every path through the body,
        // including the skip branch, reaches that call.
        composer.startRestartGroup(924924659)
        // Every parameter owns a few bits in the dirty masks telling whether it changed since the last composition.
        var dirty: Int
        // A slot left zero by the caller is resolved by asking the composer; a nonzero slot is
        // taken as given. For example, with changed = 0 and an unchanged modifier, dirty starts at
        // 2, and an unchanged state then adds 16 in slot 0x30. Each later parameter's slot sits
        // three bits higher.
        if ((changed and 6) == 0) {
            dirty = (if (composer.changed(modifier)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(state)) 32 else 16)
        }
        val flag128 = 128
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.changed(contentPadding)) 256 else 128)
        }
        val flag1024 = 1024
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.changedBoolean(reverseLayout)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composer.changedBoolean(isVertical)) 16384 else 8192)
        }
        if ((0x30000 and changed) == 0) {
            dirty = dirty or (if (composer.changed(flingBehavior)) 131072 else 65536)
        }
        if ((changed and 0x180000) == 0) {
            dirty = dirty or (if (composer.changedBoolean(userScrollEnabled)) 1048576 else 524288)
        }
        if ((changed and 0xc00000) == 0) {
            dirty = dirty or (if (composer.changed(overscrollEffect)) 8388608 else 4194304)
        }
        // Both bits of the 0x6000000 slot are always set, so that slot is never queried. A
        // horizontalAlignment flagged as default by bit 0x200 also gets both bits of its
        // 0x30000000 slot, which is why 0x36000000 appears.
        var dirtyAll = dirty or 0x6000000
        val horizontalAlignmentDefault = defaults and 0x200
        if (horizontalAlignmentDefault != 0) {
            dirtyAll = dirty or 0x36000000
        } else if ((changed and 0x30000000) == 0) {
            dirtyAll = dirtyAll or (if (composer.changed(horizontalAlignment)) 536870912 else 268435456)
        }
        val verticalArrangementDefault = defaults and 0x400
        var dirty1: Int
        // dirty1 holds the remaining slots: verticalArrangement (6), verticalAlignment (0x30),
        // horizontalArrangement (0x180) and content (0xc00). A defaulted parameter gets both bits
        // of its slot without a composer query.
        if (verticalArrangementDefault != 0) {
            dirty1 = changed1 or 6
        } else if ((changed1 and 6) == 0) {
            dirty1 = changed1 or (if (composer.changed(verticalArrangement)) 4 else 2)
        } else {
            dirty1 = changed1
        }
        val verticalAlignmentDefault = defaults and 0x800
        if (verticalAlignmentDefault != 0) {
            dirty1 = dirty1 or 0x30
        } else if ((changed1 and 0x30) == 0) {
            dirty1 = dirty1 or (if (composer.changed(verticalAlignment)) 32 else 16)
        }
        val horizontalArrangementDefault = defaults and 0x1000
        if (horizontalArrangementDefault != 0) {
            dirty1 = dirty1 or 0x180
        } else if ((changed1 and 0x180) == 0) {
            dirty1 = dirty1 or (if (composer.changed(horizontalArrangement)) 256 else flag128)
        }
        if ((changed1 and 0xc00) == 0) {
            dirty1 = dirty1 or (if (composer.changedInstance(content)) 2048 else flag1024)
        }
        val changedFlag = 1
        var restartBeyondBoundsCount = beyondBoundsItemCount
        val resolvedHorizontalArrangement: HorizontalSpacing?
        val resolvedVerticalArrangement: VerticalSpacing?
        val resolvedHorizontalAlignment: HorizontalAlign?
        val resolvedVerticalAlignment: VerticalAlign?
        if (composer.shouldExecute(
                dirtyAll and 1,
                (dirtyAll and 0x12492493) != 306783378 || (dirty1 and 0x493) != 1170
            )
        ) {
            // A defaults bit makes the parameter null here, whatever value the caller passed in
            // that position.
            val horizontalAlignmentValue = if (horizontalAlignmentDefault != 0) null else horizontalAlignment
            val verticalArrangementValue = if (verticalArrangementDefault != 0) null else verticalArrangement
            val verticalAlignmentValue = if (verticalAlignmentDefault != 0) null else verticalAlignment
            val horizontalArrangementValue = if (horizontalArrangementDefault != 0) null else horizontalArrangement
            // Moves state's 0x30 slot down to the 0xe range, so a changed state (32) becomes 4 and
            // an unchanged one (16) becomes 2.
            val stateBits = (dirtyAll shr 3) and 0xe
            val providerBits = stateBits or ((dirty1 shr 6) and 0x70)
            val latestContent = SnapshotFactory.rememberUpdated(content, composer)
            // The xor test is true only for a zero slot (0 xor 6 = 6 > 4); only then is the
            // composer asked about state. A slot of exactly 4 counts as changed without asking,
            // while 2 or 6 count as unchanged.
            val providerChanged =
                if (((providerBits and 0xe) xor 6) > 4 && composer.changed(state) || (providerBits and 6) == 4) 1 else 0
            var rememberedProvider = composer.rememberedValue()
            val empty = ComposerMarkers.empty
            // The empty marker means nothing has been remembered yet. The provider is therefore
            // built on the first composition and rebuilt only when state changes.
            if (providerChanged != 0 || rememberedProvider === empty) {
                val itemScope = ItemScope()
                itemScope.maxWidthState = mutableIntStateOf(Int.MAX_VALUE)
                itemScope.maxHeightState = mutableIntStateOf(Int.MAX_VALUE)
                val policy = StatePolicy.structural
                // Two derived states with structural policy are chained. The content state reads
                // latestContent, and the provider state reads the content state, the list state
                // and itemScope. Storing the bound reference providerState::value makes each later
                // read return the current derived value.
                val contentState = SnapshotFactory.derived(policy, IntervalContentLambda(0, latestContent))
                val providerState = SnapshotFactory.derived(policy, ItemProviderLambda(contentState, state, itemScope, 1))
                rememberedProvider = providerState::value
                composer.updateRememberedValue(rememberedProvider)
            }
            val itemProvider = rememberedProvider as KProperty0<*>
            val shiftedBy9 = dirtyAll shr 9
            val semanticBits = stateBits or (shiftedBy9 and 0x70)
            // Semantics depend on state and isVertical. Shifting by 9 brings isVertical's 0x6000
            // slot to 0x30, where the same zero-slot or changed-slot test as above is applied.
            val semanticStateChanged =
                if (((semanticBits and 0xe) xor 6) > 4 && composer.changed(state) || (semanticBits and 6) == 4) 1 else 0
            val semanticChanged = (if (((semanticBits and 0x70) xor 0x30) > 32 && composer.changedBoolean(isVertical) ||
                (semanticBits and 0x30) == 32
            ) 1 else 0) or semanticStateChanged
            var rememberedSemantics = composer.rememberedValue()
            if (semanticChanged != 0 || rememberedSemantics === empty) {
                rememberedSemantics = ListSemanticState(state, isVertical)
                composer.updateRememberedValue(rememberedSemantics)
            }
            val semanticState = rememberedSemantics as LayoutSemanticState
            var rememberedScope = composer.rememberedValue()
            // The coroutine scope is created only on the first composition and is never replaced
            // by later ones.
            if (rememberedScope === empty) {
                rememberedScope = CompositionEffects.createScope(EmptyCoroutineContext, composer)
                composer.updateRememberedValue(rememberedScope)
            }
            val coroutineScope = rememberedScope as ScopeHandle
            val graphicsContext = composer.consume(CompositionLocals.graphicsContext) as DrawingContext
            // The sticky placement is null while scrollCaptureInProgress is true and
            // TopStickyPlacement.instance otherwise. Because it is a policy input, toggling it
            // rebuilds the measure policy.
            val stickyPlacement = if (!(composer.consume(CompositionLocals.scrollCaptureInProgress) as Boolean)) {
                TopStickyPlacement.instance
            } else {
                null
            }
            val shiftedBy18 = dirty1 shl 18
            // Gathers every policy input's slot into one Int: state 0x70, contentPadding 0x380,
            // reverseLayout 0x1c00, isVertical 0xe000, horizontalAlignment 0x380000,
            // verticalAlignment 0x1c00000, horizontalArrangement 0xe000000 and verticalArrangement
            // 0x70000000. For example, dirty1's 0x30 slot shifted left by 18 lands at 0xc00000.
            val policyBits = (dirtyAll and 0xfff0) or (shiftedBy9 and 0x70000) or (shiftedBy9 and 0x380000) or
                (shiftedBy18 and 0x1c00000) or (shiftedBy18 and 0xe000000) or ((dirty1 shl 27) and 0x70000000)
            val policyStateChanged =
                ((policyBits and 0x70) xor 0x30) > 32 && composer.changed(state) || (policyBits and 0x30) == 32
            // The terms are joined with Kotlin's eager or, so every term is evaluated.
            // graphicsContext and stickyPlacement are therefore always passed to composer.changed,
            // while each parameter is only queried when its slot is zero.
            val policyChanged = (((policyBits and 0x380) xor 0x180) > 256 && composer.changed(contentPadding) ||
                (policyBits and 0x180) == 256) or policyStateChanged or
                (((policyBits and 0x1c00) xor 0xc00) > 2048 && composer.changedBoolean(reverseLayout) ||
                    (policyBits and 0xc00) == 2048) or
                (((0xe000 and policyBits) xor 0x6000) > 16384 && composer.changedBoolean(isVertical) ||
                    (policyBits and 0x6000) == 16384) or
                (((policyBits and 0x380000) xor 0x180000) > 1048576 && composer.changed(horizontalAlignmentValue) ||
                    (policyBits and 0x180000) == 1048576) or
                (((policyBits and 0x1c00000) xor 0xc00000) > 8388608 && composer.changed(verticalAlignmentValue) ||
                    (policyBits and 0xc00000) == 8388608) or
                (((policyBits and 0xe000000) xor 0x6000000) > 67108864 && composer.changed(horizontalArrangementValue) ||
                    (policyBits and 0x6000000) == 67108864) or
                (((policyBits and 0x70000000) xor 0x30000000) > 536870912 && composer.changed(verticalArrangementValue) ||
                    (policyBits and 0x30000000) == 536870912) or
                composer.changed(graphicsContext) or composer.changed(stickyPlacement)
            var rememberedPolicy = composer.rememberedValue()
            // Both branches give the resolved locals the same null-adjusted values, which
            // LazyListRestart receives at the end. Only the else branch builds and stores a new
            // ListMeasurePolicy.
            if (!policyChanged && rememberedPolicy !== empty) {
                resolvedVerticalAlignment = verticalAlignmentValue
                resolvedHorizontalArrangement = horizontalArrangementValue
                resolvedVerticalArrangement = verticalArrangementValue
                resolvedHorizontalAlignment = horizontalAlignmentValue
            } else {
                resolvedVerticalArrangement = verticalArrangementValue
                resolvedHorizontalArrangement = horizontalArrangementValue
                resolvedHorizontalAlignment = horizontalAlignmentValue
                resolvedVerticalAlignment = verticalAlignmentValue
                rememberedPolicy = ListMeasurePolicy(
                    state, isVertical, contentPadding, reverseLayout, itemProvider,
                    resolvedVerticalArrangement, resolvedHorizontalArrangement, 0, coroutineScope,
                    graphicsContext, stickyPlacement, resolvedHorizontalAlignment, resolvedVerticalAlignment
                )
                composer.updateRememberedValue(rememberedPolicy)
            }
            val measurePolicy = rememberedPolicy as Function2<*, *, *>
            val orientation = if (isVertical) ScrollOrientation.Vertical else ScrollOrientation.Horizontal
            val beyondBoundsModifier: UiModifier
            // Each branch opens its own replace group with a distinct key and closes it with
            // end(false). With scrolling disabled the group is empty and EmptyModifier.instance is
            // used instead.
            if (userScrollEnabled) {
                composer.startReplaceGroup(-1513147781)
                // Shifting by 21 brings the 0x6000000 slot to 0x30 beside state's bits. The
                // beyond-bounds state is rebuilt when state's slot reports a change, using the
                // same test as above.
                val beyondBoundsBits = stateBits or ((dirtyAll shr 21) and 0x70)
                val beyondBoundsChanged =
                    (if (((beyondBoundsBits and 0xe) xor 6) > 4 && composer.changed(state) ||
                        (beyondBoundsBits and 6) == 4
                    ) 1 else 0) or
                        (if (((beyondBoundsBits and 0x70) xor 0x30) <= 32 || !composer.changedInt(0)) 0 else changedFlag)
                var rememberedBeyondBounds = composer.rememberedValue()
                if (beyondBoundsChanged != 0 || rememberedBeyondBounds === empty) {
                    rememberedBeyondBounds = ListBeyondBoundsState(state, 0)
                    composer.updateRememberedValue(rememberedBeyondBounds)
                }
                beyondBoundsModifier = androidx.compose.foundation.lazy.layout.a_2.a(
                    rememberedBeyondBounds as ListBeyondBoundsState, state.beyondBoundsInfo, reverseLayout, orientation
                )
                composer.end(false)
            } else {
                composer.startReplaceGroup(-1512720880)
                composer.end(false)
                beyondBoundsModifier = EmptyModifier.instance
            }
            // The chain starts from the caller's modifier plus the state's remeasurement and
            // await-layout modifiers. It is then passed through a_2.b with the provider and
            // semantics, followed by the beyond-bounds and item-animator modifiers. Finally it
            // goes to a_2.f with the scroll arguments, and measurePolicy drives layout.
            LazyLayoutHost.layout(
                itemProvider,
                androidx.compose.foundation.a_2.f(
                    androidx.compose.foundation.lazy.layout.a_2.b(
                        modifier.then(state.remeasurementModifier).then(state.awaitLayoutModifier),
                        itemProvider, semanticState, orientation, userScrollEnabled, reverseLayout
                    ).then(beyondBoundsModifier).then(state.itemAnimator.modifier),
                    state, orientation, userScrollEnabled, reverseLayout, flingBehavior,
                    state.interactionSource, false, overscrollEffect
                ),
                state.prefetchState, measurePolicy, composer, 0
            )
            restartBeyondBoundsCount = 0
        } else {
            // When skipping, the resolved locals take the raw arguments rather than null-adjusted
            // ones, so the restart block receives exactly what was passed in.
            composer.skipToGroupEnd()
            resolvedHorizontalAlignment = horizontalAlignment
            resolvedVerticalArrangement = verticalArrangement
            resolvedVerticalAlignment = verticalAlignment
            resolvedHorizontalArrangement = horizontalArrangement
        }
        // When endRestartGroup returns a scope, the restart block captures every argument together
        // with the original changed, changed1 and defaults values, so a re-run recomputes the same
        // dirty bits.
        val restartScope = composer.endRestartGroup()
        if (restartScope != null) {
            restartScope.restartBlock = LazyListRestart(
                modifier, state, contentPadding, reverseLayout, isVertical, flingBehavior, userScrollEnabled,
                overscrollEffect, restartBeyondBoundsCount, resolvedHorizontalAlignment, resolvedVerticalArrangement,
                resolvedVerticalAlignment, resolvedHorizontalArrangement, content, changed, changed1, defaults
            )
        }
    }

    @JvmStatic
    fun containsPoint(bounds: Bounds, x: Float, y: Float): Boolean {
        // All four edges are inclusive. With bounds left 0, top 0, right 10 and bottom 10, the
        // point (10,10) is inside and (10.01,5) is not. A NaN coordinate fails every comparison
        // and gives false.
        val left = bounds.left
        return x <= bounds.right && left <= x && y <= bounds.bottom && bounds.top <= y
    }

    @JvmStatic
    fun valueEquals(first: Int, second: Int): Boolean {
        return first == second
    }

    @JvmStatic
    fun getKey(event: KeyEvent): Long {
        return KeyCodes.fromNativeCode(event.keyCode)
    }

    // Maps ACTION_DOWN to 2, ACTION_UP to 1 and everything else to 0.
    @JvmStatic
    fun getKeyEventType(event: KeyEvent): Int {
        val action = event.action
        var type: Int
        // The raw action is compared numerically: 0 is KeyEvent.ACTION_DOWN and 1 is
        // KeyEvent.ACTION_UP. Any other action, such as ACTION_MULTIPLE, falls through to 0.
        if (action != 0) {
            type = 1
            if (action != 1) {
                type = 0
            }
        } else {
            type = 2
        }
        return type
    }

    // The packed size holds one axis in the high 32 bits and the other in the low 32 bits.
    @JvmStatic
    fun mainAxisSize(item: GridItemInfo, orientation: ScrollOrientation): Int {
        // Vertical reads the low 32 bits and any other orientation reads the high 32. For example,
        // packedSize 0x0000006400000028 gives 40 for Vertical and 100 otherwise. Passing an item
        // that is not a GridMeasuredItem throws ClassCastException.
        return (if (orientation == ScrollOrientation.Vertical) {
            (item as GridMeasuredItem).packedSize and 0xffffffffL
        } else {
            (item as GridMeasuredItem).packedSize shr 32
        }).toInt()
    }

    @JvmStatic
    fun imePadding(composer: GroupComposer, modifier: UiModifier): UiModifier {
        // Must stay paired with end(false). The IME insets from InsetsHolders.current are
        // converted by InsetsPadding.asPaddingValues and passed with modifier to a_2.l, whose
        // result is returned.
        composer.startReplaceGroup(276372832)
        val padded = androidx.compose.foundation.layout.a_2.l(
            modifier,
            InsetsPadding.asPaddingValues(InsetsHolders.current(composer).imeInsets, composer)
        )
        composer.end(false)
        return padded
    }

    @JvmStatic
    fun navigationBarsPadding(composer: GroupComposer, modifier: UiModifier): UiModifier {
        // Same structure as imePadding, but with its own group key and the navigationBarsInsets
        // field.
        composer.startReplaceGroup(424075781)
        val padded = androidx.compose.foundation.layout.a_2.l(
            modifier,
            InsetsPadding.asPaddingValues(InsetsHolders.current(composer).navigationBarsInsets, composer)
        )
        composer.end(false)
        return padded
    }

    @JvmStatic
    fun statusBarsPadding(composer: GroupComposer, modifier: UiModifier): UiModifier {
        // Same structure as imePadding, but with its own group key and the statusBarsInsets field.
        composer.startReplaceGroup(-1219000729)
        val padded = androidx.compose.foundation.layout.a_2.l(
            modifier,
            InsetsPadding.asPaddingValues(InsetsHolders.current(composer).statusBarsInsets, composer)
        )
        composer.end(false)
        return padded
    }
}
