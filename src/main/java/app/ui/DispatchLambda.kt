/*
 * Bundles many small callbacks into one Function1 class: `kind` picks a branch in `invoke`, which
 * casts the captured `owner` and `target`, and the single argument, to the types that branch
 * expects. Several branches set something up in a disposable-effect scope and return a
 * `DisposeAction` or `DisposableWrapper` that carries the same captured objects for teardown.
 * Others handle touch or key input and report whether it was consumed, configure layers or
 * drawing, place item lists, fill semantics properties, or run as completion handlers that release
 * sessions and frame callbacks. Each call depends only on the argument and the captured pair, and
 * any kind outside 0 to 28 runs the drawing branch at the end.
 */
package app.ui

import android.content.Context
import android.view.MotionEvent
import android.view.View
import app.actions.ActionCallback
import app.animation.AnimatedValue
import app.compose.ComposableContent
import app.compose.DrawTransform
import app.composition.EmbeddingContext
import app.coroutines.TaskScope
import app.drawutil.DrawRestorer
import app.firestore.data.UserDataConverter
import app.focus.FocusController
import app.focus.FocusOwner
import app.geometry.Event
import app.geometry.PackedSize
import app.graphics.LayerScope
import app.graphics.TransformOrigins
import app.holder.ValueHolder
import app.interaction.InteractionTracker
import app.layout.DisposeAction
import app.layout.InsetsHolder
import app.layout.PaddingSpec
import app.lazy.ChunkMeasurer
import app.lazy.ChunkingCallback
import app.node.DrawContentScope
import app.node.SessionReference
import app.placement.PlaceableItem
import app.placement.PlacementContext
import app.platform.CompositionWrapper
import app.platform.ConfigurationObserver
import app.platform.ContentLambda
import app.platform.DefaultKeyboardController
import app.platform.FrameCallbackEntry
import app.platform.FrameClock
import app.platform.FrameDispatcher
import app.platform.KeyboardController
import app.platform.MemoryObserver
import app.platform.SessionRegistry
import app.platform.SizeProvider
import app.platform.ToolbarHost
import app.platform.ViewConfig
import app.platform.ViewTreeOwners
import app.pointer.DispatchState
import app.pointer.TouchDispatcher
import app.pointer.TouchFilter
import app.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import app.saveable.SaveableHolder
import app.saveable.SaveableRegistry
import app.scroll.SliderOwner
import app.selection.SelectionManager
import app.semantics.ActionEntry
import app.semantics.ActionKeys
import app.semantics.PropertyReceiver
import app.semantics.SemanticsConfig
import app.semantics.SemanticsKeys
import app.semantics.SemanticsSetters
import app.state.DisposableWrapper
import app.state.SaveableEntry
import app.text.OffsetRange
import app.text.TextLayout
import app.textfield.HighlightCheck
import app.textfield.InteractionMode
import app.textfield.PlacementOwner
import app.textfield.SelectionHighlighter
import app.textfield.TextFieldController
import app.textfield.TextFieldHelper
import app.textinput.InputSession
import app.textinput.TextInputValue
import app.unit.Direction
import app.unit.PackedPosition
import app.util2.IconSource
import app.util2.KeyEventWrapper
import app.viewcompat.ViewCompatHelper
import app.viewcompat.ViewHelper
import java.util.Locale
import kotlin.math.min
import payment2.BottomSheet
import payment2.CalendarFormatter
import payment2.CalendarState
import payment2.ClickCallback
import payment2.SheetValues
import payment2.TextFieldComposable
import payment2.ViewCallbackBinding

/**
 * Function object that runs one of several callbacks, chosen by [kind],
 * on the captured [owner] and [target].
 */
class DispatchLambda(
    val kind: Int,
    val owner: Any?,
    val target: Any?,
) : Function1<Any?, Any?> {

    /**
     * Always builds a kind-26 instance from `owner` and `target` alone; branch 26 later wraps that
     * same pair in the click action.
     */
    constructor(
        enabled: Boolean,
        label: String,
        description: String,
        role: String,
        owner: ToolbarHost,
        target: KeyboardController,
    ) : this(26, owner, target)

    /**
     * The result depends on `kind`: Unit for most branches, a Boolean consumed flag for key
     * branches 10 and 12, and a newly built object for branches that return disposers, entries,
     * registries or states.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        // Removing a registration that is no longer in the owner's list leaves the list unchanged.
        0 -> {
            (owner as ListenerHandle).registrations.remove(target as ListenerRegistrationWrapper)
            Unit
        }
        1 -> {
            val paymentId = (p1 as PaymentCreationException).packedVelocity
            val dragState = target as DragState
            // Reverse direction scales both packed components by -1, so a selected component of
            // 300 reaches `consumeDelta` as -300.
            val velocity = if (dragState.reverseDirection) Event.scale(-1f, paymentId) else Event.scale(1f, paymentId)
            val orientation = dragState.orientation
            val noOpCallback = FilterSection.noOpCallback
            // Low 32 bits hold the vertical component, high 32 bits the horizontal one.
            val deltaFloat = Float.fromBits((if (orientation == Orientation.Vertical) 0xFFFFFFFFL and velocity else velocity shr 32).toInt())
            val offsetState = (owner as SliderOwner).state
            val prev = offsetState.holder
            // `consumeDelta` returns the new offset; that value goes to `currentOffset` and
            // `pendingOffset` is then reset to 0f.
            val next = offsetState.consumeDelta(deltaFloat)
            val holderState = prev.state
            holderState.currentOffset.update(next)
            holderState.pendingOffset.update(0f)
            Unit
        }
        2 -> {
            val paymentId = (p1 as PaymentCreationException).packedVelocity
            val dragState = target as RideRepository
            // `withAxis` receives axis 1 for horizontal orientation and 2 for any other
            // orientation before the velocity is dispatched.
            val velocity = if (dragState.orientation == Orientation.Horizontal) Event.withAxis(0f, 1, paymentId) else Event.withAxis(0f, 2, paymentId)
            (owner as PayWithWalletContinuation).dispatchScroll(1, velocity)
            Unit
        }
        3 -> {
            (p1 as Number).toLong()
            val flingState = owner as FlingAccumulator
            // Reads and clears `pendingDelta` before calling `target`, so an accumulated 12.5f is
            // delivered once and the field is already 0f while the callback runs.
            val value = flingState.pendingDelta
            flingState.pendingDelta = 0f
            (target as Function1<Any?, Any?>).invoke(value)
            Unit
        }
        4 -> {
            val disposableEffectScope = p1 as DisposableEffectScope
            val activityRef = owner as InsetsHolder
            val count = activityRef.accessCount
            val window = target as View
            // `accessCount` works as a reference count: only the caller that finds 0 installs the
            // insets listener, and every caller increments it.
            if (count == 0) {
                val registry = ViewHelper.viewRegistry
                val v = activityRef.insetsListener
                ViewCompatHelper.attachInsetsListener(window, v)
                // Insets are requested immediately only for a view that is already attached; `v`
                // is also registered as an attach-state listener and animation callback.
                if (window.isAttachedToWindow) {
                    window.requestApplyInsets()
                }
                window.addOnAttachStateChangeListener(v)
                ViewHelper.attachAnimationCallback(window, v)
            }
            // The returned `DisposeAction` of kind 0 holds the same holder and view for the
            // effect's teardown.
            activityRef.accessCount++
            DisposeAction(0, activityRef, window)
        }
        5 -> {
            val event = p1 as MotionEvent
            val action = event.actionMasked
            val block = target as TouchFilter
            // Only an event with masked action 0 decides the dispatcher state from the filter's
            // result; every other event is passed to the filter and its result is ignored.
            if (action == 0) {
                val dispatched = block.onTouchEvent.invoke(event) as Boolean
                val state = if (dispatched) DispatchState.Dispatching else DispatchState.NotDispatching
                (owner as TouchDispatcher).state = state
            } else {
                block.onTouchEvent.invoke(event)
            }
            Unit
        }
        6 -> {
            val chunkIndex = (p1 as Number).toInt()
            val chunkingState = owner as ChunkMeasurer
            val resolvedState = chunkingState.provider
            val resolvedItemCount = resolvedState.itemCount
            val start = resolvedState.spanOf(chunkIndex)
            // The span from `spanOf` is used both as an argument to `createItem` and as the second
            // input to `constraintsFor`.
            val end = chunkingState.constraintsFor(0, start)
            val chunkingCallback = target as ChunkingCallback
            chunkingCallback.createItem(chunkIndex, 0, start, chunkingCallback.payload, end)
        }
        7 -> {
            val map = p1 as Map<*, *>
            val self = owner as SaveableRegistry
            val owner = target as SaveableHolder
            // Builds the saveable entry from the registry, the map passed in and the holder, and
            // returns it.
            SaveableEntry(self, map, owner)
        }
        8 -> {
            val scope = p1 as DisposableEffectScope
            val effect = owner as SaveableEntry
            val inner = effect.scopes
            val param = target
            // Each add to `scopes` is paired with a `DisposeAction` of kind 1 that holds the same
            // entry and value.
            inner.add(param)
            DisposeAction(1, effect, param)
        }
        9 -> {
            val newValue = p1 as TextInputValue
            // The comparison uses equality, so an identical value never triggers the callback, and
            // a null owner with a non-null new value always does.
            val oldValue = owner as TextInputValue?
            if (oldValue != newValue) {
                (target as Function1<Any?, Any?>).invoke(newValue)
            }
            Unit
        }
        10 -> {
            val event = (p1 as KeyEventWrapper).nativeKeyEvent
            val mode = (owner as TextFieldController).currentMode()
            // The event is consumed only in Selection mode with key code 4 and key type 1; it then
            // clears the selection with null and returns true, and otherwise returns false.
            if (mode == InteractionMode.Selection && event.keyCode == 4 && android.support.v4.media.session.b_2.f(IconSource.keyTypeOf(event), 1)) {
                (target as SelectionManager).updateSelection(null)
                true
            } else {
                false
            }
        }
        11 -> {
            val callback = p1 as PlacementContext
            val owner = target as PlacementOwner
            // `collectPlacements` may return null, and in that case nothing is placed.
            val entries = TextFieldHelper.collectPlacements(this.owner as List<*>, owner.positionProvider)
            if (entries != null) {
                for (i in entries.indices) {
                    val pair = entries[i] as Pair<*, *>
                    val first = pair.first as PlaceableItem
                    // An item without a position provider is placed at packed position 0L.
                    val second = pair.second as (() -> PackedPosition)?
                    PlacementContext.placeItem(callback, first, if (second != null) second().packed else 0L)
                }
            }
            Unit
        }
        12 -> {
            val event = (p1 as KeyEventWrapper).nativeKeyEvent
            val source = event.device
            // Returns false, leaving the event unhandled, when there is no device, the device
            // lacks source 513, the device is virtual, the key type is not 2, or the event source
            // is 257.
            if (source == null || !source.supportsSource(513) || source.isVirtual || !android.support.v4.media.session.b_2.f(IconSource.keyTypeOf(event), 2) || event.source == 257) {
                false
            } else {
                val isArrowKey = TextFieldHelper.isKeyCode(19, event)
                val keyDir = owner as FocusController
                // Key codes 19 to 22 map to focus moves 5, 6, 3 and 4, and the Boolean returned by
                // `moveFocus` becomes the handled flag.
                val direction = when {
                    isArrowKey -> (keyDir as FocusOwner).moveFocus(5)
                    TextFieldHelper.isKeyCode(20, event) -> (keyDir as FocusOwner).moveFocus(6)
                    TextFieldHelper.isKeyCode(21, event) -> (keyDir as FocusOwner).moveFocus(3)
                    TextFieldHelper.isKeyCode(22, event) -> (keyDir as FocusOwner).moveFocus(4)
                    // Key code 23 shows the keyboard if a controller exists and reports the event
                    // as handled even when there is none.
                    TextFieldHelper.isKeyCode(23, event) -> {
                        val keyboardController = (target as TextFieldController).keyboardController
                        if (keyboardController != null) {
                            (keyboardController as DefaultKeyboardController).show()
                        }
                        true
                    }
                    else -> false
                }
                direction
            }
        }
        13 -> {
            val effect = p1 as DisposableEffectScope
            val subscription = owner as MutableState<Any?>
            val target = target as InteractionTracker
            // Nothing is registered here; only the returned `DisposeAction` of kind 2 carries the
            // state and tracker.
            DisposeAction(2, subscription, target)
        }
        14 -> {
            val drawScope = p1 as LayerScope
            val holder = owner as SelectionHighlighter
            // A path is built only when the highlight check passes, a layout result exists and the
            // visible range is non-null; in every other case `geometry` is null.
            val iterator = HighlightCheck(holder, 2)
            val geometry = if (iterator.invoke() as Boolean) {
                val verticals = holder.layoutResult.value as TextLayout?
                if (verticals != null) {
                    val span = SelectionHighlighter.visibleRange(target as OffsetRange, verticals)
                    if (span != null) {
                        val start = span.start
                        val end = span.end
                        val path = verticals.pathForRange(start, end)
                        val startBox = verticals.boundingBox(start)
                        // `end` is exclusive, so for a range from 3 to 7 the boxes come from
                        // characters 3 and 6.
                        val endBox = verticals.boundingBox(end - 1)
                        val lineDirection = verticals.paragraphs
                        val lineLeft = lineDirection.lineForOffset(start)
                        val lineRight = lineDirection.lineForOffset(end - 1)
                        // On a single line the left edge is the smaller box left, so lefts of 40
                        // and 10 give 10; across lines the left edge is 0f.
                        val left = if (lineLeft == lineRight) min(endBox.left, startBox.left) else 0f
                        // Packs (left, top) into one long and negates both halves to move the path to the origin.
                        val combinedLeft = (0xFFFFFFFFL and java.lang.Float.floatToRawIntBits(startBox.top).toLong() or (java.lang.Float.floatToRawIntBits(left).toLong() shl 32)) xor -0x7FFFFFFF80000000L
                        path.translate(combinedLeft)
                        path
                    } else null
                } else null
            } else null
            // With no geometry, the layer's shape and clip are left as they were; otherwise the
            // translated path becomes a clipping shape.
            if (geometry != null) {
                val shape = UserDataConverter(geometry, 13)
                drawScope.setShape(shape)
                drawScope.setClip(true)
            }
            Unit
        }
        15 -> {
            val callback = p1 as PlacementContext
            // Items from the `owner` list, which use fixed packed positions, are placed before
            // items from the `target` list, which use position providers; a null list is skipped.
            val first = owner as ArrayList<*>?
            if (first != null) {
                for (i in first.indices) {
                    val pair = first[i] as Pair<*, *>
                    PlacementContext.placeItem(callback, pair.first as PlaceableItem, (pair.second as PackedPosition).packed)
                }
            }
            val second = target as ArrayList<*>?
            if (second != null) {
                for (i in second.indices) {
                    val pair = second[i] as Pair<*, *>
                    val first = pair.first as PlaceableItem
                    val second = pair.second as (() -> PackedPosition)?
                    PlacementContext.placeItem(callback, first, if (second != null) second().packed else 0L)
                }
            }
            Unit
        }
        16 -> {
            val scope = p1 as DisposableEffectScope
            val activity = owner as Context
            val application = activity.applicationContext
            val target = target as ConfigurationObserver
            // The observer is registered on the application context, and the returned
            // `DisposeAction` of kind 4 keeps the original context and the observer.
            application.registerComponentCallbacks(target)
            DisposeAction(4, activity, target)
        }
        17 -> {
            val disposableEffectScope = p1 as DisposableEffectScope
            val activityRef = owner as Context
            val applicationContext = activityRef.applicationContext
            val callback = target as MemoryObserver
            applicationContext.registerComponentCallbacks(callback)
            // Same pattern as branch 16, using the memory observer and `DisposeAction` kind 5.
            DisposeAction(5, activityRef, callback)
        }
        18 -> {
            val scope = p1 as TaskScope
            val viewConfig = target as ViewConfig
            // The completion callback of kind 19 wraps the `ViewConfig`, and the returned
            // `SessionRegistry` holds it together with the embedding context.
            val completion = ScopedCallback(viewConfig, 19)
            val embeddingContext = owner as EmbeddingContext
            SessionRegistry(embeddingContext, completion)
        }
        19 -> {
            val cause = p1 as Throwable?
            val frameData = owner as SessionRegistry
            // Under the registry lock, the registry is marked disposed, each live session releases
            // its pending reference and has it cleared, and the session list is emptied.
            synchronized(frameData.lock) {
                frameData.disposed = true
                val pendingFrames = frameData.sessions
                val frameArray = pendingFrames.content
                val frameCount = pendingFrames.size
                // Iterates over the backing content array up to the size read before the loop;
                // references whose session was collected are skipped.
                for (i in 0 until frameCount) {
                    val frameRef = frameArray[i] as SessionReference
                    val frameDataInner = frameRef.get() as InputSession?
                    if (frameDataInner != null) {
                        val pendingReference = frameDataInner.pendingReference
                        if (pendingReference != null) {
                            frameDataInner.release(pendingReference)
                            frameDataInner.pendingReference = null
                        }
                    }
                }
                frameData.sessions.clear()
            }
            // After the lock is released, the active session is cleared and input is stopped,
            // whatever `cause` holds.
            val inputState = (target as ViewConfig).inputServiceState
            inputState.activeSession.set(null)
            inputState.service.stopInput()
            Unit
        }
        20 -> {
            val cause = p1 as Throwable?
            val dispatcher = owner as FrameDispatcher
            val observer = target as FrameCallbackEntry
            // The callback is removed under the dispatcher's lock; removing an entry that is not
            // present has no effect.
            synchronized(dispatcher.lock) {
                dispatcher.callbacks.remove(observer)
            }
            Unit
        }
        21 -> {
            val cause = p1 as Throwable?
            val frameCallback = owner as FrameClock
            val callback = target as FrameCallbackEntry
            // Unregisters the entry from the clock's choreographer, whatever `cause` holds.
            frameCallback.choreographer.removeFrameCallback(callback)
            Unit
        }
        22 -> {
            val event = p1 as ViewTreeOwners
            val dialogState = owner as CompositionWrapper
            // A disposed wrapper ignores new tree owners entirely.
            if (!dialogState.disposed) {
                val lifecycle = event.lifecycleOwner.lifecycle
                val content = target as ComposableContent
                dialogState.lastContent = content
                // The first time, the lifecycle is recorded and the wrapper is passed to
                // `lifecycle.a`; later calls set the content immediately only when `lifecycle.b()`
                // passes the check against CREATED.
                if (dialogState.addedLifecycle == null) {
                    dialogState.addedLifecycle = lifecycle
                    lifecycle.a(dialogState)
                } else if (lifecycle.b().a(androidx.lifecycle.Lifecycle.State.CREATED)) {
                    val inner = ContentLambda(dialogState, content, 1)
                    val composable = ComposableContent(-2000640158, inner, true)
                    dialogState.original.setContent(composable)
                }
            }
            Unit
        }
        23 -> {
            val logger = p1 as PropertyReceiver
            // The description joins both strings with a comma, and a null renders as "null", so
            // "A" and null give "A, null".
            val directory = owner as String?
            val fileName = target as String?
            SemanticsSetters.setDescription(logger, "$directory, $fileName")
            Unit
        }
        24 -> {
            val args = p1 as List<*>
            val sdkVersion = args[0] as Long?
            val nativeLibraryDir = args[1] as Long?
            val packageCodePath = args[2] as Int
            val versionCodeLong = args[3] as Int
            // Elements 2 and 3 form an inclusive range, so 1900 and 2100 give 1900..2100; the list
            // needs at least five elements in this order.
            val abiRange = IntRange(packageCodePath, versionCodeLong)
            val versionName = args[4] as Int
            val sourceDir = owner as CalendarFormatter
            val locale = target as Locale
            CalendarState(sdkVersion, nativeLibraryDir, abiRange, versionName, sourceDir, locale)
        }
        25 -> {
            val scope = p1 as DisposableEffectScope
            val view = owner as View
            val callback = target as () -> Unit
            val binding = ViewCallbackBinding(view, callback)
            // The binding of the view and the callback is returned inside a `DisposableWrapper` of
            // kind 5.
            DisposableWrapper(binding, 5)
        }
        26 -> {
            val context = p1 as PropertyReceiver
            // Sets role 6, then stores an onClick `ActionEntry` with a null label whose callback
            // is `ActionCallback` kind 2 over the host and controller.
            SemanticsSetters.setRole(context, 6)
            val host = owner as ToolbarHost
            val controller = target as KeyboardController
            val buttonMapped = ActionCallback(2, host, controller)
            val clickKey = ActionKeys.onClick
            val action = ActionEntry(null, buttonMapped)
            (context as SemanticsConfig).set(clickKey, action)
            Unit
        }
        27 -> {
            val dragResult = p1 as LayerScope
            val sheetSize = owner as SheetValues
            val expandedHeight = sheetSize.anchoredState.offsetState.currentValue()
            val collapsedHeight = PackedSize.heightOf(dragResult.size)
            // Skips all transforms when the sheet offset or layer height is NaN or the height is
            // 0f, which keeps the origin division below defined.
            if (!expandedHeight.isNaN() && !collapsedHeight.isNaN() && collapsedHeight != 0f) {
                val scrollFromMatch = ((target as AnimatedValue).currentValue() as Number).toFloat()
                dragResult.setScaleX(BottomSheet.scaleXFor(dragResult, scrollFromMatch))
                dragResult.setScaleY(BottomSheet.scaleYFor(dragResult, scrollFromMatch))
                // The vertical origin is (offset + height) / height, so an offset of 200 with a
                // height of 400 gives 1.5.
                dragResult.setTransformOrigin(TransformOrigins.pack(0.5f, (expandedHeight + collapsedHeight) / collapsedHeight))
            }
            Unit
        }
        28 -> {
            val context = p1 as PropertyReceiver
            val version = SemanticsKeys.indexKey
            // Assigns 1.0f to `indexKey` before setting the description and the click action.
            version.assign(context, 1.0f)
            val label = owner as String
            SemanticsSetters.setDescription(context, label)
            val onClick = target as () -> Unit
            val clickCallback = ClickCallback(onClick, 1)
            val clickKey = ActionKeys.onClick
            val action = ActionEntry(null, clickCallback)
            (context as SemanticsConfig).set(clickKey, action)
            Unit
        }
        else -> {
            val drawScope = p1 as DrawContentScope
            val size = ((owner as SizeProvider).get() as PackedSize).packed
            val width = PackedSize.widthOf(size)
            // A label width of 0 or less draws the content without any clip.
            if (width > 0f) {
                val inset = drawScope.toPx(TextFieldComposable.innerPadding)
                // With width 50, start padding 16 and inset 4, `startOffset` is 12 and `right` is
                // 50 + 12 + 8 = 70.
                val startOffset = drawScope.toPx((target as PaddingSpec).startPadding(drawScope.getLayoutDirection())) - inset
                val right = width + startOffset + inset * 2f
                val direction = drawScope.getLayoutDirection()
                val drawContext = drawScope.drawContext
                // In Ltr that example clips from 12 to 70; in Rtl on a 300-wide canvas it clips
                // from 230 to 288.
                val left = when (direction) {
                    Direction.Ltr -> startOffset.coerceAtLeast(0f)
                    // In Rtl, the clipped span is measured from the canvas's right edge.
                    else -> PackedSize.widthOf(drawContext.size()) - right
                }
                val end = when (drawScope.getLayoutDirection()) {
                    Direction.Ltr -> right
                    else -> PackedSize.widthOf(drawContext.size()) - startOffset.coerceAtLeast(0f)
                }
                val height = PackedSize.heightOf(size)
                // The clipped band is centered vertically on y = 0 and spans the label height.
                val top = -height / 2f
                val bottom = height / 2f
                val transform = drawContext.transform
                val savedSize = transform.sizeSnapshot()
                // The canvas is saved before clipping, and the `finally` block restores it, so the
                // clip does not outlast this draw even if `drawContent` throws.
                transform.canvas().save()
                try {
                    // Clip out the label area before drawing the content.
                    val inner = (transform.holder as ValueHolder).value
                    (inner as DrawTransform).canvas().clipRect(left, top, end, bottom, 0)
                    drawScope.drawContent()
                } finally {
                    DrawRestorer.restore(transform, savedSize)
                }
            } else {
                // When the label width is not positive, the content is drawn as is.
                drawScope.drawContent()
            }
            Unit
        }
    }
}
