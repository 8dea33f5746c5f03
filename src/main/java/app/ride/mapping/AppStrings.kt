/*
 * Gathers unrelated static helpers on one object: recursive conversion of org.json trees into
 * plain maps and lists, decoding the middle dot-separated segment of a token into such a map,
 * read-only copies of lists and maps, lazily built vector icons, and helpers that walk semantics
 * and element trees. jsonObjectToMap and jsonArrayToList call each other for nested values, and
 * decodeJwtPayload passes its parsed payload to jsonObjectToMap. Each icon getter fills its
 * matching nullable field on the first call and returns that field on later calls, so these fields
 * are state shared by every caller. Apart from those fields, the only state written is
 * ListenerHandle.cached, which obtainCachedPointerState replaces whenever neither cached handle
 * matches.
 */
package app.ride.mapping

import android.text.TextUtils
import android.util.Base64
import android.util.Log
import app.animation.AnimationBounds
import app.animation.Callback2
import app.collections.ListBuilder2
import app.passenger.ui2.RideUtils
import app.payment.ComposeUtilsKt
import app.payment.TextStyleUtils
import app.util.ClockUtils
import app.support.StringCompareKt
import app.support.StringUtils
import app.util.LocaleStrings
import app.util2.IconSource
import app.util2.PackedOffsets
import capture.NodeVisitor
import capture.VisitedNode
import checks.Preconditions
import collection.CompactMap
import com.google.android.gms.common.internal.Preconditions as GmsPreconditions
import com.google.firebase.Timestamp
import com.seltetix.core.models.CancellationSource
import com.seltetix.core.models.Coordinate
import com.seltetix.core.models.Driver
import com.seltetix.core.models.Location
import com.seltetix.core.models.PaymentMethod
import com.seltetix.core.models.PaymentType
import com.seltetix.core.models.Ride
import com.seltetix.core.models.RideSecurity
import com.seltetix.core.models.RideStatus
import com.seltetix.core.models.RideTripInfo
import com.seltetix.core.models.RideType
import com.seltetix.core.models.User
import coordinates.CoordinateUtils
import fonts.FontResolver
import graphics.ColorPalette
import graphics.SolidColorBrush
import handles.ListenerHandle
import java.io.UnsupportedEncodingException
import java.util.Collections
import java.util.Date
import java.util.LinkedHashMap
import java.util.Locale
import lambdas.BoundsLambda
import modifier.ElementNode
import node.DelegatableElement
import node.DelegatingElement
import node.LayoutTreeNode
import node.NodeTraversal
import normalizers.Appliers2
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import pathdata.VectorPathBuilder
import platform.ScheduledRideContent
import relocation.IntoViewParent
import styling.ActionCallback
import ui.accessibility.ScrollRange
import ui.accessibility.SemanticsActionKeys
import ui.accessibility.SemanticsPropertyKeys
import ui.accessibility.SemanticsTreeNode
import unit.DensityValues
import unit.LayoutDirection
import unit.ScreenDensity
import vector.EmptyPathList
import vector.ImageVectorBuilder
import vector.VectorIcon

object AppStrings {

    /**
     * Each named icon field stays null until its get...Icon method builds the icon, and it then
     * holds that instance for the rest of the process. Setting a field back to null makes the next
     * getter call rebuild the icon.
     */
    @JvmField
    var addCircleIcon: VectorIcon? = null

    @JvmField
    var attachMoneyIcon: VectorIcon? = null

    @JvmField
    var callIcon: VectorIcon? = null

    @JvmField
    var cachedIconJ: VectorIcon? = null

    @JvmField
    var cachedIconK: VectorIcon? = null

    @JvmField
    var cachedIconA: VectorIcon? = null

    @JvmField
    var cachedIconL: VectorIcon? = null

    @JvmField
    var cachedIconB: VectorIcon? = null

    @JvmField
    var closeIcon: VectorIcon? = null

    @JvmField
    var cachedIconM: VectorIcon? = null

    @JvmField
    var directionsBusIcon: VectorIcon? = null

    @JvmField
    var flightIcon: VectorIcon? = null

    @JvmField
    var hourglassEmptyIcon: VectorIcon? = null

    @JvmField
    var schoolIcon: VectorIcon? = null

    @JvmField
    var cachedIconP: VectorIcon? = null

    @JvmField
    var swapHorizIcon: VectorIcon? = null

    @JvmField
    var cachedIconQ: VectorIcon? = null


    /**
     * Converts a JSONObject into a map that nests only maps, lists and leaf values. Insertion
     * order follows json.keys(). Nested arrays become ArrayLists and nested objects become maps
     * through mutual recursion with jsonArrayToList. Example: {"a":[1,{"b":null}]} becomes {a=[1,
     * {b=null}]}.
     */
    @JvmStatic
    @Throws(JSONException::class)
    fun jsonObjectToMap(json: JSONObject): CompactMap<String, Any?> {
        val arrayMap = CompactMap<String, Any?>(0)
        val keys = json.keys()
        while (keys.hasNext()) {
            val next = keys.next()
            // Keys come from keys(), so get() finds each one. The JSONException in the signature
            // can only come from the nested conversions.
            var value: Any? = json.get(next)
            if (value is JSONArray) {
                value = jsonArrayToList(value)
            } else if (value is JSONObject) {
                value = jsonObjectToMap(value)
            } else if (value == JSONObject.NULL) {
                value = null
            }
            arrayMap.put(next, value)
        }
        return arrayMap
    }


    /**
     * Returns primary when z is true and secondary otherwise, for the AnimationBounds at index i
     * of callback2.items. An index outside the list throws IndexOutOfBoundsException, and an item
     * of another type throws ClassCastException.
     */
    @JvmStatic
    fun getSemanticsBoundary(z: Boolean, callback2: Callback2, i: Int): Int {
        if (z) {
            return ((callback2.items as List<*>)[i] as AnimationBounds).primary
        }
        return ((callback2.items as List<*>)[i] as AnimationBounds).secondary
    }


    /**
     * Depth-first search below root for scrollable nodes. Each hit is reported to nodeVisitor with
     * depth i + 1. The search then recurses into the hit's subtree with that depth, so a
     * scrollable node nested inside another one is reported with depth i + 2. Non-scrollable nodes
     * are never reported themselves, but their children are still searched.
     */
    @JvmStatic
    fun traverseSemanticsNodes(root: SemanticsTreeNode, i: Int, nodeVisitor: NodeVisitor) {
        // Explicit stack of pending nodes. Its 16 slots are only the starting array.
        val listBuilder2 = ListBuilder2(arrayOfNulls<SemanticsTreeNode>(16))
        var children = root.getChildren(false, false, false)
        while (true) {
            // Pushes the current child list onto the stack. The first pass pushes root's children,
            // and later passes push the children of a visible non-scrollable node.
            listBuilder2.insertListAt(listBuilder2.size, children)
            while (true) {
                if (listBuilder2.size == 0) {
                    return
                }
                // Pops from the end, so the last child in a list is examined before its earlier
                // siblings.
                val semanticsNode = listBuilder2.removeAt(listBuilder2.size - 1) as SemanticsTreeNode
                // Hidden nodes and disabled nodes are dropped together with their whole subtrees,
                // because their children are never pushed.
                if (ScheduledRideContent.isHidden(semanticsNode)) {
                    continue
                }
                val disabledKey = SemanticsPropertyKeys.disabled
                val semanticsConfig = semanticsNode.config
                val props = semanticsConfig.props
                if (props.contains(disabledKey)) {
                    continue
                }
                // Each node that survives the two filters must have a coordinator. Without one,
                // the walk stops with an illegal-state exception instead of skipping the node.
                val coordinator = semanticsNode.findCoordinator()
                    ?: throw RideUtils.throwIllegalState("Expected semantics node to have a coordinator.")
                val rect = ComposeUtilsKt.toIntRect(CoordinateUtils.boundsInRoot(coordinator))
                // nodes with an empty visible area are skipped together with their children
                if (rect.left < rect.right && rect.top < rect.bottom) {
                    // A node counts as scrollable only if it has both a scrollBy action and a
                    // scroll axis range whose maxValue function returns more than 0. A range with
                    // maxValue 0 is treated like a plain container, and its children are pushed
                    // instead.
                    val function2 = semanticsConfig.props.get(SemanticsActionKeys.scrollBy) as Function2<*, *, *>?
                    val scrollRange = props.get(SemanticsPropertyKeys.scrollAxisRange) as ScrollRange?
                    if (function2 != null && scrollRange != null
                        && ((scrollRange.maxValue as Function0<*>).invoke() as Number).toFloat() > 0.0f
                    ) {
                        // Example: when the walk starts at depth 0, a scrollable list found
                        // anywhere below root is visited with depth 1.
                        val i2 = i + 1
                        nodeVisitor.invoke(VisitedNode(semanticsNode, i2, rect, coordinator))
                        // The subtree of the hit is handled by the recursive call, so `continue`
                        // goes straight to the next stack entry without pushing these children
                        // again.
                        traverseSemanticsNodes(semanticsNode, i2, nodeVisitor)
                        continue
                    }
                    // Leaves the inner loop so the outer loop pushes these children onto the
                    // shared stack.
                    children = semanticsNode.getChildren(false, false, false)
                    break
                }
            }
        }
    }

    /**
     * Puts i in the upper 32 bits of a Long and leaves the lower 32 bits zero.
     */
    @JvmStatic
    fun packIntToLong(i: Int): Long {
        val companion = PackedOffsets.origin
        // Example: i = 3 gives 3 shl 32 = 12884901888. A negative i fills the upper half with its
        // two's-complement bits, for example -1 gives 0xFFFFFFFF00000000.
        return (i.toLong() shl 32) or (0L and 4294967295L)
    }

    /**
     * Looks for the nearest ancestor element that is an IntoViewParent and asks it to bring node's
     * coordinator into view, with a BoundsLambda built from function0 and that coordinator. If
     * node is not attached, or no such ancestor exists, the function returns without doing
     * anything.
     */
    @JvmStatic
    suspend fun visitAncestors(node: DelegatableElement, function0: Function0<*>) {
        val elementNode = node as ElementNode
        // A detached node has no parent chain to search, so the function returns at once.
        val attached = elementNode.node.isAttached
        if (!attached) {
            return
        }
        if (!attached) {
            Preconditions.reportIllegalState("visitAncestors called on an unattached node")
        }
        // The search starts at the parent element inside node's own layout node. It then continues
        // with the tail element of each layout ancestor.
        var current: ElementNode? = elementNode.node.parent
        var layoutNode: LayoutTreeNode? = NodeTraversal.requireLayoutNode(node)
        var intoViewParent: IntoViewParent? = null
        search@ while (layoutNode != null) {
            // When a layout node's head has bit 524288 clear in aggregateChildKindSet, none of its
            // elements are scanned for that bit, and the walk jumps straight to the parent layout
            // node.
            if ((layoutNode.nodes.head.aggregateChildKindSet and 524288) != 0) {
                while (current != null) {
                    if ((current.kindSet and 524288) != 0) {
                        var candidate: ElementNode? = current
                        var pending: ListBuilder2<ElementNode>? = null
                        // Within one element, candidate walks the element and the delegates that
                        // carry bit 524288. pending acts as a stack of candidates still to be
                        // checked, used when more than one delegate matches.
                        while (candidate != null) {
                            if (candidate is IntoViewParent) {
                                intoViewParent = candidate
                                break@search
                            }
                            // Only delegating elements that carry the bit are expanded. Every
                            // delegate in the chain reached through child is checked for the bit.
                            if ((candidate.kindSet and 524288) != 0 && candidate is DelegatingElement) {
                                var delegate: ElementNode? = candidate.delegate
                                var count = 0
                                while (delegate != null) {
                                    if ((delegate.kindSet and 524288) != 0) {
                                        // The first matching delegate replaces candidate directly.
                                        // When a second match appears, that first match and every
                                        // later match go onto pending.
                                        if (++count == 1) {
                                            candidate = delegate
                                        } else {
                                            if (pending == null) {
                                                pending = ListBuilder2(arrayOfNulls<ElementNode>(16))
                                            }
                                            if (candidate != null) {
                                                pending.add(candidate)
                                                candidate = null
                                            }
                                            pending.add(delegate)
                                        }
                                    }
                                    delegate = delegate.child
                                }
                                // With exactly one matching delegate, the loop re-examines that
                                // delegate at once without using the stack.
                                if (count == 1) {
                                    continue
                                }
                            }
                            // After an element has been handled, the next candidate comes from
                            // pending. The loop over this element ends when pending is empty or
                            // was never created.
                            candidate = NodeTraversal.popOrNull(pending)
                        }
                    }
                    current = current.parent
                }
            }
            // Moves to the parent layout node. When none is left, current becomes null and the
            // search ends.
            layoutNode = layoutNode.parentNode()
            current = layoutNode?.nodes?.tail
        }
        // The labelled break above sets intoViewParent only when a match is found, so null here
        // means no ancestor qualified.
        val parent = intoViewParent ?: return
        val coordinator = NodeTraversal.requireCoordinator(node)
        parent.bringChildIntoView(coordinator, BoundsLambda(12, function0, coordinator))
    }

    /**
     * Returns a ListenerHandle that matches the given layout direction, the default-resolved
     * style, the density value and the same fontResolver instance. It tries listenerHandle first
     * and then the shared ListenerHandle.cached, and builds a new handle only when neither
     * matches. fontScale is stored in a new handle but is not part of either match test.
     */
    @JvmStatic
    fun obtainCachedPointerState(
        listenerHandle: ListenerHandle?,
        layoutDirection: LayoutDirection,
        actionCallback: ActionCallback,
        density: ScreenDensity,
        fontResolver: FontResolver
    ): ListenerHandle {
        // fontResolver is compared by identity (===), so an equal but distinct resolver forces a
        // new handle.
        if (listenerHandle != null && layoutDirection == listenerHandle.layoutDirection
            && TextStyleUtils.resolveDefaults(actionCallback, layoutDirection) == listenerHandle.style
            && density.density() == listenerHandle.densityValues.density && fontResolver === listenerHandle.fontResolver
        ) {
            return listenerHandle
        }
        // Second-level check against the single handle that the last miss stored.
        val listenerHandle2 = ListenerHandle.cached
        if (listenerHandle2 != null && layoutDirection == listenerHandle2.layoutDirection
            && TextStyleUtils.resolveDefaults(actionCallback, layoutDirection) == listenerHandle2.style
            && density.density() == listenerHandle2.densityValues.density && fontResolver === listenerHandle2.fontResolver
        ) {
            return listenerHandle2
        }
        val resolvedStyle = TextStyleUtils.resolveDefaults(actionCallback, layoutDirection)
        val densityValue = density.density()
        val fontScale = density.fontScale()
        val densityValues = DensityValues(densityValue, fontScale)
        val listenerHandle3 = ListenerHandle(layoutDirection, resolvedStyle, densityValues, fontResolver)
        // The new handle replaces the shared cached one, so a later call with the same inputs and
        // a null or stale listenerHandle returns it from the second check.
        ListenerHandle.cached = listenerHandle3
        return listenerHandle3
    }

    /**
     * Builds the filled AddCircle icon on the first call and returns the instance stored in
     * addCircleIcon on later calls.
     */
    @JvmStatic
    fun getAddCircleIcon(): VectorIcon {
        val vectorPainter = addCircleIcon
        if (vectorPainter != null) {
            return vectorPainter
        }
        val imageVectorBuilder = ImageVectorBuilder("Filled.AddCircle", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
        val size = EmptyPathList.emptyPath
        val brush = SolidColorBrush(ColorPalette.black)
        // First subpath: four curves from (12,2) around to (2,12), (12,22), (22,12) and back,
        // which trace a circle of radius 10 centered at (12,12).
        val builder = LocaleStrings.newPathAt(12.0f, 2.0f)
        builder.curveTo(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
        builder.reflectiveCurveToRelative(4.48f, 10.0f, 10.0f, 10.0f)
        builder.reflectiveCurveToRelative(10.0f, -4.48f, 10.0f, -10.0f)
        builder.reflectiveCurveTo(17.52f, 2.0f, 12.0f, 2.0f)
        builder.close()
        // Second subpath: a plus sign whose bars are 2 units wide and reach from 7 to 17 on each
        // axis.
        builder.moveTo(17.0f, 13.0f)
        builder.horizontalLineToRelative(-4.0f)
        builder.verticalLineToRelative(4.0f)
        builder.horizontalLineToRelative(-2.0f)
        builder.verticalLineToRelative(-4.0f)
        builder.lineTo(7.0f, 13.0f)
        builder.verticalLineToRelative(-2.0f)
        builder.horizontalLineToRelative(4.0f)
        builder.lineTo(11.0f, 7.0f)
        builder.horizontalLineToRelative(2.0f)
        builder.verticalLineToRelative(4.0f)
        builder.horizontalLineToRelative(4.0f)
        builder.verticalLineToRelative(2.0f)
        builder.close()
        // Both subpaths go into the builder as one path filled with the solid black brush.
        ImageVectorBuilder.addPath(imageVectorBuilder, builder.nodes, brush)
        val imageVectorBuild = imageVectorBuilder.build()
        // Stored before returning, so later calls skip the path construction.
        addCircleIcon = imageVectorBuild
        return imageVectorBuild
    }

    /**
     * Builds the filled AttachMoney icon once and caches it in attachMoneyIcon. The path is a
     * single closed outline of a dollar sign whose vertical bar spans y 3 to 21.
     */
    @JvmStatic
    fun getAttachMoneyIcon(): VectorIcon {
        val vectorPainter = attachMoneyIcon
        if (vectorPainter != null) {
            return vectorPainter
        }
        val imageVectorBuilder = ImageVectorBuilder("Filled.AttachMoney", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
        val size = EmptyPathList.emptyPath
        val brush = SolidColorBrush(ColorPalette.black)
        val builder = LocaleStrings.newPathAt(11.8f, 10.9f)
        builder.curveToRelative(-2.27f, -0.59f, -3.0f, -1.2f, -3.0f, -2.15f)
        builder.curveToRelative(0.0f, -1.09f, 1.01f, -1.85f, 2.7f, -1.85f)
        builder.curveToRelative(1.78f, 0.0f, 2.44f, 0.85f, 2.5f, 2.1f)
        builder.horizontalLineToRelative(2.21f)
        builder.curveToRelative(-0.07f, -1.72f, -1.12f, -3.3f, -3.21f, -3.81f)
        builder.verticalLineTo(3.0f)
        builder.horizontalLineToRelative(-3.0f)
        builder.verticalLineToRelative(2.16f)
        builder.curveToRelative(-1.94f, 0.42f, -3.5f, 1.68f, -3.5f, 3.61f)
        builder.curveToRelative(0.0f, 2.31f, 1.91f, 3.46f, 4.7f, 4.13f)
        builder.curveToRelative(2.5f, 0.6f, 3.0f, 1.48f, 3.0f, 2.41f)
        builder.curveToRelative(0.0f, 0.69f, -0.49f, 1.79f, -2.7f, 1.79f)
        builder.curveToRelative(-2.06f, 0.0f, -2.87f, -0.92f, -2.98f, -2.1f)
        builder.horizontalLineToRelative(-2.2f)
        builder.curveToRelative(0.12f, 2.19f, 1.76f, 3.42f, 3.68f, 3.83f)
        builder.verticalLineTo(21.0f)
        builder.horizontalLineToRelative(3.0f)
        builder.verticalLineToRelative(-2.15f)
        builder.curveToRelative(1.95f, -0.37f, 3.5f, -1.5f, 3.5f, -3.55f)
        builder.curveToRelative(0.0f, -2.84f, -2.43f, -3.81f, -4.7f, -4.4f)
        builder.close()
        ImageVectorBuilder.addPath(imageVectorBuilder, builder.nodes, brush)
        val imageVectorBuild = imageVectorBuilder.build()
        attachMoneyIcon = imageVectorBuild
        return imageVectorBuild
    }

    /**
     * Builds the filled Call icon (a telephone handset outline from (20.01,15.38) around through
     * (3,3.99)) once and caches it in callIcon.
     */
    @JvmStatic
    fun getCallIcon(): VectorIcon {
        val vectorPainter = callIcon
        if (vectorPainter != null) {
            return vectorPainter
        }
        val imageVectorBuilder = ImageVectorBuilder("Filled.Call", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
        val size = EmptyPathList.emptyPath
        val brush = SolidColorBrush(ColorPalette.black)
        val builder = LocaleStrings.newPathAt(20.01f, 15.38f)
        builder.curveToRelative(-1.23f, 0.0f, -2.42f, -0.2f, -3.53f, -0.56f)
        builder.curveToRelative(-0.35f, -0.12f, -0.74f, -0.03f, -1.01f, 0.24f)
        builder.lineToRelative(-1.57f, 1.97f)
        builder.curveToRelative(-2.83f, -1.35f, -5.48f, -3.9f, -6.89f, -6.83f)
        builder.lineToRelative(1.95f, -1.66f)
        builder.curveToRelative(0.27f, -0.28f, 0.35f, -0.67f, 0.24f, -1.02f)
        builder.curveToRelative(-0.37f, -1.11f, -0.56f, -2.3f, -0.56f, -3.53f)
        builder.curveToRelative(0.0f, -0.54f, -0.45f, -0.99f, -0.99f, -0.99f)
        builder.horizontalLineTo(4.19f)
        builder.curveTo(3.65f, 3.0f, 3.0f, 3.24f, 3.0f, 3.99f)
        builder.curveTo(3.0f, 13.28f, 10.73f, 21.0f, 20.01f, 21.0f)
        builder.curveToRelative(0.71f, 0.0f, 0.99f, -0.63f, 0.99f, -1.18f)
        builder.verticalLineToRelative(-3.45f)
        builder.curveToRelative(0.0f, -0.54f, -0.45f, -0.99f, -0.99f, -0.99f)
        builder.close()
        ImageVectorBuilder.addPath(imageVectorBuilder, builder.nodes, brush)
        val imageVectorBuild = imageVectorBuilder.build()
        callIcon = imageVectorBuild
        return imageVectorBuild
    }

    /**
     * Builds the filled Close icon once and caches it in closeIcon. The single closed path is a
     * 12-corner X formed by two diagonal bars, each about 2 units thick, crossing at (12,12).
     */
    @JvmStatic
    fun getCloseIcon(): VectorIcon {
        val vectorPainter = closeIcon
        if (vectorPainter != null) {
            return vectorPainter
        }
        val imageVectorBuilder = ImageVectorBuilder("Filled.Close", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
        val size = EmptyPathList.emptyPath
        val brush = SolidColorBrush(ColorPalette.black)
        val builder = LocaleStrings.newPathWithLine(19.0f, 6.41f, 17.59f, 5.0f)
        builder.lineTo(12.0f, 10.59f)
        builder.lineTo(6.41f, 5.0f)
        builder.lineTo(5.0f, 6.41f)
        builder.lineTo(10.59f, 12.0f)
        builder.lineTo(5.0f, 17.59f)
        builder.lineTo(6.41f, 19.0f)
        builder.lineTo(12.0f, 13.41f)
        builder.lineTo(17.59f, 19.0f)
        builder.lineTo(19.0f, 17.59f)
        builder.lineTo(13.41f, 12.0f)
        builder.close()
        ImageVectorBuilder.addPath(imageVectorBuilder, builder.nodes, brush)
        val imageVectorBuild = imageVectorBuilder.build()
        closeIcon = imageVectorBuild
        return imageVectorBuild
    }

    /**
     * Builds the filled DirectionsBus icon once and caches it in directionsBusIcon. The first
     * subpath is the bus body, the next two are circles of radius 1.5 at (7.5,15.5) and
     * (16.5,15.5), and the last is the 12 by 5 window rectangle from (6,6) to (18,11).
     */
    @JvmStatic
    fun getDirectionsBusIcon(): VectorIcon {
        val vectorPainter = directionsBusIcon
        if (vectorPainter != null) {
            return vectorPainter
        }
        val imageVectorBuilder = ImageVectorBuilder("Filled.DirectionsBus", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
        val size = EmptyPathList.emptyPath
        val brush = SolidColorBrush(ColorPalette.black)
        val builder = LocaleStrings.newPathAt(4.0f, 16.0f)
        builder.curveToRelative(0.0f, 0.88f, 0.39f, 1.67f, 1.0f, 2.22f)
        builder.lineTo(5.0f, 20.0f)
        builder.curveToRelative(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f)
        builder.horizontalLineToRelative(1.0f)
        builder.curveToRelative(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f)
        builder.verticalLineToRelative(-1.0f)
        builder.horizontalLineToRelative(8.0f)
        builder.verticalLineToRelative(1.0f)
        builder.curveToRelative(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f)
        builder.horizontalLineToRelative(1.0f)
        builder.curveToRelative(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f)
        builder.verticalLineToRelative(-1.78f)
        builder.curveToRelative(0.61f, -0.55f, 1.0f, -1.34f, 1.0f, -2.22f)
        builder.lineTo(20.0f, 6.0f)
        builder.curveToRelative(0.0f, -3.5f, -3.58f, -4.0f, -8.0f, -4.0f)
        builder.reflectiveCurveToRelative(-8.0f, 0.5f, -8.0f, 4.0f)
        builder.verticalLineToRelative(10.0f)
        builder.close()
        builder.moveTo(7.5f, 17.0f)
        builder.curveToRelative(-0.83f, 0.0f, -1.5f, -0.67f, -1.5f, -1.5f)
        builder.reflectiveCurveTo(6.67f, 14.0f, 7.5f, 14.0f)
        builder.reflectiveCurveToRelative(1.5f, 0.67f, 1.5f, 1.5f)
        builder.reflectiveCurveTo(8.33f, 17.0f, 7.5f, 17.0f)
        builder.close()
        builder.moveTo(16.5f, 17.0f)
        builder.curveToRelative(-0.83f, 0.0f, -1.5f, -0.67f, -1.5f, -1.5f)
        builder.reflectiveCurveToRelative(0.67f, -1.5f, 1.5f, -1.5f)
        builder.reflectiveCurveToRelative(1.5f, 0.67f, 1.5f, 1.5f)
        builder.reflectiveCurveToRelative(-0.67f, 1.5f, -1.5f, 1.5f)
        LocaleStrings.closeAndMoveWithLine(builder, 18.0f, 11.0f, 6.0f, 11.0f)
        builder.lineTo(6.0f, 6.0f)
        builder.horizontalLineToRelative(12.0f)
        builder.verticalLineToRelative(5.0f)
        builder.close()
        ImageVectorBuilder.addPath(imageVectorBuilder, builder.nodes, brush)
        val imageVectorBuild = imageVectorBuilder.build()
        directionsBusIcon = imageVectorBuild
        return imageVectorBuild
    }

    /**
     * Builds the filled Flight icon, one closed airplane outline, once and caches it in
     * flightIcon.
     */
    @JvmStatic
    fun getFlightIcon(): VectorIcon {
        val vectorPainter = flightIcon
        if (vectorPainter != null) {
            return vectorPainter
        }
        val imageVectorBuilder = ImageVectorBuilder("Filled.Flight", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
        val size = EmptyPathList.emptyPath
        val brush = SolidColorBrush(ColorPalette.black)
        val builder = VectorPathBuilder(2)
        builder.moveTo(21.0f, 16.0f)
        builder.verticalLineToRelative(-2.0f)
        builder.lineToRelative(-8.0f, -5.0f)
        builder.verticalLineTo(3.5f)
        builder.curveToRelative(0.0f, -0.83f, -0.67f, -1.5f, -1.5f, -1.5f)
        builder.reflectiveCurveTo(10.0f, 2.67f, 10.0f, 3.5f)
        builder.verticalLineTo(9.0f)
        builder.lineToRelative(-8.0f, 5.0f)
        builder.verticalLineToRelative(2.0f)
        builder.lineToRelative(8.0f, -2.5f)
        builder.verticalLineTo(19.0f)
        builder.lineToRelative(-2.0f, 1.5f)
        builder.verticalLineTo(22.0f)
        builder.lineToRelative(3.5f, -1.0f)
        builder.lineToRelative(3.5f, 1.0f)
        builder.verticalLineToRelative(-1.5f)
        builder.lineTo(13.0f, 19.0f)
        builder.verticalLineToRelative(-5.5f)
        builder.lineToRelative(8.0f, 2.5f)
        builder.close()
        ImageVectorBuilder.addPath(imageVectorBuilder, builder.nodes, brush)
        val imageVectorBuild = imageVectorBuilder.build()
        flightIcon = imageVectorBuild
        return imageVectorBuild
    }

    /**
     * Builds the filled HourglassEmpty icon once and caches it in hourglassEmptyIcon. The outer
     * frame spans (6,2) to (18,22), and two inner subpaths outline the lower and upper chambers
     * that meet near (12,12).
     */
    @JvmStatic
    fun getHourglassEmptyIcon(): VectorIcon {
        val vectorPainter = hourglassEmptyIcon
        if (vectorPainter != null) {
            return vectorPainter
        }
        val imageVectorBuilder = ImageVectorBuilder("Filled.HourglassEmpty", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
        val size = EmptyPathList.emptyPath
        val brush = SolidColorBrush(ColorPalette.black)
        val builder = VectorPathBuilder(2)
        builder.moveTo(6.0f, 2.0f)
        builder.verticalLineToRelative(6.0f)
        builder.horizontalLineToRelative(0.01f)
        builder.lineTo(6.0f, 8.01f)
        builder.lineTo(10.0f, 12.0f)
        builder.lineToRelative(-4.0f, 4.0f)
        builder.lineToRelative(0.01f, 0.01f)
        builder.lineTo(6.0f, 16.01f)
        builder.lineTo(6.0f, 22.0f)
        builder.horizontalLineToRelative(12.0f)
        builder.verticalLineToRelative(-5.99f)
        builder.horizontalLineToRelative(-0.01f)
        builder.lineTo(18.0f, 16.0f)
        builder.lineToRelative(-4.0f, -4.0f)
        builder.lineToRelative(4.0f, -3.99f)
        builder.lineToRelative(-0.01f, -0.01f)
        builder.lineTo(18.0f, 8.0f)
        builder.lineTo(18.0f, 2.0f)
        builder.lineTo(6.0f, 2.0f)
        builder.close()
        builder.moveTo(16.0f, 16.5f)
        builder.lineTo(16.0f, 20.0f)
        builder.lineTo(8.0f, 20.0f)
        builder.verticalLineToRelative(-3.5f)
        builder.lineToRelative(4.0f, -4.0f)
        builder.lineToRelative(4.0f, 4.0f)
        builder.close()
        builder.moveTo(12.0f, 11.5f)
        builder.lineToRelative(-4.0f, -4.0f)
        builder.lineTo(8.0f, 4.0f)
        builder.horizontalLineToRelative(8.0f)
        builder.verticalLineToRelative(3.5f)
        builder.lineToRelative(-4.0f, 4.0f)
        builder.close()
        ImageVectorBuilder.addPath(imageVectorBuilder, builder.nodes, brush)
        val imageVectorBuild = imageVectorBuilder.build()
        hourglassEmptyIcon = imageVectorBuild
        return imageVectorBuild
    }

    /**
     * Builds the filled School icon once and caches it in schoolIcon. The first subpath is the
     * lower band from y 13.18 to 21, and the second is the diamond-shaped cap with the 2-unit-wide
     * tassel bar at x 21 to 23.
     */
    @JvmStatic
    fun getSchoolIcon(): VectorIcon {
        val vectorPainter = schoolIcon
        if (vectorPainter != null) {
            return vectorPainter
        }
        val imageVectorBuilder = ImageVectorBuilder("Filled.School", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
        val size = EmptyPathList.emptyPath
        val brush = SolidColorBrush(ColorPalette.black)
        val builder = VectorPathBuilder(2)
        builder.moveTo(5.0f, 13.18f)
        builder.verticalLineToRelative(4.0f)
        builder.lineTo(12.0f, 21.0f)
        builder.lineToRelative(7.0f, -3.82f)
        builder.verticalLineToRelative(-4.0f)
        builder.lineTo(12.0f, 17.0f)
        builder.lineToRelative(-7.0f, -3.82f)
        builder.close()
        builder.moveTo(12.0f, 3.0f)
        builder.lineTo(1.0f, 9.0f)
        builder.lineToRelative(11.0f, 6.0f)
        builder.lineToRelative(9.0f, -4.91f)
        builder.verticalLineTo(17.0f)
        builder.horizontalLineToRelative(2.0f)
        builder.verticalLineTo(9.0f)
        builder.lineTo(12.0f, 3.0f)
        builder.close()
        ImageVectorBuilder.addPath(imageVectorBuilder, builder.nodes, brush)
        val imageVectorBuild = imageVectorBuilder.build()
        schoolIcon = imageVectorBuild
        return imageVectorBuild
    }

    /**
     * Builds the filled SwapHoriz icon once and caches it in swapHorizIcon. The two subpaths are
     * opposing arrows: one points left with its tip at (3,15), and one points right with its tip
     * at (21,9).
     */
    @JvmStatic
    fun getSwapHorizIcon(): VectorIcon {
        val vectorPainter = swapHorizIcon
        if (vectorPainter != null) {
            return vectorPainter
        }
        val imageVectorBuilder = ImageVectorBuilder("Filled.SwapHoriz", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
        val size = EmptyPathList.emptyPath
        val brush = SolidColorBrush(ColorPalette.black)
        val builder = LocaleStrings.newPathWithLine(6.99f, 11.0f, 3.0f, 15.0f)
        builder.lineToRelative(3.99f, 4.0f)
        builder.verticalLineToRelative(-3.0f)
        builder.horizontalLineTo(14.0f)
        builder.verticalLineToRelative(-2.0f)
        builder.horizontalLineTo(6.99f)
        builder.verticalLineToRelative(-3.0f)
        builder.close()
        builder.moveTo(21.0f, 9.0f)
        builder.lineToRelative(-3.99f, -4.0f)
        builder.verticalLineToRelative(3.0f)
        builder.horizontalLineTo(10.0f)
        builder.verticalLineToRelative(2.0f)
        builder.horizontalLineToRelative(7.01f)
        builder.verticalLineToRelative(3.0f)
        builder.lineTo(21.0f, 9.0f)
        builder.close()
        ImageVectorBuilder.addPath(imageVectorBuilder, builder.nodes, brush)
        val imageVectorBuild = imageVectorBuilder.build()
        swapHorizIcon = imageVectorBuild
        return imageVectorBuild
    }


    /**
     * Maps a single-bit flag to its bit position: 1 gives 0, 2 gives 1, and so on up to 256, which
     * gives 8. Example: 16 gives 4.
     */
    @JvmStatic
    fun typeToIndex(i: Int): Int {
        if (i == 1) {
            return 0
        }
        if (i == 2) {
            return 1
        }
        if (i == 4) {
            return 2
        }
        if (i == 8) {
            return 3
        }
        if (i == 16) {
            return 4
        }
        if (i == 32) {
            return 5
        }
        if (i == 64) {
            return 6
        }
        if (i == 128) {
            return 7
        }
        if (i == 256) {
            return 8
        }
        // Any other value throws, including 0, combined flags such as 3, and anything above 256.
        // The message ends with the rejected value.
        throw IllegalArgumentException(RideUtils.appendInt(i, "type needs to be >= FIRST and <= LAST, type="))
    }


    /**
     * Alternates characters, taking one from str and then one from str2. str must be as long as
     * str2 or exactly one character longer. Example: "ace" and "bd" give "abcde". Two empty
     * strings give "".
     */
    @JvmStatic
    fun interleave(str: String, str2: String): String {
        val length = str.length - str2.length
        // length is the size difference. Example: "ab" and "abc" give -1, and "abcd" and "ab" give
        // 2, so both calls throw.
        if (length < 0 || length > 1) {
            throw IllegalArgumentException("Invalid input received")
        }
        val sb = StringBuilder(str.length + str2.length)
        for (i in 0 until str.length) {
            sb.append(str[i])
            // When str is one character longer, its last character has no partner and ends the
            // result alone.
            if (str2.length > i) {
                sb.append(str2[i])
            }
        }
        return sb.toString()
    }

    /**
     * Returns the JSON claims held in the second dot-separated segment of str as a map. Structural
     * and parse problems produce an empty map instead of an exception. Example: "abc." splits into
     * "abc" and "", and the empty payload yields an empty map.
     */
    @JvmStatic
    fun decodeJwtPayload(str: String): Map<String, Any?> {
        // An empty str fails here with an exception from the GMS precondition check, before any
        // splitting.
        GmsPreconditions.checkNotEmpty(str)
        // Kotlin's split keeps empty segments, so "a..b" gives three parts and parts[1] is "".
        val parts = str.split(Regex("\\."))
        // A str without a dot gives a single part. The error is logged and no decoding is
        // attempted.
        if (parts.size < 2) {
            Log.e("FirebaseAppCheck", "Invalid token (too few subsections)", null)
            return Collections.emptyMap()
        }
        try {
            // 11 = URL_SAFE | NO_WRAP | NO_PADDING
            val payload = String(Base64.decode(parts[1], 11), charset("UTF-8"))
            var claims: Map<String, Any?>? = null
            // An empty decoded payload leaves claims null, which becomes an empty map at the
            // return.
            if (!TextUtils.isEmpty(payload)) {
                try {
                    val jsonObject = JSONObject(payload)
                    if (jsonObject !== JSONObject.NULL) {
                        claims = jsonObjectToMap(jsonObject)
                    }
                } catch (e: Exception) {
                    val message = "Failed to parse JSONObject into Map:\n$e"
                    if (Log.isLoggable("FirebaseAppCheck", 3)) {
                        Log.d("FirebaseAppCheck", message, null)
                    }
                    claims = Collections.emptyMap()
                }
            }
            // On success this is the map built by jsonObjectToMap, handed back as is.
            return claims ?: Collections.emptyMap()
        } catch (e2: UnsupportedEncodingException) {
            Log.e("FirebaseAppCheck", "Unable to decode token (charset unknown):\n$e2", null)
            return Collections.emptyMap()
        }
    }

    /**
     * Produces a read-only list that no longer follows later changes to arrayList: the shared
     * empty list for size 0, a singleton holding the only element for size 1, and otherwise an
     * unmodifiable wrapper around a fresh ArrayList copy. Elements are not copied, so nested lists
     * or maps are still shared with the source.
     */
    @JvmStatic
    fun toReadOnlyList(arrayList: ArrayList<Any?>): List<Any?> {
        val size = arrayList.size
        return if (size != 0) {
            if (size != 1) Collections.unmodifiableList(ArrayList(arrayList)) else Collections.singletonList(arrayList.first())
        } else {
            emptyList()
        }
    }

    /**
     * Same size-based choice as toReadOnlyList, applied to maps. Values are shared and not
     * deep-copied.
     */
    @JvmStatic
    fun toReadOnlyMap(map: Map<String, Any?>): Map<String, Any?> {
        val size = map.size
        if (size == 0) {
            return emptyMap()
        }
        if (size == 1) {
            val entry = map.entries.first()
            return Collections.singletonMap(entry.key, entry.value)
        }
        // The LinkedHashMap copy keeps the source's iteration order and cuts the link to later
        // changes in map.
        return Collections.unmodifiableMap(LinkedHashMap(map))
    }

    /**
     * Converts a JSONArray into an ArrayList in index order. Nested arrays and objects are
     * converted recursively through this method and jsonObjectToMap.
     */
    @JvmStatic
    @Throws(JSONException::class)
    fun jsonArrayToList(jsonArray: JSONArray): ArrayList<Any?> {
        val arrayList = ArrayList<Any?>()
        val length = jsonArray.length()
        for (i in 0 until length) {
            // Elements equal to JSONObject.NULL are added unchanged, so callers can find that
            // sentinel in lists but never as a map value.
            var value: Any? = jsonArray.get(i)
            if (value is JSONArray) {
                value = jsonArrayToList(value)
            } else if (value is JSONObject) {
                value = jsonObjectToMap(value)
            }
            arrayList.add(value)
        }
        return arrayList
    }
}
